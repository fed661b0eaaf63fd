/*
 * Enumerates the states a download or search can report, and exposes them through a single cached
 * EnumEntries list.
 */
package cz.melterel.etd.model.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadStatus {
    LOADING,
    FAILED,
    DONE,
    NOT_FOUND,
    NEW_SEARCH,DONE_IS;

    /**
     * Built once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
