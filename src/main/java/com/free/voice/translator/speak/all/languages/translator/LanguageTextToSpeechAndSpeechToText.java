/*
 * Lets the user type or dictate text in one chosen language and hear it read aloud, with the
 * language held as a position that indexes parallel tables in TranslateItem. The voice button
 * launches the system speech recognizer, and onActivityResult writes its first result into EtText.
 * The speak button passes the text and a language code to AnyLanguageTextSpeaking, which streams
 * audio into one shared MediaPlayer from a worker thread and swaps the play and stop icons through
 * its listeners. The language position is read from AppPreferences in onCreate and again when the
 * language list returns. The voice, speak, copy, clear and language buttons share AdManager's
 * counter, which may show an interstitial first and run the action only after it is dismissed.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;


import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.FullScreenContentCallback;


import ads.AdManager;

import app.translate.AppConfig;
import app.translate.AppPreferences;
import app.translate.TranslateItem;

/**
 * The activity is the click listener for the language, clear, copy, speak and back views. The
 * voice button gets its own anonymous listener in onCreate.
 */
public class LanguageTextToSpeechAndSpeechToText extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout LanguageSelection;
    private EditText EtText;
    private RelativeLayout BackBtn, CopyText, ClearText, VoiceText, SpeakingText;
    private ImageView FlagImage, PlayMedia, StopMedia;
    private TextView CountryName;
    /**
     * speechRecognitionLang is looked up again on each voice press. textSpeechLang is set in
     * onCreate and again when the language list returns. stringData holds the text read at the
     * moment speak was pressed, so a speak call deferred until an ad is dismissed uses that text.
     */
    private String speechRecognitionLang, stringData, textSpeechLang;
    /**
     * Indexes three parallel tables: VOICE_LANGUAGE_PATH_IMAGES,
     * SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES and SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES. The
     * value stored in preferences must therefore be a valid index into all three.
     */
    private int languageSpeechPosition;
    private ClipboardManager textClipboard;
    private ClipData textClip;
    private MediaPlayer speakingMediaPlayer;
    /**
     * Set true in onPrepared and false on completion or on any stop. Every stop path checks it, so
     * stop() is called only after playback has started.
     */
    private boolean isPlayingMedia = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or one without data, is ignored, so the text and the language stay
        // as they were.
        if (resultCode == RESULT_OK && null != data) {
            // Any request code other than the recognizer's falls to the else branch. That includes
            // 111, which onClick uses for the language list.
            if (requestCode == TranslateItem.SOME_VOICE_SUPPORTED_LANG) {
                EtText.setText("");
                ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Index 0 is read because the recognizer intent asks for one result with
                // EXTRA_MAX_RESULTS 1.
                EtText.setText(text.get(0));
                // Moves the cursor to the end of the dictated text.
                EtText.setSelection(EtText.getText().length());
            } else {
                // returning from the language list: reload the selected speech language
                languageSpeechPosition = AppPreferences.getInstance().getSpeechLanguagePathPosition();
                // The speaking code, the country name and the flag are all refreshed from the new
                // position, so the three stay in step.
                textSpeechLang = TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[languageSpeechPosition];
                CountryName.setText(AppPreferences.getInstance().getSpeechCountryName());
                Glide.with(this)
                        .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languageSpeechPosition])
                        .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(FlagImage);
                // Clearing the field means no text typed for the earlier language is spoken with
                // the new language code.
                EtText.setText("");
            }
        }
        // The superclass is called after handling, on every path, including ignored results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_text_to_speech_and_speech_to_text);
        BackBtn = findViewById(R.id.back_screen);
        CopyText = findViewById(R.id.copy_text);
        ClearText = findViewById(R.id.clear_text);
        VoiceText = findViewById(R.id.voice_text);
        SpeakingText = findViewById(R.id.speak_text);
        EtText = findViewById(R.id.et_text);
        FlagImage = findViewById(R.id.flag_image);
        LanguageSelection = findViewById(R.id.language_selection);
        CountryName = findViewById(R.id.country_name);
        PlayMedia = findViewById(R.id.play_media);
        StopMedia=  findViewById(R.id.stop_media);
        RelativeLayout showAd = findViewById(R.id.show_ad);
        // Loads a large banner into the show_ad container as part of screen setup.
        AdManager.ShowLargeBanner(this, showAd);
        textClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // One player is reused for every clip. It is reset after each clip and released when the
        // screen is destroyed.
        speakingMediaPlayer = new MediaPlayer();
        // The position is read before the name, the flag and the speaking code, because all three
        // index by it.
        languageSpeechPosition = AppPreferences.getInstance().getSpeechLanguagePathPosition();
        CountryName.setText(AppPreferences.getInstance().getSpeechCountryName());
        Glide.with(this)
                .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languageSpeechPosition])
                .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(FlagImage);
        // An empty entry here makes AnyLanguageTextSpeaking show its "not support" toast instead
        // of playing.
        textSpeechLang = TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[languageSpeechPosition];
        // Five views route to onClick(View) below. VoiceText gets a separate listener further
        // down.
        LanguageSelection.setOnClickListener(this);
        ClearText.setOnClickListener(this);
        CopyText.setOnClickListener(this);
        SpeakingText.setOnClickListener(this);
        BackBtn.setOnClickListener(this);

        // block the copy/paste action mode on the text field
        EtText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false from onCreateActionMode aborts the action mode, so no copy, cut
                // or paste toolbar appears over the field.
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
        // Long-press and text selection are also turned off, so the field cannot be selected. The
        // copy and clear buttons are the way text leaves or empties it.
        EtText.setLongClickable(false);
        EtText.setTextIsSelectable(false);
        VoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception in this handler is swallowed, and the press then has no visible
                // effect.
                try {
                    // Without a connection only a toast is shown. Neither the ad counter nor the
                    // recognizer is touched.
                    if (TranslateItem.isConnectToInternet(LanguageTextToSpeechAndSpeechToText.this)) {
                        // The recognition code is read on every press, so a language picked from
                        // the list takes effect without re-creating the screen.
                        speechRecognitionLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languageSpeechPosition];
                        // An empty recognition code for this position leads to the "No Speech
                        // Recognized" toast further down.
                        if (!speechRecognitionLang.equals("")) {
                            final PackageManager pm = getPackageManager();
                            // Asks the package manager for activities that handle
                            // ACTION_RECOGNIZE_SPEECH. An empty list brings up the warning dialog
                            // instead of launching anything.
                            List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
                            if (activities.size() != 0) {
                                // an interstitial is shown on every fifth action
                                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                    // The ad is shown first, and the recognizer is launched only
                                    // inside the dismissal callback, so dictation starts after the
                                    // ad closes.
                                    AdManager.mInterstitialAd.show(LanguageTextToSpeechAndSpeechToText.this);
                                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            // Nulling the shared reference marks this ad as used
                                            // so no other screen shows it again, and a fresh one
                                            // is requested at once.
                                            AdManager.mInterstitialAd = null;
                                            AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                            Intent intent = new Intent(
                                                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechRecognitionLang);
                                            intent.putExtra(
                                                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                            // Besides the prompt, the intent carries the language
                                            // code and the free-form model. It matches the one
                                            // built in the no-ad branch.
                                            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Recognition Recording...");
                                            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                                            // The request code SOME_VOICE_SUPPORTED_LANG is what
                                            // routes the result into the dictation branch of
                                            // onActivityResult.
                                            startActivityForResult(
                                                    intent,
                                                    TranslateItem.SOME_VOICE_SUPPORTED_LANG);
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(
                                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, speechRecognitionLang);
                                    intent.putExtra(
                                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Recognition Recording...");
                                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                                    startActivityForResult(
                                            intent,
                                            TranslateItem.SOME_VOICE_SUPPORTED_LANG);
                                    // A new interstitial is requested only when none is loaded, so
                                    // an ad already waiting is kept.
                                    if (AdManager.mInterstitialAd == null) {
                                        AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                    }
                                }
                                // The counter rises on each launch, whether or not an ad was
                                // shown. For example, at 10 a loaded ad is shown and the counter
                                // becomes 11. Presses at 11 through 14 skip the ad, and 15 shows
                                // one again.
                                AdManager.AdCounter++;
                            } else {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LanguageTextToSpeechAndSpeechToText.this);
                                alertDialogBuilder.setTitle("Warning!");
                                alertDialogBuilder.setMessage("Voice Recognition Engine on Your Device is Not Active");
                                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface interfac,
                                                        int arg) {
                                        // Checks the dialog for null before dismissing it.
                                        if (interfac != null) {
                                            interfac.dismiss();
                                        }
                                    }
                                });
                                alertDialogBuilder.show();
                            }
                        } else {
                            Toast.makeText(LanguageTextToSpeechAndSpeechToText.this, "No Speech Recognized this language.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(LanguageTextToSpeechAndSpeechToText.this, "Please Internet Connection Required.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Plays txt aloud in language lng. An empty lng only restores the play icon, and being offline
     * only shows a toast. Otherwise a worker thread sets the stream as the data source on the
     * shared player, attaches the listeners and calls prepare(). Exceptions here are swallowed.
     */
    private void AnyLanguageTextSpeaking(final String txt, final String lng) {
        try {
            // An empty code sets the icons back to the idle state and clears isPlayingMedia, so
            // the speak button again acts as play.
            if (lng.equals("")) {
                Toast.makeText(LanguageTextToSpeechAndSpeechToText.this, "This Language not support for speaking", Toast.LENGTH_SHORT).show();
                StopMedia.setVisibility(View.GONE);
                PlayMedia.setVisibility(View.VISIBLE);
                isPlayingMedia = false;
            } else if (TranslateItem.isConnectToInternet(LanguageTextToSpeechAndSpeechToText.this)) {
                // prepare() blocks while the stream is fetched and buffered, so it runs on this
                // worker thread rather than on the main thread.
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        // Uri.encode percent-escapes the text for the query. For example, "good
                        // morning" becomes "good%20morning".
                        String q = Uri.encode(txt);
                        String queryString = "&q=" + q;
                        try {
                            // the text is spoken by streaming it from the online TTS endpoint
                            speakingMediaPlayer.setDataSource(LanguageTextToSpeechAndSpeechToText.this, Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8" + queryString + "&tl=" + lng + "&client=tw-ob"));
                            // When preparation finishes, playback starts and the play icon is
                            // swapped for the stop icon. The speak button then stops instead of
                            // starting.
                            speakingMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                    PlayMedia.setVisibility(View.GONE);
                                    isPlayingMedia = true;
                                    StopMedia.setVisibility(View.VISIBLE);
                                }
                            });
                            // On completion, reset() returns the player to the idle state. The
                            // next speak press needs that before it can call setDataSource again.
                            speakingMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    StopMedia.setVisibility(View.GONE);
                                    isPlayingMedia = false;
                                    speakingMediaPlayer.reset();
                                    PlayMedia.setVisibility(View.VISIBLE);
                                }
                            });
                            // Shows a message and resets the player. Returning false makes
                            // MediaPlayer also call the completion listener, which restores the
                            // icons.
                            speakingMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    TranslateItem.checkActivity(LanguageTextToSpeechAndSpeechToText.this, "Not responding restart app");
                                    speakingMediaPlayer.reset();
                                    return false;
                                }
                            });
                            speakingMediaPlayer.prepare();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A stream that cannot be prepared leaves the player idle again for the
                            // next press, and says so.
                            runOnUiThread(() -> {
                                // onDestroy releases the player, so the reset and the message are
                                // skipped once the activity is destroyed.
                                if (!isDestroyed()) {
                                    speakingMediaPlayer.reset();
                                    TranslateItem.checkActivity(LanguageTextToSpeechAndSpeechToText.this, "Not responding restart app");
                                }
                            });
                        }
                    }
                });
                thread.start();
            } else {
                // Being offline only shows a toast. The icons and the player are left unchanged.
                Toast.makeText(LanguageTextToSpeechAndSpeechToText.this, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources when the screen is destroyed. The worker thread checks
        // isDestroyed before it resets the player.
        speakingMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The back key shows any loaded interstitial without checking the counter. Stopping
        // playback and finishing wait until the ad is dismissed.
        if (AdManager.mInterstitialAd != null) {
            AdManager.mInterstitialAd.show(LanguageTextToSpeechAndSpeechToText.this);
            AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AdManager.mInterstitialAd = null;
                    AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                    // stop() runs only while playback is active, and reset() then returns the
                    // player to idle before the screen finishes.
                    if (isPlayingMedia) {
                        speakingMediaPlayer.stop();
                        speakingMediaPlayer.reset();
                        isPlayingMedia = false;
                    }
                    finish();
                }
            });
        } else {
            if (isPlayingMedia) {
                speakingMediaPlayer.stop();
                speakingMediaPlayer.reset();
                isPlayingMedia = false;
            }
            // Without an ad, the screen finishes at once, and a new interstitial is requested for
            // later screens if none is loaded.
            finish();
            if (AdManager.mInterstitialAd == null) {
                AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null for language_selection, so that view gets no press animation and acts at
        // once. The other cases do their work in onAnimationEnd.
        Animation myAnim = null;
        switch (v.getId()) {
            case R.id.language_selection:
                // Follows the same every-fifth-press rule as the voice button. When the ad is
                // shown, opening the list waits for its dismissal.
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(LanguageTextToSpeechAndSpeechToText.this);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                            Intent intent = new Intent(LanguageTextToSpeechAndSpeechToText.this, LanguageSelectionList.class);
                            // Opens LanguageSelectionList with the extra "TTS" set to 5. Request
                            // code 111 is handled by the language-reload branch of
                            // onActivityResult.
                            intent.putExtra("TTS", 5);
                            startActivityForResult(intent, 111);
                            // Any current playback is stopped once the list is launched, since the
                            // language may change when it returns.
                            if (isPlayingMedia) {
                                speakingMediaPlayer.stop();
                                speakingMediaPlayer.reset();
                                isPlayingMedia = false;
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(this, LanguageSelectionList.class);
                    intent.putExtra("TTS", 5);
                    startActivityForResult(intent, 111);
                    if (isPlayingMedia) {
                        speakingMediaPlayer.stop();
                        speakingMediaPlayer.reset();
                        isPlayingMedia = false;
                    }
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                    }
                }
                // The counter rises on every press of the language view, whether or not an ad was
                // shown.
                AdManager.AdCounter++;
                break;
            case R.id.back_screen:
                // Does what onBackPressed does, after the press animation ends.
                myAnim = AnimationUtils.loadAnimation(LanguageTextToSpeechAndSpeechToText.this, R.anim.press_btn);
                myAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AdManager.mInterstitialAd != null) {
                            AdManager.mInterstitialAd.show(LanguageTextToSpeechAndSpeechToText.this);
                            AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdManager.mInterstitialAd = null;
                                    AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                    if (isPlayingMedia) {
                                        speakingMediaPlayer.stop();
                                        speakingMediaPlayer.reset();
                                        isPlayingMedia = false;
                                    }
                                    finish();
                                }
                            });
                        } else {
                            if (isPlayingMedia) {
                                speakingMediaPlayer.stop();
                                speakingMediaPlayer.reset();
                                isPlayingMedia = false;
                            }
                            finish();
                            if (AdManager.mInterstitialAd == null) {
                                AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;
            case R.id.speak_text:
                myAnim = AnimationUtils.loadAnimation(LanguageTextToSpeechAndSpeechToText.this, R.anim.press_btn);
                myAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // the same button stops playback while the stop icon is shown
                        if (StopMedia.getVisibility() == View.VISIBLE) {
                            // The stop icon can be showing even when isPlayingMedia is false, so
                            // stop() is guarded. The icons are still reset to idle either way.
                            if (isPlayingMedia) {
                                speakingMediaPlayer.stop();
                                speakingMediaPlayer.reset();
                                isPlayingMedia = false;
                            }
                            StopMedia.setVisibility(View.GONE);
                            PlayMedia.setVisibility(View.VISIBLE);
                        } else {
                            // The text is captured here, so the deferred call after an ad speaks
                            // the text as it was at press time.
                            stringData = EtText.getText().toString();
                            if (stringData.equals("")) {
                                Toast.makeText(LanguageTextToSpeechAndSpeechToText.this, "Text is empty", Toast.LENGTH_SHORT).show();
                            } else {
                                // Reads the same table entry that textSpeechLang was set from. An
                                // empty entry shows a toast and leaves the counter unchanged.
                                if (!TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES[languageSpeechPosition].equals("")) {
                                    if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                        AdManager.mInterstitialAd.show(LanguageTextToSpeechAndSpeechToText.this);
                                        AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                super.onAdDismissedFullScreenContent();
                                                AdManager.mInterstitialAd = null;
                                                AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                                // Speaking starts only after the interstitial is
                                                // dismissed. It uses the text captured at press
                                                // time.
                                                AnyLanguageTextSpeaking(stringData, textSpeechLang);
                                            }
                                        });
                                    } else {
                                        AnyLanguageTextSpeaking(stringData, textSpeechLang);
                                        if (AdManager.mInterstitialAd == null) {
                                            AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                        }
                                    }
                                    // The counter rises only when the text is non-empty and the
                                    // language has a speaking code.
                                    AdManager.AdCounter++;
                                } else {
                                    Toast.makeText(LanguageTextToSpeechAndSpeechToText.this, "No Speech Recognized this language.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;
            case R.id.copy_text:
                myAnim = AnimationUtils.loadAnimation(LanguageTextToSpeechAndSpeechToText.this, R.anim.press_btn);
                myAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Empty text only shows a message. The counter is not advanced and no ad
                        // is shown.
                        if (EtText.getText().toString().equals("")) {
                            TranslateItem.checkActivity(LanguageTextToSpeechAndSpeechToText.this, "Text is empty");
                        } else {
                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(LanguageTextToSpeechAndSpeechToText.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                        // Copies the trimmed text under the label
                                        // "AllCopyTextLabel". This runs after the ad is dismissed,
                                        // so it uses the field's text at that moment.
                                        textClip = ClipData.newPlainText("AllCopyTextLabel", EtText.getText().toString().trim());
                                        textClipboard.setPrimaryClip(textClip);
                                        TranslateItem.checkActivity(LanguageTextToSpeechAndSpeechToText.this, "Text Copied");
                                    }
                                });
                            } else {
                                // Without an ad, the same trimmed text is copied at once.
                                textClip = ClipData.newPlainText("AllCopyTextLabel", EtText.getText().toString().trim());
                                textClipboard.setPrimaryClip(textClip);
                                TranslateItem.checkActivity(LanguageTextToSpeechAndSpeechToText.this, "Text Copied");
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                }
                            }
                            AdManager.AdCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                break;
            case R.id.clear_text:
                myAnim = AnimationUtils.loadAnimation(LanguageTextToSpeechAndSpeechToText.this, R.anim.press_btn);
                myAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // An empty field only shows a message. The counter stays where it was.
                        if (EtText.getText().toString().equals("")) {
                            TranslateItem.checkActivity(LanguageTextToSpeechAndSpeechToText.this, "Text is empty");
                        } else {
                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(LanguageTextToSpeechAndSpeechToText.this);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                        // The field is cleared only after the ad is dismissed.
                                        EtText.setText("");
                                    }
                                });
                            } else {
                                EtText.setText("");
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(LanguageTextToSpeechAndSpeechToText.this);
                                }
                            }
                            AdManager.AdCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
        }
        // The animation starts after its listener is attached, so each action runs when the press
        // animation ends.
        if (myAnim != null) {
            v.startAnimation(myAnim);
        }
    }
}
