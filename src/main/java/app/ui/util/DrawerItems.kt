package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.main3.UserInfo
import cz.melterel.etd.common.Company
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The foot of the drawer: who is signed in (name, SAP number) and the app version. */
@Composable
fun UserInfoFooter(userInfo: UserInfo) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(userInfo.name ?: "", fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
        userInfo.sapID?.let { Text(it, color = MaterialTheme.colorScheme.onSurface) }
        Text(userInfo.versionName, color = MaterialTheme.colorScheme.onSurface)
    }
}

/**
 * The drawer entry of the company the driver works for (its full name); a tap closes the drawer
 * and runs onClick.
 */
@Composable
fun CompanyDrawerItem(scope: CoroutineScope, drawerState: DrawerState, company: Company?, onClick: () -> Unit) {
    NavigationDrawerItem(
        label = { Text(company?.fullName ?: "") },
        selected = false,
        onClick = {
            scope.launch { drawerState.close() }
            onClick()
        },
    )
}
