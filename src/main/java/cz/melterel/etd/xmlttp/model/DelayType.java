/*
 * Lists the delay states LEAD, DELAY and NONE, and also exposes them as a Kotlin EnumEntries list.
 */
package cz.melterel.etd.xmlttp.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum DelayType {
  LEAD,
  DELAY,
  NONE;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
