package app.translate;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsClient;
import analytics.LogEventTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import json.JsonConverter;
import reflect.GenericTypeHolder;

/**
 * Saved translation entry and the element type of the four JSON lists kept in preferences. The
 * static fields are process-wide mutable state shared by every caller.
 */
public final class TranslateItem {
    public static int AddItem = 0;
    public static Bitmap ImageBitmap = null;
    public static final String RELEASE_TOPIC_NAME = "demostudiotopic";
    public static final String SAVE_FAV_TEXT_ITEM_LIST = "save_fav_text_item_list";
    public static final String SAVE_FAV_VOICE_ITEM_LIST = "save_fav_voice_item_list";
    public static final String SAVE_TEXT_ITEM_LIST = "save_text_item_list";
    public static final String SAVE_VOICE_ITEM_LIST = "save_voice_item_list";
    public static int SOME_VOICE_CONVERSATION_SUPPORTED_LANG = 63;
    public static int SOME_VOICE_SUPPORTED_LANG = 64;
    public static String TextOneTranslateNative = "";
    public static String TextTwoTranslateAlpha = "";
    public static int Value = 0;
    public static String addRequestHeaderText = "";
    public static String addRequestTextToTranslate = "";
    public static boolean checkedOn = false;
    public static String dictionaryLink = "";
    public static boolean isCameraTextEnter = false;
    public static boolean isClearHistory = false;
    public static boolean isTextEnter = false;
    public static int itemAdd = 0;
    public static String saveText = "";
    public static String saveTextCamera = "";
    public static String speakLangOne = "";
    public static String speakTextOne = "";
    public static String speakTextOneUrl = "";
    public static String speakTextTwoUrlEnding = "";
    public static String stringCharsetTextHeader = "";
    public static String stringTextCharset = "";
    public static String textTranslationUrl = "";
    public int Item;
    public boolean isStopSelected;
    public String sefFromText;
    public String setToText;
    public int setImagePosFrom;
    public int setImagePosTo;
    public int TranslateType;
    /**
     * These arrays start empty, so indexing them before they are filled throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] VOICE_LANGUAGE_TEXT_COUNTRY_NAMES = new String[0];
    public static String[] ALL_COUNTRY_NAMES = new String[0];
    public static String[] ALL_TEXT_TRANSLATE_SUPPORTED_LANG = new String[0];
    public static String[] SOME_TEXT_SPEAK_SUPPORTED_LANG = new String[0];
    public static String[] SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES = new String[0];
    public static String[] SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES = new String[0];
    public static int[] ALL_LANGUAGE_PATH_IMAGES = new int[0];
    public static int[] VOICE_LANGUAGE_PATH_IMAGES = new int[0];

    /**
     * Argument order differs from field order: from text, to text, from position, to position,
     * type, item, stop flag.
     */
    public TranslateItem(String str, String str2, int i, int i2, int i3, int i4, boolean z) {
        this.Item = i4;
        this.isStopSelected = z;
        this.sefFromText = str;
        this.setToText = str2;
        this.setImagePosFrom = i;
        this.setImagePosTo = i2;
        this.TranslateType = i3;
    }

    /**
     * Shows a short toast unless the activity is finishing. Any exception from showing it is
     * swallowed.
     */
    public static void checkActivity(Activity activity, String str) {
        try {
            if (!activity.isFinishing()) {
                Toast.makeText(activity, str, 0).show();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Removes only the first item that matches on both texts and both image positions; type, item
     * and stop flag are ignored. Stored items must have non-null texts, or equals throws.
     */
    public static void delTranslateFavItemList(TranslateItem translateItem) {
        List<TranslateItem> translateFavItemList = getTranslateFavItemList();
        if (translateFavItemList == null) {
            translateFavItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            int i = 0;
            while (true) {
                if (i >= translateFavItemList.size()) {
                    break;
                } else if (translateFavItemList.get(i).setToText.equals(translateItem.setToText) && translateFavItemList.get(i).sefFromText.equals(translateItem.sefFromText) && translateFavItemList.get(i).setImagePosFrom == translateItem.setImagePosFrom && translateFavItemList.get(i).setImagePosTo == translateItem.setImagePosTo) {
                    translateFavItemList.remove(i);
                    break;
                } else {
                    i++;
                }
            }
            // The list is written back even when nothing matched, which creates the key if it was
            // absent.
            AppPreferences.getInstance().saveString(SAVE_FAV_TEXT_ITEM_LIST, new JsonConverter().toJson(translateFavItemList));
        }
    }

    /**
     * Same matching and write-back rules as delTranslateFavItemList, applied to the voice
     * favourites key.
     */
    public static void delVoiceTranslateFavItemList(TranslateItem translateItem) {
        List<TranslateItem> voiceTranslateFavItemList = getVoiceTranslateFavItemList();
        if (voiceTranslateFavItemList == null) {
            voiceTranslateFavItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            int i = 0;
            while (true) {
                if (i >= voiceTranslateFavItemList.size()) {
                    break;
                } else if (voiceTranslateFavItemList.get(i).setToText.equals(translateItem.setToText) && voiceTranslateFavItemList.get(i).sefFromText.equals(translateItem.sefFromText) && voiceTranslateFavItemList.get(i).setImagePosFrom == translateItem.setImagePosFrom && voiceTranslateFavItemList.get(i).setImagePosTo == translateItem.setImagePosTo) {
                    voiceTranslateFavItemList.remove(i);
                    break;
                } else {
                    i++;
                }
            }
            AppPreferences.getInstance().saveString(SAVE_FAV_VOICE_ITEM_LIST, new JsonConverter().toJson(voiceTranslateFavItemList));
        }
    }

    /**
     * Returns null when the key was never written and an empty list when the stored string is
     * empty. The save and delete methods treat both cases as an empty list.
     */
    public static List<TranslateItem> getTranslateFavItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_FAV_TEXT_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_FAV_TEXT_ITEM_LIST);
            ArrayList arrayList = new ArrayList();
            Type type = new GenericTypeHolder<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? (ArrayList) new JsonConverter().fromJson(string, type) : arrayList;
        }
        return null;
    }

