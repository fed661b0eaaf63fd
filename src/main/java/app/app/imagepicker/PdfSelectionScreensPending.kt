package app.imagepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import components.TextPillButton
import cz.melterel.etd.evmerio.R

/*
 * The e-mail input and confirm sections of the bug report's screens (PdfSelectionScreens.kt),
 * moved aside unchanged: they draw in `contentCard` of app/imagepicker/ScreenComponents.kt, which
 * is out of the build (TitleText, TextBigMedium, RefreshButton, isTablet exist nowhere); they go
 * back into PdfSelectionScreens.kt with it. Out of the build.
 */

@Composable
fun showEmailInput(
    email: String,
    onEmailChanged: (String) -> Unit,
    onSubmit: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackgroundBlue)),
        contentAlignment = Alignment.Center
    ) {
        contentCard(Modifier.fillMaxWidth(0.8f)) {
            OutlinedTextField(
                value = email,
                onValueChange = onEmailChanged,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onSubmit(email) })
            )
        }
    }
}

@Composable
fun showConfirmSection() {
    val visible = remember { mutableStateOf(false) }

    if (visible.value) {
        showConfirmDialog(
            onDismissRequest = { visible.value = false },
            onConfirm = { visible.value = false }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorBackgroundBlue)),
        contentAlignment = Alignment.Center
    ) {
        contentCard(Modifier.fillMaxWidth(0.8f)) {
            TextPillButton(text = "Potvrdit seznámení", onClick = { visible.value = true })
        }
    }
}

