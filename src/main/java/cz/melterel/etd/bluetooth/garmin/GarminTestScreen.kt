package cz.melterel.etd.bluetooth.garmin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * The GPSCOM connection screen of GPSCOMActivity: the state of the link to the phone app, the
 * connected device, and the messages of the handshake and of the position stream, newest last.
 */
@Composable
fun GarminTestScreen(viewModel: GPSCOMViewModel) {
    val messages by viewModel.messages.collectAsState()
    val state by viewModel.connectionState.collectAsState()
    val device by viewModel.connectedDevice.collectAsState()
    AppTheme(false, false) {
        Surface(Modifier.fillMaxSize()) {
            Column(Modifier.padding(16.dp)) {
                Text(state, style = MaterialTheme.typography.titleMedium)
                device?.let { Text(it.address, style = MaterialTheme.typography.bodyMedium) }
                LazyColumn(Modifier.padding(top = 8.dp)) {
                    items(messages) { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
    }
}
