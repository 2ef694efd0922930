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
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
		}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		AssetViewHolder holder;
		
		// A new cell inflates coolitem once and keeps its holder in the tag. Recycled cells reuse
		// that holder, and every bind restarts the load into the same ImageView.
		if(arg1==null)
			{
			holder=new AssetViewHolder(this);			
			arg1=inflater.inflate(R.layout.coolitem,null);
		    holder.image=(ImageView)arg1.findViewById(R.id.imageView1);
			arg1.setTag(holder);
			}
		else
			{
			holder=(AssetViewHolder)arg1.getTag();
			}
		
		Ion.with(context).load("file:///android_asset/"+folder+"/"+items.get(arg0)).intoImageView(holder.image).setCallback(new ScaleInLoadListener(this,holder));
		return arg1;
	}
	}
