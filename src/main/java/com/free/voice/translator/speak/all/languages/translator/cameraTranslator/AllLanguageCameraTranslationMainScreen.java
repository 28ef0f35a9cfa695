/*
 * Turns text in a photo into a translation. A camera shot or gallery pick is stored in the static
 * TranslateItem.ImageBitmap, and this screen then restarts itself. The fresh instance writes that
 * bitmap to MediaStore and opens the crop screen. The cropped bitmap goes to ML Kit text
 * recognition, the recognized text fills the editor, and TranslateTextTask sends it to
 * TranslateApi and shows the result. Most button actions pass through shared interstitial-ad
 * gating in AdManager, keyed on AdCounter. The static TranslateItem fields (ImageBitmap,
 * saveTextCamera, isCameraTextEnter) carry state across restarts and are cleared only on leaving
 * by back.
 */
package com.free.voice.translator.speak.all.languages.translator.cameraTranslator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;

import com.free.voice.translator.speak.all.languages.translator.LanguageSelectionList;
import com.free.voice.translator.speak.all.languages.translator.R;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import ads.AdManager;



import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;





import app.translate.AppConfig;
import app.translate.AppPreferences;
import app.translate.TranslateApi;
import app.translate.TranslateItem;


/**
 * One View.OnClickListener implementation serves every button, dispatching on the view id.
 * onActivityResult routes four request codes: gallery, camera, crop and the language list (101).
 */
