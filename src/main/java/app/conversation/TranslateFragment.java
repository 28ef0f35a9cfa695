/*
 * Text-translation screen: the user picks source and target languages and types text, then a
 * background task sends it to TranslateApi, adds the decoded result to an on-screen history list
 * and stores it through TranslateItem. Language choices live in AppPreferences as indexes into
 * TranslateItem's language arrays; each refresh rereads them and derives the flag images and
 * language codes again, so preferences, name labels and tFromLang/tToLang must be kept in step.
 * The two pickers, the swap button and the translate button share an interstitial gate keyed on
 * AdManager.AdCounter. Typed text survives a trip to the target picker through TranslateItem's
 * static saveText and isTextEnter.
 */
package app.conversation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.language.picker.TranslateHistoryAdapter2;
import app.translate.AppConfig;
import app.translate.AppPreferences;
import app.translate.TranslateApi;
import app.translate.TranslateItem;

import com.free.voice.translator.speak.all.languages.translator.LanguageSelectionList;
import com.free.voice.translator.speak.all.languages.translator.R;

import com.google.android.gms.ads.FullScreenContentCallback;
import ads.AdManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.text.Html;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * onClick dispatches every click of the screen by view id; this instance is registered as listener
 * for both language pickers, the swap button, the translate button and the clear-text container.
 */
public class TranslateFragment extends Fragment implements View.OnClickListener {

    /**
     * Clear icon whose visibility follows the text watcher below; the tappable area is
     * ClearTextAll, not this image.
     */
    private ImageView ClearAllText;
    private RelativeLayout ClearTextAll;
    private ImageView SwapImage;
    private LinearLayout ClickLanguageFrom;
    private LinearLayout ClickLanguageTo;
    private ImageView CountryFlagImageFrom;
    private ImageView CountryFlagImageTo;
    private TextView CountryNameFrom;
    private TextView CountryNameTo;
    private RelativeLayout SwapLanguageBtn;
    private ImageView Translate;
    private EditText EtTextTranslate;
    private RecyclerView HistoryRecyclerView;
    private View view;
    private Activity activity;
    private ProgressDialog showProgress;
    private TranslateHistoryAdapter2 translateHistoryAdapter;
    private List<TranslateItem> translateHistoryList;

    /**
     * Indexes into TranslateItem.ALL_LANGUAGE_PATH_IMAGES and ALL_TEXT_TRANSLATE_SUPPORTED_LANG;
     * they copy the AppPreferences positions and are reloaded from there after a swap or a picker
     * result.
     */
    private int languagePosFrom;
    private int languagePosTo;

    /**
     * Passed unchanged as the type argument of each TranslateItem created after a translation.
     */
    private int TranslateType = 104;
    /**
     * Language codes sent to TranslateApi, taken from ALL_TEXT_TRANSLATE_SUPPORTED_LANG at the
     * current positions.
     */
    private String tFromLang, tToLang;

