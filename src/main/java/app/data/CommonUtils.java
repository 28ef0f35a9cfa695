/*
 * Turns a Locale into a hyphen-joined tag, using the platform's language-tag form when it is
 * supported.
 */
package app.data;

import android.text.TextUtils;

import app.base.Logger;
import app.platform.PlatformVersion;

import java.util.Locale;

public final class CommonUtils {

    public static final Logger LOGGER = new Logger("CommonUtils");

    public static String localeToString(Locale locale) {
        if (PlatformVersion.supportsLanguageTags()) {
            return locale.toLanguageTag();
        } else {
            // The fallback joins language, country and variant, skipping empty parts. Language en
            // with country US gives "en-US", and de with no country and variant POSIX gives
            // "de-POSIX".
            StringBuilder b = new StringBuilder(locale.getLanguage());

            if (!TextUtils.isEmpty(locale.getCountry())) b.append("-").append(locale.getCountry());

            if (!TextUtils.isEmpty(locale.getVariant())) b.append("-").append(locale.getVariant());

            return b.toString();
        }
    }
}
