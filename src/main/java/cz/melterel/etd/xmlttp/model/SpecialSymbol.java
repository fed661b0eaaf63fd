package cz.melterel.etd.xmlttp.model;

import app.spo.ui2.SpoUiUtils;

import enums.EnumEntryList;

public enum SpecialSymbol {
   SYMBOL_T("OdjNaskokVyst"),
   SYMBOL_TRIANGLE("OdjNaskokPrij"),
   SYMBOL_PLUS("DoprDuvody");

   /**
    * Built once from values(), so the list follows declaration order.
    */
   private static final EnumEntryList $ENTRIES = SpoUiUtils.enumEntriesOf(values());
   private final String symbolName;

   SpecialSymbol(String symbolName) {
      this.symbolName = symbolName;
   }

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }

   public final String getSymbolName() {
      return this.symbolName;
   }
}
