/*
 * Two check kinds, JWT and CODE, available individually or as a cached EnumEntries list in
 * declaration order.
 */
package cz.melterel.etd.model.openid;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CheckType {
    JWT,
    CODE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
