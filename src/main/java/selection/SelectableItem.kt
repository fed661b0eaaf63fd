package selection

/**
 * One row of a list whose rows are marked when their [key] is among a set of keys: the SPO test's
 * XML records (records.RecordMapper), keyed by their track name, the name both of its lists share.
 */
data class SelectableItem(val trackName: String, val description: String) {
    val key: String get() = trackName
}