    /**
     * Toggles between 0 and 1 so swapLanguageClick knows whether the swap icon rests at 0 or 180
     * degrees.
     */
    private int animationOne = 0;
    /**
     * True while a swap rotation runs; swapLanguageClick ignores calls until the animation's end
     * listener clears it.
     */
    private boolean isAnimationStart = false;
    /**
     * Passed into every new TranslateItem; nothing in this class changes it from 0.
     */
    private int Item = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_all_text_translate_screen, container, false);

        activity = getActivity();

        // One non-cancellable dialog is built here and reused by every TranslateTask, which shows
        // it before the request and dismisses it afterwards.
        showProgress = new ProgressDialog(activity);
        showProgress.setCancelable(false);
        showProgress.setCanceledOnTouchOutside(false);
        showProgress.setTitle("Text Translating");
        showProgress.setMessage("Please wait...");
        ClearAllText = view.findViewById(R.id.clear_all_text);
        ClearTextAll = view.findViewById(R.id.clear_text_all);
        SwapImage = view.findViewById(R.id.swap_image);
        ClickLanguageFrom = view.findViewById(R.id.click_language_from);
        ClickLanguageTo = view.findViewById(R.id.click_language_to);
        CountryFlagImageFrom = view.findViewById(R.id.country_flag_image_from);
        CountryFlagImageTo = view.findViewById(R.id.country_flag_image_to);
        CountryNameFrom = view.findViewById(R.id.country_name_from);
        CountryNameTo = view.findViewById(R.id.country_name_to);
        SwapLanguageBtn = view.findViewById(R.id.swap_language_btn);
        Translate = view.findViewById(R.id.translate);
        EtTextTranslate = view.findViewById(R.id.et_text_translate);
        HistoryRecyclerView = view.findViewById(R.id.history_recycler_view);

        // Positions come from AppPreferences, so the screen opens with whatever languages were
        // last stored there, for example by a swap or a picker.
        languagePosFrom = AppPreferences.getInstance().getFromLanguagePathPosition();
        languagePosTo = AppPreferences.getInstance().getToLanguagePathPosition();

        CountryNameFrom.setText(AppPreferences.getInstance().getFromCountryName());
        CountryNameTo.setText(AppPreferences.getInstance().getToCountryName());

        com.bumptech.glide.Glide.with(TranslateFragment.this).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[this.languagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.CountryFlagImageFrom);
        com.bumptech.glide.Glide.with(TranslateFragment.this).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[this.languagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.CountryFlagImageTo);

        tFromLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosFrom];
        tToLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosTo];
        // Restores text stashed before opening the target-language picker; it is used only while
        // isTextEnter is true, and the source picker sets that flag to false.
        if (!TranslateItem.saveText.equals("") && TranslateItem.isTextEnter) {
            EtTextTranslate.setText(TranslateItem.saveText);
        }

        // The loaded list is reversed in place before it reaches the adapter; when TranslateItem
        // returns null an empty list is used, so TranslateTask still has a list to add to.
        List<TranslateItem> translationsList = TranslateItem.getTranslateItemList();
        if (translationsList != null) {
            translateHistoryList = translationsList;
            Collections.reverse(translateHistoryList);
        } else {
            translateHistoryList = new ArrayList<>();
        }

        HistoryRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayout.VERTICAL, false));
        translateHistoryAdapter = new TranslateHistoryAdapter2(activity, translateHistoryList, false);
        HistoryRecyclerView.setAdapter(translateHistoryAdapter);


        this.ClickLanguageFrom.setOnClickListener(this);
        this.ClickLanguageTo.setOnClickListener(this);
        this.SwapLanguageBtn.setOnClickListener(this);
        this.Translate.setOnClickListener(this);
        this.ClearTextAll.setOnClickListener(this);

        // Returning false from onCreateActionMode stops the selection toolbar from opening; with
        // the non-long-clickable and non-selectable settings below, the field can be typed into
        // but its text cannot be selected or copied.
        this.EtTextTranslate.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }
        });

        this.EtTextTranslate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing one character into an empty field gives start 0 and count 1, so
                // the icon shows; deleting that character gives start 0, count 0 and length 0, so
                // it hides; deleting from two characters down to one gives start 1, so it stays
                // visible.
                if (!s.equals("")) {
                    if (start > 0 || count == 1 || s.length() > 1) {
                        ClearAllText.setVisibility(View.VISIBLE);

                    } else {
                        ClearAllText.setVisibility(View.GONE);
                    }
                } else {
                    ClearAllText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        EtTextTranslate.setLongClickable(false);
        EtTextTranslate.setTextIsSelectable(false);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_language_from:
                // Ad gate shared by the pickers, swap and translate: when an interstitial is
                // loaded and AdCounter is a multiple of 5, the ad is shown and the action waits
                // for onAdDismissedFullScreenContent; otherwise the action runs at once and a new
                // ad is requested if none is loaded. Example: counter 0 with a loaded ad shows it,
                // 1 to 4 skip it, 5 shows it again.
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(activity);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The shown ad is dropped and a fresh one requested before the
                            // deferred picker launch, so a later gated click has an ad available.
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(activity);
                            Intent intent = new Intent(activity, LanguageSelectionList.class);
                            // click_language_from sends 2 and click_language_to sends 3 to
                            // LanguageSelectionList; both use request code 101, the only code
                            // onActivityResult handles.
                            intent.putExtra("TTS", 2);
                            startActivityForResult(intent, 101);
                            // Clearing isTextEnter means typed text is not restored after a source
                            // pick; onActivityResult leaves the field empty instead.
                            TranslateItem.isTextEnter = false;
                        }
                    });
                } else {
                    Intent intent = new Intent(this.activity, LanguageSelectionList.class);
                    intent.putExtra("TTS", 2);
                    startActivityForResult(intent, 101);
                    TranslateItem.isTextEnter = false;
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(activity);
                    }
                }
                // The counter advances on every click of this button whether or not an ad showed,
                // so the modulo test counts all gated clicks on these buttons.
                AdManager.AdCounter += 1;
                return;
            case R.id.click_language_to:
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(activity);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(activity);
                            Intent intent = new Intent(activity, LanguageSelectionList.class);
                            // Non-blank text is trimmed and stashed in the static TranslateItem
                            // fields so that onActivityResult, or a newly created view, can put it
                            // back after the target picker returns.
                            if (!EtTextTranslate.getText().toString().trim().equals("")) {
                                TranslateItem.saveText = EtTextTranslate.getText().toString().trim();
                                TranslateItem.isTextEnter = true;
                            }
                            intent.putExtra("TTS", 3);
                            startActivityForResult(intent, 101);
                        }
                    });
                } else {
                    Intent intent = new Intent(this.activity, LanguageSelectionList.class);
                    if (!EtTextTranslate.getText().toString().trim().equals("")) {
                        TranslateItem.saveText = EtTextTranslate.getText().toString().trim();
                        TranslateItem.isTextEnter = true;
                    }
                    intent.putExtra("TTS", 3);
                    startActivityForResult(intent, 101);
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(activity);
                    }
                }
                AdManager.AdCounter += 1;
                return;
            case R.id.swap_language_btn:
                if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                    AdManager.mInterstitialAd.show(activity);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                AdManager.AdCounter += 1;
                return;
            case R.id.translate:
                // The press animation runs first; the empty check, the connectivity check, the ad
                // gate and the request all happen in onAnimationEnd, so nothing else happens until
                // the animation finishes.
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.press_btn);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        TranslateItem.hideKeyBoard(activity, EtTextTranslate);
                        // Blank input and a missing connection each stop here with a message from
                        // TranslateItem.checkActivity and leave AdCounter unchanged; only the
                        // branch that starts a translation advances it.
                        if (TextUtils.isEmpty(EtTextTranslate.getText().toString().trim())) {
                            TranslateItem.checkActivity(getActivity(), "Please enter text to translate.");
                        } else if (TranslateItem.isConnectToInternet(activity)) {
                            if (AdManager.mInterstitialAd != null && AdManager.AdCounter % 5 == 0) {
                                AdManager.mInterstitialAd.show(activity);
                                AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        AdManager.mInterstitialAd = null;
                                        AdManager.LoadInterstitial(activity);
                                        // A new task instance is created for every request because
                                        // an AsyncTask can be executed only once.
                                        new TranslateTask().execute();
                                    }
                                });
                            } else {
                                new TranslateTask().execute();
                                if (AdManager.mInterstitialAd == null) {
                                    AdManager.LoadInterstitial(activity);
                                }
                            }
                            AdManager.AdCounter += 1;

                        } else {
                            TranslateItem.checkActivity(getActivity(), "Please Check your Internet Connection");
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                view.startAnimation(animation);
                return;
            case R.id.clear_text_all:
                // Clearing the field and hiding the icon directly keeps the icon hidden, whatever
                // the watcher decides for this change.
                this.EtTextTranslate.setText("");
                this.ClearAllText.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * Swaps source and target with a half-turn of the swap icon. The isAnimationStart guard turns
     * taps during the 500 ms rotation into no-ops, and animationOne picks 0 to 180 or 180 to 0 so
     * the icon alternates. Positions are reread from AppPreferences, exchanged and written back,
     * then language codes, flags and labels are refreshed from the new values and the input is
     * cleared.
     */
    public void swapLanguageClick() {
        if (!isAnimationStart) {
            isAnimationStart = true;
            RotateAnimation rotateAnimation;
            if (animationOne == 0) {
                animationOne = 1;
                // The pivot is the icon's centre in its own coordinates, from its measured width
                // and height.
                rotateAnimation = new RotateAnimation(
                        0.0f,
                        180.0f,
                        SwapImage.getWidth() / 2.0f,
                        SwapImage.getHeight() / 2.0f
                );
                rotateAnimation.setDuration(500);
                SwapImage.startAnimation(rotateAnimation);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                rotateAnimation = new RotateAnimation(
                        180.0f,
                        0.0f,
                        SwapImage.getWidth() / 2.0f,
                        SwapImage.getHeight() / 2.0f

                );
                rotateAnimation.setDuration(500);
                SwapImage.startAnimation(rotateAnimation);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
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
            languagePosFrom = AppPreferences.getInstance().getFromLanguagePathPosition();
            languagePosTo = AppPreferences.getInstance().getToLanguagePathPosition();

            int languagePosNew = languagePosFrom;
            languagePosFrom = languagePosTo;
            languagePosTo = languagePosNew;

            tFromLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosFrom];
            tToLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosTo];

            AppPreferences.getInstance().setFromLanguagePathPosition(languagePosFrom);
            AppPreferences.getInstance().setToLanguagePathPosition(languagePosTo);

            // The old source name is read before being overwritten; the new source name is taken
            // from the target label, which every refresh path sets from AppPreferences.
            String fromLanguageNameNew = AppPreferences.getInstance().getFromCountryName();
            AppPreferences.getInstance().setFromCountryName(CountryNameTo.getText().toString().trim());
            AppPreferences.getInstance().setToCountryName(fromLanguageNameNew);

            com.bumptech.glide.Glide.with(TranslateFragment.this).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[languagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.CountryFlagImageFrom);
            com.bumptech.glide.Glide.with(TranslateFragment.this).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[languagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.CountryFlagImageTo);

            CountryNameFrom.setText(AppPreferences.getInstance().getFromCountryName());
            CountryNameTo.setText(AppPreferences.getInstance().getToCountryName());
            EtTextTranslate.setText("");
            ClearAllText.setVisibility(View.GONE);
        }
    }

    /**
     * Handles only request code 101 with RESULT_OK and non-null data: the field is cleared, then
     * positions, names, flags and language codes are reloaded from AppPreferences, and stashed
     * text is restored with the cursor at its end when isTextEnter is set. Any exception during
     * this refresh is caught and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 101 && data != null) {
                    EtTextTranslate.setText("");
                    ClearAllText.setVisibility(View.GONE);
                    languagePosFrom = AppPreferences.getInstance().getFromLanguagePathPosition();
                    languagePosTo = AppPreferences.getInstance().getToLanguagePathPosition();

                    CountryNameFrom.setText(AppPreferences.getInstance().getFromCountryName());
                    CountryNameTo.setText(AppPreferences.getInstance().getToCountryName());
                    if (!TranslateItem.saveText.equals("") && TranslateItem.isTextEnter) {
                        EtTextTranslate.setText(TranslateItem.saveText);
                        EtTextTranslate.setSelection(EtTextTranslate.getText().length());
                        ClearAllText.setVisibility(View.VISIBLE);
                    }

                    com.bumptech.glide.Glide.with(TranslateFragment.this).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[languagePosFrom]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.CountryFlagImageFrom);
                    com.bumptech.glide.Glide.with(TranslateFragment.this).load(TranslateItem.ALL_LANGUAGE_PATH_IMAGES[languagePosTo]).apply(AppConfig.getRequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(this.CountryFlagImageTo);

                    tFromLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosFrom];
                    tToLang = TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[languagePosTo];
                }
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs one translation: the dialog opens on the main thread, TranslateApi.translate runs in
     * the background, and the result is decoded and added to history back on the main thread. As
     * an inner class it reads the fragment's text, language codes and positions at the moment each
     * step runs.
     */
    @SuppressLint("StaticFieldLeak")
    public final class TranslateTask extends AsyncTask<Void, Void, Void> {
        public String TranslateResult;
        /**
         * Raw response from TranslateApi, set in doInBackground and read in onPostExecute.
         */
        public String TranslateSource;
        @Override
        public void onPreExecute() {
            showProgress.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Argument order is text, then target code, then source code.
            TranslateSource = TranslateApi.translate(EtTextTranslate.getText().toString(), tToLang, tFromLang);
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            // The dialog is dismissed before any handling of the result, so it closes even when
            // the result is dropped below.
            try {
                if (showProgress != null && showProgress.isShowing()) {
                    showProgress.dismiss();
                }
            } catch (Exception e) {
            }
            String translatedText = "";
            try {
                // Turns the numeric apostrophe entity into a quote and strips every "d>" sequence;
                // if TranslateSource is null the exception is printed and translatedText keeps its
                // empty value.
                translatedText = TranslateSource.replace("&#39;", "'").replace("d>", "");
                Log.i("source", TranslateSource);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A response containing "exception:" in any letter case is dropped: nothing is added
            // to history and no message is shown.
            if (translatedText.toUpperCase().contains("EXCEPTION:")) {
                return;
            }

            try {
                // Html.fromHtml decodes the remaining markup and entities into plain text. The
                // same data goes into the on-screen list and to
                // TranslateItem.saveTranslateItemList as two separate objects, and the adapter is
                // told of one insert at the last index before the list scrolls there. Example:
                // with 3 items the new one lands at index 3.
                String TranslateResultNew = Html.fromHtml(translatedText).toString();
                translateHistoryList.add(new TranslateItem(EtTextTranslate.getText().toString().trim(), TranslateResultNew, languagePosFrom, languagePosTo, TranslateType, Item, false));
                TranslateItem.saveTranslateItemList(new TranslateItem(EtTextTranslate.getText().toString().trim(), TranslateResultNew, languagePosFrom, languagePosTo, TranslateType, Item, false));

                translateHistoryAdapter.notifyItemInserted(translateHistoryList.size() - 1);
                HistoryRecyclerView.smoothScrollToPosition(translateHistoryList.size() - 1);
            } catch (Exception ignored) {

            }
        }
    }
}
