/*
 * Returns every file held in fileStore, straight from its getAllFiles call.
 */
package app.pdf.handlers

internal suspend fun ApiRequestFactory.loadSvgFiles() = fileStore.getAllFiles()
