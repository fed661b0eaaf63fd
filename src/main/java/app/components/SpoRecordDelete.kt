package app.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.compose.compose

/** The delete control of an SPO record (app.spo.ui.SpoRecordDeleteLambda): "Smazat" runs [onDelete]. */
@Suppress("UNUSED_PARAMETER")
fun SpoRecordDelete(onDelete: () -> Unit, composer: Composer, `$changed`: Int) = composer.compose {
    TextButton(onClick = onDelete) { Text("Smazat") }
}
