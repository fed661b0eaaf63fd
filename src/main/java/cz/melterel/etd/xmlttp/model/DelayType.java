package cz.melterel.etd.xmlttp.model;

import enums.EnumEntries;

import enumsupport.EnumEntriesFactory;

public enum DelayType {
  LEAD,
  DELAY,
  NONE;

  /**
   * Built once from values(), so getEntries returns the same instance on every call instead of
   * copying the array.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntriesOf(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
