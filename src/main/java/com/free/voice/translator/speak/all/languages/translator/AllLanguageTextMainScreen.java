/*
 * Hosts a three-page swipeable pager built by ScreenPagerAdapter, linked to a spring indicator,
 * with a banner ad below it. Each page change restyles three tab labels and their highlight images
 * after a 400 ms delay and reports the chosen screen through TranslateItem.userClickedActivity. On
 * back, if AdManager holds a loaded interstitial it is shown first, and only its dismissal
 * finishes the screen. Finishing empties the text, voice and favourite TranslateItem lists and
 * saves them to AppPreferences as JSON. AdManager.mInterstitialAd is static state shared with
 * other screens and is both read and reset here.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.language.picker.ScreenPagerAdapter;
import ads.AdManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import app.translate.AppPreferences;
import app.translate.TranslateItem;

import com.google.android.gms.ads.AdView;

import github.chenupt.springindicator.SpringIndicator;
import github.chenupt.springindicator.viewpager.ScrollerViewPager;

import java.util.List;

import com.google.gson.Gson;
import androidx.viewpager.widget.ViewPager;

public class AllLanguageTextMainScreen extends AppCompatActivity {

    /**
     * Highlight images, one per tab; after any page change exactly one of them is VISIBLE and the
     * other two are GONE.
     */
    private ImageView TranslateBack,VoiceBack, ConversationBack;
    private ScrollerViewPager viewPager;
    private TextView Translate, VoiceTranslate, Conversation;
    /**
     * Starts at 0, so a selection event for page 0 before any swipe is ignored and the labels keep
     * the styling from the layout.
     */
    private int lastPosition = 0;
    /**
     * Kept so onDestroy can release the banner that AdManager.ShowBanner returned.
     */
    private AdView adView;

    @Override
    public void onBackPressed() {
        // With a loaded interstitial the screen stays open; finishing and list cleanup are
        // deferred to the dismissal callback below.
        if(AdManager.mInterstitialAd != null){
            AdManager.mInterstitialAd.show(this);

            // The callback is attached after show(), and the cleanup in it runs only when the ad
            // is dismissed.
            AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent(){
                    super.onAdDismissedFullScreenContent();
                    // Drops the used ad from the shared field before asking AdManager for a new
                    // one, so the same object is not shown again.
                    AdManager.mInterstitialAd = null;
                    AdManager.LoadInterstitial(AllLanguageTextMainScreen.this);
                    finish();
                    //Remove Item From List
                    List<TranslateItem> translateItemList = TranslateItem.getTranslateItemList();
                    List<TranslateItem> translateVoiceItemList = TranslateItem.getVoiceTranslateItemList();
                    List<TranslateItem> translateFavItemList = TranslateItem.getTranslateFavItemList();
                    if(translateItemList != null){
                        // Removing a list from itself empties it in place, so any other holder of
                        // the same list object also sees it empty.
                        translateItemList.removeAll(translateItemList);
                    }
                    if(translateVoiceItemList != null){
                        translateVoiceItemList.removeAll(translateVoiceItemList);
                    }
                    if(translateFavItemList != null){
                        translateFavItemList.removeAll(translateFavItemList);
                    }

                    // Serialized after emptying, so each key stores an empty JSON array, or the
                    // text null if the getter returned null.
                    String jsonTranslate = new Gson().toJson(translateItemList);
                    String jsonVoice = new Gson().toJson(translateVoiceItemList);
                    String jsonFavText = new Gson().toJson(translateFavItemList);
                    AppPreferences.getInstance().saveString(TranslateItem.SAVE_TEXT_ITEM_LIST, jsonTranslate);
                    AppPreferences.getInstance().saveString(TranslateItem.SAVE_VOICE_ITEM_LIST, jsonVoice);
                    AppPreferences.getInstance().saveString(TranslateItem.SAVE_FAV_TEXT_ITEM_LIST, jsonFavText);
                    // Resets the static text-entry flag so the next session starts without it set.
                    TranslateItem.isTextEnter = false;

                }
            });
        }else{

            // finish() only schedules the teardown, so the cleanup below still runs in this call.
            finish();
            //Remove Item From List
            List<TranslateItem> translateItemList = TranslateItem.getTranslateItemList();
            List<TranslateItem> translateVoiceItemList = TranslateItem.getVoiceTranslateItemList();
            List<TranslateItem> translateFavItemList = TranslateItem.getTranslateFavItemList();
            if(translateItemList != null){
                translateItemList.removeAll(translateItemList);
            }
            if(translateVoiceItemList != null){
                translateVoiceItemList.removeAll(translateVoiceItemList);
            }
            if(translateFavItemList != null){
                translateFavItemList.removeAll(translateFavItemList);
            }
            String jsonTranslate = new Gson().toJson(translateItemList);
            String jsonVoice = new Gson().toJson(translateVoiceItemList);
            String jsonFavText = new Gson().toJson(translateFavItemList);
            AppPreferences.getInstance().saveString(TranslateItem.SAVE_TEXT_ITEM_LIST, jsonTranslate);
            AppPreferences.getInstance().saveString(TranslateItem.SAVE_VOICE_ITEM_LIST, jsonVoice);
            AppPreferences.getInstance().saveString(TranslateItem.SAVE_FAV_TEXT_ITEM_LIST, jsonFavText);
            TranslateItem.isTextEnter = false;

            // Starts loading an interstitial so one may be ready for the next back press, here or
            // on any other screen that reads AdManager.mInterstitialAd.
            if(AdManager.mInterstitialAd == null){
                AdManager.LoadInterstitial(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_language_text_start_screen);

        Translate = findViewById(R.id.translate);
        VoiceTranslate = findViewById(R.id.voice_translate);
        Conversation = findViewById(R.id.conversation);
        TranslateBack = findViewById(R.id.translate_back);
        VoiceBack = findViewById(R.id.voice_back);
        ConversationBack = findViewById(R.id.conversation_back);
        viewPager = findViewById(R.id.view_pager);
        SpringIndicator dotsIndicator = findViewById(R.id.indicator);

        RelativeLayout lay_ad = findViewById(R.id.banner_container);
        // The returned AdView is held for onDestroy.
        adView = AdManager.ShowBanner(this, lay_ad);

        ScreenPagerAdapter adapterViewPager = new ScreenPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterViewPager);
        viewPager.fixScrollSpeed();
        // Bound after the adapter is set, since the indicator builds its tabs from the pager's
        // pages.
        dotsIndicator.setViewPager(viewPager);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // A repeated selection of the current page is dropped, so the delayed restyle and
                // the screen report happen once per actual change.
                if(lastPosition == position){
                    return;
                }

                lastPosition = position;

                // Pages map to tabs as 0 text, 1 voice, and any other position conversation. For
                // example, a swipe from 0 to 1 sets lastPosition to 1, and 400 ms later
                // VoiceTranslate turns light blue, the other labels turn white, only VoiceBack
                // shows, and VOICE_TRANSLATION_SCREEN is reported.
                if(position == 0){
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Translate.setTextColor(getResources().getColor(R.color.light_blue));
                            VoiceTranslate.setTextColor(Color.WHITE);
                            Conversation.setTextColor(Color.WHITE);
                            TranslateBack.setVisibility(View.VISIBLE);
                            VoiceBack.setVisibility(View.GONE);
                            ConversationBack.setVisibility(View.GONE);
                            TranslateItem.userClickedActivity(AllLanguageTextMainScreen.this,"TEXT_TRANSLATION_SCREEN");
                        }
                    }, 400);
                }else if(position == 1){
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Translate.setTextColor(Color.WHITE);
                            VoiceTranslate.setTextColor(getResources().getColor(R.color.light_blue));
                            Conversation.setTextColor(Color.WHITE);
                            TranslateBack.setVisibility(View.GONE);
                            VoiceBack.setVisibility(View.VISIBLE);
                            ConversationBack.setVisibility(View.GONE);
                            TranslateItem.userClickedActivity(AllLanguageTextMainScreen.this,"VOICE_TRANSLATION_SCREEN");
                        }
                    }, 400);
                }else{
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Translate.setTextColor(Color.WHITE);
                            VoiceTranslate.setTextColor(Color.WHITE);
                            Conversation.setTextColor(getResources().getColor(R.color.light_blue));
                            TranslateBack.setVisibility(View.GONE);
                            VoiceBack.setVisibility(View.GONE);
                            ConversationBack.setVisibility(View.VISIBLE);
                            TranslateItem.userClickedActivity(AllLanguageTextMainScreen.this,"VOICE_CONVERSATION_SCREEN");
                        }
                    }, 400);
                }

            }
        };
        // register the listener on the pager's listener list
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onDestroy() {
        // Null when no banner was created, in which case there is nothing to release.
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }
}
