/*
 * Persists the translator's settings in the app's default SharedPreferences: language names with
 * their list positions for the text, speech, voice, camera and quick screens, plus flags, an ad
 * value and generic string and int entries. The SharedPreferences handle is static, so one
 * AppPreferences(Context) call per process sets it for every instance, including the one
 * getInstance returns. Until that call runs, every getter and setter throws a
 * NullPointerException. Each setter writes one key with apply, so readers in the same process see
 * the new value at once while the disk write finishes in the background.
 */
package app.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPreferences {
    /**
     * Set only by the private constructor, so an object made with the Context constructor is never
     * the one getInstance hands back.
     */
    private static AppPreferences instance;
    /**
     * Static and assigned by the first Context constructor call; later calls keep that first
     * handle.
     */
    private static SharedPreferences myAllLanguagePreference;
    /**
     * Per-object fallback for getInt: holds the last value this object passed to setInt, or 0
     * before any call.
     */
    private int adCount;

    private AppPreferences() {
        instance = this;
    }

    public AppPreferences(Context context) {
        if (myAllLanguagePreference == null) {
            myAllLanguagePreference = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * The private constructor stores itself in instance, so the first call creates the object and
     * later calls reuse it.
     */
    public static AppPreferences getInstance() {
        return instance == null ? new AppPreferences() : instance;
    }

    public boolean getCopyStatus() {
        return myAllLanguagePreference.getBoolean("copyStatus", false);
    }

    public String getFromCountryName() {
        return myAllLanguagePreference.getString("SaveFromCountryName", "English");
    }

    public int getFromLanguagePathPosition() {
        // 21 is the index of "English" in TranslateItem.ALL_COUNTRY_NAMES, so this default agrees
        // with the default name from getFromCountryName.
        return myAllLanguagePreference.getInt("SaveFromLanguagePathPosition", 21);
    }

    public boolean getGuidPopup() {
        return myAllLanguagePreference.getBoolean("guidPopup", false);
    }

    /**
     * A missing key returns adCount, which depends on this object's own setInt history; e.g. after
     * setInt("a", 5), getInt("b") with no "b" stored returns 5, while on a fresh object it returns
     * 0.
     */
    public int getInt(String key) {
        return myAllLanguagePreference.getInt(key, this.adCount);
    }

    public int getQuickToLanguagePathPosition() {
        return myAllLanguagePreference.getInt("SaveQuickToLanguagePathPosition", 0);
    }

    public int getShowAdValue() {
        return myAllLanguagePreference.getInt("adValue", 2);
    }

    public String getSpeechCountryName() {
        return myAllLanguagePreference.getString("SaveSpeechCountryName", "English");
    }

    public int getSpeechLanguagePathPosition() {
        // 15 is the index of "English" in TranslateItem.VOICE_LANGUAGE_TEXT_COUNTRY_NAMES, so this
        // default agrees with getSpeechCountryName; the voice-from default pairs the same way.
        return myAllLanguagePreference.getInt("SaveSpeechLanguagePathPosition", 15);
    }

    /**
     * Absent keys give "" instead of null, and the list readers in TranslateItem turn "" into an
     * empty list.
     */
    public String getString(String key) {
        return isPrefKeyExists(key) ? myAllLanguagePreference.getString(key, "") : "";
    }

    public String getToCameraCountryName() {
        return myAllLanguagePreference.getString("SaveToCameraCountryName", "Afrikaans");
    }

    public int getToCameraLanguagePathPosition() {
        // Position 0 is "Afrikaans" in both language tables, matching the "Afrikaans" defaults of
        // the to-side names.
        return myAllLanguagePreference.getInt("SaveToCameraLanguagePathPosition", 0);
    }

    public String getToCountryName() {
        return myAllLanguagePreference.getString("SaveToCountryName", "Afrikaans");
    }

    public int getToLanguagePathPosition() {
        return myAllLanguagePreference.getInt("SaveToLanguagePathPosition", 0);
    }

    public String getVoiceFromCountryName() {
        return myAllLanguagePreference.getString("SaveVoiceFromCountryName", "English");
    }

    public int getVoiceFromLanguagePathPosition() {
        return myAllLanguagePreference.getInt("SaveVoiceFromLanguagePathPosition", 15);
    }

    public String getVoiceToCountryName() {
        return myAllLanguagePreference.getString("SaveVoiceToCountryName", "Afrikaans");
    }

    public int getVoiceToLanguagePathPosition() {
        return myAllLanguagePreference.getInt("SaveVoiceToLanguagePathPosition", 0);
    }

    /**
     * Reads the whole map with getAll to test one key, which tells a missing key apart from a
     * stored value equal to a getter's default.
     */
    public boolean isPrefKeyExists(String key) {
        return myAllLanguagePreference.getAll().containsKey(key);
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString(key, value);
        edit.apply();
    }

    public void setCopyStatus(boolean copyStatus) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putBoolean("copyStatus", copyStatus).apply();
    }

    public void setFromCountryName(String countryName) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveFromCountryName", countryName);
        edit.apply();
    }

    public void setFromLanguagePathPosition(int position) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveFromLanguagePathPosition", position);
        edit.apply();
    }

    public void setGuidPopup(boolean guidPopup) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putBoolean("guidPopup", guidPopup).apply();
    }

    /**
     * adCount is updated alongside the write, so a later getInt on this object falls back to this
     * value even for other keys.
     */
    public void setInt(String key, int value) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        this.adCount = value;
        edit.putInt(key, value).apply();
    }

    public void setQuickToLanguagePathPosition(int position) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveQuickToLanguagePathPosition", position);
        edit.apply();
    }

    public void setShowAdValue(int adValue) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("adValue", adValue);
        edit.apply();
    }

    public void setSpeechCountryName(String countryName) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveSpeechCountryName", countryName);
        edit.apply();
    }

    public void setSpeechLanguagePathPosition(int position) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveSpeechLanguagePathPosition", position);
        edit.apply();
    }

    public void setToCameraCountryName(String countryName) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveToCameraCountryName", countryName);
        edit.apply();
    }

    public void setToCameraLanguagePathPosition(int position) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveToCameraLanguagePathPosition", position);
        edit.apply();
    }

    public void setToCountryName(String countryName) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveToCountryName", countryName);
        edit.apply();
    }

    public void setToLanguagePathPosition(int position) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveToLanguagePathPosition", position);
        edit.apply();
    }

    public void setVoiceFromCountryName(String countryName) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveVoiceFromCountryName", countryName);
        edit.apply();
    }

    public void setVoiceFromLanguagePathPosition(int position) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveVoiceFromLanguagePathPosition", position);
        edit.apply();
    }

    public void setVoiceToCountryName(String countryName) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveVoiceToCountryName", countryName);
        edit.apply();
    }

    public void setVoiceToLanguagePathPosition(int position) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveVoiceToLanguagePathPosition", position);
        edit.apply();
    }
}
