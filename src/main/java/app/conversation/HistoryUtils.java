package app.conversation;

import app.translate.HistoryEntry;

import java.util.List;

public final class HistoryUtils {

    /**
     * This appends one entry to the caller's list, which must accept additions.
     */
    public static void addEntry(
            int translateType, String sourceText, int languagePos, List<HistoryEntry> translateHistoryList) {
        translateHistoryList.add(new HistoryEntry(translateType, sourceText, languagePos));
    }
}