    public static List<TranslateItem> getTranslateItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_TEXT_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_TEXT_ITEM_LIST);
            ArrayList arrayList = new ArrayList();
            Type type = new GenericTypeHolder<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? (ArrayList) new JsonConverter().fromJson(string, type) : arrayList;
        }
        return null;
    }

    public static List<TranslateItem> getVoiceTranslateFavItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_FAV_VOICE_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_FAV_VOICE_ITEM_LIST);
            ArrayList arrayList = new ArrayList();
            Type type = new GenericTypeHolder<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? (ArrayList) new JsonConverter().fromJson(string, type) : arrayList;
        }
        return null;
    }

    public static List<TranslateItem> getVoiceTranslateItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_VOICE_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_VOICE_ITEM_LIST);
            ArrayList arrayList = new ArrayList();
            Type type = new GenericTypeHolder<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? (ArrayList) new JsonConverter().fromJson(string, type) : arrayList;
        }
        return null;
    }

    /**
     * Exceptions are swallowed, so a failed hide never reaches the caller.
     */
    public static void hideKeyBoard(Activity activity, EditText editText) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * On API 23 and later only Wi-Fi (1) and cellular (0) transports count, so Ethernet and other
     * transports report false. Older versions accept any connected network.
     */
    public static boolean isConnectToInternet(Context context) {
        boolean z = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // A null active network yields null capabilities, which ends as false.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0))) {
                z = true;
            }
            return z;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            z = true;
        }
        return z;
    }

    /**
     * Inserts at index 0 so the list stays newest first. There is no duplicate check, so saving
     * the same item twice stores it twice. Each call rereads and rewrites the whole list.
     */
    public static void saveTranslateFavItemList(TranslateItem translateItem) {
        List<TranslateItem> translateFavItemList = getTranslateFavItemList();
        if (translateFavItemList == null) {
            translateFavItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            translateFavItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_FAV_TEXT_ITEM_LIST, new JsonConverter().toJson(translateFavItemList));
        }
    }

    public static void saveTranslateItemList(TranslateItem translateItem) {
        List<TranslateItem> translateItemList = getTranslateItemList();
        if (translateItemList == null) {
            translateItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            translateItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_TEXT_ITEM_LIST, new JsonConverter().toJson(translateItemList));
        }
    }

    public static void saveVoiceTranslateFavItemList(TranslateItem translateItem) {
        List<TranslateItem> voiceTranslateFavItemList = getVoiceTranslateFavItemList();
        if (voiceTranslateFavItemList == null) {
            voiceTranslateFavItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            voiceTranslateFavItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_FAV_VOICE_ITEM_LIST, new JsonConverter().toJson(voiceTranslateFavItemList));
        }
    }

    public static void saveVoiceTranslateItemList(TranslateItem translateItem) {
        List<TranslateItem> voiceTranslateItemList = getVoiceTranslateItemList();
        if (voiceTranslateItemList == null) {
            voiceTranslateItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            voiceTranslateItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_VOICE_ITEM_LIST, new JsonConverter().toJson(voiceTranslateItemList));
        }
    }

    /**
     * Logs an analytics event named by the argument with an empty bundle. Any failure, including
     * the NullPointerException from requireNonNull, is printed and not thrown.
     */
    public static void userClickedActivity(Context context, String str) {
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            AnalyticsClient analyticsCore = instance.a;
            Objects.requireNonNull(analyticsCore);
            analyticsCore.execute(new LogEventTask(analyticsCore, null, str, bundle, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
