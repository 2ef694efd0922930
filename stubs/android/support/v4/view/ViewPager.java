// Stand-in for the support library's ViewPager: it shows one page of its adapter at a time and
// tells its listener which page it turned to. There is no swiping.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.a.am;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private am adapter;
    private db listener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(am adapter) {
        this.adapter = adapter;
        show(0);
    }

    public void setOnPageChangeListener(db listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int item) {
        show(item);
        if (listener != null) {
            listener.a(item);
        }
    }

    private void show(int item) {
        removeAllViews();
        addView(adapter.instantiateItem(this, item));
    }
}
