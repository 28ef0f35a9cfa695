/*
 * Runs the app's main screen: a toolbar with a navigation drawer whose items swap the Home,
 * History and Help fragments into one frame, open store, privacy or share intents, or ask to clear
 * saved translation history. Home, History and Help clicks go through AdManager's shared static
 * interstitial and AdCounter. A loaded interstitial is shown only when the counter is a multiple
 * of five, and the target screen then loads after the ad closes. One confirmation dialog handles
 * both clearing history and exiting, and the isExit flag, set just before deleteSaveItem is
 * called, picks which. Clearing wipes the TranslateDatabase, sets the static
 * TranslateItem.isClearHistory flag and recreates the activity, whose onCreate reads that flag to
 * choose the first fragment.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.free.voice.translator.speak.all.languages.translator.transAppOpenAd.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import conversation.HelpFragment;
import app.conversation.HomeFragment;
import app.conversation.TranslateHistoryFragment;
import app.language.picker.TranslateHistoryAdapter3;
import app.translate.TranslateDatabase;
import app.translate.TranslateItem;

/**
 * The activity is the single click listener for every drawer item and for the delete icon; onClick
 * tells them apart by view id.
 */
public class AllLanguageMainScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Selects the dialog's mode: true when it is opened by back press (exit), false when it is
     * opened by the delete icon (clear history). The dialog reads it both when it is built and
     * inside its yes handler, so it must be set before every deleteSaveItem call.
     */
    private boolean isExit = false;



    /**
     * Holds the app-open ad taken from AppOpenManager in onCreate; it is null when no ad was
     * ready.
     */
    public AppOpenAd appOpenAd;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private LinearLayout RateUs, PrivacyPolicy, MoreApps, ShareApp,HelpClick,HistoryClick,HomeScreen;
    public Toolbar toolbar;
    /**
     * Spinner shown for two seconds after the exit interstitial closes, just before the activity
     * finishes.
     */
    public ProgressDialog progressExitLoading;
    private ImageView DeleteAllHistory;

    /**
     * Replaces whatever fragment is in frame_layout without adding to the back stack, so back
     * press never pops a fragment and always reaches onBackPressed. commit() schedules the
     * transaction rather than running it at once.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Snapshot of database rows, refreshed on a delete click or when the history screen opens;
     * clearHistoryClick empties it.
     */
    private List<TranslateItem> translateHistoryList;
    /**
     * Built only in the delete branch of onClick; clearHistoryClick notifies it when it is
     * non-null.
     */
    private TranslateHistoryAdapter3 translateSaveHistoryAdapter;
    private TranslateDatabase languageTextTranslationDataBase;


    @SuppressLint("MissingPermission")
    public void deleteSaveItem() {
        // Inflated with a null parent, so the window size set below decides the dialog's width
        // rather than the root's own layout params.
        View view = LayoutInflater.from(AllLanguageMainScreen.this).inflate(R.layout.item_delete_dialoge,null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(view);
        alert.setCancelable(true);
        AlertDialog dialog = alert.create();
        dialog.setCanceledOnTouchOutside(true);
        TextView exitText = view.findViewById(R.id.exit);
        LinearLayout buttonsLayout = view.findViewById(R.id.buttons);
        // getWindow() can return null before the dialog is shown, hence the guard. The transparent
        // background lets the layout's own shape show at full width.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        // Only exit mode replaces the text of the exit view; in clear mode it keeps whatever the
        // layout sets.
        if (isExit) {
            exitText.setText("Do you want to exit ?");
        }

        RelativeLayout ll_show_ad = view.findViewById(R.id.show_ad);
        // A fresh large banner is requested into the dialog's ad container each time the dialog is
        // built.
        AdManager.ShowLargeBanner(this, ll_show_ad);

        dialog.show();
        view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());

        view.findViewById(R.id.iv_yes).setOnClickListener(v -> {
            if (isExit) {
                // Exit with no interstitial loaded finishes at once. No new ad is requested on
                // this path because the activity is closing.
                if (AdManager.mInterstitialAd == null) {
                    AllLanguageMainScreen.this.finish();
                }else {
                    AdManager.mInterstitialAd.show(AllLanguageMainScreen.this);
                    // The callback is attached right after show() and fires when the user closes
                    // the ad.
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Nulling the shared ad keeps other screens from showing the one just
                            // used.
                            AdManager.mInterstitialAd = null;
                            dialog.dismiss();
                            progressExitLoading = new ProgressDialog(AllLanguageMainScreen.this);
                            progressExitLoading.setMessage("Closing App...");
                            progressExitLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            progressExitLoading.show();
                            progressExitLoading.setCanceledOnTouchOutside(false);
                            // Finishes after 2000 ms. The isShowing check keeps dismiss from
                            // acting on a spinner that is already gone.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressExitLoading != null && progressExitLoading.isShowing()){
                                        progressExitLoading.dismiss();
                                    }
                                    finish();
                                }
                            }, 2000);
                        }
                    });
                }
            } else {
                // Clear with no ad: history is cleared and the activity recreated first, then a
                // new interstitial is requested for later clicks.
                if (AdManager.mInterstitialAd == null) {
                    clearHistoryClick();
                    if (AdManager.mInterstitialAd == null) {
                        AdManager.LoadInterstitial(AllLanguageMainScreen.this);
                    }
                } else {
                    // Clear with an ad loaded: the clear waits until the ad is dismissed, and a
                    // replacement ad is requested before clearing.
                    AdManager.mInterstitialAd.show(AllLanguageMainScreen.this);
                    AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdManager.mInterstitialAd = null;
                            AdManager.LoadInterstitial(AllLanguageMainScreen.this);
                            clearHistoryClick();
                        }
                    });
                }
            }
            // Runs in every branch right after the choice, so the dialog closes even while an
            // interstitial or the spinner is still pending.
            dialog.dismiss();
        });
    }

    @Override
    public void onClick(View view) {
        // Cases that end in break close the drawer at the bottom; the delete and default cases
        // return early and leave it as it is.
        switch (view.getId()) {

            case R.id.home_screen:
                // No ad loaded: navigate at once, request an ad, and still count the click.
                if (AdManager.mInterstitialAd==null) {
                    homeScreenClick();
                    if (AdManager.mInterstitialAd==null){
                        AdManager.LoadInterstitial(this);
                        AdManager.AdCounter++;
                    } else {
                        AdManager.AdCounter++;
                    }
                }else {
                    // Example: AdCounter 10 with an ad loaded shows the ad, loads Home after
                    // dismissal and moves the counter to 11; clicks at 11 to 14 navigate directly;
                    // 15 shows again if an ad is loaded. If none is loaded at 15 the counter
                    // passes to 16, and the next chance is 20.
                    if (AdManager.AdCounter%5==0) {
                        AdManager.mInterstitialAd.show(AllLanguageMainScreen.this);
                        AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                AdManager.mInterstitialAd = null;
                                AdManager.LoadInterstitial(AllLanguageMainScreen.this);
                                homeScreenClick();
                            }
                        });
                        AdManager.AdCounter++;
                    }else {
                        homeScreenClick();
                        if (AdManager.mInterstitialAd==null){
                            AdManager.LoadInterstitial(this);
                            AdManager.AdCounter++;
                        } else {
                            AdManager.AdCounter++;
                        }
                    }
                }
                break;

            // Same counter and ad scheme as Home, leading to the history screen.
            case R.id.history_screen:
                if (AdManager.mInterstitialAd==null) {
                    historyScreenClick();
                    if (AdManager.mInterstitialAd==null){
                        AdManager.LoadInterstitial(this);
                        AdManager.AdCounter++;
                    } else {
                        AdManager.AdCounter++;
                    }
                }else {
                    if (AdManager.AdCounter%5==0) {
                        AdManager.mInterstitialAd.show(AllLanguageMainScreen.this);
                        AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                AdManager.mInterstitialAd = null;
                                AdManager.LoadInterstitial(AllLanguageMainScreen.this);
                                historyScreenClick();
                            }
                        });
                        AdManager.AdCounter++;
                    } else  {
                        historyScreenClick();
                        if (AdManager.mInterstitialAd==null){
                            AdManager.LoadInterstitial(this);
                            AdManager.AdCounter++;
                        } else {
                            AdManager.AdCounter++;
                        }
                    }
                }
                break;

            // Same counter and ad scheme as Home, leading to the help screen.
            case R.id.help_screen:
                if (AdManager.mInterstitialAd==null) {
                    helpScreenClick();
                    if (AdManager.mInterstitialAd==null){
                        AdManager.LoadInterstitial(this);
                        AdManager.AdCounter++;
                    } else {
                        AdManager.AdCounter++;
                    }
                }else {
                    if (AdManager.AdCounter%5==0) {
                        AdManager.mInterstitialAd.show(AllLanguageMainScreen.this);
                        AdManager.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                AdManager.mInterstitialAd = null;
                                AdManager.LoadInterstitial(AllLanguageMainScreen.this);
                                helpScreenClick();
                            }
                        });
                        AdManager.AdCounter++;
                    } else  {
                        helpScreenClick();
                        if (AdManager.mInterstitialAd==null){
                            AdManager.LoadInterstitial(this);
                            AdManager.AdCounter++;
                        } else {
                            AdManager.AdCounter++;
                        }
                    }
                }
                break;

            case R.id.delete_all_history:
                translateHistoryList = new ArrayList<>();
                // Rows are fetched again so the dialog opens only when there is something to
                // clear. A null or empty result shows a message through
                // TranslateItem.checkActivity instead.
                List<TranslateItem> translateHistoryListGet = languageTextTranslationDataBase.getAllTranslationResult();

                translateHistoryList = translateHistoryListGet;
                // The adapter is built over the fetched rows so clearHistoryClick can notify it
                // after the wipe.
                translateSaveHistoryAdapter = new TranslateHistoryAdapter3(this, (ArrayList<TranslateItem>) translateHistoryListGet);

                if (translateHistoryList != null) {
                    if (translateHistoryList.size() > 0) {
                        isExit = false;
                        deleteSaveItem();
                    } else {
                        TranslateItem.checkActivity(this, "No history found");
                    }
                } else {
                    TranslateItem.checkActivity(this, "No history found");
                }
                // the drawer is left open for this item
                return;

            case R.id.privacy_policy:
                Intent privacy_policyy = new Intent(this, AllTextTranslationPrivacy.class);
                startActivity(privacy_policyy);
                break;

            case R.id.rate_us:
                Intent ratep = new Intent(Intent.ACTION_VIEW);
                // The store URL is built from getPackageName(), so it follows the installed
                // application id. With no handler for the intent, the click only closes the
                // drawer.
                ratep.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                if (ratep.resolveActivity(getPackageManager()) != null) {
                    startActivity(ratep);
                }
                break;

            case R.id.our_more_apps:
                Intent morea = new Intent(Intent.ACTION_VIEW);
                morea.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                if (morea.resolveActivity(getPackageManager()) != null) {
                    startActivity(morea);

                }
                break;

            case R.id.share_app:
                // Shares the same store link as plain text through a chooser titled "Share via".
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
                break;

            default:
                // Unknown ids return without touching the drawer.
                return;
        }
        // Reached only by cases that end in break.
        drawer.closeDrawers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        toolbar = findViewById(R.id.tool_bar);
        // The toolbar must be the support action bar before the toggle below ties it to the
        // drawer.
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.selectedWhiteColor));
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);

        // Define Layouts
        RateUs = findViewById(R.id.rate_us);
        PrivacyPolicy = findViewById(R.id.privacy_policy);
        MoreApps = findViewById(R.id.our_more_apps);
        ShareApp = findViewById(R.id.share_app);
        HelpClick = findViewById(R.id.help_screen);
        HomeScreen = findViewById(R.id.home_screen);
        HistoryClick = findViewById(R.id.history_screen);
        DeleteAllHistory = findViewById(R.id.delete_all_history);

        RelativeLayout ll_show_ad = findViewById(R.id.show_ad);
        // The main banner shows at once, and an interstitial is requested early so the first
        // counted click can show it.
        AdManager.ShowMainBanner(this, ll_show_ad);

        AdManager.LoadInterstitial(this);


        // The database is created before the delete icon gets its listener, because both the
        // delete and history handlers read from it.
        languageTextTranslationDataBase = new TranslateDatabase(this);

        DeleteAllHistory.setOnClickListener(this);

        // isClearHistory is static, so it survives the recreate() in clearHistoryClick; after a
        // clear the new instance opens on the history screen with the delete icon hidden. It is
        // then cleared, so a later recreation opens on the home screen.
        if (TranslateItem.isClearHistory) {
            TranslateItem.isClearHistory = false;
            toolbar.setTitle("History");
            DeleteAllHistory.setVisibility(View.GONE);
            loadFragment(new TranslateHistoryFragment());
        } else {
            loadFragment(new HomeFragment());
        }

        // Shows the app-open ad only if AppOpenManager already holds one. When none is ready, the
        // notification request is not made from here.
        appOpenAd = AppOpenManager.getAppOpenAd();
        if (appOpenAd != null) {
            appOpenAd.show(this);
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AppOpenManager.appOpenAd=null;
                    AppOpenManager.isShowingAd = true;
                    // The notification prompt waits until the app-open ad is dismissed, so the two
                    // do not overlap.
                    setNotificationPermission();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    AppOpenManager.isShowingAd = true;
                }
            });
        }
        // The remaining drawer listeners are attached after the first fragment and the app-open ad
        // are set up.
        RateUs.setOnClickListener(this);
        PrivacyPolicy.setOnClickListener(this);
        MoreApps.setOnClickListener(this);
        ShareApp.setOnClickListener(this);
        HelpClick.setOnClickListener(this);
        HomeScreen.setOnClickListener(this);
        HistoryClick.setOnClickListener(this);
    }
    /**
     * Order matters: the list, database and adapter are cleared, and the static flag is set,
     * before recreate() destroys this instance. The next onCreate then opens on the history
     * screen.
     */
    public void clearHistoryClick() {
        if (translateHistoryList!=null) {
            if (translateHistoryList.size() > 0) {
                translateHistoryList.clear();
            }
        }
        if (languageTextTranslationDataBase!=null) {
            languageTextTranslationDataBase.clear();
        }
        if (translateSaveHistoryAdapter!=null) {
            translateSaveHistoryAdapter.notifyDataSetChanged();
        }
        TranslateItem.isClearHistory = true;
        recreate();
    }
    /**
     * Help has no history to delete, so the delete icon is hidden.
     */
    public void helpScreenClick(){
        DeleteAllHistory.setVisibility(View.GONE);
        toolbar.setTitle("Help");
        loadFragment(new HelpFragment());
    }
    /**
     * Shows the delete icon only when the database has rows, and resets isClearHistory so a later
     * recreation opens on Home.
     */
    public  void historyScreenClick(){
        translateHistoryList = new ArrayList<>();
        translateHistoryList = languageTextTranslationDataBase.getAllTranslationResult();

        if (translateHistoryList != null && translateHistoryList.size() > 0) {
            DeleteAllHistory.setVisibility(View.VISIBLE);
            TranslateItem.isClearHistory = false;
        }else{
            DeleteAllHistory.setVisibility(View.GONE);
        }
        toolbar.setTitle("History");
        // Passes the "HISTORY_SCREEN" tag and this activity to TranslateItem.userClickedActivity
        // before the fragment loads.
        TranslateItem.userClickedActivity(this,"HISTORY_SCREEN");
        loadFragment(new TranslateHistoryFragment());
    }
    /**
     * Home hides the delete icon and swaps in a new HomeFragment.
     */
    public void homeScreenClick() {
        DeleteAllHistory.setVisibility(View.GONE);
        toolbar.setTitle("Home");
        loadFragment(new HomeFragment());
    }
    /**
     * super is not called, so back never finishes the activity directly; exiting goes only through
     * the dialog's yes button in exit mode.
     */
    @Override
    public void onBackPressed() {
        isExit = true;
        deleteSaveItem();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 112 is the request code used by setNotificationPermission.
        if (requestCode == 112) {
            // The result arrays can be empty when the request is interrupted.
            if (grantResults.length > 0) {
                // Reports only the first result, which is the single POST_NOTIFICATIONS entry that
                // was requested.
                Toast.makeText(AllLanguageMainScreen.this, grantResults[0] == PackageManager.PERMISSION_GRANTED ? "Notification Enable" : "Notification Disable", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setNotificationPermission() {
        // TIRAMISU is API 33. Below it, posting notifications needs no runtime grant, so nothing
        // is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request is skipped when the permission is already granted, so no result toast
            // appears in that case.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 112);
            }
        }
    }
}
