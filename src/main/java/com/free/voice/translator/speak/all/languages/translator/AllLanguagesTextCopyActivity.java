package com.free.voice.translator.speak.all.languages.translator;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import c.w.z;

import com.google.android.gms.ads.AdView;

import java.util.Map;

public class AllLanguagesTextCopyActivity extends c.b.k.j implements View.OnClickListener {

    public d.f.b.c.a.y.a interstitialAd;
    public String copyText;
    public EditText inputText;
    public TextView resultText;
    public Spinner languageSpinner;
    public ProgressDialog progressDialog;
    public ImageView flagImage;
    public boolean isSpeaking = false;
    public MediaPlayer mediaPlayer;
    public int selectedLanguagePosition;
    public String selectedLanguageCode;
    public ClipboardManager clipboardManager;
    public ClipData clipData;
    public AdView adView;


    /**
     * Runs one translation of the current input into selectedLanguageCode and shows it in
     * resultText. A new instance is created for every run because an AsyncTask can be executed
     * only once. As an inner class it keeps a reference to the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class TranslateTask extends AsyncTask<Void, Void, Void> {
        public String translatedText;

        @Override
        public Void doInBackground(Void... params) {
            String sourceLanguage = "auto";
            // The input text and selectedLanguageCode are read when the background work starts,
            // not when the task is created. The source language is always "auto". The result is
            // kept in a field so that onPostExecute, which runs on the main thread, can use it.
            translatedText = z.E0(inputText.getText().toString(), selectedLanguageCode, sourceLanguage);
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
            // The dismiss is guarded so that a failure there still lets the result be shown below.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignored) {
            }

            // If translatedText is null, the replace below throws and this stays empty. The empty
            // string still passes the check below.
            String translatedText1 = "";

            try {
                // Replace the &#39; entity with an apostrophe
                translatedText1 = translatedText.replace("&#39;", "'").replace("d>", translatedText);

                // Log the raw translation
                Log.i("source", translatedText);
            } catch (Exception e) {
                // Errors are only printed, and processing continues with the empty
                // translatedText1.
                e.printStackTrace();
            }

            // Check for exceptions in translation process
            if (!translatedText1.toUpperCase().contains("EXCEPTION:")) {
                try {
                    // Decode any remaining HTML entities if needed
                    String decodedText = b.a.b.b.a.F(translatedText1, 0).toString();
                    resultText.setText(decodedText);
                } catch (Exception ignored) {
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // isSpeaking is cleared only when playback is active. After reset the player is back in
        // its idle state.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            isSpeaking = false;
        }
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_languages_text_copy);

        mediaPlayer = new MediaPlayer();
        progressDialog = new ProgressDialog(this);
        // Together with the next line, the user cannot close the progress dialog.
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

        Bundle extras = getIntent().getExtras();
        try {

            // Extract the text passed by the caller
            if (extras != null) {
                // A missing key yields "". With no extras at all, copyText stays null and the
                // catch below leaves the input field empty.
                copyText = extras.getString("AllCopyTextLabel", "");
            }
            if (!copyText.isEmpty()) {
                inputText.setText(copyText);
                // Puts the cursor at the end of the prefilled text.
                inputText.setSelection(inputText.getText().length());
            }
        } catch (Exception ignored) {

        }

        // The spinner positions index languageNames. The same positions index languageCodes,
        // flagUrls and languageTags, so all four arrays must keep the same length and order.
        LanguageAdapter languageAdapter = new LanguageAdapter(this, AppUtils.languageNames);
        languageSpinner.setAdapter(languageAdapter);
        AppPreferences.getInstance();
        // The stored position must still be a valid index into languageCodes. The default 0
        // selects the first language.
        selectedLanguagePosition = AppPreferences.sharedPreferences.getInt("SaveQuickToLanguagePathPosition", 0);
        selectedLanguageCode = AppUtils.languageCodes[selectedLanguagePosition];
        languageSpinner.setSelection(selectedLanguagePosition);

        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(d.f.b.c.a.f_2.h);
        adView = findViewById(R.id.adView);
        d.f.b.c.a.e_2 adRequest = new d.f.b.c.a.e_2(new d.f.b.c.a.e_2.a());
        adView.a(adRequest);
        // Interstitial loading and the banner listener are set up only inside this callback. Until
        // it runs, interstitialAd stays null, so presses on the tenth count act without an ad.
        z.j0(this, new d.f.b.c.a.w.c_2() {
            @Override
            public void a(d.f.b.c.a.w.b_2 initializationStatus) {
                Map<String, d.f.b.c.a.w.a> statusMap = initializationStatus.a();
                for (String adapterClass : statusMap.keySet()) {
                    d.f.b.c.a.w.a status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass,
                            status.a(),
                            status.b()));
                }
                // This is the first interstitial load. Later loads happen only after an ad's a()
                // callback.
                loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                adView.setAdListener(new AdLoadListener(AllLanguagesTextCopyActivity.this));
            }
        });


        // Choosing a language saves it, updates the flag, stops playback and starts a new
        // translation of the current input.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AppPreferences.getInstance();
                SharedPreferences.Editor editor = AppPreferences.sharedPreferences.edit();
                editor.putInt("SaveQuickToLanguagePathPosition", position);
                editor.apply();
                AppPreferences.getInstance();
                // apply() updates the in-memory preferences at once, so this reads back the
                // position just written.
                selectedLanguagePosition = AppPreferences.sharedPreferences.getInt("SaveQuickToLanguagePathPosition", 0);
                selectedLanguageCode = AppUtils.languageCodes[selectedLanguagePosition];

                // Loads the flag image for the chosen position into flagImage.
                d.c.a.b_2.f(AllLanguagesTextCopyActivity.this.getApplicationContext())
                        .j(AppUtils.flagUrls[selectedLanguagePosition])
                        .a(new d.c.a.q.e_2().d(d.c.a.m.u.k.c))
                        .v(flagImage);


                // Stops speech of the old result before it is replaced. Clearing isSpeaking lets
                // the speak button work again.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    isSpeaking = false;
                }
                // Unlike the translate button, this path checks neither for empty input nor for
                // network, and it does not advance adCounter.
                new TranslateTask().execute();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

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
        Animation animation;
        // Each button plays press_btn and acts only in onAnimationEnd, so the action runs after
        // the animation. Every case follows one pattern. Below 9, the action runs at once and
        // adCounter goes up. At 9 with an ad loaded, the ad is shown and the action moves into the
        // a() callback, which resets adCounter to 0 and reloads. At 9 with no ad, the action runs
        // but adCounter stays at 9, so the next press tries again.
        switch (v.getId()) {
            case R.id.spinner_arrow:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AppUtils.adCounter == 9) {
                            if (interstitialAd != null) {
                                interstitialAd.c(AllLanguagesTextCopyActivity.this);
                                interstitialAd.b(new d.f.b.c.a.j() {
                                    @Override
                                    public void b() {
                                        // Once the field is cleared, presses at 9 act without an
                                        // ad until interstitialAd is set again.
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void a() {
                                        // Opens the spinner's list, the same as tapping the
                                        // spinner itself.
                                        languageSpinner.performClick();
                                        AppUtils.adCounter = 0;
                                        loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                    }
                                });
                            } else {
                                languageSpinner.performClick();
                            }
                        } else {
                            languageSpinner.performClick();
                            AppUtils.adCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // The close button always counts as a press.
            case R.id.close_quick_activity:

                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AppUtils.adCounter == 9) {
                            if (interstitialAd != null) {
                                interstitialAd.c(AllLanguagesTextCopyActivity.this);
                                interstitialAd.b(new d.f.b.c.a.j() {
                                    @Override
                                    public void b() {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void a() {
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            mediaPlayer.reset();
                                            isSpeaking = false;
                                        }
                                        AppUtils.adCounter = 0;
                                        loadInterstitialAd(AllLanguagesTextCopyActivity.this);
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
                            // adCounter is a static field on AppUtils, so the increment still
                            // counts after this activity has finished.
                            finish();
                            AppUtils.adCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.translate_copy_text:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only the trimmed text is checked for emptiness. TranslateTask sends the
                        // untrimmed input.
                        String inputText1 = inputText.getText().toString().trim();
                        if (!TextUtils.isEmpty(inputText1)) {

                            // Empty input or no network shows a toast without advancing adCounter.
                            if (AppUtils.isNetworkAvailable(AllLanguagesTextCopyActivity.this)) {
                                if (AppUtils.adCounter == 9) {
                                    if (interstitialAd != null) {
                                        interstitialAd.c(AllLanguagesTextCopyActivity.this);
                                        interstitialAd.b(new d.f.b.c.a.j() {
                                            @Override
                                            public void b() {
                                                interstitialAd = null;
                                            }

                                            @Override
                                            public void a() {
                                                new TranslateTask().execute();
                                                AppUtils.adCounter = 0;
                                                loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                            }
                                        });
                                    } else {
                                        new TranslateTask().execute();
                                    }
                                } else {
                                    new TranslateTask().execute();
                                    AppUtils.adCounter++;
                                }

                            } else {
                                AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Please Check your Internet Connection");
                            }
                        } else {
                            AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Please enter text to textTranslate.");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.speak_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Speak, share and copy ignore an empty or blank result and do not advance
                        // adCounter in that case.
                        if (!resultText.getText().toString().trim().equals("")) {

                            // isSpeaking is set before speakText is called. This blocks a second
                            // press until the flag is cleared again.
                            if (!isSpeaking) {
                                if (AppUtils.adCounter == 9) {
                                    if (interstitialAd != null) {
                                        interstitialAd.c(AllLanguagesTextCopyActivity.this);
                                        interstitialAd.b(new d.f.b.c.a.j() {
                                            @Override
                                            public void b() {
                                                interstitialAd = null;
                                            }

                                            @Override
                                            public void a() {
                                                isSpeaking = true;
                                                // languageTags is indexed by the spinner position.
                                                // An empty tag there means speaking is refused
                                                // inside speakText.
                                                speakText(AllLanguagesTextCopyActivity.this, resultText.getText().toString(), AppUtils.languageTags[selectedLanguagePosition]);
                                                AppUtils.adCounter = 0;
                                                loadInterstitialAd(AllLanguagesTextCopyActivity.this);
                                            }
                                        });
                                    } else {
                                        isSpeaking = true;
                                        speakText(AllLanguagesTextCopyActivity.this, resultText.getText().toString(), AppUtils.languageTags[selectedLanguagePosition]);
                                    }
                                } else {
                                    isSpeaking = true;
                                    speakText(AllLanguagesTextCopyActivity.this, resultText.getText().toString(), AppUtils.languageTags[selectedLanguagePosition]);
                                    AppUtils.adCounter++;
                                }

                            } else {
                                AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Wait while speaking");
                            }
                        } else {
                            AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Text Empty");
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.share_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!resultText.getText().toString().trim().equals("")) {
                            if (AppUtils.adCounter == 9) {
                                if (interstitialAd != null) {
                                    interstitialAd.c(AllLanguagesTextCopyActivity.this);
                                    interstitialAd.b(new d.f.b.c.a.j() {
                                        @Override
                                        public void b() {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void a() {
                                            // Playback is stopped before the share chooser opens.
                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                mediaPlayer.reset();
                                                isSpeaking = false;
                                            }
                                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                            sendIntent.setType("text/plain");
                                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My Text");
                                            // The shared text is the trimmed result, not the
                                            // input.
                                            sendIntent.putExtra(Intent.EXTRA_TEXT, resultText.getText().toString().trim());
                                            startActivity(Intent.createChooser(sendIntent, "Share Via"));
                                            AppUtils.adCounter = 0;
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
                                AppUtils.adCounter++;


                            }
                        } else {
                            AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Text Empty");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            case R.id.copy_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (!resultText.getText().toString().trim().equals("")) {
                            if (AppUtils.adCounter == 9) {
                                if (interstitialAd != null) {
                                    interstitialAd.c(AllLanguagesTextCopyActivity.this);
                                    interstitialAd.b(new d.f.b.c.a.j() {
                                        @Override
                                        public void b() {
                                            interstitialAd = null;
                                        }

                                        @Override
                                        public void a() {
                                            // The trimmed result is what goes to the clipboard.
                                            // The clip label reuses the extra key read in
                                            // onCreate.
                                            clipData = ClipData.newPlainText("AllCopyTextLabel", resultText.getText().toString().trim());
                                            clipboardManager.setPrimaryClip(clipData);
                                            if (mediaPlayer.isPlaying()) {
                                                mediaPlayer.stop();
                                                mediaPlayer.reset();
                                                isSpeaking = false;
                                            }
                                            AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Text Copied");
                                            AppUtils.adCounter = 0;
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
                                    AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Text Copied");
                                }
                            } else {

                                clipData = ClipData.newPlainText("AllCopyTextLabel", resultText.getText().toString().trim());
                                clipboardManager.setPrimaryClip(clipData);
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.stop();
                                    mediaPlayer.reset();
                                    isSpeaking = false;
                                }
                                AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Text Copied");
                                AppUtils.adCounter++;
                            }
                        } else {

                            AppUtils.showToast(AllLanguagesTextCopyActivity.this, "Text Empty");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Clear empties only the result. The input field keeps its text.
            case R.id.clear_text_to:
                animation = AnimationUtils.loadAnimation(this, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (AppUtils.adCounter == 9) {
                            if (interstitialAd != null) {
                                interstitialAd.c(AllLanguagesTextCopyActivity.this);
                                interstitialAd.b(new d.f.b.c.a.j() {
                                    @Override
                                    public void b() {
                                        interstitialAd = null;
                                    }

                                    @Override
                                    public void a() {
                                        // Stopping playback here also clears isSpeaking, so a new
                                        // result can be spoken.
                                        resultText.setText("");
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                            mediaPlayer.reset();
                                            isSpeaking = false;
                                        }
                                        AppUtils.adCounter = 0;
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
                            AppUtils.adCounter++;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            // Unknown ids return here, so the animation below is only started when a case has
            // loaded one.
            default:
                return;
        }
        // The listener is attached before the animation starts, so onAnimationEnd fires for this
        // press.
        v.startAnimation(animation);
    }

    /**
     * Each call builds a fresh request for the interstitial unit named in
     * R.string.text_translate_interstitial_id. The outcome is handed to InterstitialLoadCallback.
     */
    public static void loadInterstitialAd(AllLanguagesTextCopyActivity activity) {
        d.f.b.c.a.e_2 adRequest = new d.f.b.c.a.e_2(new d.f.b.c.a.e_2.a());
        d.f.b.c.a.y.a.a(activity, activity.getString(R.string.text_translate_interstitial_id), adRequest,
                new InterstitialLoadCallback(activity));
    }

    /**
     * An empty languageCode shows a toast and clears isSpeaking. Otherwise, speech runs on a new
     * thread when the network is up. With no network, only a toast is shown. Any exception thrown
     * here is dropped.
     */
    public static void speakText(AllLanguagesTextCopyActivity activity, String text, String languageCode) {

        try {
            if (languageCode.equals("")) {
                AppUtils.showToast(activity, "This Language not support for speaking");
                activity.isSpeaking = false;
            } else {
                if (AppUtils.isNetworkAvailable(activity)) {
                    new Thread(new SpeakRunnable(activity, text, languageCode)).start();
                } else {
                    AppUtils.showToast(activity, "Please Check your Internet Connection");
                }
            }
        } catch (Exception ignored) {
        }


    }

}
