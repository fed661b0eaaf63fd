/*
 * Lists the kinds of incoming Firebase message the app distinguishes, and offers them as a cached
 * EnumEntries list.
 */
package cz.melterel.etd.model.network.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FirebaseMessageType {
    MOVE,
    UN_REGISTRATION,
    NEW_TJR,
    TRAIN_FINISH_ROUTE,
    UNSPECIFIED,
    NEW_ZOB,
    NEW_VV;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
