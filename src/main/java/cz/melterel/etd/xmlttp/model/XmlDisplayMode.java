/*
 * Lists three display modes, NORMAL, CINEMA and READ_ONLY, and also exposes them as a cached
 * Kotlin EnumEntries list.
 */
package cz.melterel.etd.xmlttp.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum XmlDisplayMode {
    NORMAL,
    CINEMA,
    READ_ONLY;

    private static final EnumEntries<XmlDisplayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<XmlDisplayMode> getEntries() {
        return $ENTRIES;
    }
}
