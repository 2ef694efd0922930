// Stand-in for a MaterialTabs tab: an icon in the tab bar; a tap selects it and tells its
// listener's onTabSelected(tab). getPosition() is its place in the bar.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class MaterialTab extends ImageView implements View.OnClickListener {
    static final int IDLE = 0xFFF8BBD0, SELECTED = 0xFFAD1457;
    private MaterialTabListener listener;

    MaterialTab(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_INSIDE);
        setBackgroundColor(IDLE);
        setOnClickListener(this);
    }

    public MaterialTab setIcon(Drawable icon) {
        setImageDrawable(icon);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Taken from the tab's index in its parent, so it throws before addTab; the library's tab
     * returns a position that addTab stored.
     */
    public int getPosition() {
        return ((ViewGroup) getParent()).indexOfChild(this);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? SELECTED : IDLE);
    }

    @Override
    public void onClick(View v) {
        ((MaterialTabHost) getParent()).setSelectedNavigationItem(getPosition());
        listener.onTabSelected(this);
    }
}
