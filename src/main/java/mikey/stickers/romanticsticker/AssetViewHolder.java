/*
 * Caches the image view of one grid row, so AssetImageAdapter and ScaleInLoadListener can reach it
 * without another lookup.
 */
package mikey.stickers.romanticsticker;

import android.widget.ImageView;

class AssetViewHolder
	{
	ImageView image;
	final AssetImageAdapter adapter ;

	AssetViewHolder(AssetImageAdapter a)
		{
		super();
		this.adapter = a;
		}
	}
