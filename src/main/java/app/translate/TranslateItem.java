/*
 * Represents one translation entry (both texts, both language positions, a type number, an item id
 * and a selection flag) and also carries app-wide static state and the language lookup tables.
 * Text history, voice history and the two favorites lists are kept as Gson JSON strings in
 * AppPreferences under the SAVE_* keys; each save or delete reads the whole list, changes it and
 * writes it all back. These helpers reach storage through AppPreferences.getInstance, so
 * AppPreferences must be built with a Context first. The remaining helpers cover toasts, the
 * keyboard, connectivity and analytics.
 */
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


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.free.voice.translator.speak.all.languages.translator.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class TranslateItem {
    /**
     * Next item id; TranslateDatabase's constructor sets it to one past the largest stored
     * item_id_pos while it is still 0.
     */
    public static int AddItem = 0;
    /**
     * This and the static fields below are process-wide state shared between screens; Gson skips
     * static fields, so none of them end up in the saved JSON lists.
     */
    public static Bitmap ImageBitmap = null;
    public static final String RELEASE_TOPIC_NAME = "demostudiotopic";
    /**
     * These four keys name the AppPreferences entries holding the JSON lists; the favorites keys
     * are used by the save, get and del helpers, the history keys only by save and get.
     */
    public static final String SAVE_FAV_TEXT_ITEM_LIST = "save_fav_text_item_list";
    public static final String SAVE_FAV_VOICE_ITEM_LIST = "save_fav_voice_item_list";
    public static final String SAVE_TEXT_ITEM_LIST = "save_text_item_list";
    public static final String SAVE_VOICE_ITEM_LIST = "save_voice_item_list";
    public static int SOME_VOICE_CONVERSATION_SUPPORTED_LANG = 63;
    /**
     * Equals the number of entries in the 64-entry voice tables.
     */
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
    /**
     * The instance field names are the JSON keys Gson uses, so renaming one makes lists already
     * stored read back with that field left at its default.
     */
    public int Item;
    public boolean isStopSelected;
    public String sefFromText;
    public String setToText;
    /**
     * Language positions: TranslateDatabase fills them from fromLangPos and toLangPos, and the
     * favorites delete compares them along with both texts.
     */
    public int setImagePosFrom;
    public int setImagePosTo;
    /**
     * Filled from the fromTextTranslate column; placeholder rows built by the database carry 99
     * here like in every other field.
     */
    public int TranslateType;
    /**
     * Language tables, aligned entry by entry with the picker's lists in BaseLanguageFragment:
     * the 110-entry list (names, translation codes, speech codes, flags) and the 64-entry list
     * (names, recognizer tags, speech codes, flags). "" marks a language with no speech.
     */
    public static String[] VOICE_LANGUAGE_TEXT_COUNTRY_NAMES = {
            "Afrikaans", "Amharic", "Arabic", "Armenian", "Azerbaijani", "Basque", "Bengali",
            "Bulgarian", "Catalan", "Chinese (Simplified)", "Chinese (Traditional)", "Corsican",
            "Czech", "Danish", "Dutch", "English", "Filipino", "Finnish", "French", "Galician",
            "Georgian", "German", "Greek", "Gujarati", "Hebrew", "Hindi", "Hungarian", "Icelandic",
            "Indonesian", "Italian", "Japanese", "Javanese", "Kannada", "Khmer", "Korean", "Lao",
            "Latvian", "Lithuanian", "Malay", "Malayalam", "Marathi", "Nepali", "Norwegian",
            "Persian", "Polish", "Portuguese", "Romanian", "Russian", "Serbian", "Sinhala",
            "Slovak", "Slovenian", "Spanish", "Sundanese", "Swahili", "Swedish", "Tamil", "Telugu",
            "Thai", "Turkish", "Ukrainian", "Urdu", "Vietnamese", "Zulu"};
    /**
     * Index 21 is "English" and index 0 "Afrikaans", the positions AppPreferences uses as defaults
     * for the text screens.
     */
    public static String[] ALL_COUNTRY_NAMES = {
            "Afrikaans", "Albanian", "Amharic", "Arabic", "Armenian", "Azerbaijani", "Basque",
            "Belarusian", "Bengali", "Bosnian", "Bulgarian", "Catalan", "Cebuano", "Chichewa",
            "Chinese(Simplified)", "Chinese(Traditional)", "Corsican", "Croatian", "Czech",
            "Danish", "Dutch", "English", "Esperanto", "Estonian", "Filipino", "Finnish", "French",
            "Frisian", "Galician", "Georgian", "German", "Greek", "Gujarati", "Haitian Creol",
            "Hausa", "Hawaiian", "Hebrew", "Hindi", "Hmong", "Hungarian", "Icelandic", "Igbo",
            "Indonesian", "Irish", "Italian", "Japanese", "Javanese", "Kannada", "Kazakh", "Khmer",
            "Kinyarwanda", "Korean", "Kurdish(Kurmanji)", "Kyrgyz", "Lao", "Latin", "Latvian",
            "Lithuanian", "Luxembourgish", "Macedonian", "Malagasy", "Malay", "Malayalam",
            "Maltese", "Maori", "Marathi", "Mongolian", "Myanmar(Burmese)", "Nepali", "Norwegian",
            "Nyanja", "Odia(Oriya)", "Pashto", "Persian", "Polish", "Portuguese", "Punjabi",
            "Romanian", "Russian", "Samoan", "Scots Gaeli", "Serbian", "Sesotho", "Shona",
            "Sindhi", "Sinhala", "Slovak", "Slovenian", "Somali", "Spanish", "Sundanese",
            "Swahili", "Swedish", "Tajik", "Tamil", "Tatar", "Telugu", "Thai", "Turkish",
            "Turkmen", "Ukrainian", "Urdu", "Uyghur", "Uzbek", "Vietnamese", "Welsh", "Xhosa",
            "Yiddish", "Yoruba", "Zulu"};
    /**
     * Index-aligned with ALL_COUNTRY_NAMES, e.g. index 21 holds "en" for "English"; Chichewa at 13
     * and Nyanja at 70 both map to "ny".
     */
    public static String[] ALL_TEXT_TRANSLATE_SUPPORTED_LANG = {
            "af", "sq", "am", "ar", "hy", "az", "eu", "be", "bn", "bs", "bg", "ca", "ceb", "ny",
            "zh-CN", "zh-TW", "co", "hr", "cs", "da", "nl", "en", "eo", "et", "tl", "fi", "fr",
            "fy", "gl", "ka", "de", "el", "gu", "ht", "ha", "haw", "iw", "hi", "hmn", "hu", "is",
            "ig", "id", "ga", "it", "ja", "jw", "kn", "kk", "km", "rw", "ko", "ku", "ky", "lo",
            "la", "lv", "lt", "lb", "mk", "mg", "ms", "ml", "mt", "mi", "mr", "mn", "my", "ne",
            "no", "ny", "or", "ps", "fa", "pl", "pt", "pa", "ro", "ru", "sm", "gd", "sr", "st",
            "sn", "sd", "si", "sk", "sl", "so", "es", "su", "sw", "sv", "tg", "ta", "tt", "te",
            "th", "tr", "tk", "uk", "ur", "ug", "uz", "vi", "cy", "xh", "yi", "yo", "zu"};
    /**
     * Looked up by the same index as the names: Amharic at 2 gives "" while English at 21 gives
     * "en".
     */
    public static String[] SOME_TEXT_SPEAK_SUPPORTED_LANG = {
            "af", "sq", "", "ar", "hy", "", "", "", "bn", "bs", "bg", "ca", "", "", "zh-CN",
            "zh-TW", "", "hr", "cs", "da", "nl", "en", "eo", "et", "tl", "fi", "fr", "", "", "",
            "de", "el", "gu", "", "", "", "", "hi", "", "hu", "is", "", "id", "", "it", "ja", "jw",
            "kn", "", "km", "", "ko", "", "", "", "la", "lv", "", "", "mk", "", "", "ml", "", "",
            "mr", "", "my", "ne", "no", "", "", "", "", "pl", "pt", "", "ro", "ru", "", "", "sr",
            "", "", "", "si", "sk", "", "", "es", "su", "sw", "sv", "", "ta", "", "te", "th", "tr",
            "", "uk", "ur", "", "", "vi", "cy", "", "", "", ""};
    /**
     * Index 15 holds "en-US", lining up with "English" at 15 in VOICE_LANGUAGE_TEXT_COUNTRY_NAMES.
     */
    public static String[] SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES = {
            "af-ZA", "am-ET", "ar-SA", "hy-AM", "az-AZ", "eu-ES", "bn-IN", "bg-BG", "ca-ES",
            "zh-CN", "zh-TW", "co-FR", "cs-CZ", "da-DK", "nl-NL", "en-US", "fil-PH", "fi-FI",
            "fr-FR", "gl-ES", "ka-GE", "de-DE", "el-GR", "gu-IN", "he-IL", "hi-IN", "hu-HU",
            "is-IS", "id-ID", "it-IT", "ja-JP", "jv-ID", "kn-IN", "km-KH", "ko-KR", "lo-LA",
            "lv-LV", "lt-LT", "ms-MY", "ml-IN", "mr-IN", "ne-NP", "nb-NO", "fa-IR", "pl-PL",
            "pt-PT", "ro-RO", "ru-RU", "sr-RS", "si-LK", "sk-SK", "sl-SI", "es-ES", "su-ID",
            "sw-TZ", "sv-SE", "ta-IN", "te-IN", "th-TH", "tr-TR", "uk-UA", "ur-PK", "vi-VN",
            "zu-ZA"};
    /**
     * Also 64 entries in the same order; e.g. Amharic at 1 is "" while English at 15 is "en".
     */
    public static String[] SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES = {
            "af", "", "ar", "hy", "", "", "bn", "bg", "ca", "zh-CN", "zh-TW", "", "cs", "da", "nl",
            "en", "tl", "fi", "fr", "", "", "de", "el", "gu", "", "hi", "hu", "is", "id", "it",
            "ja", "jw", "kn", "km", "ko", "", "lv", "", "", "ml", "mr", "ne", "no", "", "pl", "pt",
            "ro", "ru", "sr", "si", "sk", "", "es", "su", "sw", "sv", "ta", "te", "th", "tr", "uk",
            "ur", "vi", ""};
    /**
     * Flag resources in ALL_COUNTRY_NAMES order; some languages share an image, e.g. both Chinese
     * entries use chinese_simplified, Nyanja at 70 uses chichewa and Odia at 71 uses hindi.
     */
    public static int[] ALL_LANGUAGE_PATH_IMAGES = {
            R.drawable.afrikaans, R.drawable.albania, R.drawable.amharic, R.drawable.arabic,
            R.drawable.armenian, R.drawable.azerbaijani, R.drawable.basque, R.drawable.belarusian,
            R.drawable.bengali, R.drawable.bosnian, R.drawable.bulgarian, R.drawable.catalan,
            R.drawable.cebuano, R.drawable.chichewa, R.drawable.chinese_simplified,
            R.drawable.chinese_simplified, R.drawable.corsican, R.drawable.croatian,
            R.drawable.czech, R.drawable.danish, R.drawable.dutch, R.drawable.english,
            R.drawable.esperanto, R.drawable.estonian, R.drawable.filipino, R.drawable.finnish,
            R.drawable.french, R.drawable.frisian, R.drawable.galician, R.drawable.georgian,
            R.drawable.german, R.drawable.greek, R.drawable.gujarati, R.drawable.haitian_creole,
            R.drawable.hausa, R.drawable.hawaiian, R.drawable.hebrew, R.drawable.hindi,
            R.drawable.hmong, R.drawable.hungarian, R.drawable.iiceland, R.drawable.igbo,
            R.drawable.indonesian, R.drawable.irish, R.drawable.italian, R.drawable.japanese,
            R.drawable.javanese, R.drawable.kannada, R.drawable.kazakh, R.drawable.khmer,
            R.drawable.kinyarwanda, R.drawable.korean, R.drawable.kurdishh, R.drawable.kyrgyz,
            R.drawable.lao, R.drawable.latin_flag, R.drawable.latvian, R.drawable.lithuanian,
            R.drawable.luxembourgish, R.drawable.macedonian, R.drawable.malagasy, R.drawable.malay,
            R.drawable.malayalam, R.drawable.maltese, R.drawable.maori, R.drawable.marathi,
            R.drawable.mongolian, R.drawable.myanmar, R.drawable.nepali, R.drawable.norwegian,
            R.drawable.chichewa, R.drawable.hindi, R.drawable.pashto, R.drawable.persian,
            R.drawable.polish, R.drawable.portuguese, R.drawable.punjabi, R.drawable.romanian,
            R.drawable.russian, R.drawable.samoan, R.drawable.scots_gaelic, R.drawable.serbian,
            R.drawable.sesotho, R.drawable.shona, R.drawable.sindhi, R.drawable.sinhala,
            R.drawable.slovak, R.drawable.slovenian, R.drawable.somali, R.drawable.spanish,
            R.drawable.sundanese, R.drawable.swahili, R.drawable.swedish, R.drawable.tajik,
            R.drawable.tamil, R.drawable.tatarr, R.drawable.telugu, R.drawable.thai,
            R.drawable.turkish, R.drawable.turkmenn, R.drawable.ukrainian, R.drawable.urdu,
            R.drawable.uyghurr, R.drawable.uzbek, R.drawable.vietnamese, R.drawable.welsh,
            R.drawable.xhosa, R.drawable.yiddish, R.drawable.yoruba, R.drawable.zulu};
    /**
     * Counterpart with 64 entries in VOICE_LANGUAGE_TEXT_COUNTRY_NAMES order, again with both
     * Chinese entries sharing one image.
     */
    public static int[] VOICE_LANGUAGE_PATH_IMAGES = {
            R.drawable.afrikaans, R.drawable.amharic, R.drawable.arabic, R.drawable.armenian,
            R.drawable.azerbaijani, R.drawable.basque, R.drawable.bengali, R.drawable.bulgarian,
            R.drawable.catalan, R.drawable.chinese_simplified, R.drawable.chinese_simplified,
            R.drawable.corsican, R.drawable.czech, R.drawable.danish, R.drawable.dutch,
            R.drawable.english, R.drawable.filipino, R.drawable.finnish, R.drawable.french,
            R.drawable.galician, R.drawable.georgian, R.drawable.german, R.drawable.greek,
            R.drawable.gujarati, R.drawable.hebrew, R.drawable.hindi, R.drawable.hungarian,
            R.drawable.iiceland, R.drawable.indonesian, R.drawable.italian, R.drawable.japanese,
            R.drawable.javanese, R.drawable.kannada, R.drawable.khmer, R.drawable.korean,
            R.drawable.lao, R.drawable.latvian, R.drawable.lithuanian, R.drawable.malay,
            R.drawable.malayalam, R.drawable.marathi, R.drawable.nepali, R.drawable.norwegian,
            R.drawable.persian, R.drawable.polish, R.drawable.portuguese, R.drawable.romanian,
            R.drawable.russian, R.drawable.serbian, R.drawable.sinhala, R.drawable.slovak,
            R.drawable.slovenian, R.drawable.spanish, R.drawable.sundanese, R.drawable.swahili,
            R.drawable.swedish, R.drawable.tamil, R.drawable.telugu, R.drawable.thai,
            R.drawable.turkish, R.drawable.ukrainian, R.drawable.urdu, R.drawable.vietnamese,
            R.drawable.zulu};

    /**
     * The database and the placeholder row pass values straight through; when Gson reads stored
     * lists it builds instances without calling this constructor, filling fields from the JSON.
     */
    public TranslateItem(String fromText, String toText, int imagePosFrom, int imagePosTo, int translateType, int item, boolean isStopSelected) {
        this.Item = item;
        this.isStopSelected = isStopSelected;
        this.sefFromText = fromText;
        this.setToText = toText;
        this.setImagePosFrom = imagePosFrom;
        this.setImagePosTo = imagePosTo;
        this.TranslateType = translateType;
    }

    /**
     * Shows a short toast unless the activity is finishing; any exception from the toast is
     * swallowed, so the call shows nothing instead of crashing.
     */
    public static void checkActivity(Activity activity, String message) {
        try {
            if (!activity.isFinishing()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Removes the first stored favorite whose two texts and two language positions match the
     * argument; TranslateType, Item and isStopSelected are ignored, and with duplicates only one
     * copy goes.
     */
    public static void delTranslateFavItemList(TranslateItem translateItem) {
        List<TranslateItem> translateFavItemList = getTranslateFavItemList();
        // A null list means the key was never written, so the rewrite below then stores "[]".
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
            // Written whether or not a match was found; a null argument skips the write entirely.
            AppPreferences.getInstance().saveString(SAVE_FAV_TEXT_ITEM_LIST, new Gson().toJson(translateFavItemList));
        }
    }

    /**
     * Same matching and single removal as delTranslateFavItemList, applied to the voice favorites
     * key.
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
            AppPreferences.getInstance().saveString(SAVE_FAV_VOICE_ITEM_LIST, new Gson().toJson(voiceTranslateFavItemList));
        }
    }

    /**
     * Three outcomes: null when the key was never written, an empty list when it holds "",
     * otherwise the parsed list; the anonymous TypeToken subclass keeps the List<TranslateItem>
     * element type so Gson builds TranslateItem objects instead of maps.
     */
    public static List<TranslateItem> getTranslateFavItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_FAV_TEXT_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_FAV_TEXT_ITEM_LIST);
            Type type = new TypeToken<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? new Gson().fromJson(string, type) : new ArrayList<>();
        }
        return null;
    }

    /**
     * Same null, empty or parsed outcomes as getTranslateFavItemList, for the text history key.
     */
    public static List<TranslateItem> getTranslateItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_TEXT_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_TEXT_ITEM_LIST);
            Type type = new TypeToken<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? new Gson().fromJson(string, type) : new ArrayList<>();
        }
        return null;
    }

    /**
     * Same three outcomes, for the voice favorites key.
     */
    public static List<TranslateItem> getVoiceTranslateFavItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_FAV_VOICE_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_FAV_VOICE_ITEM_LIST);
            Type type = new TypeToken<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? new Gson().fromJson(string, type) : new ArrayList<>();
        }
        return null;
    }

    /**
     * Same three outcomes, for the voice history key.
     */
    public static List<TranslateItem> getVoiceTranslateItemList() {
        if (AppPreferences.getInstance().isPrefKeyExists(SAVE_VOICE_ITEM_LIST)) {
            String string = AppPreferences.getInstance().getString(SAVE_VOICE_ITEM_LIST);
            Type type = new TypeToken<List<TranslateItem>>() {
            }.getType();
            return !string.isEmpty() ? new Gson().fromJson(string, type) : new ArrayList<>();
        }
        return null;
    }

    /**
     * Hides the soft keyboard for the field's window; a null activity or editText throws inside
     * the try and is ignored.
     */
    public static void hideKeyBoard(Activity activity, EditText editText) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * On API 23 (M) and later only Wi-Fi and cellular transports count, so Ethernet and other
     * transports report false. Older versions accept any connected network.
     */
    public static boolean isConnectToInternet(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // getActiveNetwork exists only from API 23, hence the split between the capabilities check
        // and the older NetworkInfo check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A null capabilities result leaves connected false.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                connected = true;
            }
            return connected;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            connected = true;
        }
        return connected;
    }

    /**
     * Prepends so the newest favorite comes first; no duplicate check or size limit is applied, so
     * saving the same item twice stores two entries, and each call re-reads and re-serializes the
     * whole list.
     */
    public static void saveTranslateFavItemList(TranslateItem translateItem) {
        List<TranslateItem> translateFavItemList = getTranslateFavItemList();
        if (translateFavItemList == null) {
            translateFavItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            translateFavItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_FAV_TEXT_ITEM_LIST, new Gson().toJson(translateFavItemList));
        }
    }

    /**
     * Same prepend-and-rewrite as saveTranslateFavItemList, for the text history key.
     */
    public static void saveTranslateItemList(TranslateItem translateItem) {
        List<TranslateItem> translateItemList = getTranslateItemList();
        if (translateItemList == null) {
            translateItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            translateItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_TEXT_ITEM_LIST, new Gson().toJson(translateItemList));
        }
    }

    /**
     * Same prepend-and-rewrite, for the voice favorites key.
     */
    public static void saveVoiceTranslateFavItemList(TranslateItem translateItem) {
        List<TranslateItem> voiceTranslateFavItemList = getVoiceTranslateFavItemList();
        if (voiceTranslateFavItemList == null) {
            voiceTranslateFavItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            voiceTranslateFavItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_FAV_VOICE_ITEM_LIST, new Gson().toJson(voiceTranslateFavItemList));
        }
    }

    /**
     * Same prepend-and-rewrite, for the voice history key.
     */
    public static void saveVoiceTranslateItemList(TranslateItem translateItem) {
        List<TranslateItem> voiceTranslateItemList = getVoiceTranslateItemList();
        if (voiceTranslateItemList == null) {
            voiceTranslateItemList = new ArrayList<>();
        }
        if (translateItem != null) {
            voiceTranslateItemList.add(0, translateItem);
            AppPreferences.getInstance().saveString(SAVE_VOICE_ITEM_LIST, new Gson().toJson(voiceTranslateItemList));
        }
    }

    /**
     * Logs an analytics event named by the argument with an empty bundle. Any failure is printed
     * and not thrown.
     */
    public static void userClickedActivity(Context context, String eventName) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
