package app.conversation;

import app.translate.CountrySelection;

import java.util.List;

public final class HistoryUtils {

    /**
     * This appends one entry to the caller's list, which must accept additions.
     */
    public static void addEntry(
            int translateType, String sourceText, int languagePos, List<CountrySelection> translateHistoryList) {
        translateHistoryList.add(new CountrySelection(translateType, sourceText, languagePos));
    }
}
