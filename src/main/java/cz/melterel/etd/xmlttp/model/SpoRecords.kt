/*
 * Turns the parsed SPORecord items into domain SpoRecord values for one filter type, then keeps
 * one record per instructionId. Each item is converted with toSPORecord, using isForCampaign as
 * the side-panel default and spoItemLocalId as the order. The results are filtered by
 * filterByType, grouped by instructionId and reduced to one record per group. Sizes and ids are
 * logged at each stage under Android debug tags. spoRecordList is filled by the XML adapter, so
 * results appear only after parsing.
 */
package cz.melterel.etd.xmlttp.model

import android.util.Log
import cz.melterel.etd.spo.model.toSPORecord
import filtering.filterByType
import spo.model.FilterType
import spo.model.SpoRecord

class SpoRecords {
    /**
     * Null until the parser meets the first SPORecord child.
     */
    var spoRecordList: MutableList<SpoRecordXmlItem>? = null
    /**
     * getSPORecords takes its filter from its own parameter, which shadows this property inside
     * the method.
     */
    var filterType: FilterType = FilterType.NONE

    fun getSPORecords(
        filterType: FilterType, spoItemLocalId: Long, isForCampaign: Boolean
    ): List<SpoRecord> {
        // A null list returns an empty result before any logging or conversion.
        val xmlItems = spoRecordList ?: return emptyList()
        
        // Log size before processing
    Log.d("spoRecordList", "size: spoRecordList ${xmlItems.size}")

        // Every item is converted before filtering, including those the filter later drops.
        val spoRecords = xmlItems.map { record ->
            record.toSPORecord(defaultSidePanel = isForCampaign, order = spoItemLocalId)
        }
    Log.d("spoRecordList", "size spo record ${spoRecords.size} - ${spoRecords.joinToString { it.instructionId }} ")

        val filteredRecords = spoRecords.filterByType(filterType)
    Log.d("spoRecordList", "size after filterByType ${filteredRecords.size} - ${filteredRecords.joinToString { it.instructionId }} ")

        // groupBy keeps groups in order of each id's first appearance and keeps records within a
        // group in list order, so "first" below means earliest in the document.
        val groupedRecords = filteredRecords.groupBy { it.instructionId }
        
        // --- DEBUGGING START ---
        val duplicates = groupedRecords.filter { it.value.size > 1 }
        // Only logs ids that occur more than once; the result does not depend on it.
        for ((key, list) in duplicates) {
            Log.d("FilterLog", "Non-unique ID found: $key (count: ${list.size})")
        }
        // --- DEBUGGING END ---

        val uniqueRecords = groupedRecords.mapNotNull { (key, recordsWithSameKey) ->
            val extracted = when {
                recordsWithSameKey.isEmpty() -> {
                    Log.d("extractByFilledAttributes", "empty")
                    null
                }

                // A single record for an id is kept as it is.
                recordsWithSameKey.size == 1 -> {
                    val result = recordsWithSameKey.firstOrNull()
                    Log.d("extractByFilledAttributes", "One item in list - returning ${result?.instructionId}")
                    result
                }

                else -> {
                    // Prefer a record that has both its track and its section name filled in
                    val preferredRecord = recordsWithSameKey.firstOrNull { record ->
                        record.trackName.isNotEmpty() && record.sectionName.isNotEmpty()
                    }
                    preferredRecord?.let {
                        Log.d("extractByFilledAttributes", "preferredRecord record found: ${it.instructionId}: ${it.trackName} - ${it.sectionName} ")
                    }
                    // For id A with records (track "", section "x") then (track "k", section "l"), the
                    // second is kept. If neither has both filled in, the first is kept.
                    preferredRecord ?: recordsWithSameKey.first().also {
                        Log.d("extractByFilledAttributes", "No match for second attributes, returning first record: ${it.instructionId}")
                    }
                }
            }
            
            if (extracted == null) {
                Log.d("FilterLog", "Warning: Extraction failed for ID: $key")
            }
            
            extracted
        }
        
        Log.d("FilterLog", "Final list count: ${uniqueRecords.size}")
        Log.d("spoRecordList", "size: after filled attributes${uniqueRecords.size} - ${uniqueRecords.joinToString { it.instructionId }} ")
        // Holds exactly one record for each distinct instructionId left after filtering, ordered
        // by first appearance.
        return uniqueRecords
    }
}
