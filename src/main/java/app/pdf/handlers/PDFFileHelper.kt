package app.pdf.handlers

import cz.melterel.etd.model.repositories.FileSJRRepository

/**
 * The PDF timetable files (SJR) stored on the device, as the PDF download looks them up before it
 * fetches a file; target is their repository. offlineFlag: the files are used without a network.
 */
class PDFFileHelper(val target: FileSJRRepository, val offlineFlag: Boolean)
