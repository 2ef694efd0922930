// Stand-in for the support library's fragment pager adapter: page i is the view that fragment
// a(i) makes in the fragment manager's activity; b() is the page count.
package android.support.v4.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class am {
    final aa manager;

    public am(aa manager) {
        this.manager = manager;
    }

    public abstract o a(int position);

    public abstract int b();

    public int getCount() {
        return b();
    }

    public View instantiateItem(ViewGroup container, int position) {
        o fragment = a(position);
        fragment.activity = manager.activity;
        return fragment.a(LayoutInflater.from(manager.activity), container, null);
    }
}
