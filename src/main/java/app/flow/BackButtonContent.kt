package app.flow

import androidx.compose.runtime.Composable
import D.l0_2
import T.b5_2

class BackButtonContent {
    @Composable
    fun l0_2.content() {
        b5_2.b("Zp\u011bt",)
    }
}
