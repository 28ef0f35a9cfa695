package com.free.voice.translator.speak.all.languages.translator;

import android.app.Application;

import com.free.voice.translator.speak.all.languages.translator.transAppOpenAd.AppOpenManager;
import com.google.android.gms.ads.MobileAds;

import app.translate.AppPreferences;
import app.translate.TranslateItem;

/**
 * The start: opens the preferences every screen reads, takes the server settings and starts the ads.
 */
public class TranslatorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppPreferences(this);
        TranslateItem.textTranslationUrl = getString(R.string.translation_server_url);
        TranslateItem.dictionaryLink = getString(R.string.dictionary_server_url);
        MobileAds.initialize(this, status -> { });
        new AppOpenManager(this);
    }
}
