/*
 * Builds the Compose screen for sending a bug report: it shows the user's email with an edit
 * action, a report text made from each screenshot's timestamp and comment, and the selected
 * screenshots with their total size. showReportScreen is the entry point. It holds a remembered
 * flag that opens showEmailDialog, whose submit passes the new address to emailSettings.saveEmail,
 * and it picks one of four layouts from the tablet check and ScreenComponents.isMobile(). Each
 * layout ends with SendFooter, whose navigation argument goes to onBackNavigation together with
 * uiCallback, callbackAdapter and the selected list. showImageConfirmDialog reuses
 * showSelectedImages so the confirmation shows the same size summary.
 */
package app.imagepicker

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.email.ScreenshotData
import cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel as EmailSettings
import components.TextPillButton as ZimButton
import app.extensions.isTablet
import com.tickaroo.tikxml.TikXml
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.model.SPOSestavy
import cz.melterel.etd.spo.model.toSPODataUI2
import okio.buffer
import okio.source

/**
 * Adds up the file sizes of the list, then shows it inside a content card, as a vertical
 * ImageListView on mobile or a horizontal ImageRowView otherwise, with the size label passed to
 * either view.
 */
@Composable
fun showSelectedImages(list: List<ScreenshotData>) {
    var totalSize = 0L

    list.forEach {
        // Each file is divided by 1024 on its own with integer division, so a file under 1024
        // bytes adds 0; files of 1500 and 800 bytes total 1 KB, not 2.
        totalSize += it.file.length() / 1024
    }

    // The switch to MB happens above 1000 KB and also divides by 1000, truncating: 2500 becomes
    // "2MB" and exactly 1000 stays "1000KB"; an empty list gives "0KB".
    val sizeString = if (totalSize > 1000) "${totalSize / 1000}MB" else "${totalSize}KB"

    if (ScreenComponents.isMobile()) { //mobile
        ScreenComponents.contentCard {
            //vertical
            ImageListView(list, sizeString)
        }
    } else { //pc
        ScreenComponents.contentCard {
            //horizontal
            ImageRowView(list, sizeString)
        }
    }
}

@Composable
fun showErrorText(errorMSG: String) {
    ScreenComponents.contentCard {
        Text(errorMSG, modifier = Modifier.padding(16.dp))
    }
}

@Composable
fun showEmailField(email: String, editEmail: () -> Unit) {
    ScreenComponents.contentCard {
        // The card's change action only calls editEmail; the email text itself is not edited here.
        EmailRow(email, onChangeClick = { editEmail() })
    }
}

@Composable
fun showImageConfirmDialog(
    selectedImages: List<ScreenshotData>, onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // Closing the dialog from outside and pressing cancel both end in onDismissRequest, so the
    // caller sees one kind of dismissal for both; the send button calls only onConfirm and leaves
    // closing the dialog to the caller.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ZimButton(
                text = stringResource(R.string.send),
                onClick = { onConfirm() }
            )
        },
        dismissButton = {
            ZimButton(
                text = stringResource(R.string.cancel),
                onClick = { onDismissRequest() }
            )
        },
        title = {
            Text(
                text = stringResource(R.string.attach_screenshots),
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            showSelectedImages(list = selectedImages)
        }
    )
}

