// Stand-in for the support library's fragment manager: it holds the activity that pages belong to.
package android.support.v4.a;

import android.app.Activity;

public class aa {
    final Activity activity;

    public aa(Activity activity) {
        this.activity = activity;
    }
}
