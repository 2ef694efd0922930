/*
 * Handles the image-source menu: one item opens the gallery picker and the other the camera, and
 * each starts for a result with its own request code, 222 and 333.
 */
package mikey.stickers.romanticsticker;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.PopupMenu;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener{
	final Imageeditactivity activity;

	MenuItemClickListener(Imageeditactivity activity){
		this.activity=activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent i;

		switch (item.getItemId()) {
			case R.id.gallary:
				i = new Intent(
						Intent.ACTION_PICK,
						android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

				activity.startActivityForResult(i, 222);
				break;
			case R.id.camera:
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full picture to AppState.cameraFile instead of returning
				// only a thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(AppState.cameraFile));
				activity.startActivityForResult(intent, 333);
				break;

			default:
				break;
		}

		return true;
	}

}