@Composable
fun showReportScreen(
    selectedImages: SnapshotStateList<ScreenshotData>,
    email: String,
    emailSettings: EmailSettings,
    callbackAdapter: (Any) -> Any?,
    uiCallback: (Any?) -> Unit
) {
    // isTablet() is stored as isLargerFontSize and picks the first level of the layout branches
    // below.
    val isLargerFontSize = LocalContext.current.isTablet()

    // remember keeps the flag across recompositions; every layout's email edit click sets it to
    // true, and the dialog's onDismiss sets it back to false.
    var showReportDialog by remember {
        mutableStateOf(false)
    }

    if (showReportDialog) {
        showEmailDialog(
            emailParam = email, onDismiss = { showReportDialog = false },
            onEmailSubmit = { newEmail ->
                emailSettings.saveEmail(newEmail)
            })
    }

    // Four layouts follow, chosen first by isLargerFontSize and then by isMobile(); the same sections
    // appear in each, so edits usually need repeating in all four.
    if (isLargerFontSize) {
        if (ScreenComponents.isMobile()) { //mobile
            // This variant spaces its children with spacedBy instead of Spacers; the header and
            // email row take their natural height and the rest is split 0.3 : 0.3 : 0.1 among the
            // error text, images and footer.
            Column(
                Modifier.fillMaxSize()
                    .background(colorResource(R.color.colorBackgroundBlue), RectangleShape)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                ScreenComponents.header()
                Row(Modifier.fillMaxWidth()) {
                    Column(Modifier.fillMaxWidth()) {
                        showEmailField(email, editEmail = { showReportDialog = true })
                    }
                }
                // heightIn(min = 200.dp) keeps the report text at 200dp or more, even if its
                // weighted share of the height would be smaller.
                Row(Modifier.weight(0.3f).heightIn(min = 200.dp)) {
                    showErrorText(buildErrorText(selectedImages))
                }
                Row(Modifier.weight(0.3f)) {
                    showSelectedImages(list = selectedImages)
                }
                SendFooter(
                    Modifier.weight(0.1f),
                    navigation = {
                        onBackNavigation(
                            it, uiCallback, callbackAdapter,
                            selectedImages
                        )
                    }
                )
            }
        } else { //pc
            Column(
                Modifier.fillMaxSize()
                    .background(colorResource(R.color.colorBackgroundBlue))
                    .padding(8.dp)
            ) {
                ScreenComponents.header()
                Spacer(Modifier.height(8.dp))
                // With weight 1f here and 0.2f on the footer, the height left after the header and
                // spacer is split 5 : 1; across the row, email, report and images take 20%, 40%
                // and 40% of the width.
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Column(Modifier.weight(0.2f)) {
                        showEmailField(email, editEmail = { showReportDialog = true })
                    }
                    Column(Modifier.weight(0.4f)) {
                        showErrorText(buildErrorText(selectedImages))
                    }
                    Column(Modifier.weight(0.4f)) {
                        showSelectedImages(list = selectedImages)
                    }
                }
                SendFooter(
                    Modifier.weight(0.2f),
                    navigation = {
                        onBackNavigation(
                            it, uiCallback, callbackAdapter,
                            selectedImages
                        )
                    }
                )
            }
        }
    } else {
        if (ScreenComponents.isMobile()) { //mobile
            Column(
                Modifier.fillMaxSize()
                    .background(colorResource(R.color.colorBackgroundBlue))
                    .padding(8.dp)
            ) {
                ScreenComponents.header()
                Spacer(Modifier.height(8.dp))
                Row(Modifier.fillMaxWidth()) {
                    Column(Modifier.fillMaxWidth()) {
                        showEmailField(email, editEmail = { showReportDialog = true })
                    }
                }
                Spacer(Modifier.height(8.dp))
                // Only this row and the footer are weighted (1f and 0.2f, so 5 : 1 of the leftover
                // height); the image row is unweighted and is capped at 500dp.
                Row(Modifier.weight(1f).heightIn(min = 200.dp)) {
                    showErrorText(buildErrorText(selectedImages))
                }
                Spacer(Modifier.height(8.dp))
                Row(Modifier.heightIn(max = 500.dp)) {
                    showSelectedImages(list = selectedImages)
                }
                Spacer(Modifier.height(8.dp))
                SendFooter(
                    Modifier.weight(0.2f),
                    navigation = {
                        onBackNavigation(
                            it, uiCallback, callbackAdapter,
                            selectedImages
                        )
                    }
                )
            }
        } else { //pc
            Column(
                Modifier.fillMaxSize()
                    .background(colorResource(R.color.colorBackgroundBlue))
                    .padding(8.dp)
            ) {
                ScreenComponents.header()
                Spacer(Modifier.height(8.dp))
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Here the email card and the report text are stacked in one column taking 60%
                    // of the width, and the images take the other 40%.
                    Column(Modifier.weight(0.6f)) {
                        showEmailField(email, editEmail = { showReportDialog = true })
                        Spacer(Modifier.height(8.dp))
                        showErrorText(buildErrorText(selectedImages))
                    }
                    Column(Modifier.weight(0.4f)) {
                        showSelectedImages(list = selectedImages)
                    }
                }
                SendFooter(
                    Modifier.weight(0.2f),
                    navigation = {
                        onBackNavigation(
                            it, uiCallback, callbackAdapter,
                            selectedImages
                        )
                    }
                )
            }
        }
    }
}

/**
 * Plain, non-composable helper called by all four layouts. It starts with a fixed heading and adds
 * one paragraph per screenshot with its formatted timestamp and comment, in list order. An empty
 * list returns only the heading and its two newlines, and a null comment is appended as the text
 * "null".
 */
fun buildErrorText(selectedEmails: List<ScreenshotData>): String {
    val builder = StringBuilder("Hlášení chyb:\n\n")
    selectedEmails.forEachIndexed { _, data ->
        builder.append("Snímek obrazovky " + data.formatTimestamp() + ": " + data.comment + "\n\n")
    }
    return builder.toString()
}