public class AllLanguageCameraTranslationMainScreen extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout ClickLanguageFrom, ClickLanguageTo;
    /**
     * Request code for the gallery pick; onActivityResult matches it to decode the chosen image
     * URI.
     */
    private static final int USER_CODE_SELECTION = 121;
    /**
     * Request code for the camera capture; its result carries no image data, so the file path kept
     * in ImageStartWay is used instead.
     */
    private static final int USER_REQUEST_CAMERA_CODE = 120;

    /**
     * Copy, clear and speaking controls come in pairs, one for the source editor and one for the
     * translation; the speaking pair opens a share chooser with the text in onClick.
     */
    private RelativeLayout BackBtn, CopyTextFrom, CopyTextTo, ClearTextFrom, ClearTextTo, SpeakingTextFrom, SpeakingTextTo;
    /**
     * CameraOpen shows the camera/gallery popup, Translate starts TranslateTextTask, and
     * CameraCountryFlagImageTo shows the flag for languagePosTo.
     */
    private ImageView CameraOpen, Translate, CameraCountryFlagImageTo;
    /**
     * Source text, either recognized from the image or typed; TranslateTextTask reads it, and
     * long-press selection is turned off in onCreate.
     */
    private EditText CameraText;
    /**
     * CountryNameTo and CountryNameTo1 both get the same target country name from AppPreferences,
     * in onCreate and after language selection.
     */
    private TextView TranslateTextResult, CountryNameTo, CountryNameTo1;
    /**
     * Last clip built by a copy action; textClipboard is the system clipboard fetched in onCreate.
     */
    private ClipData textClip;
    private ClipboardManager textClipboard;
    private RipplePulseLayout mRipplePulseLayout;
    /**
     * Shown while an image is decoded and recognized; processTextRecognitionResult hides it.
     */
    private ProgressBar progressBar;

    /**
     * Modal dialog, not cancelable by back or outside touch, shown for the whole run of a
     * TranslateTextTask.
     */
    private ProgressDialog showProgress;
    /**
     * Absolute path of the file the camera app writes to; set by actionTakenImageFile, saved in
     * onSaveInstanceState and restored in onCreate.
     */
    private String ImageStartWay;
    /**
     * Starts as TranslateItem.ImageBitmap in onCreate and is replaced by the cropped bitmap just
     * before runTextRecognition reads it.
     */
    private Bitmap mSelectedImage;

    /**
     * Index shared by ALL_TEXT_TRANSLATE_SUPPORTED_LANG and ALL_LANGUAGE_PATH_IMAGES, so one
     * number picks both the language code and its flag.
     */
    private int languagePosTo;
    /**
     * Codes passed to TranslateApi; tFromLang is fixed in onCreate, while tToLang follows
     * languagePosTo.
     */
    private String tFromLang, tToLang;

    /**
     * Records which popup choice triggered permission request 1234, since camera and gallery share
     * that code; onRequestPermissionsResult uses it to resume the right action.
     */
    private boolean isGalleryOpen = false;


    // implicit intent to open Camera for image
    private void actionTakenImage() {
        // The camera is launched only if some app can handle ACTION_IMAGE_CAPTURE; otherwise a
        // message is shown and the gallery opens instead.
        try {
            Intent intentImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intentImage.resolveActivity(getPackageManager()) != null) {
                File PhotoF = null;
                // Returns null when the file cannot be created; then nothing is launched and no
                // message is shown.
                PhotoF = actionTakenImageFile();
                Uri photoUri = null;
                if (PhotoF != null) {
                    // From API 23 the camera app gets a FileProvider content URI (authority:
                    // package name plus ".provider") plus a read grant; older versions get a plain
                    // file URI. onActivityResult rebuilds the same kind of URI from ImageStartWay.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        photoUri = FileProvider.getUriForFile(AllLanguageCameraTranslationMainScreen.this, getApplicationContext().getPackageName() + ".provider", PhotoF);
                        intentImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        photoUri = Uri.fromFile(PhotoF);
                    }
                    intentImage.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // With EXTRA_OUTPUT set, the camera app writes the full-size photo to the file
                    // rather than returning a thumbnail in the intent.
                    startActivityForResult(intentImage, USER_REQUEST_CAMERA_CODE);
                }
            } else {
                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Device not open camera");
                myGalleryOpen();
            }

        } catch (Exception e) {
            // Any failure while preparing the intent ends here with only a message; unlike the
            // no-camera branch, the gallery is not opened.
            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Device not open camera");
        }
    }

    // process text image Result
    private void processTextRecognitionResult(Text texts) {
        // The blocks are only counted, to tell an empty result from one with text; the text itself
        // comes from texts.getText().
        List<?> blocks = texts.getTextBlocks();
        // Hidden before the empty check so the spinner stops on both the no-text and the text
        // paths.
        progressBar.setVisibility(View.GONE);
        if (blocks.size() == 0) {
            Toast.makeText(this, "No text found / only english detection", Toast.LENGTH_SHORT).show();
            return;
        }

        // The whole recognized text replaces anything typed, and the cursor moves to its end.
        CameraText.setText(texts.getText());
        CameraText.setSelection(CameraText.getText().length());
        // Translation starts at once, without the connectivity check and ad gating that the
        // Translate button goes through.
        new TranslateTextTask().execute();
    }

    // Run text Recognition
    private void runTextRecognition() {

        // Rotation 0 tells ML Kit to read the bitmap in its stored orientation, with no extra
        // turn.
        InputImage image = InputImage.fromBitmap(mSelectedImage, 0);
        // Uses the recognizer's default options; a new client is requested on each recognition
        // run.
        TextRecognizer recognizer = TextRecognition.getClient();
        // Both listeners run on the main thread, so processTextRecognitionResult can touch views
        // directly. A failed recognition is only printed.
        recognizer.process(image)
                .addOnSuccessListener(this::processTextRecognitionResult)
                .addOnFailureListener(Throwable::printStackTrace);
    }

    // setting popup
    private void setPopup() {
        // Inflated with no parent, so the window size is set explicitly below rather than taken
        // from the layout root.
        View setPopUpView = LayoutInflater.from(this).inflate(R.layout.layout_selection_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(setPopUpView);
        // Back dismisses the dialog, but touching outside does not, so the user must pick Camera
        // or Gallery or press back.
        builder.setCancelable(true);
        // create the alert dialog and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        TextView camera = setPopUpView.findViewById(R.id.camera);
        TextView gallery = setPopUpView.findViewById(R.id.gallery);
        // getWindow is checked because sizing, transparent background and centering all need the
        // dialog window.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setGravity(Gravity.CENTER);
        }
        // Listeners are attached after show; they only run on a later tap, so the order does not
        // matter here.
        alertDialog.show();

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Camera
                isGalleryOpen = false;
                // Permission rules differ by version. From API 33 the camera path asks for
                // READ_MEDIA_IMAGES and CAMERA. From API 23 to 32 it checks CAMERA plus both
                // external storage permissions. Below 23 permissions are granted at install and
                // the camera opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(AllLanguageCameraTranslationMainScreen.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(AllLanguageCameraTranslationMainScreen.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The request is made when either permission is missing. Only with both
                        // granted is the camera launched directly.
                        ActivityCompat.requestPermissions(AllLanguageCameraTranslationMainScreen.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, 1234);
                    } else {
                        actionTakenImage();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!CheckUserPermission()) {
                            RequestUserPermission();
                        } else {
                            actionTakenImage();
                        }
                    } else {
                        actionTakenImage();
                    }
                }


                // Closed on every path, including when a permission request was started;
                // onRequestPermissionsResult then resumes the camera or gallery.
                alertDialog.dismiss();
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open gallery
                isGalleryOpen = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Here the request is made only when both permissions are missing; with either
                    // one granted the gallery opens. The camera path uses the opposite rule.
                    if (ContextCompat.checkSelfPermission(AllLanguageCameraTranslationMainScreen.this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(AllLanguageCameraTranslationMainScreen.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(AllLanguageCameraTranslationMainScreen.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, 1234);
                    } else {
                        myGalleryOpen();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!CheckUserPermission()) {
                            RequestUserPermission();
                        } else {
                            myGalleryOpen();
                        }
                    } else {
                        myGalleryOpen();

                    }
                }


                // Dismissed on each path; a pending permission request finishes in
                // onRequestPermissionsResult, where isGalleryOpen, set above, selects the gallery.
                alertDialog.dismiss();
            }
        });
    }


    /**
     * Only RESULT_OK results are routed by request code, and only the crop error code is handled
     * otherwise. Any exception, such as a failed bitmap decode, shows "Image not found".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                // 101 is the language list started by the click_language_to case; the new target
                // comes from AppPreferences, not from the result intent, which is only checked for
                // null.
                if (requestCode == 101 && data != null) {
                    languagePosTo = AppPreferences.getInstance().getToCameraLanguagePathPosition();
                    CountryNameTo.setText(AppPreferences.getInstance().getToCameraCountryName());
                    CountryNameTo1.setText(AppPreferences.getInstance().getToCameraCountryName());
                    // Puts back the source text that the click_language_to handler saved in the
                    // static fields before opening the list; an empty saved string or an unset
                    // flag leaves the editor as it is.
                    if (!TranslateItem.saveTextCamera.equals("") && TranslateItem.isCameraTextEnter) {
                        CameraText.setText(TranslateItem.saveTextCamera);
                        CameraText.setSelection(CameraText.getText().length());
                    }
                    // The old translation is cleared because it belongs to the previous target
                    // language; nothing is re-translated until Translate is pressed.
                    TranslateTextResult.setText("");
                    // Code and flag use the same index, so the language list must write a position
                    // valid for both arrays.
                    tToLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosTo];

                    Glide.with(AllLanguageCameraTranslationMainScreen.this)
                            .load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[languagePosTo])
                            .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .into(CameraCountryFlagImageTo);
                } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    // The crop screen returns its result as a parcelable under
                    // CROP_IMAGE_EXTRA_RESULT; with no data or no result nothing further happens
                    // and no message is shown.
                    CropImage.ActivityResult result = null;
                    if (data != null) {
                        result = data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
                    }
                    if (result != null) {
                        // The progress bar is shown before recognition starts.
                        // processTextRecognitionResult hides it.
                        progressBar.setVisibility(View.VISIBLE);
                        Uri resultUri = null;
                        if (result != null) {
                            resultUri = result.getUri();
                        }

                        // The cropped image is decoded in full from its URI on the main thread,
                        // then handed to recognition through mSelectedImage.
                        mSelectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                        runTextRecognition();
                    }
                } else if (requestCode == USER_REQUEST_CAMERA_CODE) {
                    // The camera intent returned no data, so the photo is found through the saved
                    // path. If ImageStartWay is null, new File throws NullPointerException and the
                    // catch shows "Image not found".
                    File ImageInput = new File(ImageStartWay);
                    Uri imageUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        imageUri = FileProvider.getUriForFile(AllLanguageCameraTranslationMainScreen.this, getApplicationContext().getPackageName() + ".provider", ImageInput);
                    } else {
                        imageUri = Uri.fromFile(ImageInput);
                    }
                    if (imageUri == null) {
                        return;
                    }
                    // Reads the photo the camera app wrote into the temp file; a decode failure
                    // throws into the catch below.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    if (bitmap != null) {
                        // The photo goes into the static ImageBitmap, and this screen is replaced
                        // by a fresh instance. That instance has no saved state, so onCreate sends
                        // the bitmap to the crop screen. Path: camera, restart, crop, recognition.
                        TranslateItem.ImageBitmap = bitmap;
                        Intent intent = new Intent(AllLanguageCameraTranslationMainScreen.this, AllLanguageCameraTranslationMainScreen.class);
                        startActivity(intent);
                        finish();
                    } else {
                        TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Image not found");
                    }
                } else if (requestCode == USER_CODE_SELECTION) {
                    // A pick cancelled or returning no intent exits silently, leaving the screen
                    // unchanged.
                    if (data == null) {
                        return;
                    }
                    Uri selectItemImage = data.getData();
                    // data.getData() is the picked image's content URI; decoding it can throw,
                    // which ends in the "Image not found" message.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectItemImage);
                    if (bitmap != null) {
                        // Same hand-off as the camera branch: static bitmap, restart, and the new
                        // instance opens the crop screen.
                        TranslateItem.ImageBitmap = bitmap;
                        Intent intent = new Intent(AllLanguageCameraTranslationMainScreen.this, AllLanguageCameraTranslationMainScreen.class);
                        startActivity(intent);
                        finish();
                    } else {
                        TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Image not found");
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The crop screen reports failure with its own result code instead of RESULT_OK,
                // so it is checked in this outer branch.
                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Please take again text not found in image");
            }
        } catch (Exception e) {
            // Catches decode and URI failures from every branch above.
            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Image not found");
        }
    }


    @Override
    @SuppressLint("WrongThread")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_language_camera_translation_main_screen);

        // One dialog instance is built here and reused by every TranslateTextTask run through
        // onPreExecute and onPostExecute.
        showProgress = new ProgressDialog(this);
        showProgress.setCancelable(false);
        showProgress.setCanceledOnTouchOutside(false);
        showProgress.setTitle("Text Translating");
        showProgress.setMessage("Please wait...");

        // Source-side controls; the matching *_to ids below act on the translation view.
        CopyTextFrom = findViewById(R.id.copy_text);
        ClearTextFrom = findViewById(R.id.clear_text);
        SpeakingTextFrom = findViewById(R.id.speak_text);

        CopyTextTo = findViewById(R.id.copy_text_to);
        ClearTextTo = findViewById(R.id.clear_text_to);
        SpeakingTextTo = findViewById(R.id.speak_text_to);

        progressBar = findViewById(R.id.progress_bar);
        CameraText = findViewById(R.id.et_text);
        TranslateTextResult = findViewById(R.id.tv_text_to);
        CameraOpen = findViewById(R.id.camera_image);
        Translate = findViewById(R.id.text_translate);
        CountryNameTo = findViewById(R.id.country_name_to);
        CountryNameTo1 = findViewById(R.id.to_country_name);

        CameraCountryFlagImageTo = findViewById(R.id.camera_to_flag);
        ClickLanguageFrom = findViewById(R.id.click_language_from);
        ClickLanguageTo = findViewById(R.id.click_language_to);

        BackBtn = findViewById(R.id.back_screen);
        mRipplePulseLayout = findViewById(R.id.layout_ripplepulse);
        // Kept for the copy actions, which set its primary clip.
        textClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        RelativeLayout showBannerAd = findViewById(R.id.show_ad);
        // The banner goes into the show_ad container as soon as the layout exists.
        AdManager.ShowBanner(AllLanguageCameraTranslationMainScreen.this,showBannerAd);
        try {
            // TranslateItem.ImageBitmap stays set until the back button clears it. A new instance
            // of this screen opens the crop screen with it; one recreated after a rotation, or
            // after the camera app, has saved state and does not.
            mSelectedImage = TranslateItem.ImageBitmap;
            if (savedInstanceState != null) {
                ImageStartWay = savedInstanceState.getString("ImageStartWay");
            } else if (mSelectedImage != null) {
                // The bitmap is compressed at quality 100 into an in-memory stream.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                mSelectedImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage stores the bitmap in the shared MediaStore and returns its content
                // URI as a string, which becomes the crop source. A null return makes Uri.parse
                // throw, and the empty catch then skips cropping with no message.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), mSelectedImage, "image", null);
                Uri imageUri = Uri.parse(path);
                // Default crop options with the grid shown; validate throws on out-of-range
                // values, which the empty catch would also swallow.
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                options.validate();
                // The crop activity is started by class, with source and options in a nested
                // bundle; its result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                Intent intent = new Intent();
                intent.setClass(this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                // These bundle and extra keys are the names the crop screen reads back.
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, imageUri);
                bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
                intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
                startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
            }
        } catch (Exception e) {
        }

        // The ripple animation starts after the crop launch, so it runs whether or not an image
        // was passed in.
        mRipplePulseLayout.startRippleAnimation();

        // The saved target position drives the code, both name labels and the flag. Glide's DATA
        // strategy caches the original flag image data on disk.
        languagePosTo = AppPreferences.getInstance().getToCameraLanguagePathPosition();
        CountryNameTo.setText(AppPreferences.getInstance().getToCameraCountryName());
        CountryNameTo1.setText(AppPreferences.getInstance().getToCameraCountryName());
        Glide.with(AllLanguageCameraTranslationMainScreen.this)
                .load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[languagePosTo])
                .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(CameraCountryFlagImageTo);
        // The source language is fixed to entry 21 of the supported list; the From button only
        // shows a toast and cannot change it.
        tFromLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[21];
        // Must use the same languagePosTo as the flag above so the shown flag matches the code
        // sent to TranslateApi.
        tToLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosTo];

        CameraOpen.setOnClickListener(this);
        Translate.setOnClickListener(this);
        ClickLanguageFrom.setOnClickListener(this);
        ClickLanguageTo.setOnClickListener(this);
        BackBtn.setOnClickListener(this);
        CopyTextFrom.setOnClickListener(this);
        ClearTextFrom.setOnClickListener(this);
        SpeakingTextFrom.setOnClickListener(this);
        CopyTextTo.setOnClickListener(this);
        ClearTextTo.setOnClickListener(this);
        SpeakingTextTo.setOnClickListener(this);
        // Returning false from onCreateActionMode stops the text-selection action mode, so no
        // cut/copy/paste bar appears over the editor.
        CameraText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        // Together with the callback above, long-press selection is turned off; text leaves the
        // editor only through the copy and share buttons.
        CameraText.setLongClickable(false);
        CameraText.setTextIsSelectable(false);
    }

    // check user permission
    private boolean CheckUserPermission() {
        // Legacy permission set used from API 23 to 32: external write, camera and external read.
        int WriteERPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int ReadERPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // True only when all three are granted; one missing permission leads to a request for all
        // three.
        return WriteERPermission == PackageManager.PERMISSION_GRANTED
                && cameraPermission == PackageManager.PERMISSION_GRANTED
                && ReadERPermission == PackageManager.PERMISSION_GRANTED;
    }

    // Request user permission
    private void RequestUserPermission() {
        // Shares request code 1234 with the API 33+ request. CAMERA is second in both arrays, and
        // onRequestPermissionsResult relies on that when it reads grantResults[1].
        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                1234);
    }

    // create a temp image file in the public Pictures directory
    private File actionTakenImageFile() {
        // Returns null and leaves ImageStartWay unchanged when the file cannot be created, for
        // example when the Pictures directory is not writable.
        File imageT = null;
        try {
            String fileImageName = "temp";
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // createTempFile adds a generated number between the "temp" prefix and ".jpg", so each
            // capture gets its own file in the public Pictures directory.
            imageT = File.createTempFile(fileImageName, ".jpg", storageDir);
            // ImageStartWay is read back when the camera returns. It is kept in the instance state,
            // so a screen recreated meanwhile still finds the photo.
            ImageStartWay = imageT.getAbsolutePath();
        } catch (Exception e) {
        }
        return imageT;
    }

    private void myGalleryOpen() {
        // ACTION_PICK over external images; the chosen URI comes back in the result intent's data.
        Intent intentImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentImage.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The read grant flag is added from API 23.
            intentImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Handled under USER_CODE_SELECTION, which decodes the image and restarts this screen with
        // it.
        startActivityForResult(intentImage, USER_CODE_SELECTION);
    }

    /**
     * If an interstitial is loaded it is shown first, and the screen finishes only when the ad is
     * dismissed. Otherwise it finishes at once and starts loading the next ad.
     */
    public void onBackPressed() {
        if (AdManager.mInterstitialAd != null) {
            AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
            AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The shown ad cannot be reused, so the reference is cleared and a new load is
                    // started before leaving.
                    AdManager.mInterstitialAd = null;
                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                    finish();
                    // Clearing ImageBitmap keeps the next visit from opening the crop screen with
                    // an old photo; the saved text and its flag are reset together.
                    TranslateItem.saveTextCamera = "";
                    TranslateItem.ImageBitmap = null;
                    TranslateItem.isCameraTextEnter = false;
                }
            });
        } else {
            TranslateItem.saveTextCamera = "";
            TranslateItem.ImageBitmap = null;
            TranslateItem.isCameraTextEnter = false;
            finish();
            // This runs after the else-branch check found no ad, so a fresh load always starts
            // here before the screen goes away.
            if (AdManager.mInterstitialAd == null) {
                AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
            }
        }
    }

    /**
     * Each animated button runs its action in onAnimationEnd, after the press_btn animation ends.
     * For ad gating, an interstitial shows when one is loaded and AdCounter is a multiple of five,
     * and the action waits for its dismissal. Otherwise the action runs at once and a load starts
     * if no ad exists. AdCounter rises after either branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_image: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Example: with AdCounter at 0 and an ad loaded, the ad shows, the popup
                        // follows its dismissal, and the counter becomes 1. Presses at 1 to 4 open
                        // the popup directly. If no ad is loaded at 5, the popup opens and the
                        // next chance is 10.
                        if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                            AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                            AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.mInterstitialAd = null;
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                    // The popup is opened only after the ad closes, so the two
                                    // never overlap.
                                    setPopup();
                                }
                            });
                        } else {
                            setPopup();
                            if (AdManager.mInterstitialAd == null) {
                                AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                            }
                        }
                        AdManager.AdCounter++;


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
                break;
            }


            case R.id.copy_text: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Empty text is refused with a message before the ad branch, so a refused
                        // press does not raise AdCounter.
                        if (CameraText.getText().toString().equals("")) {
                            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text is empty");
                        } else {
                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                        // The clip is built after dismissal from the editor's text
                                        // at that moment, trimmed; the label is a fixed string.
                                        textClip = ClipData.newPlainText("AllCopyTextLabel", CameraText.getText().toString().trim());
                                        textClipboard.setPrimaryClip(textClip);
                                        TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text Copied");
                                    }
                                });
                            } else {
                                textClip = ClipData.newPlainText("AllCopyTextLabel", CameraText.getText().toString().trim());
                                textClipboard.setPrimaryClip(textClip);
                                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text Copied");
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                }
                            }

                            // Counted whether the ad was shown or not; only the empty-text branch
                            // skips it.
                            AdManager.AdCounter++;

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
                break;
            }

            case R.id.clear_text: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing an already empty editor is refused and not counted.
                        if (CameraText.getText().toString().equals("")) {
                            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text is empty");
                        } else {

                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                        // The editor is cleared only after the ad is dismissed;
                                        // the translation view is left as it is.
                                        CameraText.setText("");
                                    }
                                });
                            } else {
                                CameraText.setText("");
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                }
                            }

                            AdManager.AdCounter++;
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
            }
            break;

            // Despite the speak id, this button shares the source text through a chooser of
            // ACTION_SEND plain-text handlers.
            case R.id.speak_text: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (CameraText.getText().toString().equals("")) {
                            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text is empty");
                        } else {
                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                        // The text is trimmed and read when the ad closes, so
                                        // edits made meanwhile are included.
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, CameraText.getText().toString().trim());
                                        startActivity(Intent.createChooser(sendIntent, "Share Via"));
                                    }
                                });
                            } else {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, CameraText.getText().toString().trim());
                                startActivity(Intent.createChooser(sendIntent, "Share Via"));
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                }
                            }
                            AdManager.AdCounter++;


                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
            }
            break;

            case R.id.copy_text_to: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The translation-side buttons check TranslateTextResult instead of the
                        // editor but follow the same ad gating and counting.
                        if (TranslateTextResult.getText().toString().equals("")) {
                            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text is empty");
                        } else {
                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                        // Copies the shown translation, trimmed, under the same
                                        // fixed clip label as the source copy.
                                        textClip = ClipData.newPlainText("AllCopyTextLabel", TranslateTextResult.getText().toString().trim());
                                        textClipboard.setPrimaryClip(textClip);
                                        TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text Copied");
                                    }
                                });
                            } else {
                                textClip = ClipData.newPlainText("AllCopyTextLabel", TranslateTextResult.getText().toString().trim());
                                textClipboard.setPrimaryClip(textClip);
                                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text Copied");
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                }
                            }

                            AdManager.AdCounter++;
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
            }
            break;

            case R.id.clear_text_to: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // An empty translation view shows the message and is not counted.
                        if (TranslateTextResult.getText().toString().equals("")) {
                            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text is empty");
                        } else {

                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                        // Only the translation view is cleared; the source editor
                                        // keeps its text.
                                        TranslateTextResult.setText("");
                                    }
                                });
                            } else {
                                TranslateTextResult.setText("");
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                }
                            }

                            AdManager.AdCounter++;

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
            }
            break;

            case R.id.speak_text_to: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Shares the translation text through the chooser, again only when it is
                        // not empty.
                        if (TranslateTextResult.getText().toString().equals("")) {
                            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Text is empty");
                        } else {
                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, TranslateTextResult.getText().toString().trim());
                                        startActivity(Intent.createChooser(sendIntent, "Share Via"));

                                    }
                                });
                            } else {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, TranslateTextResult.getText().toString().trim());
                                startActivity(Intent.createChooser(sendIntent, "Share Via"));
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                }
                            }
                            AdManager.AdCounter++;
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
            }
            break;

            case R.id.click_language_from: {
                // The source language cannot be changed here; the button only shows a message.
                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Camera detect only english");
            }
            break;

            // Unlike the other buttons, there is no press animation; the gating runs at once and
            // AdCounter rises even if the list is opened later, after an ad.
            case R.id.click_language_to: {
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                            Intent languageOpen = new Intent(AllLanguageCameraTranslationMainScreen.this, LanguageSelectionList.class);
                            // Non-blank source text is saved in static fields so the
                            // language-result branch of onActivityResult can put it back; blank
                            // text leaves any earlier saved value as it is.
                            if (!CameraText.getText().toString().trim().equals("")) {
                                TranslateItem.saveTextCamera = CameraText.getText().toString().trim();
                                TranslateItem.isCameraTextEnter = true;
                            }
                            // Passes the "TTS" extra with value 1 to LanguageSelectionList.
                            languageOpen.putExtra("TTS", 1);
                            // Result code 101 is handled in onActivityResult, which reloads the
                            // target language from AppPreferences.
                            startActivityForResult(languageOpen, 101);
                        }
                    });
                } else {
                    Intent languageOpen = new Intent(AllLanguageCameraTranslationMainScreen.this, LanguageSelectionList.class);
                    if (!CameraText.getText().toString().trim().equals("")) {
                        TranslateItem.saveTextCamera = CameraText.getText().toString().trim();
                        TranslateItem.isCameraTextEnter = true;
                    }
                    languageOpen.putExtra("TTS", 1);
                    startActivityForResult(languageOpen, 101);
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                    }
                }
                AdManager.AdCounter++;

            }
            break;

            case R.id.text_translate: {
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The keyboard is hidden before any check, so it also closes when the text
                        // is empty.
                        TranslateItem.hideKeyBoard(AllLanguageCameraTranslationMainScreen.this, CameraText);
                        // Whitespace-only text counts as empty; the untrimmed text is what
                        // TranslateTextTask later sends.
                        if (TextUtils.isEmpty(CameraText.getText().toString().trim())) {
                            TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Please enter text to translate.");
                        } else {
                            // Offline presses show a message and are not counted, so they do not
                            // move the ad schedule.
                            if (TranslateItem.isConnectToInternet(AllLanguageCameraTranslationMainScreen.this)) {
                                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                    AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            AdManager.mInterstitialAd = null;
                                            AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                            // The task starts only after the ad is dismissed, so
                                            // the progress dialog does not appear under the ad.
                                            new TranslateTextTask().execute();
                                        }
                                    });
                                } else {
                                    new TranslateTextTask().execute();
                                    if (AdManager.mInterstitialAd == null) {
                                        AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                    }
                                }
                                AdManager.AdCounter++;

                            } else {
                                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Please Check your Internet Connection");
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
            }
            break;

            case R.id.back_screen: {
                // Same exit path as onBackPressed, run after the press animation: optional ad,
                // then finish and clear the static camera state.
                Animation animation = AnimationUtils.loadAnimation(AllLanguageCameraTranslationMainScreen.this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AdManager.mInterstitialAd != null) {
                            AdManager.mInterstitialAd.show(AllLanguageCameraTranslationMainScreen.this);
                            AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.mInterstitialAd = null;
                                    AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                                    finish();
                                    TranslateItem.saveTextCamera = "";
                                    TranslateItem.ImageBitmap = null;
                                    TranslateItem.isCameraTextEnter = false;
                                }
                            });
                        } else {
                            TranslateItem.saveTextCamera = "";
                            TranslateItem.ImageBitmap = null;
                            TranslateItem.isCameraTextEnter = false;
                            finish();
                            if (AdManager.mInterstitialAd == null) {
                                AdManager.LoadInterstitial(AllLanguageCameraTranslationMainScreen.this);
                            }
                        }


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                v.startAnimation(animation);
            }
            break;

        }
    }

    /**
     * A non-static inner task, so it uses this activity's views, languages and dialog directly. It
     * shows the dialog, calls TranslateApi in the background, then writes the decoded result into
     * TranslateTextResult.
     */
    @SuppressLint("StaticFieldLeak")
    public final class TranslateTextTask extends AsyncTask<Void, Void, Void> {

        /**
         * TranslateSource receives TranslateApi's raw return value in doInBackground.
         */
        public String TranslateSource, TranslateResult;

        /**
         * Private constructor: only this activity creates tasks, from the Translate button and
         * after text recognition.
         */
        private TranslateTextTask() {
        }

        @Override
        public void onPreExecute() {
            // Shown on the main thread before the background call; onPostExecute dismisses it on
            // every path.
            showProgress.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... getTextData) {
            // Runs off the main thread. It reads the editor's current text, untrimmed, and passes
            // the target code before the source code, in that order, to TranslateApi.
            TranslateSource = TranslateApi.translate(CameraText.getText().toString(), tToLang, tFromLang);
            return null;

        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Guarded and wrapped so a dialog that is no longer showing, or a window that is
                // gone, does not stop the result handling below.
                if (showProgress != null && showProgress.isShowing()) {
                    showProgress.dismiss();
                }
            } catch (Exception e) {
            }
            // Stays empty if the response is null.
            String after = "";
            try {
                // "&#39;" is the HTML code for an apostrophe. If TranslateSource is null, the
                // exception is caught and after stays empty.
                after = TranslateSource.replace("&#39;", "'").replace("d>", "");
                Log.i("source", TranslateSource);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Responses containing "exception:" in any letter case are dropped, and the previous
            // translation stays on screen. For example, "Exception: timeout" becomes "EXCEPTION:
            // TIMEOUT" and returns early. An empty after goes on and clears the view.
            if (after.toUpperCase().contains("EXCEPTION:")) {
                return;
            }
            try {
                // Html.fromHtml decodes the remaining HTML entities and drops tags, so only plain
                // text reaches the view.
                String fromServer = Html.fromHtml(after).toString();
                TranslateTextResult.setText(fromServer);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the superclass teardown runs; a running TranslateTextTask is not cancelled here.
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera output path so a screen recreated while the camera app was open can
        // still find the photo; onCreate reads it back only when saved state exists.
        outState.putString("ImageStartWay", ImageStartWay);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234 && !isGalleryOpen) {
            // grantResults can be empty when the request is interrupted. CAMERA is the second
            // permission in both requested arrays, so its entry is the one checked.
            if (grantResults.length > 1
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                actionTakenImage();
            } else {
                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Camera Permission Denied");
            }
            return;
        }
        // For the gallery, entry 0 is checked. That is READ_MEDIA_IMAGES from API 33 and
        // WRITE_EXTERNAL_STORAGE from API 23 to 32, matching the order of the requested arrays.
        if (requestCode == 1234 && isGalleryOpen) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once granted, the gallery opens right away, so the user does not have to tap
                // Gallery again.
                myGalleryOpen();
            } else {
                TranslateItem.checkActivity(AllLanguageCameraTranslationMainScreen.this, "Storage Permission Denied");
            }
        }
    }

}
