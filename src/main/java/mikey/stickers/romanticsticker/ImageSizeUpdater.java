package mikey.stickers.romanticsticker;

class ImageSizeUpdater implements Runnable{
	final Imageeditactivity activity;

	ImageSizeUpdater(Imageeditactivity  activity){
		this.activity=activity;
	}

	@Override
	public void run() {

		TextStyle.selectedIndex = activity.editImageView.getWidth();
		TextStyle.selectedColor = activity.editImageView.getHeight();
	}
}
