package cz.melterel.etd.model.database.tables

import androidx.room.Entity
import androidx.room.PrimaryKey
import sectionac.SectionAcCollector

@Entity(tableName = "sectionAcData")
data class SectionAcDataEntity(

    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    var sectionId: Int?,
    var trIdent: String,
    val startKm: String,
    val endKm: String,
    val note: String,
    val trackSectionStart: String = "",
    val trackSectionEnd: String = ""
) {
    // map to collector
    fun toSectionAcCollector(): SectionAcCollector {
        // A null sectionId is passed on as 1, and neither id nor trIdent goes into the collector.
        return SectionAcCollector(
            sectionId ?: 1,
            startKm,
            endKm,
            note,
            trackSectionStart,
            trackSectionEnd
        )
    }
}
