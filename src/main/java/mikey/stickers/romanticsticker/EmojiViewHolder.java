/*
 * Holds the image view of one emoji grid row, so reuse needs no new lookup.
 */
package mikey.stickers.romanticsticker;

import android.widget.ImageView;

class EmojiViewHolder
	{
	ImageView image;
	final EmojiAdapter adapter;

	EmojiViewHolder(EmojiAdapter a)
		{
		super();
		this.adapter = a;
		}
	}
