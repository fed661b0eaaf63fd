package spo

import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import spo.model.SpoRecord

/**
 * The SPO records of the timetable (sentState) with their acquaintance mark: a record is acquainted
 * when its instruction id is among the locally stored acquainted ids.
 */
fun SPOXMLViewModel.xmlStateCoroutine(
    records: List<SpoRecord>,
    acqList: List<SPOAcquaintedEntity>
): List<SpoRecord> {
    val acquainted = acqList.map { it.name }.toSet()
    return records.map { it.copy(isAcq = acquainted.contains(it.instructionId)) }
}
