/*
 * Animates an asset grid cell in when Ion finishes loading its image: a 100 ms scale from zero to
 * full size around the view's centre.
 */
package mikey.stickers.romanticsticker;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.koushikdutta.async.future.FutureCallback;

class ScaleInLoadListener implements FutureCallback<ImageView>
	{
	final AssetImageAdapter adapter;

	private final AssetViewHolder holder;

	ScaleInLoadListener(AssetImageAdapter a,AssetViewHolder h)
		{
		this.adapter = a;
		holder=h;
		}

	public void animateView(Exception e,ImageView item) {
		ScaleAnimation viewAnimation=new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
		
		viewAnimation.setDuration(100);
		
		// The animation runs on the holder's image view. The error and item arguments are not
		// read, so it plays even when the load failed.
		holder.image.startAnimation(viewAnimation);
		}

	@Override
	public void onCompleted(Exception e,ImageView item) {
		animateView(e,item);
		}
	}
