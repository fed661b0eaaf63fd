/*
 * A busy screen with a spinner and the text "Přihlašování…" below it, centred across the whole
 * screen. It holds no state, so it looks the same until the caller stops showing it.
 */
package cz.melterel.etd.launch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * What the Microsoft sign-in screen shows while the sign-in runs.
 */
@Composable
fun AppLogin() {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        // The top padding keeps the text 16 dp below the spinner.
        Text("Přihlašování…", modifier = Modifier.padding(top = 16.dp))
    }
}
