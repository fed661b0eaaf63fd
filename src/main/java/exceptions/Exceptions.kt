package exceptions

import cz.melterel.etd.model.database.tables.FileXMLEntity

/**
 * The app's own exceptions: each names the failure that its catchers tell apart.
 */
open class CodedException(message: String, val code: Int = 0) : Exception(message)

class ValidationException(message: String) : Exception(message)

class RegistrationException(message: String) : Exception(message)

class ETDCorruptFileException(message: String) : Exception(message)

/** A file that is already stored; the stored entity is handed back to the catcher. */
class ExistingFileException(val entity: FileXMLEntity) : Exception("File ${entity.name} already exists")

open class ISException(message: String) : Exception(message)

class ISDataNotFoundException(message: String) : ISException(message)

class ISGeneralException(message: String) : ISException(message)

class DataNotFoundException(message: String) : Exception(message)

class MissingDataException(message: String) : Exception(message)

class IntentIllegalDataException(message: String) : Exception(message)

class NothingToDisplayException(message: String) : Exception(message)

class RenderException(val page: Int, cause: Throwable) : Exception("Cannot open page $page", cause)
