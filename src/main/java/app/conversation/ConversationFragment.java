/*
 * Runs a two-sided voice conversation screen. Each side has a saved language and a microphone
 * button that launches the system speech recognizer, and the recognized phrase is translated on an
 * AsyncTask and appended to a scrolling history list. onCreateView binds the views, loads the two
 * language positions and country names from AppPreferences, and routes taps to onClick.
 * onActivityResult receives both recognizer results and the return from the language picker. The
 * phrase travels through the TextReceived view and the language codes through tFromLang and
 * tToLang, which the tasks read, so these must be set before a task starts; button taps also
 * advance a static ad counter in AdManager, and a shown interstitial delays the action until it is
 * dismissed.
 */
package app.conversation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.language.picker.TranslateHistoryAdapter;
import app.translate.AppConfig;
import app.translate.AppPreferences;
import app.translate.TranslateApi;
import app.translate.TranslateItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.free.voice.translator.speak.all.languages.translator.LanguageSelectionList;
import com.free.voice.translator.speak.all.languages.translator.R;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, captured in onCreateView and used as the context for dialogs, intents and
     * AdManager calls.
     */
    private Activity activity;
    /**
     * Non-cancelable dialog shared by both translate tasks: shown in onPreExecute and dismissed at
     * the start of onPostExecute, whether or not a history row is then added.
     */
    private ProgressDialog showProgress;
    private ImageView swapImage;
    /**
     * Rotation state of the swap icon: 0 means the next swap turns it from 0 to 180 degrees, 1
     * means from 180 back to 0; swapLanguageClick flips it each time it gets past its guard.
     */
    private int animationOne = 0;
    /**
     * Re-entry guard for swapLanguageClick, set when a rotation begins and cleared in
     * onAnimationEnd, so a swap requested during the 500 ms rotation neither animates nor swaps
     * the languages.
     */
    private boolean isAnimationStart = false;
    private RipplePulseLayout mRipplePulseLayout;
    private RipplePulseLayout mRipplePulseLayout1;

    private LinearLayout ClickLanguageFrom, ClickLanguageTo;
    private ImageView CountryFlagImageFrom, CountryFlagImageTo;
    private TextView CountryNameFrom, CountryNameTo;
    private RelativeLayout SwapLanguageBtn;
    private ImageView TranslateFrom, TranslateTo;
    private RecyclerView HistoryRecyclerView;

    private TranslateHistoryAdapter translateConversationHistoryAdapter;
    /**
     * Indices into both TranslateItem.VOICE_LANGUAGE_PATH_IMAGES and
     * SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES; they mirror the voice positions in AppPreferences
     * and are reloaded from there after the picker returns and before each swap.
     */
    private int languagePosFrom, languagePosTo;

    /**
     * Recognizer and translation codes for the two sides, re-derived from the positions whenever
     * those change and read by the background tasks.
     */
    private String tFromLang, tToLang;
    /**
     * The same list object the adapter draws from, so appending here and then calling
     * notifyItemInserted keeps the rows in step with the data.
     */
    private List<TranslateItem> translateHistoryList;

    private View view;
    /**
     * Holds the last recognized phrase and doubles as the input to the translate tasks, which read
     * its text back.
     */
    private TextView TextReceived;
    /**
     * Code of the side whose mic was tapped; the ad-dismissed callback reads this field when it
     * builds the recognizer intent, so it uses whatever the field holds at that moment.
     */
    private String stringLang;
    /**
     * 0 for a phrase spoken on the from side, 1 for the to side; each task sets it before building
     * its history item.
     */
    private int TranslateType;
    /**
     * Passed into every TranslateItem built here and never reassigned in this class, so it stays
     * 0.
     */
    private int Item = 0;

    /**
     * Three kinds of request code reach here: the two recognizer codes from the mic buttons, and
     * any other code, which includes 101 from the language picker and falls to the last branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results, and results with no data, change nothing here.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // From-side recognition; only the first hypothesis is used, matching EXTRA_MAX_RESULTS
            // of 1. The text is set before the task starts because the task reads it back from the
            // view.
            if (requestCode == TranslateItem.SOME_VOICE_SUPPORTED_LANG) {
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                TextReceived.setText(results.get(0));
                new TranslateFromTask().execute();
            } else if (requestCode == TranslateItem.SOME_VOICE_CONVERSATION_SUPPORTED_LANG) {
                // To-side recognition, handled the same way but translated by TranslateToTask.
                ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                TextReceived.setText(results.get(0));
                new TranslateToTask().execute();
            } else {
                // The returned intent is not read here: the saved positions and names are re-read
                // from AppPreferences and the flags and codes refreshed the same way onCreateView
                // does it.
                languagePosFrom = AppPreferences.getInstance().getVoiceFromLanguagePathPosition();
                languagePosTo = AppPreferences.getInstance().getVoiceToLanguagePathPosition();
                CountryNameFrom.setText(AppPreferences.getInstance().getVoiceFromCountryName());
                CountryNameTo.setText(AppPreferences.getInstance().getVoiceToCountryName());
                // DiskCacheStrategy.DATA keeps the source image data in Glide's disk cache.
                Glide.with(this)
                        .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosFrom])
                        .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(CountryFlagImageFrom);
                Glide.with(this)
                        .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosTo])
                        .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .into(CountryFlagImageTo);
                tFromLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
                tToLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosTo];
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches by view id. Each action either runs at once or, when an interstitial is loaded
     * and AdManager.AdCounter is a multiple of 5, runs only from the ad's dismiss callback; the
     * counter advances after either branch. Example: counter 4 runs at once and becomes 5; the
     * next tap with a loaded ad shows it, and the action runs once the user closes the ad.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_language_from:
                // A loaded interstitial is shown on every fifth counted tap
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    // The callback is attached after show(); inside it the used ad reference is
                    // cleared and a new load requested before running the same action the else
                    // branch runs directly.
                    AdManager.mInterstitialAd.show(activity);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(activity);
                            Intent intent = new Intent(activity, LanguageSelectionList.class);
                            // The from-side picker gets a TTS extra of 4 and the to-side picker 6;
                            // both use request code 101, which onActivityResult handles in its
                            // last branch.
                            intent.putExtra("TTS", 4);
                            startActivityForResult(intent, 101);
                        }
                    });
                } else {
                    Intent intent = new Intent(activity, LanguageSelectionList.class);
                    intent.putExtra("TTS", 4);
                    startActivityForResult(intent, 101);
                    // A load is requested only when no ad is held; if an ad is loaded but the
                    // count is not a multiple of 5, the held ad is kept for a later tap.
                    if (AdManager.mInterstitialAd == null)
                        AdManager.LoadInterstitial(activity);
                }
                AdManager.AdCounter++;
                break;
            case R.id.click_language_to:
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(activity);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(activity);
                            Intent intent = new Intent(activity, LanguageSelectionList.class);
                            intent.putExtra("TTS", 6);
                            startActivityForResult(intent, 101);
                        }
                    });
                } else {
                    Intent intent = new Intent(activity, LanguageSelectionList.class);
                    intent.putExtra("TTS", 6);
                    startActivityForResult(intent, 101);
                    if (AdManager.mInterstitialAd == null)
                        AdManager.LoadInterstitial(activity);
                }
                AdManager.AdCounter++;
                break;
            // The swap runs either at once or after the ad closes; the counter still advances even
            // when swapLanguageClick returns early because a rotation is in progress.
            case R.id.swap_language_btn:
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(activity);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(activity);
                            swapLanguageClick();
                        }
                    });
                } else {
                    swapLanguageClick();
                    if (AdManager.mInterstitialAd == null)
                        AdManager.LoadInterstitial(activity);
                }
                AdManager.AdCounter++;
                break;
            case R.id.translate_from:
                // Any exception thrown in this branch is caught and dropped, so the tap then has
                // no visible effect.
                try {
                    // Checks run in order: network, a non-empty recognizer code for the from
                    // language, and at least one activity that handles ACTION_RECOGNIZE_SPEECH;
                    // each failing check shows its own message instead of listening.
                    if (TranslateItem.isConnectToInternet(activity)) {
                        stringLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
                        if (!stringLang.equals("")) {
                            if (activity.getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size() != 0) {
                                // The counter only advances when a recognizer is present; taps
                                // that end in a warning or message leave it unchanged.
                                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                    AdManager.mInterstitialAd.show(activity);
                                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            AdManager.mInterstitialAd = null;
                                            AdManager.LoadInterstitial(activity);
                                            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, stringLang);
                                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Recognition Recording...");
                                            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                                            // The result comes back to onActivityResult under
                                            // SOME_VOICE_SUPPORTED_LANG, which starts
                                            // TranslateFromTask.
                                            startActivityForResult(intent, TranslateItem.SOME_VOICE_SUPPORTED_LANG);
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, stringLang);
                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Recognition Recording...");
                                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                                    startActivityForResult(intent, TranslateItem.SOME_VOICE_SUPPORTED_LANG);
                                    if (AdManager.mInterstitialAd == null)
                                        AdManager.LoadInterstitial(activity);
                                }
                                AdManager.AdCounter++;
                            } else {
                                // Shown when no activity on the device answers the recognizer
                                // intent; OK only closes the dialog.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Warning!");
                                builder.setMessage("Voice Recognition Engine on Your Device is Not Active");
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (dialog != null)
                                            dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        } else {
                            TranslateItem.checkActivity(getActivity(), "No Speech Recognized this language.");
                        }

                    } else {
                        TranslateItem.checkActivity(getActivity(), "Please Internet Connection Required.");
                    }
                } catch (Exception e) {
                }
                break;
            // Mirrors translate_from but uses languagePosTo and request code
            // SOME_VOICE_CONVERSATION_SUPPORTED_LANG, whose result starts TranslateToTask.
            case R.id.translate_to:
                try {
                    if (TranslateItem.isConnectToInternet(activity)) {
                        stringLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosTo];
                        if (!stringLang.equals("")) {
                            if (activity.getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).size() != 0) {

                                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                    AdManager.mInterstitialAd.show(activity);
                                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            AdManager.mInterstitialAd = null;
                                            AdManager.LoadInterstitial(activity);
                                            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, stringLang);
                                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Recognition Recording...");
                                            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                                            startActivityForResult(intent, TranslateItem.SOME_VOICE_CONVERSATION_SUPPORTED_LANG);
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, stringLang);
                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Recognition Recording...");
                                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                                    startActivityForResult(intent, TranslateItem.SOME_VOICE_CONVERSATION_SUPPORTED_LANG);
                                    if (AdManager.mInterstitialAd == null)
                                        AdManager.LoadInterstitial(activity);
                                }
                                AdManager.AdCounter++;
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Warning!");
                                builder.setMessage("Voice Recognition Engine on Your Device is Not Active");
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (dialog != null)
                                            dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        } else {
                            TranslateItem.checkActivity(getActivity(), "No Speech Recognized this language.");
                        }
                    } else {
                        TranslateItem.checkActivity(getActivity(), "Please Internet Connection Required.");
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }


    /**
     * Binds views, starts both ripple animations and applies the saved languages before the click
     * listeners are set, so any tap already sees initialized positions and codes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_voice_text_conversation_screen, container, false);
        activity = (Activity) getActivity();
        // The progress dialog is created once per view and reused by every task started from this
        // fragment.
        showProgress = new ProgressDialog(activity);
        showProgress.setCancelable(false);
        showProgress.setCanceledOnTouchOutside(false);
        showProgress.setTitle("Text Translating");
        showProgress.setMessage("Please wait...");
        swapImage = view.findViewById(R.id.swap_image);
        mRipplePulseLayout = view.findViewById(R.id.layout_ripplepulse);
        mRipplePulseLayout1 = view.findViewById(R.id.layout_ripplepulse1);
        ClickLanguageFrom = view.findViewById(R.id.click_language_from);
        ClickLanguageTo = view.findViewById(R.id.click_language_to);
        CountryFlagImageFrom = view.findViewById(R.id.country_flag_image_from);
        CountryFlagImageTo = view.findViewById(R.id.country_flag_image_to);
        CountryNameFrom = view.findViewById(R.id.country_name_from);
        CountryNameTo = view.findViewById(R.id.country_name_to);
        SwapLanguageBtn = view.findViewById(R.id.swap_language_btn);
        TranslateFrom = view.findViewById(R.id.translate_from);
        TranslateTo = view.findViewById(R.id.translate_to);
        HistoryRecyclerView = view.findViewById(R.id.history_recycler_view);
        TextReceived = view.findViewById(R.id.text_received);
        mRipplePulseLayout.startRippleAnimation();
        mRipplePulseLayout1.startRippleAnimation();
        languagePosFrom = AppPreferences.getInstance().getVoiceFromLanguagePathPosition();
        languagePosTo = AppPreferences.getInstance().getVoiceToLanguagePathPosition();
        CountryNameFrom.setText(AppPreferences.getInstance().getVoiceFromCountryName());
        CountryNameTo.setText(AppPreferences.getInstance().getVoiceToCountryName());
        Glide.with(this)
                .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosFrom])
                .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(CountryFlagImageFrom);
        Glide.with(this)
                .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosTo])
                .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(CountryFlagImageTo);
        tFromLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
        tToLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosTo];
        // The loaded history is reversed in place and that same list becomes translateHistoryList,
        // so new phrases are appended after the loaded ones; when null is returned an empty list
        // is used so add() still works.
        List<TranslateItem> translateItemList = TranslateItem.getVoiceTranslateItemList();
        if (translateItemList != null) {
            translateHistoryList = translateItemList;
            Collections.reverse(translateItemList);
        } else {
            translateHistoryList = new ArrayList<>();
        }
        // Vertical and not reversed, so index 0 is at the top and items appended at the end appear
        // at the bottom.
        HistoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        translateConversationHistoryAdapter = new TranslateHistoryAdapter(activity, translateHistoryList);
        HistoryRecyclerView.setAdapter(translateConversationHistoryAdapter);
        ClickLanguageFrom.setOnClickListener(this);
        ClickLanguageTo.setOnClickListener(this);
        SwapLanguageBtn.setOnClickListener(this);
        TranslateFrom.setOnClickListener(this);
        TranslateTo.setOnClickListener(this);


        return view;
    }

    /**
     * Swaps the two sides in AppPreferences and on screen while turning the swap icon half a turn.
     * The languages change at once; only the guard waits for the animation to finish.
     */
    public void swapLanguageClick() {
        if (!isAnimationStart) {
            isAnimationStart = true;
            Animation rotateOne1;
            if (animationOne == 0) {
                animationOne = 1;
                // Pivot at the icon's centre in pixels, from its current laid-out width and
                // height.
                rotateOne1 = new RotateAnimation(0F, 180F, swapImage.getWidth() /
                        2.0F, swapImage.getHeight() / 2.0F);
                rotateOne1.setDuration(500L);
                swapImage.startAnimation(rotateOne1);
                // The listener is attached right after the start call; onAnimationEnd clears the
                // guard so the next swap can run.
                rotateOne1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation anim) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation anim) {
                    }

                    @Override
                    public void onAnimationEnd(Animation anim) {
                        isAnimationStart = false;
                    }
                });
            } else {
                animationOne = 0;
                rotateOne1 = new RotateAnimation(180F, 0F, swapImage.getWidth() /
                        2.0F, swapImage.getHeight() / 2.0F);
                rotateOne1.setDuration(500L);
                swapImage.startAnimation(rotateOne1);
                rotateOne1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation anim) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation anim) {
                    }

                    @Override
                    public void onAnimationEnd(Animation anim) {
                        isAnimationStart = false;
                    }
                });
            }
            // Positions are re-read from preferences rather than taken from the fields, then
            // exchanged. Example: saved from 3, to 7 gives fields and preferences from 7, to 3,
            // and a second swap restores 3 and 7.
            languagePosFrom = AppPreferences.getInstance().getVoiceFromLanguagePathPosition();
            languagePosTo = AppPreferences.getInstance().getVoiceToLanguagePathPosition();
            int from = languagePosFrom;
            languagePosFrom = languagePosTo;
            languagePosTo = from;

            // Codes are recomputed from the exchanged positions so the next recognizer intent and
            // translation use the swapped languages.
            tFromLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
            tToLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosTo];

            AppPreferences.getInstance().setVoiceFromLanguagePathPosition(languagePosFrom);
            AppPreferences.getInstance().setVoiceToLanguagePathPosition(languagePosTo);
            // The old from-name is held before writing; the new from-name is the to label's
            // trimmed text, and the new to-name is the stored old from-name.
            String fromC = AppPreferences.getInstance().getVoiceFromCountryName();
            AppPreferences.getInstance().setVoiceFromCountryName(CountryNameTo.getText().toString().trim());
            AppPreferences.getInstance().setVoiceToCountryName(fromC);


            // Flags reload from the exchanged positions through the same Glide options used
            // elsewhere.
            Glide.with(this)
                    .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosFrom])
                    .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(CountryFlagImageFrom);
            Glide.with(this)
                    .load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosTo])
                    .apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(CountryFlagImageTo);

            // Labels are refreshed from preferences after the writes above, so they show the
            // swapped names.
            CountryNameFrom.setText(AppPreferences.getInstance().getVoiceFromCountryName());
            CountryNameTo.setText(AppPreferences.getInstance().getVoiceToCountryName());
        }
    }


    /**
     * Adds nothing to the base teardown; no running translate task is cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Translates a phrase heard on the from side. doInBackground passes the phrase, tToLang and
     * tFromLang, in that order, to TranslateApi.translate; onPostExecute, on the main thread,
     * cleans the reply and appends it to the history and to saved storage. The private constructor
     * limits creation to this fragment.
     */
    @SuppressLint("StaticFieldLeak")
    public final class TranslateFromTask extends AsyncTask<Void, Void, Void> {

        public String TranslateResult;
        public String TranslateSource;

        private TranslateFromTask() {
        }

        @Override
        public void onPreExecute() {
            // The dialog is shown before the background work starts and is only dismissed in
            // onPostExecute.
            showProgress.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            // The phrase and both codes are read when this line runs, so a swap made after the
            // task started but before this point changes the codes sent.
            TranslateSource = TranslateApi.translate(TextReceived.getText().toString(), tToLang, tFromLang);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Dismissed before anything else so the dialog closes even when the reply is
                // dropped below; any error while dismissing is ignored.
                if (showProgress != null && showProgress.isShowing()) {
                    showProgress.dismiss();
                }
            } catch (Exception e) {
            }
            String tar = "";
            try {
                // &#39; is the HTML entity for an apostrophe. If TranslateSource is null this line
                // throws, and after the catch tar stays empty.
                tar = TranslateSource.replace("&#39;", "'").replace("d>", "");
                Log.i("source", TranslateSource);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reply is uppercased first, so "exception:" in any casing ends the task with
            // nothing added; an empty tar left by a null reply passes this check.
            if (tar.toUpperCase().contains("EXCEPTION:")) {
                return;
            }
            try {
                // Html.fromHtml turns the remaining markup and entities into plain text.
                String mResult = Html.fromHtml(tar).toString();

                // Type and TranslateItem.itemAdd are both set to 0 to mark this as a from-side
                // phrase.
                TranslateType = 0;
                TranslateItem.itemAdd = 0;
                // Positions are stored in from, to order; the same content is built twice, once
                // for the in-memory list and once for saveVoiceTranslateItemList, and any
                // exception in this block is caught and dropped.
                translateHistoryList.add(new TranslateItem(TextReceived.getText().toString().trim(), mResult, languagePosFrom, languagePosTo, TranslateType, Item, false));
                TranslateItem.saveVoiceTranslateItemList(new TranslateItem(TextReceived.getText().toString().trim(), mResult, languagePosFrom, languagePosTo, TranslateType, Item, false));
                // Example: with 3 rows the new item lands at index 3, the adapter is told about
                // that index, and the list scrolls to row 3.
                translateConversationHistoryAdapter.notifyItemInserted(translateHistoryList.size() - 1);
                HistoryRecyclerView.smoothScrollToPosition(translateHistoryList.size() - 1);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Same flow as TranslateFromTask for a phrase heard on the to side, except the codes go to
     * TranslateApi.translate as tFromLang then tToLang and the history item records type 1 with
     * the positions in to, from order.
     */
    @SuppressLint("StaticFieldLeak")
    public final class TranslateToTask extends AsyncTask<Void, Void, Void> {

        public String TranslateResult;
        public String TranslateSource;

        private TranslateToTask() {
        }

        @Override
        public void onPreExecute() {
            showProgress.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            // Codes are passed in the opposite order to TranslateFromTask.
            TranslateSource = TranslateApi.translate(TextReceived.getText().toString(), tFromLang, tToLang);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Dismissed first, as in TranslateFromTask, so the dialog never stays up after the
                // reply arrives.
                if (showProgress != null && showProgress.isShowing()) {
                    showProgress.dismiss();
                }
            } catch (Exception e) {
            }
            String tar = "";
            try {
                // Same cleanup as in TranslateFromTask; a null reply throws here and leaves tar
                // empty.
                tar = TranslateSource.replace("&#39;", "'").replace("d>", "");
                Log.i("source", TranslateSource);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same case-insensitive "exception:" check; such replies add no row.
            if (tar.toUpperCase().contains("EXCEPTION:")) {
                return;
            }
            try {
                String mResult = Html.fromHtml(tar).toString();

                // Type and TranslateItem.itemAdd are both set to 1 to mark this as a to-side
                // phrase.
                TranslateType = 1;
                TranslateItem.itemAdd = 1;
                // languagePosTo is passed first and languagePosFrom second, so the first position
                // given is the spoken side's language.
                translateHistoryList.add(new TranslateItem(TextReceived.getText().toString().trim(), mResult, languagePosTo, languagePosFrom, TranslateType, Item, false));
                TranslateItem.saveVoiceTranslateItemList(new TranslateItem(TextReceived.getText().toString().trim(), mResult, languagePosTo, languagePosFrom, TranslateType, Item, false));
                // The adapter is notified of the appended index before scrolling, so the new last
                // row exists when the scroll targets it.
                translateConversationHistoryAdapter.notifyItemInserted(translateHistoryList.size() - 1);
                HistoryRecyclerView.smoothScrollToPosition(translateHistoryList.size() - 1);
            } catch (Exception e) {
            }

        }
    }
}
