package pdfview

/** Where an SPO PDF is shown: the WELLAVIK screen shows it in its own activity, with the confirm row. */
enum class PdfDisplayMode {
    IN_ACTIVITY,
}
