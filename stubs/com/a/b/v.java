// Stand-in for the image loader's entry point: v.a(context).b(uri) begins a load of that uri.
package com.a.b;

import android.content.Context;
import com.a.b.b.d;

public class v {
    private final Context context;

    private v(Context context) {
        this.context = context;
    }

    public static v a(Context context) {
        return new v(context);
    }

    public d b(String uri) {
        return new d(context, uri);
    }
}
