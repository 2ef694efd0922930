// Stand-in for the support library's popup menu item click listener.
package android.support.v7.widget;

import android.view.MenuItem;

public interface af {
    boolean a(MenuItem item);
}
