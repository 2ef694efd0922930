/*
 * Lists the files in the asset folder rsh/heart and shows them in a grid through
 * AssetImageAdapter. A tap goes to CoolItemClickListener, which indexes stickerNames by grid
 * position, so the array and the adapter's list must keep the same order.
 */
package mikey.stickers.romanticsticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class CoolStickerFragment extends Fragment {

	GridView gridView;
	String[] stickerNames;
	AssetImageAdapter adapter;
	
	private String[] listAssets(String folder) throws IOException
		{
	    return getActivity().getAssets().list(folder);
		}
	
	@Override
	public View onCreateView(android.view.LayoutInflater inflater,android.view.ViewGroup container ,
			Bundle savedInstanceState) {

		try {
			stickerNames=listAssets("rsh/heart");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		View view=inflater.inflate(R.layout.activity_cool,container,false);
		gridView=(GridView)view.findViewById(R.id.gridView1);
		// The adapter gets a new ArrayList built from the array in the same order, which keeps
		// each grid position aligned with its entry in stickerNames.
		adapter=new AssetImageAdapter(getActivity(),new ArrayList<String>(Arrays.asList(stickerNames)),"rsh/heart");
		gridView.setOnItemClickListener(new CoolItemClickListener(this));
		gridView.setAdapter(adapter);
		return view;
		}
}
