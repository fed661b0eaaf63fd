/*
 * Renders an OK button that submits the email held in emailState and then closes the dialog; the
 * button stays disabled until the text matches the email pattern.
 */
package app.imagepicker

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.util.regex.Pattern

@Composable
fun EmailSubmitDialog(onEmailSubmit: (String) -> Unit, onDismiss: () -> Unit, emailState: MutableState<String>){
    val email = emailState.value
    val pattern = Pattern.compile("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
    val isValidEmail = pattern.matcher(email).matches()
    Button(
        onClick = {
            // Handle the email submit action
            onEmailSubmit(emailState.value)
            onDismiss()
        },
        content = { Text("OK") },
        enabled = isValidEmail
    )
}
