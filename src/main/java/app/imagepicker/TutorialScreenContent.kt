/*
 * Shows tutorial content: a start-aligned column with an instruction text above the tutorial
 * screenshot drawable, invoked directly as a composable with no receiver scope.
 */
package app.imagepicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cz.melterel.etd.evmerio.R

object TutorialScreenContent {
    @Composable
    operator fun invoke() {
        Column(Modifier, horizontalAlignment = Alignment.Start) {
            Text("V režimu XML dlouze stiskněte čas")
            Image(painter = painterResource(id = R.drawable.tutorial_screenshot), contentDescription = "")
        }
    }
}
