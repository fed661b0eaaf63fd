package app.imagepicker

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * showSelectedImages' effect, run again whenever a comment changes: counts the selected images and
 * those with a comment into the screen's holders; the footer may go on only when all have one.
 */
class SelectionCountEffect(
    private val selectedCount: Ref.IntRef,
    private val selectedImages: SnapshotStateList<ScreenshotData>,
    private val filledCount: Ref.IntRef,
    private val allFilled: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedCount.element = selectedImages.size
        filledCount.element = selectedImages.count { it.comment.isNotEmpty() }
        allFilled.element = selectedCount.element == filledCount.element
    }
}
