/*
 * Returns the wrapped supplier's value as T. In mode 0 it first casts the value to
 * ViewModelStoreOwner; in any other mode it casts it to File, whose extension must be
 * preferences_pb.
 */
package app.nightmode.ui

import androidx.lifecycle.ViewModelStoreOwner
import java.io.File

internal class PreferencesFileSupplier<out T>(
    private val mode: Int,
    private val safeContext: () -> T
) : () -> T {

    override fun invoke(): T = when (mode) {
        0 -> safeContext() as ViewModelStoreOwner
        else -> {
            val file = safeContext() as File

            if (file.extension != "preferences_pb") {
                // check(false) throws IllegalStateException with this message, so a wrong
                // extension never returns.
                check(false) {
                    "File extension for file: $file does not match required extension for" +
                            " Preferences file: " + "preferences_pb"
                }
            }
            file
        }
    } as T
}
