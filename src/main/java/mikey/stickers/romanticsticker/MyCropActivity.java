/*
 * Shows a picked or captured photo in a square crop view. On Next it stores the cropped bitmap in
 * AppState.cropBitmap and finishes with RESULT_OK. The source comes from AppState: a gallery Uri
 * in imageUri, or AppState.cameraFile when the intent extra "camera" is "cameraimage". An
 * interstitial ad is loaded on create, with AdClosedListener attached.
 */
package mikey.stickers.romanticsticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class MyCropActivity extends Activity implements View.OnClickListener{

	CropImageView cropView;
	ImageButton backButton,nextButton;
	int screenWidth,screenHeight;
	
	Bitmap bitmap=null;
	Uri imageUri=null;

	Boolean fromMain=false;
	
	InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed() {
		
		if(fromMain)
			{
			finish();
			}
		else
			{
			finish();
			}
	}

	@Override
	public void onClick(View iv) {
		
		switch(iv.getId())
			{
			case R.id.btn_next:
				// The result goes through AppState instead of the result intent, so the caller has
				// to read AppState.cropBitmap after it gets RESULT_OK.
				AppState.cropBitmap=cropView.getCroppedImage();
				setResult(RESULT_OK);
				finish();
			break;
			
			case R.id.btnback:
				onBackPressed();
			break;
			}
	}
	
	private void initViews() 
		{
		backButton=(ImageButton)findViewById(R.id.btnback);
		nextButton=(ImageButton)findViewById(R.id.btn_next);

		cropView=(CropImageView)findViewById(R.id.cropImageView);
		// A fixed 1:1 ratio keeps the crop frame square.
		cropView.setFixedAspectRatio(true);
		cropView.setAspectRatio(1, 1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
		{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_crop);

		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		 initViews();
		  // Ad setup is wrapped in a try, so the crop screen still opens if creating or loading
		  // the ad throws.
		  try{
			  interstitialAd= new InterstitialAd(MyCropActivity.this);
			  interstitialAd.setAdUnitId(getString(R.string.full));				 
			  AdRequest adRequest = new AdRequest.Builder().build();
			  interstitialAd.loadAd(adRequest);
			  interstitialAd.setAdListener(new AdClosedListener(this));
			  }catch(Exception e){}
		  
		DisplayMetrics metrics= getApplicationContext().getResources().getDisplayMetrics();
		screenWidth=metrics.widthPixels;
		screenHeight=metrics.heightPixels;
		
		fromMain= getIntent().getBooleanExtra("isFromMain", false);
		AppState.cameraType=getIntent().getStringExtra("camera");
		
		String cameraType=AppState.cameraType;
		
		if(AppState.imageUri!=null)
			{
			imageUri=AppState.imageUri;
			try
				{
				// The Uri image is decoded with the screen height as its size bound. Copying it as
				// ARGB_8888 with the mutable flag set gives an editable bitmap.
				bitmap = (ImageUtils.decodeSampled(getApplicationContext(),imageUri,screenHeight));
				bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
				}
			catch (IOException e)
				{
				e.printStackTrace();
				}
			}
		
		// The camera path runs after the Uri path and overwrites bitmap, so a camera capture wins
		// when both are set. The file is decoded within the screen height and width, then turned
		// to match its EXIF orientation.
		if(cameraType.equals("cameraimage"))
			{
			bitmap=ImageUtils.decodeFileSampled(AppState.cameraFile, screenHeight, screenWidth);
			bitmap = ImageUtils.applyExifRotation(AppState.cameraFile, bitmap); 
			bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			}
		
		cropView.setImageBitmap(bitmap);
	
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);	
	}

	@Override
	protected void onDestroy()
		{
		// Clears the keep-screen-on flag that onCreate added.
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
		}	
}
