/*
 * Fetches the files described by the metadata, parses each fetched XML into attachment groups and
 * publishes the results through the view model's state holders. Only results that have XML content
 * are parsed, each with its validFrom date as the start time. The groups are appended to
 * downloadedTracks, and the names of groups with no real records go to downloadState. A launched
 * coroutine then syncs acquainted ids and fills detailState, sendState and errorState, while
 * failed fetches are stored in acquaintedState. The function then waits five seconds before
 * clearing the loading flag.
 */
package app.spo.cancelled

import androidx.lifecycle.viewModelScope
import app.imagepicker.parseSpoXml
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import spo.attachment.AttachmentGroup
import spo.attachment.AttachmentItem
import spo.model.SpoRecord
import java.time.LocalDate
import java.time.ZoneId

suspend fun SPODetailActivityViewModel.handleSuccessFilesCoroutine(files: List<SPOMetaData>) {
    // acquaintedState is emptied first, so it holds no old failures while the fetch runs; it is
    // set again after the failures are collected.
    acquaintedState.value = emptyList()
    val fetchResults = remoteSource.fetchFileResults(files)
    val withContent = ArrayList<FileResult>()
    for (element in fetchResults) {
        if (element.xmlContent != null) {
            withContent.add(element)
        }
    }
    val contents = ArrayList<Pair<String, LocalDate>>()
    for (element2 in withContent) {
        val result = element2
        val xmlContent = result.xmlContent
        val content = if (xmlContent != null) Pair(
            xmlContent,
            result.validFrom
        )
        else null

        if (content != null) {
            contents.add(content)
        }
    }

    this.logInfo("Handle success files caleld with items: " + contents.size)

    val groupLists = ArrayList<List<AttachmentGroup>>()
    // The validFrom date becomes epoch milliseconds at local midnight in the device's default
    // zone, so in a UTC+1 zone it is 23:00 UTC on the day before.
    for (element3 in contents) {
        groupLists.add(
            parseSpoXml(
                element3.second.atStartOfDay(
                    ZoneId.systemDefault()
                ).toInstant().toEpochMilli(), element3.first
            )
        )
    }

    // Groups from all files are flattened in file order, and this one list feeds downloadedTracks,
    // the empty-file check and the launched UI update.
    val groups = ArrayList<AttachmentGroup>()
    for (element4 in groupLists) {
        groups.addAll(element4)
    }

    // 追加到downloadedTracks
    downloadedTracks.addAll(groups)

    val emptyGroups: ArrayList<AttachmentGroup> = ArrayList<AttachmentGroup>()
    for (element5 in groups) {
        val group = element5
        val isEmpty = element5.records.isEmpty()
        val spoRecordList = group.records
        // A group is empty when it has no records or when every record has id "0".
        if (isEmpty || spoRecordList.all {
                it.instructionId == "0"
            }) {
            emptyGroups.add(group)
        }
    }
    val emptyFileNames = ArrayList<String>()
    for (element6 in emptyGroups) {
        emptyFileNames.add(element6.fileName)
    }

    logInfo("empty files: " + emptyFileNames.size)
    // downloadState gets only the file names of the empty groups, in group order.
    this.downloadState.value = emptyFileNames

    val allRecords = ArrayList<SpoRecord>()
    for (element7 in groups) {
        allRecords.addAll(element7.records)
    }
    val spoRecords = allRecords
    logInfo(
        "getting spo records and sending to UI: " + spoRecords.joinToString { baseResponse ->
            baseResponse.instructionId
        }
    )
    // 同步已读记录并更新UI状态

    viewModelScope.launch {
        // This block runs as its own coroutine in viewModelScope, so the error handling and the
        // delay below do not wait for the sync to finish.
        val controller = acquaintedController
        val acqRecords = ArrayList<SpoRecord>()
        for (element8 in spoRecords) {
            // Records with id "0" are left out of the acquainted sync.
            if (element8.instructionId != "0") {
                acqRecords.add(element8)
            }
        }
        val strings = ArrayList<String>()
        for (element9 in acqRecords) {
            strings.add(element9.instructionId)
        }
        controller.sync(strings)

        // The new records are added after what detailState already holds, so repeated calls keep
        // adding to it.
        detailState.value = detailState.value + spoRecords

        // The "Vše" item comes first, followed by one item per group's file name, empty groups
        // included.
        val all = AttachmentItem("Vše")
        val items = ArrayList<AttachmentItem>()
        for (element10 in groups) {
            items.add(AttachmentItem(element10.fileName))
        }

        val list3 = listOf(all) + items
        sendState.value = list3

        val groupRecords = ArrayList<SpoRecord>()
        for (element in groups) {
            groupRecords.addAll(element.records)
        }
        // errorState gets a single combined group named "Vše" that holds the records of all
        // groups.
        errorState.value = AttachmentGroup("Vše", "Vše", groupRecords)
    }

    val failedResults = ArrayList<FileResult>()
    for (element11 in fetchResults) {
        // Failures are taken from all fetch results, apart from the content filter above, so a
        // result that has both content and an error goes through both paths.
        if (element11.error != null) {
            failedResults.add(element11)
        }
    }
    val errors = failedResults
    if (errors.isEmpty()) {
        acquaintedState.value = emptyList()
    } else {
        val trackNames = ArrayList<String>()
        for (element12 in errors) {
            trackNames.add(element12.trackName.toString())
        }
        this.logInfo("handleErrorFiles called with :  " + trackNames)

        val messages = ArrayList<String>()
        for (element13 in errors) {
            messages.add(element13.error?.message.toString())
        }
        this.logInfo("handleErrorFiles called with errors:  " + messages)

        acquaintedState.value = errors
    }

    // The caller is suspended for five seconds, so isTracksLoading stays set at least that long
    // after processing ends.
    delay(5000)
    this.isTracksLoading.value = false
}
