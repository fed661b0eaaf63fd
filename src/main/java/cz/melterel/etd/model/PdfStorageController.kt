/*
 * Manages PDF files in the app-specific external Documents directory: it checks whether one
 * exists, reads its bytes, lists the saved PDF names and writes new content. Each method looks up
 * the directory through getExternalFilesDir on every call, so nothing is cached. When that lookup
 * returns null or the directory is absent, the read and list methods fall back to false, null or
 * an empty list. Saving reports its outcome only through Logger and returns nothing.
 */
package cz.melterel.etd.model

import android.content.Context
import android.os.Environment
import cz.melterel.etd.model.logger.Logger
import java.io.File
import java.io.IOException

class PdfStorageController(val applicationContext: Context) {

    /**
     * An empty name returns false at once. Otherwise the result is true only when a regular file,
     * not a directory, with that name exists.
     */
    fun fileExists(fileName: String): Boolean {
        if (fileName.isEmpty())
            return false
        var exists = false
        val directory =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (directory != null && directory.exists()) {
            val file = File(directory, fileName)
            if (file.exists() && file.isFile) {
                exists = true
            }

        }
        return exists
    }

    /**
     * Reads the whole file into memory. It returns null for a null or empty name, a missing
     * directory or a missing file.
     */
    fun getFileByName(fileName: String?): ByteArray? {
        if (fileName.isNullOrEmpty()) return null
        var fileContent: ByteArray? = null

        val directory =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (directory != null && directory.exists()) {
            val file = File(directory, fileName)
            if (file.exists() && file.isFile) {
                fileContent = file.readBytes()
            }
        }
        return fileContent
    }



    /**
     * Keeps only regular files whose extension is exactly "pdf", so "a.PDF" is skipped. It returns
     * an empty list when listFiles yields null.
     */
    fun getSavedPdf(): List<String> {
        var safeRes = listOf<File>()
        val directory =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (directory != null && directory.exists()) {
            val res = directory.listFiles()
            if (res != null) {
                safeRes = res.toList()
                safeRes = safeRes.filter { it.isFile && it.extension == "pdf" }
            }
        }
        return safeRes.map { it.name}
    }

    /**
     * The body matches getSavedPdf, so both return the same names.
     */
    fun getSavedPdfFilesNames(): List<String> {
        var safeRes = listOf<File>()
        val directory =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (directory != null && directory.exists()) {
            val res = directory.listFiles()
            if (res != null) {
                safeRes = res.toList()
                safeRes = safeRes.filter { it.isFile && it.extension == "pdf" }
            }
        }
        return safeRes.map { it.name}
    }


    fun log(msg: String) {
        Logger.i("ETCSPdf", msg)
    }

    /**
     * Saves a PDF file to app-specific external storage.
     * @param fileName The name of the file.
     * @param pdfContent The content of the PDF as a byte array.
     */
    fun savePdfToAppSpecificExternalStorage(fileName: String, pdfContent: ByteArray) {
        val directory = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (directory != null) {
            // outputStream() opens without append, so an existing file with this name is
            // overwritten.
            val file = File(directory, fileName)
            try {
                file.outputStream().use { output ->
                    output.write(pdfContent)
                    log("PDF saved to app-specific external storage: ${file.absolutePath}")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                log("Error saving PDF: ${e.message}")
            }
        } else {
            log("Error accessing external storage")
        }
    }

}
