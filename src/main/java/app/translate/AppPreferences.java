package app.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Preferences wrapper backed by one static SharedPreferences shared by every instance. The Context
 * constructor must run before any getter or setter; until then every call throws
 * NullPointerException.
 */
public final class AppPreferences {
    private static AppPreferences allLanguageTextAdsFreeVersion;
    private static SharedPreferences myAllLanguagePreference;
    private int adCount;

    /**
     * Used only by getInstance. It records itself as the shared instance but never sets up the
     * SharedPreferences.
     */
    private AppPreferences() {
        allLanguageTextAdsFreeVersion = this;
    }

    /**
     * Only the first call's context is used. Later calls keep the existing SharedPreferences and
     * do not register this object as the shared instance.
     */
    public AppPreferences(Context context) {
        if (myAllLanguagePreference == null) {
            myAllLanguagePreference = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /**
     * Returns the registered instance, creating one on first use. The returned object works only
     * after a Context constructor has run.
     */
    public static AppPreferences getInstance() {
        return allLanguageTextAdsFreeVersion == null ? new AppPreferences() : allLanguageTextAdsFreeVersion;
    }

    public boolean getCopyStatus() {
        return myAllLanguagePreference.getBoolean("copyStatus", false);
    }

    /**
     * Names and positions are kept under separate keys with separate defaults. Set both together,
     * or a stored name can disagree with its position.
     */
    public String getFromCountryName() {
        return myAllLanguagePreference.getString("SaveFromCountryName", "English");
    }

    public int getFromLanguagePathPosition() {
        return myAllLanguagePreference.getInt("SaveFromLanguagePathPosition", 21);
    }

    public boolean getGuidPopup() {
        return myAllLanguagePreference.getBoolean("guidPopup", false);
    }

    /**
     * The fallback is the last value given to setInt on this same object, held in memory only. A
     * fresh instance falls back to 0.
     */
    public int getInt(String str) {
        return myAllLanguagePreference.getInt(str, this.adCount);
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
        return myAllLanguagePreference.getInt("SaveSpeechLanguagePathPosition", 15);
    }

    /**
     * Returns an empty string when the key is absent, so callers cannot tell a missing key from a
     * stored empty string.
     */
    public String getString(String str) {
        return isPrefKeyExists(str) ? myAllLanguagePreference.getString(str, "") : "";
    }

    public String getToCameraCountryName() {
        return myAllLanguagePreference.getString("SaveToCameraCountryName", "Afrikaans");
    }

    public int getToCameraLanguagePathPosition() {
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

    public boolean isPrefKeyExists(String str) {
        return myAllLanguagePreference.getAll().containsKey(str);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a read right after
     * sees the new value.
     */
    public void saveString(String str, String str2) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString(str, str2);
        edit.apply();
    }

    public void setCopyStatus(boolean z) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putBoolean("copyStatus", z).apply();
        edit.apply();
    }

    public void setFromCountryName(String str) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveFromCountryName", str);
        edit.apply();
    }

    public void setFromLanguagePathPosition(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveFromLanguagePathPosition", i);
        edit.apply();
    }

    public void setGuidPopup(boolean z) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putBoolean("guidPopup", z).apply();
        edit.apply();
    }

    /**
     * Also replaces the in-memory fallback that getInt uses for every key, not just this one.
     */
    public void setInt(String str, int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        this.adCount = i;
        edit.putInt(str, i).apply();
        edit.apply();
    }

    public void setQuickToLanguagePathPosition(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveQuickToLanguagePathPosition", i);
        edit.apply();
    }

    public void setShowAdValue(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("adValue", i);
        edit.apply();
    }

    public void setSpeechCountryName(String str) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveSpeechCountryName", str);
        edit.apply();
    }

    public void setSpeechLanguagePathPosition(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveSpeechLanguagePathPosition", i);
        edit.apply();
    }

    public void setToCameraCountryName(String str) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveToCameraCountryName", str);
        edit.apply();
    }

    public void setToCameraLanguagePathPosition(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveToCameraLanguagePathPosition", i);
        edit.apply();
    }

    public void setToCountryName(String str) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveToCountryName", str);
        edit.apply();
    }

    public void setToLanguagePathPosition(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveToLanguagePathPosition", i);
        edit.apply();
    }

    public void setVoiceFromCountryName(String str) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveVoiceFromCountryName", str);
        edit.apply();
    }

    public void setVoiceFromLanguagePathPosition(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveVoiceFromLanguagePathPosition", i);
        edit.apply();
    }

    public void setVoiceToCountryName(String str) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putString("SaveVoiceToCountryName", str);
        edit.apply();
    }

    public void setVoiceToLanguagePathPosition(int i) {
        SharedPreferences.Editor edit = myAllLanguagePreference.edit();
        edit.putInt("SaveVoiceToLanguagePathPosition", i);
        edit.apply();
    }
}
