/*
 * Renders the email dialog body: a prompt, an email field and a save button. The caller owns the
 * email text, receives each edit through onEmailChanged and passes the new value back in, so
 * validity is rechecked on every recomposition.
 */
package app.imagepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.TextPillButton as ColoredButton
import cz.melterel.etd.evmerio.R
import java.util.regex.Pattern

@Composable
fun EmailDialogContent(email: String, onEmailChanged: (String) -> Unit, onSaveEmail: (String) -> Unit) {
    Column(modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = "Zadejte email na který vám může zpracovatel odpovědět", fontSize = 20.sp, color = colorResource(R.color.textcolor))
        Spacer(modifier = Modifier.height(8.dp))
        EmailField(value = email, label = "Email", { onEmailChanged(it) })
        val pattern = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
        val isValidEmail = pattern.matcher(email).matches()
        ColoredButton(text = "Uložit", enabled = isValidEmail) {
            onSaveEmail(email)
        }
    }
}
