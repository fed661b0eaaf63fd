/*
 * Deletes files in the activity's private files directory whose names start with screenshot_ and
 * whose last modification is more than a day old, logging each candidate's name and timestamp
 * first.
 */
package app.main2

import android.app.Activity
import android.util.Log
import java.io.File

/**
 * Wraps the start-up screen (PictureActivity) to clear its old screenshots. Its other members,
 * library code merged in by the shrinker, stand in ObjectWrapperLibrary.kt.
 */
internal open class ObjectWrapper {
    var value: Any? = null

    internal constructor(activity: Activity) {
        value = activity
    }

    fun deleteOldScreenshots() {
        // 86,400,000 ms is 24 hours, so a file last modified 25 hours ago falls below this cutoff
        // and is deleted.
        val time = System.currentTimeMillis() - 86400000
        // listFiles returns null when the directory cannot be read, which is handled below as an
        // empty list.
        val listFiles = (value as Activity).filesDir.listFiles()
        val filterSequence2: List<File> = if (listFiles != null) {
            val screenshots = ArrayList<File>()
            for (next in listFiles) {
                if (next.name.startsWith("screenshot_")) {
                    screenshots.add(next)
                }
            }
            screenshots
        } else emptyList()
        for (file in filterSequence2) {
            Log.d("deleteOldScreenshots",
                "file " + file.name + " - " + file.lastModified())
        }
        val filterSequence = ArrayList<File>()
        for (next2 in filterSequence2) {
            if (next2.lastModified() < time) {
                filterSequence.add(next2)
            }
        }
        val it3: Iterator<File> = filterSequence.iterator()
        while (it3.hasNext()) {
            it3.next().delete()
        }
    }
}
