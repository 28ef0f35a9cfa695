/*
 * Robolectric tests that drive the camera translation screen from end to end. A picture is drawn
 * with real text and handed over as if from the gallery or the camera app, then cropped through
 * CropImageActivity, recognised and translated by the local translation server. Native graphics
 * mode makes Canvas paint real pixels, so recognition has text to read. The MediaStore shadow and
 * the content provider let the screen save and decode images with no device. Further tests cover
 * rotation, a denied permission, a blank picture and the language picker.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.free.voice.translator.speak.all.languages.translator.cameraTranslator.AllLanguageCameraTranslationMainScreen;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import app.translate.AppPreferences;
import app.translate.TranslateItem;

/** Needs tesseract and the translation stand-in (stubs/servers/TranslateServer.java) on 127.0.0.1:8765. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraTranslationTest.DecodingMediaStore.class)
public class CameraTranslationTest {

    /** The device's media store decodes the image behind a Uri (Robolectric's own returns a blank one). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        /**
         * Decodes whatever stream the resolver opens, which covers file Uris from the gallery case
         * and content Uris served by MediaStoreProvider; a stream that is not an image decodes to
         * null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The host's media store: inserted images are kept as files. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The last id handed out; each insert increments it first, so ids run 1, 2, 3 within one
         * provider instance.
         */
        private int count;

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Maps a Uri to a cache file by its last path segment: an item whose Uri ends in 3 is
         * stored in media_3.jpg, whatever the rest of the Uri is.
         */
        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media_" + uri.getLastPathSegment() + ".jpg");
        }

        @Override
        public Uri insert(@NonNull Uri uri, ContentValues values) {
            // No file is created here; the new row exists only as an id until someone opens it for
            // writing.
            return Uri.withAppendedPath(uri, String.valueOf(++count));
        }

        @Override
        public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
            // Any mode containing w becomes rwt, which creates the file if it is missing and
            // truncates old bytes; other modes open read-only and throw FileNotFoundException if
            // nothing was written yet.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode.contains("w") ? "rwt" : "r"));
        }

        @Override
        public int update(@NonNull Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one changed row but stores nothing; query and delete below likewise keep no
            // records.
            return 1;
        }

        @Override
        public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(@NonNull Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(@NonNull Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registers the provider under the media store authority, so the screen's inserts and file
        // opens reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        AppPreferences.getInstance().setToCameraLanguagePathPosition(89);
        AppPreferences.getInstance().setToCameraCountryName("Spanish");
        // ImageBitmap is static and survives between tests; a bitmap left over would make the next
        // screen start a crop as soon as it is set up, as aRotatedScreenDoesNotCropThePictureAgain
        // shows.
        TranslateItem.ImageBitmap = null;
        Host.online(true);
        // Both permissions start out granted; the permission test denies the camera again on its
        // own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** A picture of printed words, as the gallery or the camera app would hand over. */
    private static File picture(File file, String... lines) throws Exception {
        // The height grows with the line count: one line gives 900 by 230 pixels with its baseline
        // at y 120, and a second line would sit at y 230.
        Bitmap bitmap = Bitmap.createBitmap(900, 120 + 110 * lines.length, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        for (int i = 0; i < lines.length; i++) {
            new Canvas(bitmap).drawText(lines[i], 40, 120 + 110 * i, paint);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Always written as PNG, even into the temp file that the camera flow created; PNG
            // ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Follows the screen through the crop stand-in to the recognised, translated text. */
    private static AllLanguageCameraTranslationMainScreen cropAndRecognise(Activity picker) {
        // Once a picture is delivered, the screen finishes and starts a fresh copy of itself; that
        // launch intent is replayed to build the screen that carries on.
        Intent reopen = shadowOf(picker).getNextStartedActivity();
        assertTrue(picker.isFinishing());
        AllLanguageCameraTranslationMainScreen screen = Robolectric.buildActivity(AllLanguageCameraTranslationMainScreen.class, reopen).setup().get();
        // The new screen launches the cropper for a result; running CropImageActivity and feeding
        // its result code and intent back completes the crop with no user input.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper for 500 ms of simulated time lets the work the click posted, such
        // as toasts and dialogs, run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void galleryPictureIsRecognisedAndTranslated() throws Exception {
        AllLanguageCameraTranslationMainScreen first = Robolectric.buildActivity(AllLanguageCameraTranslationMainScreen.class).setup().get();
        // The camera_image button opens a dialog that offers the gallery or the camera.
        press(first, R.id.camera_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "words.png"), "Good morning my friend");
        // The gallery's answer carries only a file Uri to the drawn PNG.
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        AllLanguageCameraTranslationMainScreen screen = cropAndRecognise(first);
        // Recognition fills et_text first and the translation arrives later in tv_text_to, so the
        // test waits for each one separately.
        Host.waitUntil(() -> text(screen, R.id.et_text).equals("Good morning my friend"));
        Host.waitUntil(() -> text(screen, R.id.tv_text_to).equals("Buenos días Mi amigo"));

        press(screen, R.id.copy_text_to);
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        // The speak_text_to button starts an intent that wraps, in EXTRA_INTENT, a text intent
        // carrying the translation.
        press(screen, R.id.speak_text_to);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("Buenos días Mi amigo", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        press(screen, R.id.clear_text_to);
        assertEquals("", text(screen, R.id.tv_text_to));
        // Once the text is cleared, copy and translate answer with toasts instead of acting on the
        // empty text.
        press(screen, R.id.copy_text_to);
        assertEquals("Text is empty", ShadowToast.getTextOfLatestToast());
        press(screen, R.id.clear_text);
        assertEquals("", text(screen, R.id.et_text));
        press(screen, R.id.text_translate);
        assertEquals("Please enter text to translate.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPictureIsRecognisedAndTranslated() throws Exception {
        Host.installApp(MediaStore.ACTION_IMAGE_CAPTURE, "host.camera");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();

        ActivityController<AllLanguageCameraTranslationMainScreen> first = Robolectric.buildActivity(AllLanguageCameraTranslationMainScreen.class).setup();
        press(first.get(), R.id.camera_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(first.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The screen created a temp file in the public Pictures folder before it launched the
        // camera; the last file listed is taken as that one, and the photo is drawn into it.
        File[] taken = pictures.listFiles((dir, name) -> name.startsWith("temp"));
        picture(taken[taken.length - 1], "Good morning");
        // the screen is recreated while the camera app is in front, and gets the photo then
        first.recreate();
        // The result reaches the recreated screen with an empty intent, so the screen must find
        // the photo through the file path it chose before recreation.
        first.get().onActivityResult(120, Activity.RESULT_OK, new Intent());

        AllLanguageCameraTranslationMainScreen screen = cropAndRecognise(first.get());
        Host.waitUntil(() -> text(screen, R.id.tv_text_to).equals("Buenos días"));
    }

    @Test
    public void aRotatedScreenDoesNotCropThePictureAgain() {
        // A non-null shared bitmap makes the screen start the crop during setup.
        TranslateItem.ImageBitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        ActivityController<AllLanguageCameraTranslationMainScreen> screen = Robolectric.buildActivity(AllLanguageCameraTranslationMainScreen.class).setup();
        assertNotNull(shadowOf(screen.get()).getNextStartedActivityForResult());
        screen.recreate();
        // The recreated screen starts nothing, so the crop is launched once per picture and not
        // again after a configuration change.
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
    }

    @Test
    public void theCameraAsksForItsPermissionAndNeedsItGranted() {
        Host.installApp(MediaStore.ACTION_IMAGE_CAPTURE, "host.camera");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AllLanguageCameraTranslationMainScreen screen = Robolectric.buildActivity(AllLanguageCameraTranslationMainScreen.class).setup().get();
        press(screen, R.id.camera_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        // The permission request is recorded with request code 1234, which the test passes back
        // unchanged.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(1234, asked.requestCode);
        // Only the second permission is denied, and that alone produces the denial toast and stops
        // the camera from launching.
        screen.onRequestPermissionsResult(1234, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Camera Permission Denied", ShadowToast.getTextOfLatestToast());
        // The only activity started for a result is the permission request itself; nothing follows
        // it, so the capture intent was never sent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void aPictureWithoutTextSaysSoAndStopsTheProgressBar() {
        // An all-white picture gives recognition nothing to find.
        TranslateItem.ImageBitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        TranslateItem.ImageBitmap.eraseColor(Color.WHITE);
        AllLanguageCameraTranslationMainScreen blank = Robolectric.buildActivity(AllLanguageCameraTranslationMainScreen.class).setup().get();
        Intent crop = shadowOf(blank).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(blank).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Host.waitUntil(() -> "No text found / only english detection".equals(ShadowToast.getTextOfLatestToast()));
        // The failure path must hide the progress bar as well as show the toast.
        assertEquals(View.GONE, blank.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void theLanguagePickerChangesTheTarget() {
        AllLanguageCameraTranslationMainScreen screen = Robolectric.buildActivity(AllLanguageCameraTranslationMainScreen.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_text)).setText("Good morning");
        press(screen, R.id.click_language_to);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker is opened with TTS set to 1; if the extra were missing, it would read as 0
        // and the test would fail.
        assertEquals(1, pick.getIntExtra("TTS", 0));
        // The picked language travels through AppPreferences and not through the result intent, so
        // the test writes the preferences itself and returns an empty OK result.
        AppPreferences.getInstance().setToCameraLanguagePathPosition(21);
        AppPreferences.getInstance().setToCameraCountryName("English");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("English", text(screen, R.id.country_name_to));
        press(screen, R.id.click_language_from);
        // The source side is fixed: its button only explains that the camera detects English.
        assertEquals("Camera detect only english", ShadowToast.getTextOfLatestToast());
    }
}
