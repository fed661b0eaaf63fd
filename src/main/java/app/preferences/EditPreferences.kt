package app.preferences

/**
 * Applies [block] to these preferences and marks the returned preferences as mutated,
 * so any later attempt to change them fails.
 */
internal suspend fun MutablePreferences.edit(block: suspend MutablePreferences.() -> MutablePreferences): MutablePreferences {
    // Only the instance returned by the block is frozen; a different instance may come back.
    return this.block().also { it.mutated.set(true) }
}
