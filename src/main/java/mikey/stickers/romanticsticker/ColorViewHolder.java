/*
 * Holds the swatch view of one color grid row, so a recycled view needs no new lookup.
 */
package mikey.stickers.romanticsticker;

import android.widget.ImageView;

class ColorViewHolder
	{
	ImageView image;
	final ColorGridAdapter adapter;

	ColorViewHolder(ColorGridAdapter a)
		{
		super();
		this.adapter = a;
		}
	}
