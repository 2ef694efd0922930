/*
 * Shows the asset files under emojies/e2 in a grid through EmojiAdapter. Taps go to
 * Emoji2ClickListener, which reads emojiNames by the tapped position, so the adapter and the array
 * must stay in the same order.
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

public class Emoji2Fragment extends Fragment {
  GridView gridView;
  /**
   * Bare file names within emojies/e2, without the folder, as AssetManager.list returns them.
   */
  String[] emojiNames;
  EmojiAdapter adapter;

  private String[] listAssets(String path) throws IOException {
    return getActivity().getAssets().list(path);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    try {
      emojiNames = listAssets("emojies/e2");
    } catch (IOException e) {
      e.printStackTrace();
    }
    View view = inflater.inflate(R.layout.activity_emoji, container, false);
    gridView = (GridView) view.findViewById(R.id.gridView1);
    // The adapter gets a copy of the names, while the click listener indexes the original array;
    // both share the listed order.
    adapter = new EmojiAdapter(getActivity(), new ArrayList<String>(Arrays.asList(emojiNames)),"emojies/e2");
    gridView.setOnItemClickListener(new Emoji2ClickListener(this));
    gridView.setAdapter(adapter);
    return view;
  }
}
