package xml

/** The XML instructions' check marks, one flag per track name (the last update wins). */
class InstructionStore {
    val flags = mutableMapOf<String, Boolean>()

    fun update(trackName: String, checked: Boolean) {
        flags[trackName] = checked
    }
}
