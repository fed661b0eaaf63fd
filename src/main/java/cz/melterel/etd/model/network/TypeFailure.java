/*
 * Distinguishes a generic failure from an unauthorized one, with the constants also available as a
 * cached EnumEntries list.
 */
package cz.melterel.etd.model.network;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TypeFailure {
    DEFAULT,
    UNAUTHORIZED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
