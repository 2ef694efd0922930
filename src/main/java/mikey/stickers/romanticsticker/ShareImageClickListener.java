/*
 * Renders the edit canvas to a bitmap, writes it as a full-quality JPEG into a folder named after
 * the app on external storage, and offers that file through a share chooser. The drawing cache is
 * on only for the capture and is switched off on both the success and the failure path.
 */
package mikey.stickers.romanticsticker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

class ShareImageClickListener implements View.OnClickListener
{
	final Imageeditactivity activity;

	ShareImageClickListener(Imageeditactivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.popup.dismiss();
		// Frees the previous capture before a new one replaces it, since each tap makes a fresh
		// bitmap.
		if (activity.outputBitmap != null) {
			activity.outputBitmap.recycle();
			activity.outputBitmap = null;
		}
		activity.canvasLayout.setDrawingCacheEnabled(true);
		activity.canvasLayout.refreshDrawableState();
		activity.canvasLayout.buildDrawingCache();
		activity.outputBitmap = Bitmap.createBitmap(activity.canvasLayout.getDrawingCache());
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		String path2 = activity.getResources().getString(R.string.app_name);
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/" +path2 );
		if (!myDir.exists()) {
			myDir.mkdirs();
		}
		// Every share reuses this one name, so any old file is deleted and the new capture takes
		// its place.
		String fname = "temp1.jpg";
		File file = new File(myDir, fname);
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		try {
			activity.outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();

		} catch (Exception e) {
			System.err.println(e.toString());
			// The file was not written whole, so no share starts.
			activity.canvasLayout.setDrawingCacheEnabled(false);
			return;
		}
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(Intent.createChooser(share, "Share Image"));
		activity.canvasLayout.setDrawingCacheEnabled(false);
	}
}
