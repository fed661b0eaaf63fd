/*
 * Nine fixed row colours. getEntries exposes them as a Kotlin EnumEntries list built once from
 * values(), in declaration order.
 */
package cz.melterel.etd.xmlttp.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum RowColor {
    BLUE,
    BLUE_BORDER,
    RED,
    RED_BORDER,
    YELLOW,
    YELLOW_BORDER,
    GREEN,
    GREEN_BORDER,
    PURPLE;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RowColor> getEntries() {
        return $ENTRIES;
    }
}
