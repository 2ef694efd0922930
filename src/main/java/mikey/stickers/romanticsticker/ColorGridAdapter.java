/*
 * Supplies a grid with one plain swatch for each color in the given array. Each row reuses a
 * ColorViewHolder kept in the view's tag.
 */
package mikey.stickers.romanticsticker;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ColorGridAdapter extends BaseAdapter {

	int columnWidth,cellSize;
	Context context;
	int colors[];
	LayoutInflater inflater;
	final int alpha=128;
	
		
	public ColorGridAdapter(Context c,int[] intColors) {
		inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		context=c;
		colors=intColors;
		
		DisplayMetrics dm=c.getResources().getDisplayMetrics();
		// columnWidth is one third of the screen width and cellSize adds 73 to it, so a 1080 px
		// wide screen gives 360 and 433. getView uses neither value.
		columnWidth=dm.widthPixels/3;
		cellSize=columnWidth+73;
		}
	
	@Override
	public int getCount() {
		return colors.length;
		}

	@Override
	public Object getItem(int position) {
		return colors[position];
		}

	@Override
	public long getItemId(int position) {
		return position;
		}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ColorViewHolder h;
		
		if(convertView==null)
			{
			h=new ColorViewHolder(this);
			convertView=inflater.inflate(R.layout.raw_item, null);
			h.image=(ImageView)convertView.findViewById(R.id.grid_item);
			convertView.setTag(h);
			}
		else
			h=(ColorViewHolder)convertView.getTag();
		
		// The background is set again on every bind, because a recycled view still carries the
		// color of the row it showed before.
		h.image.setBackgroundColor(colors[position]);
		
		return convertView;
	}
}
