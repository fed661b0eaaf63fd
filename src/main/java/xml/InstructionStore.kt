package xml

/** The XML instructions' check marks, one flag per instruction id (the last update wins). */
class InstructionStore {
    val flags = mutableMapOf<String, Boolean>()

    fun update(instructionId: String, checked: Boolean) {
        flags[instructionId] = checked
    }
}
