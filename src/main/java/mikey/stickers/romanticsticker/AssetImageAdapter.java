/*
 * Feeds a grid with one image per file name, loaded by Ion from the app's assets under the given
 * folder, and plays a scale-in animation through ScaleInLoadListener when each load finishes. Rows
 * are recycled, with an AssetViewHolder stored as the view's tag.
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

public class AssetImageAdapter extends BaseAdapter {
	ArrayList<String> items;
	LayoutInflater inflater;
	Context context;
	String folder;
	
	public AssetImageAdapter(Context c,ArrayList<String> fileList,String f) {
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
		AssetViewHolder holder;
		
		// A row is inflated only when there is no view to recycle, and the holder kept in the tag
		// spares a findViewById when the view is reused.
		if(convertView==null)
			{
			holder=new AssetViewHolder(this);			
			convertView=inflater.inflate(R.layout.coolitem,null);
		    holder.image=(ImageView)convertView.findViewById(R.id.imageView1);
			convertView.setTag(holder);
			}
		else
			{
			holder=(AssetViewHolder)convertView.getTag();
			}
		
		Ion.with(context).load("file:///android_asset/"+folder+"/"+items.get(position)).intoImageView(holder.image).setCallback(new ScaleInLoadListener(this,holder));
		return convertView;
	}
	}
