/*
 * Holds one file's name, enriched flag and nullable version for an enhanced delete.
 */
package cz.melterel.etd.model.network.requests

data class RensatorDeleteFile(val fileName: String, val isFileEnriched: Boolean, val fileVersion: Long?)
