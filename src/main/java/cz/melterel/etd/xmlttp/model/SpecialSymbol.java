/*
 * Defines three special symbols, each carrying a fixed name string returned by getSymbolName, and
 * also exposes the constants as a Kotlin EnumEntries list built once.
 */
package cz.melterel.etd.xmlttp.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SpecialSymbol {
   SYMBOL_T("OdjNaskokVyst"),
   SYMBOL_TRIANGLE("OdjNaskokPrij"),
   SYMBOL_PLUS("DoprDuvody");

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   private final String symbolName;

   SpecialSymbol(String symbolName) {
      this.symbolName = symbolName;
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   public final String getSymbolName() {
      return this.symbolName;
   }
}
