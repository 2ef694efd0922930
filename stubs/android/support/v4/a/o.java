// Stand-in for the support library's Fragment: a page whose a(inflater, container, state) makes
// its view, g() answers its activity and a(intent) starts an activity from it.
package android.support.v4.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o {
    Activity activity;

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity g() {
        return activity;
    }

    public void a(Intent intent) {
        activity.startActivity(intent);
    }
}
