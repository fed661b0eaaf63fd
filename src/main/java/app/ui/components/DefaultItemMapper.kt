package app.ui.components

import spo.model.SpoRecord

/**
 * The item table's cells of an item. Kind 13: an SPO instruction (number, track sections, speed,
 * text); any other kind or item gives one cell, its text.
 */
class DefaultItemMapper(private val kind: Int) : (Any) -> List<String> {
    override fun invoke(item: Any): List<String> =
        if (kind == 13 && item is SpoRecord) listOf(
            item.instructionId,
            "${item.firstTrackSectionName} – ${item.secondTrackSectionName}",
            "${item.speedLimit} km/h",
            item.bodyText.orEmpty(),
        ) else listOf(item.toString())
}
