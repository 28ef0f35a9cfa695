/*
 * Appends a new CountrySelection built from a flag resource, language name and position to the
 * caller's list.
 */
package app.conversation;

import app.translate.CountrySelection;

import java.util.List;

public final class HistoryUtils {

    public static void addEntry(
            int flagResId, String languageName, int position, List<CountrySelection> countryList) {
        countryList.add(new CountrySelection(flagResId, languageName, position));
    }
}
