// Stand-in for the support library's activity base that TextActivity extends: a plain Activity.
package android.support.v4.a;

import android.app.Activity;

public class t extends Activity {
}
