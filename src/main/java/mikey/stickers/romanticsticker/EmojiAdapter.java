/*
 * Feeds a grid with one emoji image per file name, loaded by Ion from the app's assets under the
 * given folder. EmojiLoadListener scales each cell in once its load finishes, and rows are
 * recycled through an EmojiViewHolder stored as the view's tag.
 */
package mikey.stickers.romanticsticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {
	ArrayList<String> items;
	LayoutInflater inflater;
	Context context;
	String folder;
	
	public EmojiAdapter(Context c,ArrayList<String> fileList,String f) {
		context=c;
		items=fileList;
		folder=f;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	@Override
	public int getCount() {
		return items.size();
		}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
		}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiViewHolder holder;
		
		// A row is inflated only when there is no view to recycle, and later binds take the cached
		// holder from the tag.
		if(convertView==null)
			{
			holder=new EmojiViewHolder(this);			
			convertView=inflater.inflate(R.layout.emojiitem,null);
		    holder.image=(ImageView)convertView.findViewById(R.id.imageView1);
			convertView.setTag(holder);
            }
		else
			holder=(EmojiViewHolder)convertView.getTag();
		
		Ion.with(context).load("file:///android_asset/"+folder+"/"+items.get(position)).intoImageView(holder.image).setCallback(new EmojiLoadListener(this,holder));
		return convertView;
	}
	}
