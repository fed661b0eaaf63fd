package app.map4

import cz.melterel.etd.model.repositories.FileXMLSJRRepository

/**
 * Drops FileXMLSJRRepository's cached instance, which keeps the DAOs of the first database it saw
 * (a closed one, in a later test): call it before the test builds its repositories.
 */
fun forgetStoredTimetables() {
    FileXMLSJRRepository::class.java.getDeclaredField("Instance").apply { isAccessible = true; set(null, null) }
}

