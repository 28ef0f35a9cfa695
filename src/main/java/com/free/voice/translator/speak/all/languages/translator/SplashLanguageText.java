/*
 * Splash screen that starts loading an interstitial, shows a large banner, and plays a bundled
 * video. It also empties the text, voice and favourite TranslateItem lists and saves each as empty
 * JSON. Moving on to AllLanguageMainScreen is driven only by runnable: onResume posts it with a
 * 9-second delay, and onPause and onDestroy remove it. The timer therefore restarts whenever the
 * screen comes back to the foreground, and the video's length has no effect on when navigation
 * happens.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import app.translate.AppPreferences;
import app.translate.TranslateItem;

import java.util.List;

import com.google.gson.Gson;

public class SplashLanguageText extends AppCompatActivity {

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Finishes after starting the main screen, so back from there does not return to the splash.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Intent next = new Intent(SplashLanguageText.this, AllLanguageMainScreen.class);
            startActivity(next);
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_text);

        // Starts loading early so an interstitial may already be in AdManager's shared field when
        // later screens check it.
        AdManager.LoadInterstitial(this);

        RelativeLayout lay_ad = findViewById(R.id.show_ad);
        AdManager.ShowLargeBanner(this, lay_ad);

        VideoView videoview = findViewById(R.id.show_video);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video is read from the APK.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.splash_screen_video;
        videoview.setVideoURI(Uri.parse(path));

        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback begins only once the player is prepared, and it plays once with no
                // looping.
                videoview.start();
            }
        });

        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false leaves the error to VideoView's own handling. Navigation still
                // happens on the timer.
                return false;
            }
        });

        //Remove Item From List
        List<TranslateItem> translateItemList = TranslateItem.getTranslateItemList();
        List<TranslateItem> translateVoiceItemList = TranslateItem.getVoiceTranslateItemList();
        List<TranslateItem> translateFavItemList = TranslateItem.getTranslateFavItemList();
        // Unlike the back handler on the main screen, a list is saved only when its getter returns
        // non-null, so a null list leaves its stored value as it was.
        if(translateItemList != null){
            translateItemList.removeAll(translateItemList);
            String jsonTranslate = new Gson().toJson(translateItemList);
            AppPreferences.getInstance().saveString(TranslateItem.SAVE_TEXT_ITEM_LIST, jsonTranslate);
        }
        if(translateVoiceItemList != null){
            translateVoiceItemList.removeAll(translateVoiceItemList);
            String jsonVoice = new Gson().toJson(translateVoiceItemList);
            AppPreferences.getInstance().saveString(TranslateItem.SAVE_VOICE_ITEM_LIST, jsonVoice);
        }
        if(translateFavItemList != null){
            translateFavItemList.removeAll(translateFavItemList);
            String jsonFavText = new Gson().toJson(translateFavItemList);
            AppPreferences.getInstance().saveString(TranslateItem.SAVE_FAV_TEXT_ITEM_LIST, jsonFavText);
        }
    }

    @Override
    public void onDestroy() {
        if(handler != null){
            if(runnable != null){
                // Ensures a destroyed splash cannot launch the main screen later.
                handler.removeCallbacks(runnable);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(handler != null){
            if(runnable != null){
                // Cancels the pending navigation so it does not fire while the screen is in the
                // background.
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(handler != null){
            if(runnable != null){
                // Removal in onPause keeps at most one post pending. For example, pausing 5
                // seconds in and then resuming waits another full 9 seconds.
                handler.postDelayed(runnable, 9000);
            }
        }
    }
}
