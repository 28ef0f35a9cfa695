/*
 * Shows text handed in by the caller, translates it into a target language picked from a spinner,
 * and lets the user hear, copy, share or clear the result. Picking a language or pressing the
 * translate button starts a TranslateTask. The task reads inputText and selectedLanguageCode,
 * calls TranslateApi off the main thread, and writes the cleaned text into resultText. Each press
 * of the speak, copy, share, clear, close or arrow button goes through a press animation and a
 * shared static AdManager.AdCounter that decides when an interstitial comes first. One MediaPlayer
 * and the isSpeaking flag are shared by every action: most actions stop and reset the player
 * first, and onDestroy releases it.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

import ads.AdManager;
import app.translate.AppPreferences;
import app.translate.TranslateApi;
import app.translate.TranslateItem;

/**
 * Every field is written and read only by this activity's callbacks and by the static helpers
 * below, which take the activity as a parameter.
 */
public class AllLanguagesTextCopyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each onAdShowedFullScreenContent sets this to null, and every AdCounter == 9 branch checks
     * for null before showing, so a shown ad is never shown a second time.
     */
    public InterstitialAd interstitialAd;
    /**
     * Stays null when the intent has no extras, which the try block in onCreate depends on.
     */
    public String copyText;
    public EditText inputText;
    public TextView resultText;
    public Spinner languageSpinner;
    public ProgressDialog progressDialog;
    public ImageView flagImage;
    /**
     * Set to true just before speakText is called, so a second speak press gets "Wait while
     * speaking" instead of overlapping speech. Cleared wherever the player is stopped and reset,
     * and by speakText when it cannot speak.
     */
    public boolean isSpeaking = false;
    /**
     * Created once in onCreate and released in onDestroy. Between the two, actions only stop and
     * reset it, so the same instance is reused.
     */
    public MediaPlayer mediaPlayer;
    /**
     * One index into four parallel tables: the spinner's ALL_COUNTRY_NAMES,
     * ALL_TEXT_TRANSLATE_SUPPORTED_LANG, ALL_LANGUAGE_PATH_IMAGES and
     * SOME_TEXT_SPEAK_SUPPORTED_LANG. Each table must have an entry for every spinner position.
     */
    public int selectedLanguagePosition;
    /**
     * The translation target code, always taken from ALL_TEXT_TRANSLATE_SUPPORTED_LANG at
     * selectedLanguagePosition.
     */
    public String selectedLanguageCode;
    public ClipboardManager clipboardManager;
    /**
     * Rebuilt on every copy, so it only ever holds the most recent copied result.
     */
    public ClipData clipData;
    public AdView adView;


    /**
     * Inner class, so it reads the activity's current inputText and selectedLanguageCode when it
     * runs, not when it was created. The translatedText field carries the result from the
     * background thread to onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    public class TranslateTask extends AsyncTask<Void, Void, Void> {
        public String translatedText;

        @Override
        public Void doInBackground(Void... params) {
            // The source is fixed and only the target changes with the spinner.
            String sourceLanguage = "auto";
            // Arguments go in the order text, target code, source code. The input is sent
            // untrimmed even though the translate button checks a trimmed copy.
            translatedText = TranslateApi.translate(inputText.getText().toString(), selectedLanguageCode, sourceLanguage);
            return null;
        }

        @Override
        public void onPreExecute() {
            // The dialog was made non-cancelable in onCreate, so it stays up until onPostExecute
            // dismisses it.
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Dismissal is guarded and its errors are dropped so the result can still be written
            // below.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignored) {
            }

            // If translatedText is null, the replace below throws. cleanedText then stays "",
            // which passes the EXCEPTION: check and sets resultText to an empty string.
            String cleanedText = "";

            try {
                // Replace the &#39; entity with an apostrophe
                cleanedText = translatedText.replace("&#39;", "'").replace("d>", "");

                // Log the raw translation
                Log.i("source", translatedText);
            } catch (Exception e) {
                // Errors are only printed, and processing continues with the empty
                // cleanedText.
                e.printStackTrace();
            }

            // Check for exceptions in translation process
            if (!cleanedText.toUpperCase().contains("EXCEPTION:")) {
                // Any casing is caught by the upper-case check. For example, "Exception: timeout"
                // becomes "EXCEPTION: TIMEOUT", so resultText keeps its previous text. Before
                // that, the replace removed every "d>" wherever it appeared, so "good>" becomes
                // "goo". fromHtml in legacy mode turns remaining entities such as &amp; into
                // characters and drops tags, and toString discards any styling spans.
                try {
                    // Decode any remaining HTML entities if needed
                    String decodedText = HtmlCompat.fromHtml(cleanedText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                    resultText.setText(decodedText);
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * Does not call super. Stops speech if it is playing and finishes. Back presses never touch
     * AdCounter or show an ad.
     */
    @Override
    public void onBackPressed() {
        // Only a playing player is stopped and reset. A paused or idle one is left as it is before
        // finish.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            isSpeaking = false;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources. Every isPlaying check elsewhere assumes this has not yet
        // happened.
        mediaPlayer.release();
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_languages_text_copy);

        // Created before any listener is attached, because the spinner listener and every button
        // action call mediaPlayer.isPlaying without a null check.
        mediaPlayer = new MediaPlayer();
        progressDialog = new ProgressDialog(this);
        // Together with the next line, the user cannot dismiss the dialog by tapping outside or
        // pressing back while a translation runs.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("Text Translating");
        progressDialog.setMessage("Please wait...");
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        RelativeLayout spinnerArrowLayout = findViewById(R.id.spinner_arrow);
        ImageView translateText = findViewById(R.id.translate_copy_text);
        RelativeLayout closeButton = findViewById(R.id.close_quick_activity);
        RelativeLayout speakText = findViewById(R.id.speak_text_to);
        RelativeLayout copyTextButton = findViewById(R.id.copy_text_to);
        RelativeLayout shareText = findViewById(R.id.share_text_to);
        RelativeLayout clearText = findViewById(R.id.clear_text_to);
        resultText = findViewById(R.id.my_copy_text_result);

        inputText = findViewById(R.id.my_copy_text);
        flagImage = findViewById(R.id.quick_to_flag);
        languageSpinner = findViewById(R.id.spinner_quick_to);

        // The caller passes its text under the key "AllCopyTextLabel", the same label used later
        // for copied clips.
        Bundle extras = getIntent().getExtras();
        try {

            // Extract the text passed by the caller
            if (extras != null) {
                // The default "" covers an extras bundle that lacks the key.
                copyText = extras.getString("AllCopyTextLabel", "");
            }
            // With no extras, copyText is null, so this isEmpty call throws and the empty catch
            // leaves inputText blank. Otherwise the text is shown and the cursor moves to its end.
            if (!copyText.isEmpty()) {
                inputText.setText(copyText);
                inputText.setSelection(inputText.getText().length());
            }
        } catch (Exception ignored) {

        }

        // The adapter's row positions must match the indices of every TranslateItem table read
        // with selectedLanguagePosition.
        LanguageAdapter languageAdapter = new LanguageAdapter(this, TranslateItem.ALL_COUNTRY_NAMES);
        languageSpinner.setAdapter(languageAdapter);
        AppPreferences.getInstance();
        // Reads the position the spinner listener writes, so the last chosen target comes back
        // when the screen opens.
        selectedLanguagePosition = AppPreferences.getInstance().getQuickToLanguagePathPosition();
        // The code is resolved before any spinner callback, so a translate press always has a
        // target code to use.
        selectedLanguageCode = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[selectedLanguagePosition];
        languageSpinner.setSelection(selectedLanguagePosition);

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The callback logs each mediation adapter's description and latency, then starts the
        // first interstitial load and attaches the banner listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass,
                            status.getDescription(),
                            status.getLatency()));
                }
                // This is the first interstitial load. Later loads happen only after an ad's dismissal
                // callback.
                loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                adView.setAdListener(new AdLoadListener(AllLanguagesTextCopyActivity.this));
            }
        });


        // Unlike the translate button, a selection does not check input or network and does not
        // touch AdCounter. It always stores the new position, loads the flag, stops speech and
        // starts a translation.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppPreferences.getInstance();
                // Writes the position and reads it back, so the field holds exactly what the
                // preferences store.
                AppPreferences.getInstance().setQuickToLanguagePathPosition(position);
                AppPreferences.getInstance();
                selectedLanguagePosition = AppPreferences.getInstance().getQuickToLanguagePathPosition();
                selectedLanguageCode = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[selectedLanguagePosition];

                // Uses the application context, so the image request is not tied to this
                // activity's lifecycle. DiskCacheStrategy.DATA caches the flag's original source
                // data on disk.
                Glide.with(AllLanguagesTextCopyActivity.this.getApplicationContext())
                        .load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[selectedLanguagePosition])
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(flagImage);


                // Stops old audio so speech in the previous language does not play over the new
                // translation.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    isSpeaking = false;
                }
                // A new task is needed each time because an AsyncTask instance can execute only
                // once.
                new TranslateTask().execute();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // All seven views share onClick, which picks the action by view id.
        spinnerArrowLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        speakText.setOnClickListener(this);
        copyTextButton.setOnClickListener(this);
        shareText.setOnClickListener(this);
        clearText.setOnClickListener(this);
        translateText.setOnClickListener(this);

    }

    // Every tenth button press shows the interstitial, if one has been loaded
    @Override
    public void onClick(View v) {
        // Every handled case assigns this before the break. The default case returns, so a view
        // with an unknown id never starts an animation.
        Animation animation;
        // Each button plays press_btn and acts only in onAnimationEnd, so the action runs after
        // the animation. Every case follows one pattern. Below 9, the action runs at once and
        // adCounter goes up. At 9 with an ad loaded, the ad is shown and the action moves into the
        // dismissal callback, which resets AdCounter to 0 and reloads. At 9 with no ad, the action runs
        // but adCounter stays at 9, so the next press tries again.
        switch (v.getId()) {
            // The arrow opens the spinner's dropdown through performClick, so choosing a row then
            // runs the selection listener above.
            case R.id.spinner_arrow:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Worked example of the shared counter: presses by any button take it from
                        // 7 to 8 and from 8 to 9. The next press finds 9 and shows the ad if one
                        // is loaded.
                        if (AdManager.AdCounter == 9) {
                            if (interstitialAd != null) {
                                interstitialAd.show(AllLanguagesTextCopyActivity.this);
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Clearing the field the moment the ad shows keeps a later
                                        // press from reusing it. After a reset to 0, presses take
                                        // the else branch until the counter climbs back to 9.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Runs only after the ad is gone, so the dropdown does not
                                        // open underneath the ad.
                                        languageSpinner.performClick();
                                        AdManager.AdCounter = 0;
                                        loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                    }
                                });
                            } else {
                                languageSpinner.performClick();
                            }
                        } else {
                            languageSpinner.performClick();
                            AdManager.AdCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Close stops speech and finishes the activity. In the ad path, finishing waits until
            // the ad is dismissed.
            case R.id.close_quick_activity:

                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AdManager.AdCounter == 9) {
                            if (interstitialAd != null) {
                                interstitialAd.show(AllLanguagesTextCopyActivity.this);
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            mediaPlayer.reset();
                                            isSpeaking = false;
                                        }
                                        AdManager.AdCounter = 0;
                                        loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                        // finish comes after the reload request, which was handed
                                        // this activity as its context.
                                        finish();
                                    }
                                });
                            } else {

                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    mediaPlayer.reset();
                                    isSpeaking = false;
                                }
                                finish();


                            }
                        } else {

                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                isSpeaking = false;
                            }
                            // AdCounter is a static field on AdManager, so the increment still
                            // counts after this activity has finished.
                            finish();
                            AdManager.AdCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Two checks run before the counter is read. An empty input after trimming, such as "
            // ", shows "Please enter text to translate.", and no network shows a connection
            // message. Neither case changes AdCounter.
            case R.id.translate_copy_text:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Trimmed only for the emptiness check. The task reads the raw EditText
                        // text itself.
                        String trimmedInput = inputText.getText().toString().trim();
                        if (!TextUtils.isEmpty(trimmedInput)) {

                            if (TranslateItem.isConnectToInternet(AllLanguagesTextCopyActivity.this)) {
                                if (AdManager.AdCounter == 9) {
                                    if (interstitialAd != null) {
                                        interstitialAd.show(AllLanguagesTextCopyActivity.this);
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                interstitialAd = null;
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                new TranslateTask().execute();
                                                AdManager.AdCounter = 0;
                                                loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                            }
                                        });
                                    } else {
                                        new TranslateTask().execute();
                                    }
                                } else {
                                    new TranslateTask().execute();
                                    AdManager.AdCounter++;
                                }

                            } else {
                                TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Please Check your Internet Connection");
                            }
                        } else {
                            TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Please enter text to translate.");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Speaks the translated text, not the input. The check needs non-blank resultText and
            // isSpeaking false, otherwise it shows a message and leaves AdCounter unchanged.
            case R.id.speak_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!resultText.getText().toString().trim().equals("")) {

                            if (!isSpeaking) {
                                if (AdManager.AdCounter == 9) {
                                    if (interstitialAd != null) {
                                        interstitialAd.show(AllLanguagesTextCopyActivity.this);
                                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                interstitialAd = null;
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // isSpeaking is set before speakText so a press
                                                // arriving while speech starts is refused. speakText
                                                // clears it again if it cannot speak.
                                                isSpeaking = true;
                                                // The speech code comes from
                                                // SOME_TEXT_SPEAK_SUPPORTED_LANG at the same
                                                // position as the translation target. An empty entry
                                                // makes speakText show "not supported" instead of
                                                // speaking.
                                                speakText(AllLanguagesTextCopyActivity.this, resultText.getText().toString(), TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG[selectedLanguagePosition]);
                                                AdManager.AdCounter = 0;
                                                loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                            }
                                        });
                                    } else {
                                        isSpeaking = true;
                                        speakText(AllLanguagesTextCopyActivity.this, resultText.getText().toString(), TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG[selectedLanguagePosition]);
                                    }
                                } else {
                                    isSpeaking = true;
                                    speakText(AllLanguagesTextCopyActivity.this, resultText.getText().toString(), TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG[selectedLanguagePosition]);
                                    AdManager.AdCounter++;
                                }

                            } else {
                                TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Wait while speaking");
                            }
                        } else {
                            TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Text Empty");
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Shares the trimmed result as plain text through the system chooser, after stopping
            // any speech. A blank result shows "Text Empty" and does not count.
            case R.id.share_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!resultText.getText().toString().trim().equals("")) {
                            if (AdManager.AdCounter == 9) {
                                if (interstitialAd != null) {
                                    interstitialAd.show(AllLanguagesTextCopyActivity.this);
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                mediaPlayer.reset();
                                                isSpeaking = false;
                                            }
                                            // ACTION_SEND with type text/plain lets the chooser
                                            // offer any app that accepts shared text.
                                            // EXTRA_SUBJECT is used only by targets that read a
                                            // subject.
                                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                            sendIntent.setType("text/plain");
                                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                            sendIntent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString().trim());
                                            startActivity(Intent.createChooser(sendIntent, "Share Via"));
                                            AdManager.AdCounter = 0;
                                            loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                        }
                                    });
                                } else {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                        mediaPlayer.reset();
                                        isSpeaking = false;
                                    }
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString().trim());
                                    startActivity(Intent.createChooser(sendIntent, "Share Via"));
                                }
                            } else {

                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    mediaPlayer.reset();
                                    isSpeaking = false;
                                }
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString().trim());
                                startActivity(Intent.createChooser(sendIntent, "Share Via"));
                                AdManager.AdCounter++;


                            }
                        } else {
                            TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Text Empty");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Copies the trimmed result, replacing the clipboard's current primary clip. A blank
            // result shows "Text Empty" and does not count.
            case R.id.copy_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!resultText.getText().toString().trim().equals("")) {
                            if (AdManager.AdCounter == 9) {
                                if (interstitialAd != null) {
                                    interstitialAd.show(AllLanguagesTextCopyActivity.this);
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // The clip label matches the extras key read in
                                            // onCreate.
                                            clipData = ClipData.newPlainText("AllCopyTextLabel", resultText.getText().toString().trim());
                                            clipboardManager.setPrimaryClip(clipData);
                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                mediaPlayer.reset();
                                                isSpeaking = false;
                                            }
                                            TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Text Copied");
                                            AdManager.AdCounter = 0;
                                            loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                        }
                                    });
                                } else {

                                    clipData = ClipData.newPlainText("AllCopyTextLabel", resultText.getText().toString().trim());
                                    clipboardManager.setPrimaryClip(clipData);
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();
                                        mediaPlayer.reset();
                                        isSpeaking = false;
                                    }
                                    TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Text Copied");
                                }
                            } else {

                                clipData = ClipData.newPlainText("AllCopyTextLabel", resultText.getText().toString().trim());
                                clipboardManager.setPrimaryClip(clipData);
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    mediaPlayer.reset();
                                    isSpeaking = false;
                                }
                                TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Text Copied");
                                AdManager.AdCounter++;
                            }
                        } else {

                            TranslateItem.checkActivity(AllLanguagesTextCopyActivity.this, "Text Empty");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Clears only the result view and leaves the input as it is. There is no emptiness
            // check, so clearing an already empty result still counts toward AdCounter.
            case R.id.clear_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AdManager.AdCounter == 9) {
                            if (interstitialAd != null) {
                                interstitialAd.show(AllLanguagesTextCopyActivity.this);
                                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // The result is cleared only after the ad closes, so it
                                        // stays visible under the ad.
                                        resultText.setText("");
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            mediaPlayer.reset();
                                            isSpeaking = false;
                                        }
                                        AdManager.AdCounter = 0;
                                        loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                    }
                                });
                            } else {
                                resultText.setText("");
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    mediaPlayer.reset();
                                    isSpeaking = false;
                                }
                            }
                        } else {
                            resultText.setText("");
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                isSpeaking = false;
                            }
                            AdManager.AdCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            default:
                return;
        }
        // The chosen action runs only from onAnimationEnd, so nothing happens until this animation
        // ends.
        v.startAnimation(animation);
    }

    /**
     * Static and given the activity, so callbacks can call it without holding an outer reference.
     * The ad unit id comes from the string resource text_translate_interstitial_id. The outcome is
     * delivered to InterstitialLoadCallback. It is called once after MobileAds initialization and
     * again from each dismissal callback.
     */
    public static void loadInterstitialAd(AllLanguagesTextCopyActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, activity.getString(R.string.text_translate_interstitial_id), adRequest,
                new InterstitialLoadCallback(activity));
    }

    /**
     * An empty languageCode shows a toast and clears isSpeaking. Otherwise, speech runs on a new
     * thread when the network is up. With no network, a toast is shown and isSpeaking cleared. Any
     * exception thrown here is dropped.
     */
    public static void speakText(AllLanguagesTextCopyActivity activity, String text, String languageCode) {

        // A null languageCode makes equals throw. The catch drops that exception, and isSpeaking,
        // which the caller set to true, stays true.
        try {
            // An empty code is how SOME_TEXT_SPEAK_SUPPORTED_LANG entries mark a language without
            // speech.
            if (languageCode.equals("")) {
                TranslateItem.checkActivity(activity, "This Language not support for speaking");
                activity.isSpeaking = false;
            } else {
                if (TranslateItem.isConnectToInternet(activity)) {
                    // Speech runs on its own thread, and SpeakRunnable receives the activity with
                    // the text and code. This branch leaves isSpeaking true, so clearing it
                    // afterward is left to other code.
                    new Thread(new SpeakRunnable(activity, text, languageCode)).start();
                } else {
                    TranslateItem.checkActivity(activity, "Please Check your Internet Connection");
                    activity.isSpeaking = false;
                }
            }
        } catch (Exception ignored) {
        }


    }

}
