/*
 * Voice-to-text translation screen: the user picks source and target voice languages, speaks, and
 * sees each translation added to an in-memory history list. Language positions and country names
 * are kept in AppPreferences and mirrored into fields and header views on creation, after swaps
 * and on returning from the picker. The translate button runs the speech recognizer and
 * onActivityResult hands its first result to TranslateTask, which calls the translation API off
 * the main thread and appends the result to the RecyclerView. Each picker, swap and record click
 * first passes a shared interstitial-ad gate counted by AdManager.AdCounter.
 */
package app.conversation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.free.voice.translator.speak.all.languages.translator.LanguageSelectionList;
import com.free.voice.translator.speak.all.languages.translator.R;

import ads.AdManager;
import app.language.picker.TranslateHistoryAdapter2;
import app.translate.AppConfig;
import app.translate.AppPreferences;
import app.translate.TranslateApi;
import app.translate.TranslateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks for the two language pickers, the swap button and the record/translate
 * button through one onClick switch.
 */
public class VoiceTextTranslateFragment extends Fragment implements View.OnClickListener {
    /**
     * Language codes looked up from SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES at the current source
     * and target positions, and passed to TranslateApi.
     */
    private String tFromLang;
    private String tToLang;
    /**
     * Code of the source language passed to the recognizer as EXTRA_LANGUAGE; an empty code means
     * speech input is refused for that language.
     */
    private String stringLang;
    private ImageView SwapImage;
    private LinearLayout ClickLanguageFrom;
    private LinearLayout ClickLanguageTo;
    private ImageView CountryFlagImageFrom;
    private ImageView CountryFlagImageTo;
    private TextView CountryNameFrom;
    private TextView CountryNameTo;
    private RelativeLayout SwapLanguageBtn;
    private ImageView Translate;
    private RecyclerView HistoryRecyclerView;
    private List<TranslateItem> translateHistoryList;
    private TranslateHistoryAdapter2 translateHistoryAdapter;
    private TextView TextReceived;
    /**
     * Indices shared by the flag-image and language-code tables, so both arrays must stay the same
     * length and in the same order.
     */
    private int languagePosFrom;
    private int languagePosTo;
    /**
     * Passed unchanged into each history TranslateItem.
     */
    private int TranslateType = 64;
    private View view;
    private Activity activity;
    private ProgressDialog showProgress;
    /**
     * Set while a swap rotation is running so further swap taps are ignored until onAnimationEnd
     * clears it.
     */
    private boolean isAnimationStart = false;
    /**
     * Toggles between 0 and 1 so successive swaps rotate the icon 0→180 degrees and then 180→0
     * degrees.
     */
    private int animationOne = 0;
    /**
     * Stays 0 within this class and is stored in each history item.
     */
    private int Item = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so neither the text nor the languages change.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == TranslateItem.SOME_VOICE_SUPPORTED_LANG) {
                // The recognizer was asked for one result via EXTRA_MAX_RESULTS, so only index 0
                // is used; the translation then starts on the text just displayed.
                ArrayList<String> result = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                TextReceived.setText(result.get(0));
                // Each execute needs a new task instance because an AsyncTask can run only once.
                new TranslateTask().execute();
            } else {
                // Any other successful request, such as the picker launched with code 101,
                // re-reads the saved voice languages so fields, names and flags match what is now
                // stored.
                languagePosFrom = AppPreferences.getInstance().getVoiceFromLanguagePathPosition();
                languagePosTo = AppPreferences.getInstance().getVoiceToLanguagePathPosition();
                CountryNameFrom.setText(AppPreferences.getInstance().getVoiceFromCountryName());
                CountryNameTo.setText(AppPreferences.getInstance().getVoiceToCountryName());
                // DiskCacheStrategy.DATA keeps the decoded source data of the flag in Glide's disk
                // cache, layered on the app's shared request options.
                Glide.with(this).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(CountryFlagImageFrom);
                Glide.with(this).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(CountryFlagImageTo);
                tFromLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
                tToLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosTo];
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_voice_text_translate_screen, container, false);
        activity = getActivity();
        // The dialog cannot be dismissed by the user; TranslateTask shows it before the request
        // and dismisses it when the result arrives.
        showProgress = new ProgressDialog(activity);
        showProgress.setCancelable(false);
        showProgress.setCanceledOnTouchOutside(false);
        showProgress.setTitle("Text Translating");
        showProgress.setMessage("Please wait...");
        SwapImage = view.findViewById(R.id.swap_image);
        ClickLanguageFrom = view.findViewById(R.id.click_language_from);
        ClickLanguageTo = view.findViewById(R.id.click_language_to);
        CountryFlagImageFrom = view.findViewById(R.id.country_flag_image_from);
        CountryFlagImageTo = view.findViewById(R.id.country_flag_image_to);
        CountryNameFrom = view.findViewById(R.id.country_name_from);
        CountryNameTo = view.findViewById(R.id.country_name_to);
        SwapLanguageBtn = view.findViewById(R.id.swap_language_btn);
        Translate = view.findViewById(R.id.translate);
        HistoryRecyclerView = view.findViewById(R.id.history_recycler_view);
        TextReceived = view.findViewById(R.id.text_received);
        // Initial header state comes from the saved preference positions, with the same steps
        // onActivityResult repeats after the picker returns.
        languagePosFrom = AppPreferences.getInstance().getVoiceFromLanguagePathPosition();
        languagePosTo = AppPreferences.getInstance().getVoiceToLanguagePathPosition();
        CountryNameFrom.setText(AppPreferences.getInstance().getVoiceFromCountryName());
        CountryNameTo.setText(AppPreferences.getInstance().getVoiceToCountryName());
        Glide.with(this).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(CountryFlagImageFrom);
        Glide.with(this).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(CountryFlagImageTo);
        tFromLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
        tToLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosTo];
        // History starts empty each time the view is created and is never persisted here; the
        // adapter holds this same list, so adding to it and notifying updates the screen.
        translateHistoryList = new ArrayList<TranslateItem>();
        HistoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        translateHistoryAdapter = new TranslateHistoryAdapter2(activity, translateHistoryList, true);
        HistoryRecyclerView.setAdapter(translateHistoryAdapter);
        // All four controls route to this fragment's onClick, which switches on the view id.
        ClickLanguageFrom.setOnClickListener(this);
        ClickLanguageTo.setOnClickListener(this);
        SwapLanguageBtn.setOnClickListener(this);
        Translate.setOnClickListener(this);
        return view;
    }

    public void swapLanguageClick() {
        // Guard against overlapping swaps: a second tap within the 500 ms rotation does nothing,
        // including no language swap.
        if (!isAnimationStart) {
            isAnimationStart = true;
            Animation animation;
            // The listener is attached after startAnimation, which still works because the end
            // callback fires only once the animation finishes.
            if (animationOne == 0) {
                animationOne = 1;
                // Pivot is the image centre in pixels, read at tap time from the laid-out width
                // and height.
                animation = new RotateAnimation(0.0f, 180.0f, SwapImage.getWidth() / 2.0f, SwapImage.getHeight() / 2.0f);
                animation.setDuration(500);
                SwapImage.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isAnimationStart = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else {
                animationOne = 0;
                animation = new RotateAnimation(180.0f, 0.0f, SwapImage.getWidth() / 2.0f, SwapImage.getHeight() / 2.0f);
                animation.setDuration(500);
                SwapImage.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isAnimationStart = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            // Positions are re-read from preferences rather than trusted from the fields, so the
            // swap always works from the stored state; for example stored from=3, to=7 becomes
            // from=7, to=3.
            languagePosFrom = AppPreferences.getInstance().getVoiceFromLanguagePathPosition();
            languagePosTo = AppPreferences.getInstance().getVoiceToLanguagePathPosition();
            int bul = languagePosFrom;
            languagePosFrom = languagePosTo;
            languagePosTo = bul;
            tFromLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
            tToLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosTo];
            // Writing the swapped positions back makes the swap survive recreation and keeps
            // onCreateView and onActivityResult consistent with it.
            AppPreferences.getInstance().setVoiceFromLanguagePathPosition(languagePosFrom);
            AppPreferences.getInstance().setVoiceToLanguagePathPosition(languagePosTo);
            // The old source name is saved first; the new source name is taken from the target
            // text view (trimmed), and the new target name is that saved value.
            String country = AppPreferences.getInstance().getVoiceFromCountryName();
            AppPreferences.getInstance().setVoiceFromCountryName(CountryNameTo.getText().toString().trim());
            AppPreferences.getInstance().setVoiceToCountryName(country);
            // Flags and names are redrawn from the swapped positions and the newly stored names.
            Glide.with(this).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(CountryFlagImageFrom);
            Glide.with(this).load(TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[languagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).into(CountryFlagImageTo);
            CountryNameFrom.setText(AppPreferences.getInstance().getVoiceFromCountryName());
            CountryNameTo.setText(AppPreferences.getInstance().getVoiceToCountryName());
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch shares an ad gate: with an interstitial loaded and AdCounter a multiple of
        // 5, the ad is shown and the action is deferred to its dismissal; otherwise the action
        // runs at once and a load starts if no ad is cached.
        switch (v.getId()) {
            case R.id.click_language_from:
                // AdCounter is incremented after every gated tap, so counts 0, 5, 10 and so on can
                // show an ad; for example counter 5 with a loaded ad shows it, while counter 6
                // opens the picker directly.
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(activity);
                    // The callback is set after show(); dismissal clears the used ad, starts
                    // loading the next one, then opens the picker.
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(activity);
                            // The picker result comes back through onActivityResult with request
                            // code 101 and lands in its non-speech branch.
                            Intent intent = new Intent(activity, LanguageSelectionList.class);
                            intent.putExtra("TTS", 4);
                            startActivityForResult(intent, 101);
                        }
                    });
                } else {
                    // Without an ad the picker opens immediately; the "TTS" extra 4 here and 6 for
                    // the target picker are what tell the two launches apart.
                    Intent intent = new Intent(activity, LanguageSelectionList.class);
                    intent.putExtra("TTS", 4);
                    startActivityForResult(intent, 101);
                    // Loading only when no ad is cached avoids replacing an interstitial that is
                    // waiting for a later multiple of 5.
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(activity);
                    }
                }
                // Incremented whether or not the ad was shown, so the counter tracks taps, not
                // impressions.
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
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(activity);
                    }
                }
                AdManager.AdCounter++;
                break;
            case R.id.swap_language_btn:
                // The swap is run after ad dismissal or at once, so the rotation and the
                // preference updates happen together in either path.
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
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(activity);
                    }
                }

                AdManager.AdCounter++;
                break;
            case R.id.translate:
                // The actual recording flow is deferred to the end of the press animation, so it
                // starts only after the button feedback finishes.
                Animation pressAnimation = AnimationUtils.loadAnimation(activity, R.anim.press_btn);
                pressAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Any exception in the checks or the launch is swallowed, so a failure
                        // here shows nothing to the user.
                        try {
                            // Order of checks: network, then a non-empty language code, then an
                            // installed recognizer; each failing check ends with a message instead
                            // of a recording.
                            if (TranslateItem.isConnectToInternet(activity)) {
                                stringLang = TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[languagePosFrom];
                                if (!stringLang.equals("")) {
                                    PackageManager pm = activity.
                                            getPackageManager();
                                    // Queries activities that handle ACTION_RECOGNIZE_SPEECH; an
                                    // empty list means no recognizer is installed, which leads to
                                    // the warning dialog.
                                    List<ResolveInfo> activities = pm.queryIntentActivities(
                                            new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
                                    if (activities.size() != 0) {

                                        // The same ad gate as the other buttons; with the ad
                                        // shown, the recognizer launch waits for dismissal.
                                        if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                            AdManager.mInterstitialAd.show(activity);
                                            AdManager.mInterstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                                @Override
                                                public void onAdDismissedFullScreenContent() {
                                                    super.onAdDismissedFullScreenContent();
                                                    AdManager.mInterstitialAd = null;
                                                    AdManager.LoadInterstitial(activity);
                                                    Intent intent = new Intent(RecognizerIntent.
                                                            ACTION_RECOGNIZE_SPEECH);
                                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                                                            stringLang);
                                                    // Free-form model with a single result requested;
                                                    // onActivityResult relies on that by reading only
                                                    // the first entry.
                                                    intent.putExtra(RecognizerIntent.
                                                            EXTRA_LANGUAGE_MODEL, RecognizerIntent.
                                                            LANGUAGE_MODEL_FREE_FORM);
                                                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                                                            "Voice Recognition Recording...");
                                                    intent.putExtra(RecognizerIntent.
                                                            EXTRA_MAX_RESULTS, 1);
                                                    startActivityForResult(intent, TranslateItem.
                                                            SOME_VOICE_SUPPORTED_LANG);
                                                }
                                            });
                                        } else {
                                            Intent intent = new Intent(RecognizerIntent.
                                                    ACTION_RECOGNIZE_SPEECH);
                                            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                                                    stringLang);
                                            intent.putExtra(RecognizerIntent.
                                                    EXTRA_LANGUAGE_MODEL, RecognizerIntent.
                                                    LANGUAGE_MODEL_FREE_FORM);
                                            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                                                    "Voice Recognition Recording...");
                                            intent.putExtra(RecognizerIntent.
                                                    EXTRA_MAX_RESULTS, 1);
                                            // Request code SOME_VOICE_SUPPORTED_LANG is what
                                            // onActivityResult uses to send the spoken text to
                                            // TranslateTask rather than to the language refresh.
                                            startActivityForResult(intent, TranslateItem.
                                                    SOME_VOICE_SUPPORTED_LANG);
                                            if (AdManager.mInterstitialAd == null) {
                                                AdManager.LoadInterstitial(activity);
                                            }
                                        }

                                        // Only counted when a recognizer exists; taps that end in
                                        // a warning or message leave AdCounter unchanged.
                                        AdManager.AdCounter++;
                                    } else {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                                        alertDialogBuilder.setTitle("Warning!");
                                        alertDialogBuilder.setMessage("Voice Recognition Engine on Your Device is Not Active");
                                        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    }
                                } else {
                                    // Reached when the language table holds an empty code at the
                                    // source position.
                                    TranslateItem.checkActivity(getActivity(), "No Speech Recognized this language.");
                                }
                            } else {
                                TranslateItem.checkActivity(getActivity(), "Please Internet Connection Required.");
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
                v.startAnimation(pressAnimation);
                break;
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Inner task tied to this fragment: it reads TextReceived and writes to the history list and
     * views of the enclosing instance.
     */
    @SuppressLint("StaticFieldLeak")
    public final class TranslateTask extends AsyncTask<Void, Void, Void> {

        public String TranslateSource;
        public String TranslateResult;

        /**
         * Private constructor, so only the enclosing fragment creates tasks, one per speech
         * result.
         */
        private TranslateTask() {
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the blocking dialog is visible for
            // the whole request.
            showProgress.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Reads the displayed text and calls the API off the main thread; the argument order
            // passed is text, tToLang, tFromLang, and the raw response is left for onPostExecute.
            TranslateSource = TranslateApi.translate(TextReceived.getText().toString(), tToLang, tFromLang);
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            try {
                // The dialog is dismissed first and in its own try, so a dismissal failure cannot
                // stop the result from being handled.
                if (showProgress != null && showProgress.isShowing()) {
                    showProgress.dismiss();
                }
            } catch (Exception ignored) {
            }
            // Cleanup also strips every "d>" sequence; if the API returned null, replace throws,
            // which is caught and turns the result into an empty string.
            try {
                // "&#39;" is the HTML entity for an apostrophe.
                TranslateResult = TranslateSource.replace("&#39;", "'").replace("d>", "");
                Log.i("source", TranslateSource);
            } catch (Exception e) {
                e.printStackTrace();
                TranslateResult = "";
            }
            // Case-insensitive check: a response carrying "exception:" in any case is dropped
            // without adding a history entry, while an empty result still proceeds.
            if (TranslateResult.toUpperCase().contains("EXCEPTION:")) {
                return;
            }
            try {
                // fromHtml decodes the remaining HTML entities and tags into plain text before
                // storing.
                TranslateResult = Html.fromHtml(TranslateResult).toString();
                // The entry keeps the trimmed spoken text, the translation and the language
                // positions in use when the task finished.
                translateHistoryList.add(new TranslateItem(TextReceived.getText().toString().trim(),
                        TranslateResult, languagePosFrom, languagePosTo, TranslateType, Item, false));
                // Notifies only the newly appended last row and scrolls to it; for example a list
                // of 3 items inserts and scrolls to index 2.
                translateHistoryAdapter.notifyItemInserted(translateHistoryList.size() - 1);
                HistoryRecyclerView.smoothScrollToPosition(translateHistoryList.size() - 1);
            } catch (Exception ignored) {
            }
        }

    }
}
