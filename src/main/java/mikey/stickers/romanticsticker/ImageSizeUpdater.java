/*
 * Copies the edit image view's current size into static TextStyle fields; before layout both read
 * 0.
 */
package mikey.stickers.romanticsticker;

class ImageSizeUpdater implements Runnable{
	final Imageeditactivity activity;

	ImageSizeUpdater(Imageeditactivity  activity){
		this.activity=activity;
	}

	@Override
	public void run() {

		TextStyle.layerWidth = activity.editImageView.getWidth();
		TextStyle.layerHeight = activity.editImageView.getHeight();
	}
}
