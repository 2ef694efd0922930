/*
 * Editing screen that stacks stickers over a base image and saves a snapshot of the result as a
 * PNG. onCreate loads the base picture from the assets folder named by AppState.category, with
 * AppState.selectedSticker as the file name. It also sets up the toolbar, the background color
 * grid and the camera temp file. onActivityResult turns answers from other screens into stickers
 * on the DraggableImageView: emoji (111), text (444), and gallery (222) or camera (333) results,
 * which first pass through MyCropActivity as 1252. Results are read from AppState static fields
 * rather than from the returned intents, except the gallery uri.
 */
package mikey.stickers.romanticsticker;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class Imageeditactivity extends FragmentActivity implements View.OnClickListener {
    ImageView mainImage;
    RelativeLayout listLayout, bottomLayout, backgroundLayout, canvasLayout;
    ImageButton emojiButton, backgroundButton, deleteButton, backButton, flipButton, galleryButton, textButton, moreButton;
    DisplayMetrics metrics;

    PopupWindow popup;
    /**
     * Reassigned by every saveImage call before writing, so it names the latest target even when
     * the write fails.
     */
    File savedFile;
    int screenHeight, screenWidth;
    Sticker currentSticker;
    GridView colorGrid;
    ColorGridAdapter colorAdapter;
    DraggableImageView editImageView;
    EditorBridge stickerController;
    /**
     * sourceBitmap holds the image of the most recently added sticker. outputBitmap holds the last
     * saved snapshot and is recycled at the start of the next save.
     */
    Bitmap sourceBitmap, outputBitmap;
    static String selectedPath = "";
    /**
     * Color values handed, with the application context, to ColorGridAdapter, which backs
     * colorGrid.
     */
    int[] palette = new int[]{
            0xFF226CE0,
            0xFFEF5350,
            0xFFEC407A,
            0xFFAB47BC,
            0xFF3F51B5,
            0xFF2196F3,
            0xFF673AB7,
            0xFF263238,
            0xFF795548,
            0xFF0288D1,
            0xFF00897B,
            0xFF004D40,
            0xFFFFFFFF,
            0xFF37474F,
            0xFF607D8B,
            0xFF00BCD4,
            0xFF424242,
            0xFF6200EA,
            0xFF4A148C,
            0xFF9E9E9E,
            0xFF795548,
            0xFFD32F2F,
            0x00000000,
            0xFF3D5AFE,
            0xFF455A64,
            0xFF1B5E20,
            0xFFFF6F00,
            0xFF673AB7,
            0xFF7B1FA2,
            0xFF00C853,
            0xFF039BE5,
            0xFFF50057,
            0xFFF44336,
            0xFF00897B,
            0xFFD50000,
            0xFF006064,
            0xFF212121,
            0xFF00BFA5,
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageeditactivity);

        // A failed ad request, including a missing adView, is swallowed so the editor still opens.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
        metrics = new DisplayMetrics();
        stickerController = new EditorBridge(this);
        // Display size is read once here, in pixels, into screenHeight and screenWidth.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        mainImage = (ImageView) findViewById(R.id.imagemain);
        listLayout = (RelativeLayout) findViewById(R.id.rlist);
        bottomLayout = (RelativeLayout) findViewById(R.id.linearbottom);
        emojiButton = (ImageButton) findViewById(R.id.btnemoji);
        backgroundButton = (ImageButton) findViewById(R.id.btnbackground);
        deleteButton = (ImageButton) findViewById(R.id.btndelete);
        backButton = (ImageButton) findViewById(R.id.btnback);
        flipButton = (ImageButton) findViewById(R.id.btnflip);
        galleryButton = (ImageButton) findViewById(R.id.btngallary);
        canvasLayout = (RelativeLayout) findViewById(R.id.main);
        backgroundLayout = (RelativeLayout) findViewById(R.id.gridrelative);
        colorGrid = (GridView) findViewById(R.id.gridcolor);
        editImageView = (DraggableImageView) findViewById(R.id.edit_imageview);
        textButton = (ImageButton) findViewById(R.id.btntext);
        moreButton = (ImageButton) findViewById(R.id.imagemore);


        // backButton is left out of this set because it gets its own BackClickListener2 below, so
        // onClick has no case for it.
        emojiButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        textButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // The camera temp file goes to external storage when it is available, and to app-private
        // storage otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {

            AppState.cameraFile = new File(
                    Environment.getExternalStorageDirectory(),
                    AppState.tempFileName);
        } else {
            AppState.cameraFile = new File(getFilesDir(), AppState.tempFileName);
        }
        // ImageSizeUpdater receives this activity and runs once, 500 ms later, on the queue of the
        // thread running onCreate.
        Handler h = new Handler();
        h.postDelayed(new ImageSizeUpdater(this), 500);



        colorAdapter = new ColorGridAdapter(getApplicationContext(), palette);
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
        backButton.setOnClickListener(new BackClickListener2(this));
        // b stays null when the category matches none of the three folders or the asset cannot be
        // opened. The IOException is only printed, and null then reaches setImageBitmap.
        AssetManager asset = getAssets();
        Bitmap b = null;
        try {
            // With category rose and selectedSticker a.png, the asset path is rsh/rose/a.png.
            if (AppState.category == "rose") {
                b = BitmapFactory.decodeStream(asset.open("rsh/rose/" + AppState.selectedSticker));

            }
            if (AppState.category == "heart")
                b = BitmapFactory.decodeStream(asset.open("rsh/heart/" + AppState.selectedSticker));
            if (AppState.category == "teddy")
                b = BitmapFactory.decodeStream(asset.open("rsh/teddy/" + AppState.selectedSticker));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The toast shows the category and the file name run together, for example rosea.png.
        Toast.makeText(getApplicationContext(), AppState.category + AppState.selectedSticker, Toast.LENGTH_LONG).show();
        mainImage.setImageBitmap(b);
        // The edit view's own image is set to R.drawable.trans, and onActivityResult later adds
        // stickers to this same view.
        getEditImageView().setImageResource(R.drawable.trans);
    }




    /**
     * Registers the file's absolute path in MediaStore's external images table under the
     * image/jpeg type; any failure is dropped without notice.
     */
    void addToGallery(File savedFile) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, savedFile.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getContentResolver().insert(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
        }
    }

    /**
     * Writes a snapshot of canvasLayout, with everything drawn inside it, to a folder named after
     * the app_name string in external storage.
     */
    final void saveImage() {

        String savePathAndroidMedia = getResources()
                .getString(R.string.app_name);

        String filePath = Environment.getExternalStorageDirectory().toString();
        File dir = new File(filePath + "/" + savePathAndroidMedia);
        // The result of mkdirs is ignored; if the folder cannot be made, the failure surfaces as
        // an exception from FileOutputStream and lands in the catch block.
        dir.mkdirs();

        // Names run from Image-0.png to Image-9999.png. If nextInt gives 42, the file is
        // Image-42.png, and an earlier file with that name is deleted below and replaced.
        String fileNamePng = "Image-" + new Random().nextInt(10000) + ".png";

        savedFile = new File(dir, fileNamePng);

        if (savedFile.exists()) {
            savedFile.delete();
        }

        FileOutputStream out = null;
        try {


            // The previous snapshot is released before a new one is made, so at most one output
            // bitmap is held.
            if (outputBitmap != null) {
                outputBitmap.recycle();
                outputBitmap = null;
            }

            // Enabling and building the drawing cache renders the layout offscreen, and
            // outputBitmap is created from that cache before the stream opens.
            canvasLayout.setDrawingCacheEnabled(true);
            canvasLayout.refreshDrawableState();
            canvasLayout.buildDrawingCache();
            outputBitmap = Bitmap.createBitmap(canvasLayout
                    .getDrawingCache());
            out = new FileOutputStream(savedFile);
            // PNG is lossless, so the quality argument 100 does not change the output.
            outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Your Image Saved",
                    Toast.LENGTH_LONG).show());

            // The flush, the close and turning off the drawing cache happen here only on success;
            // the catch block repeats the cleanup on failure.
            out.flush();
            out.close();
            canvasLayout.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write still lets go of the stream and the drawing cache.
            canvasLayout.setDrawingCacheEnabled(false);
            try {
                if (out != null) out.close();
            } catch (IOException closeFailed) {
            }
        }

    }


    public DraggableImageView getEditImageView() {
        return editImageView;
    }

    /**
     * Every branch needs RESULT_OK, so a cancelled or failed result for any code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 111) {
            AssetManager asset = getAssets();
            try {
                // The assets folder is chosen from AppState.category and the file name from
                // AppState.emojiName, for example emojies/e1/smile.png. If no branch matches or
                // the open fails, sourceBitmap keeps what it held before, and that bitmap is added
                // as the sticker.
                if (AppState.category == "emoji1")
                    sourceBitmap = BitmapFactory.decodeStream(asset.open("emojies/e1/" + AppState.emojiName));
                if (AppState.category == "emoji2")
                    sourceBitmap = BitmapFactory.decodeStream(asset.open("emojies/e2/" + AppState.emojiName));
            } catch (IOException e) {
                e.printStackTrace();
            }
            currentSticker = new Sticker(sourceBitmap);
            // Each new sticker is added at scale 1.0, and the view is invalidated so it is redrawn
            // with the sticker.
            getEditImageView().addSticker(currentSticker, 1.0f);
            getEditImageView().invalidate();
        } else if (requestCode == 222 && resultCode == RESULT_OK) {

            // The gallery uri is resolved to a file path through the DATA column of the first row.
            // Both the path and the uri are stored in AppState before the crop screen starts.
            Uri imageUri = intent.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(imageUri, proj, null,
                    null, null);
            cursor.moveToFirst();
            int selectImage = cursor.getColumnIndex(proj[0]);
            AppState.imagePath = cursor.getString(selectImage);
            cursor.close();
            AppState.imageUri = imageUri;

            Intent cropimage = new Intent(
                    Imageeditactivity.this,
                    MyCropActivity.class);
            // The crop screen gets isFromMain and camera set to gallery. The camera branch below
            // sends cameraimage instead, and both return as request 1252.
            cropimage.putExtra("isFromMain", true);
            cropimage.putExtra("camera", "gallery");

            Imageeditactivity.this.startActivityForResult(
                    cropimage, 1252);

        } else if (requestCode == 333 && resultCode == RESULT_OK) {
            // Nothing is read from the camera's returned intent; only the crop screen is started.
            Intent cropimage = new Intent(
                    Imageeditactivity.this,
                    MyCropActivity.class);
            cropimage.putExtra("isFromMain", true);
            cropimage.putExtra("camera", "cameraimage");

            Imageeditactivity.this.startActivityForResult(
                    cropimage, 1252);
        } else if (requestCode == 1252 && resultCode == RESULT_OK) {
            // The cropped image comes from AppState.cropBitmap rather than the returned intent, so
            // it must be set before this result arrives.
            sourceBitmap = AppState.cropBitmap;
            currentSticker = new Sticker(sourceBitmap);
            getEditImageView().addSticker(currentSticker, 1.0f);
            getEditImageView().invalidate();
        } else if (requestCode == 444 && resultCode == RESULT_OK) {
            // The text, color and font come from AppState fields, not from the returned intent.
            stickerController.addTextSticker(AppState.selectedText, AppState.selectedColor, AppState.selectedFont);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onClick(View v) {
        ContextThemeWrapper ctw;
        switch (v.getId()) {
            case R.id.imagemore:
                // A new popup is built on every tap of the more button and stored in popup,
                // replacing any earlier reference.
                popup = new PopupWindow(this);
                // The background drawable, together with the focusable and outside-touchable
                // settings, lets a touch outside close the popup.
                popup.setBackgroundDrawable(new BitmapDrawable());
                View layout = getLayoutInflater().inflate(R.layout.pop_window_save, null);
                popup.setContentView(layout);
                LinearLayout save = (LinearLayout) layout.findViewById(R.id.llSetting);
                LinearLayout share = (LinearLayout) layout.findViewById(R.id.llRate);
                popup.setFocusable(true);
                popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setOutsideTouchable(true);
                // The popup appears under the more button, shifted 20 pixels down, and its save
                // and share rows get listeners that receive this activity.
                popup.showAsDropDown(v, 0, 20);
                save.setOnClickListener(new SaveClickListener(this));
                share.setOnClickListener(new ShareImageClickListener(this));
                break;
            case R.id.btngallary:
                // Wrapping the context applies R.style.AppTheme to the popup menu anchored at the
                // gallery button; menu choices go to MenuItemClickListener.
                ctw = new ContextThemeWrapper(this, R.style.AppTheme);
                PopupMenu menu = new PopupMenu(ctw, galleryButton);
                menu.getMenuInflater().inflate(R.menu.pop_up, menu.getMenu());
                menu.setOnMenuItemClickListener(new MenuItemClickListener(this));
                menu.show();
                break;
            case R.id.btndelete:
                // The view is invalidated after the removal so the change is drawn at once.
                getEditImageView().removeSticker();
                getEditImageView().invalidate();
                break;
            case R.id.btnflip:
                // Flipping is delegated to the EditorBridge built in onCreate with this activity.
                stickerController.flip();
                break;
            case R.id.btnbackground:
                // The color grid takes the place of the bottom toolbar; nothing in this method
                // shows the toolbar again.
                backgroundLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                break;
            case R.id.btnemoji:
                // Code 111 matches the emoji branch of onActivityResult, and 444 below matches the
                // text branch.
                startActivityForResult(new Intent(this, Emojiactivity.class), 111);
                break;
            case R.id.btntext:
                startActivityForResult(new Intent(getApplicationContext(),
                        TextActivity.class), 444);

                break;

            default:
                break;
        }

    }
}
