// Stand-in for the support library's FragmentActivity: a plain Activity whose fragment manager
// hands the pager adapters this activity.
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.a.aa;

public class FragmentActivity extends Activity {
    public aa getSupportFragmentManager() {
        return new aa(this);
    }
}
