package settings.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.compose
import app.spo.ui.DialogAndShareAction
import java.io.File
import kotlin.jvm.functions.Function4

/** One row of the settings list a log file: its name and "ODESLAT", which shares the file. */
class LogFileItem(private val logFiles: List<File>) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) = p3.compose {
        val file = logFiles[p2]
        val context = LocalContext.current
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(file.name, modifier = Modifier.weight(1f))
            Button(onClick = DialogAndShareAction(file, 2, context)) { SendLogButton.instance(this, currentComposer, 0) }
        }
    }
}
