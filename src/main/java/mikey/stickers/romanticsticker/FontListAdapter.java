/*
 * Builds a list of font samples in which each row shows labels[position] in the typeface and text
 * color at the same position. The constructor loads 30 typefaces and 30 colors once, forming
 * arrays parallel to labels. getView reuses row views through a ViewHolder kept in each row's tag.
 */
package mikey.stickers.romanticsticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FontListAdapter extends BaseAdapter{
  String[] labels;
  Context context;
  LayoutInflater inflater;
  /**
   * Index i goes with labels[i] and colors[i]. There are 30 entries, so labels may hold at most 30
   * items for getView to find a typeface for every row.
   */
  Typeface[] typefaces;
  int[] colors;

  public FontListAdapter(Context context, String[] labels) {
    this.context = context;
    this.labels = labels;
    // Every font is read from assets here, at construction, so building the adapter costs 30 loads
    // and scrolling costs none.
    this.typefaces = new Typeface[]{
        Typeface.createFromAsset(context.getAssets(), "font1/a.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/b.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/c.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/d.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/e.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/f.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/g.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/h.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/i.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/j.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/k.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/l.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/m.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/n.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/o.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/p.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/q.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/r.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/s.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/t.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/u.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/v.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/w.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/x.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/y.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/z.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/aa.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/bb.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/cc.ttf"),
        Typeface.createFromAsset(context.getAssets(), "font1/dd.ttf")
    };

    // Holds one color per typeface, 30 in all. For example, position 6 is drawn in font1/g.ttf
    // with #69b634. Some colors repeat, such as black at positions 0, 2, 5 and 17.
    this.colors = new int[]{
        Color.BLACK, Color.BLUE, Color.parseColor("#000000"), Color.YELLOW, Color.GREEN,
        Color.BLACK, Color.parseColor("#69b634"), Color.parseColor("#e71ac9"),
        Color.parseColor("#00ffdc"), Color.parseColor("#ef3f23"), Color.parseColor("#8f6190"),
        Color.parseColor("#009bff"), Color.parseColor("#180045"), Color.parseColor("#00c3ff"),
        Color.parseColor("#f7646c"), Color.parseColor("#002f43"), Color.parseColor("#10a5af"),
        Color.BLACK, Color.parseColor("#009bff"), Color.parseColor("#7f87cf"),
        Color.parseColor("#003333"), Color.parseColor("#7ccd7c"), Color.parseColor("#10a5af"),
        Color.parseColor("#1ad06e"), Color.parseColor("#00c3ff"), Color.parseColor("#126a7c"),
        Color.parseColor("#002f43"), Color.parseColor("#f9a114"), Color.parseColor("#180045"),
        Color.parseColor("#f7646c")};
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    // The row count comes from labels alone, not from the typeface or color arrays.
    return labels.length;
  }

  @Override
  public Object getItem(int position) {
    // Returns the label string itself.
    return labels[position];
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // When there is no recycled row, this inflates one and caches its child views in the tag, so
    // later reuse skips the lookups.
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = inflater.inflate(R.layout.listitemfont, null);
      holder.container = (RelativeLayout) convertView.findViewById(R.id.r1);
      holder.label = (TextView) convertView.findViewById(R.id.textView1);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Text, typeface and color are all set on every call, because a recycled row still carries the
    // style of the position it showed before.
    holder.label.setText(labels[position]);
    holder.label.setTypeface(typefaces[position]);
    holder.label.setTextColor(colors[position]);
    return convertView;
  }
}
