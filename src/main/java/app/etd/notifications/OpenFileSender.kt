/*
 * Sends the opened-file report to the repository until one send succeeds. After that, fileOpened
 * is true and later calls return at once; a failure leaves it false so a later call retries.
 */
package app.etd.notifications

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

class OpenFileSender(val etdRepository: IETDRepository) {

    var fileOpened = false

    suspend fun openFile(fileName: String, flag: Boolean?, someLong: Long?) {
        if (fileOpened) return

        // Both null and 0 go out as null.
        val normalizedLong = if (someLong == null) null else (if (someLong == 0L) null else someLong)

        Logger.i("OpenFileSender", "Send file opened called with param fileName: $fileName")

        try {
            etdRepository.sendFileOpened(fileName, flag, normalizedLong)
        } catch (e: Exception) {
            Logger.e("OpenFileSender", "Error: ${e.message}")
            return
        }

        fileOpened = true
    }
}
