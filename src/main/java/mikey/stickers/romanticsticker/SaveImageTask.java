/*
 * Saves the edited image on a worker thread behind a progress dialog, then adds the saved file to
 * the gallery on the main thread.
 */
package mikey.stickers.romanticsticker;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class SaveImageTask extends AsyncTask<String, Integer, String> {
	ProgressDialog dialog;
	final Imageeditactivity activity;

	SaveImageTask(Imageeditactivity activity){
		this.activity=activity;
	}

	@Override
	protected void onPreExecute() {

		dialog = new ProgressDialog(this.activity,
				ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		dialog.setMessage("Saving Image...");
		dialog.show();
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {

		activity.saveImage();
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		// Closed first, so the dialog goes away even if adding to the gallery fails.
		dialog.dismiss();
		try {
			// Nothing is added when savedFile is null, and an exception from adding it is ignored.
			if (activity.savedFile != null) {
				activity.addToGallery(activity.savedFile);
			}
		} catch (Exception e) {
		}
		super.onPostExecute(result);
	}

}
