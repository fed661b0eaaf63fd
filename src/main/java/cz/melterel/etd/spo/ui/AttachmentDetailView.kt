package cz.melterel.etd.spo.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.dialogsection.ZstContentLambda

/**
 * The test SPO screen's content: ZstContentLambda kind 4, the instructions that the screen's view
 * model parsed from its SPO XML, in the item table.
 */
@Composable
fun AttachmentDetailView() = ZstContentLambda(4, LocalContext.current as TestSPOActivity)(currentComposer, 0)
