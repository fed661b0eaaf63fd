/*
 * Builds the image picker's Compose screens: a card grid of chosen images with a delete
 * confirmation dialog, a footer for the choose step and a footer for the review step.
 * ChooseImagesContent stacks the grid over ImageSelectionFooter and feeds the footer the selection
 * count as both its label and its enabled state. Footer chips send navigation action ids to a
 * callback supplied by the caller. Text and chip sizes change with isTablet(). A saveable
 * ScrollState and a verticalScroll modifier helper complete the file.
 */
package app.imagepicker

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import cz.melterel.etd.evmerio.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import app.extensions.isTablet
import app.imagepicker.ScreenComponents.actionChip
import app.tasks3.UiHelpers
import androidx.compose.runtime.currentComposer
import kotlin.jvm.internal.Ref

/**
 * Lays out three equal-weight columns: an optional back chip, a card showing the label, and a
 * continue chip whose enabled state comes from the caller. Each chip reports its navigation action
 * id through navigation.
 */
@Composable
fun ImageSelectionFooter(
    text: String,
    showBack: Boolean = false,
    enabled: Boolean,
    navigation: (Int) -> Unit,
) {
    // Font size is 16.sp when isTablet() returns true and 24.sp otherwise. It is used for both
    // the chip height and the label font, so the two stay matched.
    val navHeight = if (LocalContext.current.isTablet())
        16.sp else 24.sp
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left column keeps its weight even when showBack is false, so the label card stays
        // centred.
        Column(modifier = Modifier.weight(1f)) {
            if (showBack) actionChip(
                text = "Zpět",
                height = navHeight,
                onClick = { navigation(R.id.action_chooseImage_to_takePhotoDialog) }
            )
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = UiHelpers.getColor(R.color.colorWhiteToLightGray)),
            ) {
                Text(text = text, fontSize = navHeight)
            }
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            actionChip(
                text = "Pokračovat",
                enabled = enabled,
                height = navHeight,
                onClick = { navigation(R.id.action_chooseImage_to_reviewFragment) },
            )
        }
    }
}

/**
 * Review-step footer with the same three-column layout and tablet sizing as ImageSelectionFooter.
 * The back chip is always shown, and the send chip is always enabled.
 */
@Composable
fun SendFooter(
    modifier: Modifier,
    navigation: (Int) -> Unit,
) {
    val navHeight = if (LocalContext.current.isTablet())
        16.sp else 24.sp
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            actionChip(
                text = "Zpět",
                height = navHeight,
                onClick = { navigation(R.id.action_reviewFragment_to_chooseImage) },
            )
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            // This card has no content, so the middle column shows only its shape and background
            // colour.
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = UiHelpers.getColor(R.color.colorWhiteToLightGray)),
            ) {
            }
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            actionChip(
                text = "Odeslat",
                enabled = true,
                height = navHeight,
                onClick = { navigation(R.id.action_reviewFragment_to_mainFragment) },
            )
        }
    }
}

/**
 * Shows the images in a card. It holds a local flag that opens a confirmation dialog, and
 * confirming that dialog calls deletedSelectedImages.
 */
@Composable
fun SelectedImagesList(
    images: List<String>,
    selectedImages: SelectedImages,
    deletedSelectedImages: () -> Unit,
) {
    // The State object itself is kept, not only its value, so the same flag can be handed to
    // CardImagesContent below.
    val dialogState = remember { mutableStateOf(false) }
    var showDialog by dialogState
    val isLargeFont = LocalContext.current.isTablet()

    // Tablets get one column. On other devices exactly two images give two columns, and any other
    // count, including zero or one, gives three.
    val columns = if (isLargeFont) {
        1
    } else if (images.size == 2) {
        2
    } else {
        3
    }

    // Confirming calls deletedSelectedImages before closing the dialog; dismissing only closes it.
    if (showDialog) {
        showImageConfirmDialog(
            selectedImages,
            onDismissRequest = { showDialog = false },
            onConfirm = {
                deletedSelectedImages()
                showDialog = false
            }
        )
    }

    // The effect is keyed on selectedImages, so the log runs again each time that key changes.
    LaunchedEffect(selectedImages) {
        Log.d("Surface key", "SelectedImagesList: $selectedImages")
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = UiHelpers.getColor(R.color.colorWhiteToLightGray))
    ) {
        // CardImagesContent is built as a content lambda and invoked at once with the Card's
        // ColumnScope, the current composer and changed flags of 0. The column count is passed
        // wrapped in a Ref.IntRef.
        CardImagesContent(
            selectedImages,
            Ref.IntRef().apply { element = columns },
            dialogState,
            images
        )(this, currentComposer, 0)
    }
}

@Composable
fun ChooseImagesContent(
    screenshots: List<String>,
    selectedImages: SelectedImages,
    navigation: (() -> Unit)?,
    switch: ((Int) -> Unit)?,
) {
    Log.d("ChooseImagesScreen", "screenshots: " + selectedImages.size)

    // On tablets the label is a plain template, for example "Vybráno: 3". Otherwise
    // StringFormatter.concat builds it from the count and two fixed text pieces.
    val footerLabel =
        if (LocalContext.current.isTablet()) "Vybráno: ${selectedImages.size}" else StringFormatter.concat(
            selectedImages.size, "Vybráno: ", " snímků"
        )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UiHelpers.getColor(R.color.colorBackgroundBlue))
            .padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Weight 1f gives the image list all the height that remains, so the footer keeps its
        // natural height at the bottom.
        Row(modifier = Modifier.weight(1f)) {
            // Confirming a delete calls navigation. When navigation is null, confirming only
            // closes the dialog.
            SelectedImagesList(screenshots, selectedImages, deletedSelectedImages = { navigation?.invoke() })
        }

        // Continue is enabled only when at least one image is selected. A null switch makes the
        // chips' taps do nothing.
        ImageSelectionFooter(
            footerLabel,
            enabled = selectedImages.size > 0,
            navigation = { switch?.invoke(it) })
    }
}

/**
 * ScrollState.Saver lets the state survive recreation of the activity. It starts as ScrollState(0)
 * only when nothing was saved.
 */
@Composable
fun rememberSheetState(): ScrollState =
    rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

/**
 * Makes the content scroll vertically with the given state, which is normally the one from
 * rememberSheetState so the position survives recreation.
 */
fun Modifier.withBottomSheet(sheetState: ScrollState): Modifier =
    verticalScroll(sheetState)
