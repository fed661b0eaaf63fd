/*
 * Shows the state of sending an email from a NetworkResult: a spinner while loading, a green check
 * on success, and on failure a red icon, the error message and a retry button. The caller owns the
 * result and recomposes this with each new value; onRetry is only triggered from the retry
 * buttons, so restarting the send is left to the caller.
 */
package app.imagepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import components.TextPillButton as ColoredButton
import cz.melterel.etd.model.network.NetworkResult
import app.ui.common2.SharedUtils

@Composable
fun SendStatusContent(networkResult: NetworkResult<*>?, onRetry: () -> Unit) {
    Column(modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
       Text(text = "Odesílání emailu")
        // Each result kind gets its own icon and caption, and only the failure and null branches
        // offer a retry.
        when (networkResult) {
            is NetworkResult.Loading -> {
                CircularProgressIndicator()
                // In a modifier chain the earlier size constraint wins, so height(8.dp) fixes the
                // height and size(60.dp) only sets the width: the spacer ends up 60 dp wide and 8
                // dp tall.
                Spacer(modifier = Modifier
                    .height(8.dp)
                    .size(60.dp))
                Text(text = "Načítám")
            }
            is NetworkResult.Success -> {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = "Done",
                    modifier = Modifier.size(60.dp),
                    tint = Color.Green
                )
                Text(text = "Odesláno")
            }
            is NetworkResult.Failure -> {
                Icon(
                    imageVector = SharedUtils.getClearIcon(),
                    contentDescription = "Failed",
                    modifier = Modifier.size(60.dp),
                    tint = Color.Red
                )
                Text(text = "Chyba - " + networkResult.errorMessage)
                Spacer(modifier = Modifier.height(8.dp))
                Text(text = "Hlášení bude automaticky odesláno v budoucnu")
                ColoredButton(text = "Zkusit znovu") {
                    onRetry()
                }
            }

            // A missing result is treated as a failure without an error message, so the user can
            // still retry when no result was produced.
            null -> {
                Icon(
                    imageVector = SharedUtils.getClearIcon(),
                    contentDescription = "Failed",
                    modifier = Modifier.size(60.dp),
                    tint = Color.Red
                )
                Text(text = "Chyba")
                ColoredButton(text = "Zkusit znovu") {
                    onRetry()
                }
            }
        }
    }
}
