/*
 * Lets the user type a text and pick a font to show it in. TextInputWatcher stores each edit and
 * starts TextLoadTask, which builds one copy of the text per font and attaches a FontListAdapter.
 * A tap in the list goes to FontItemClickListener, which reads texts, fontFiles and colors at the
 * same index. The clear button deletes one character through BackspaceClickListener and
 * inputConnection.
 */
package mikey.stickers.romanticsticker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TextActivity extends FragmentActivity{
	
	String text;
	String[] texts;
	ListView fontList;

	FontListAdapter adapter;
	Typeface font;
	EditText inputText;
	ImageButton clearButton,backButton;
	BaseInputConnection inputConnection;
	
	/**
	 * 30 colors, one for each entry of fontFiles, because FontItemClickListener picks the color
	 * and the font at the same position.
	 */
	int[] colors={Color.BLACK,Color.BLUE,Color.parseColor("#000000"),
			Color.YELLOW, Color.GREEN,Color.BLACK,
			Color.parseColor("#69b634"),
			Color.parseColor("#e71ac9"),
			Color.parseColor("#00ffdc"),
			Color.parseColor("#ef3f23"),
			Color.parseColor("#8f6190"),
			Color.parseColor("#009bff"),
			Color.parseColor("#180045"),
			Color.parseColor("#00c3ff"),
			Color.parseColor("#f7646c"),
			Color.parseColor("#002f43"),
			Color.parseColor("#10a5af"),
			Color.BLACK,
			Color.parseColor("#009bff"),
			Color.parseColor("#7f87cf"),
			Color.parseColor("#003333"),
			Color.parseColor("#7ccd7c"),
			Color.parseColor("#10a5af"),
			Color.parseColor("#1ad06e"),
			Color.parseColor("#00c3ff"),
			Color.parseColor("#126a7c"),
			Color.parseColor("#002f43"),
			Color.parseColor("#f9a114"),
			Color.parseColor("#180045"),
			Color.parseColor("#f7646c")};
	
	/**
	 * Font file names under assets/font1, 30 in all. Adding a font means adding a color above and
	 * one more text copy in TextLoadTask.
	 */
	String[] fontFiles={"a.ttf","b.ttf","c.ttf","d.ttf","e.ttf","f.ttf",
			"g.ttf","h.ttf","i.ttf","j.ttf","k.ttf","l.ttf","m.ttf",
			"n.ttf","o.ttf","p.ttf","q.ttf","r.ttf","s.ttf","t.ttf",
			"u.ttf","v.ttf","w.ttf","x.ttf","y.ttf","z.ttf","aa.ttf","bb.ttf","cc.ttf","dd.ttf"};
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_text);

		// The banner ad load is wrapped in a try, so a failing ad view does not stop the screen
		// from opening.
		try{
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView adView=(AdView)findViewById(R.id.adView);
			adView.loadAd(adRequest);
		}
		catch(Exception e){}

		inputText=(EditText)findViewById(R.id.editText1);
		fontList=(ListView)findViewById(R.id.listView1);
		clearButton=(ImageButton)findViewById(R.id.btnclear);
		backButton=(ImageButton)findViewById(R.id.btnback);
		
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		backButton.setOnClickListener(new BackClickListener(this));

		// text starts out null. The watcher's onTextChanged sets it before afterTextChanged reads
		// it.
		inputText.addTextChangedListener(new TextInputWatcher(this));
		fontList.setOnItemClickListener(new FontItemClickListener(this));
		// The connection is bound to the EditText with the full-editor flag set. It must exist
		// before the clear button's listener can send key events through it.
		inputConnection=new BaseInputConnection(inputText,true);

		clearButton.setOnClickListener(new BackspaceClickListener(this));
		
	}
}
