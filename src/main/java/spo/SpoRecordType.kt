package spo

/**
 * Which view AppUtils.spoRecordView draws an SPO record with, by ordinal. IN_DIALOG is the name the
 * SPO XML screens' record lists pass (app.pdfdetail.RouteItemContent, ReverseItemContent, with the
 * day filter): the read-only record with the validities of that day. The others are named after
 * the callback that their branch hands its record view: UPDATE and EDIT draw the record's row with
 * its "applies" box, CHANGE the same row, its box locked while isNew.
 */
enum class SpoRecordType {
    UPDATE,
    EDIT,
    IN_DIALOG,
    CHANGE
}
