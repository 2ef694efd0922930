// Stand-in for the MaterialTabs tab bar: one tab per addTab(tab) in a row, the selected one on another
// colour. setSelectedNavigationItem(i) selects tab i without telling its listener.
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaterialTabHost extends LinearLayout {
    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext());
    }

    public void addTab(MaterialTab tab) {
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(tab.getPosition() == 0);
    }

    public void setSelectedNavigationItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
