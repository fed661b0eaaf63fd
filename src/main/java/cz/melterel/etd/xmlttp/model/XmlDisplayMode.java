package cz.melterel.etd.xmlttp.model;

import app.spo.ui2.SpoUiUtils;

import enumsupport.EnumEntryList;

public enum XmlDisplayMode {
    NORMAL,
    CINEMA,
    READ_ONLY;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntryList<XmlDisplayMode> $ENTRIES = SpoUiUtils.enumEntriesOf(values());

    public static EnumEntryList<XmlDisplayMode> getEntries() {
        return $ENTRIES;
    }
}
