package mikey.stickers.romanticsticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

/**
 * Same pattern as AssetImageAdapter, but it inflates emojiitem and attaches an EmojiLoadListener.
 */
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
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
		}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		EmojiViewHolder holder;
		
		// A new cell inflates once and keeps its holder in the tag. Every bind, new or recycled,
		// restarts the asset load into the same ImageView.
		if(arg1==null)
			{
			holder=new EmojiViewHolder(this);			
			arg1=inflater.inflate(R.layout.emojiitem,null);
		    holder.image=(ImageView)arg1.findViewById(R.id.imageView1);
			arg1.setTag(holder);
            }
		else
			holder=(EmojiViewHolder)arg1.getTag();
		
		Ion.with(context).load("file:///android_asset/"+folder+"/"+items.get(arg0)).intoImageView(holder.image).setCallback(new EmojiLoadListener(this,holder));
		return arg1;
	}
	}
