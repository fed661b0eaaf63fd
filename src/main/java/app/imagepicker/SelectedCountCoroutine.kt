package app.imagepicker

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine to calculate the number of selected images and images with comments.
 */
internal class SelectedCountCoroutine(
    val sizeRef: Ref.IntRef,
    val selectedImages: SnapshotStateList<ScreenshotData>,
    val countRef: Ref.IntRef,
    val hasChangesRef: Ref.BooleanRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list gives size 0 and count 0, so the flag below is true.
        sizeRef.element = selectedImages.size
        // A comment of only spaces still counts; only the empty string is excluded.
        countRef.element = selectedImages.count { it.comment.isNotEmpty() }
        // True when every selected image has a comment
        hasChangesRef.element = sizeRef.element == countRef.element
    }
}
