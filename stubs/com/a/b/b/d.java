// Stand-in for the image loader's request: it loads file:///android_asset/<path> from the assets
// into the ImageView given to b(view), then calls back a(exception or null, view).
package com.a.b.b;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import com.a.a.b.g;
import java.io.IOException;
import java.io.InputStream;

public class d {
    private static final String ASSETS = "file:///android_asset/";
    private final Context context;
    private final String uri;
    private ImageView view;

    public d(Context context, String uri) {
        this.context = context;
        this.uri = uri;
    }

    public d b(ImageView view) {
        this.view = view;
        return this;
    }

    public void a(g callback) {
        Exception error = null;
        try (InputStream in = context.getAssets().open(uri.substring(ASSETS.length()))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            error = e;
        }
        callback.a(error, view);
    }
}
