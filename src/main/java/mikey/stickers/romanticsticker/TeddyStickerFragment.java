/*
 * Shows the asset files under rsh/teddy in a grid through AssetImageAdapter. Taps go to
 * TeddyItemClickListener, which reads stickerNames by the tapped position, so the adapter and the
 * array must stay in the same order.
 */
package mikey.stickers.romanticsticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class TeddyStickerFragment extends Fragment {
  GridView gridView;
  /**
   * Bare file names within rsh/teddy, without the folder; the click listener stores one into
   * AppState.selectedSticker.
   */
  String[] stickerNames;
  AssetImageAdapter adapter;
  private String[] listAssets(String path) throws IOException {
    return getActivity().getAssets().list(path);
  }
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    try {
      stickerNames = listAssets("rsh/teddy");
    } catch (IOException e) {
      e.printStackTrace();
    }
    View view = inflater.inflate(R.layout.activity_cool, container, false);
    gridView = (GridView) view.findViewById(R.id.gridView1);
    // The adapter gets a copy of the names, while the click listener indexes the original array;
    // both share the listed order.
    adapter = new AssetImageAdapter(getActivity(), new ArrayList<>(Arrays.asList(stickerNames)), "rsh/teddy");
    gridView.setOnItemClickListener(new TeddyItemClickListener(this));
    gridView.setAdapter(adapter);
    return view;
  }
}
