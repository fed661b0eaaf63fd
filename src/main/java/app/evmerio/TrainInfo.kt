/*
 * Holds an identifier and a transaction id, which has a default value.
 */
package app.evmerio

data class TrainInfo2(val PAIdent: String?, val TransactionId: String = "xxx")
