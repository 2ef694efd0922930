// Stand-in for the support library's PopupMenu: the framework's PopupMenu, its item clicks handed
// to an af.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    public void setOnMenuItemClickListener(af listener) {
        super.setOnMenuItemClickListener(listener::a);
    }
}
