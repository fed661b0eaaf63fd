/*
 * Acts as a no-argument function that reads, on each call, the view-model dependency that the
 * fixed index picks from the activity. Index 4 instead reports the activity fully drawn.
 */
package app.vv.ui

import androidx.activity.ComponentActivity

/**
 * Supplies a view-model dependency of [owner], chosen by [index],
 * or reports the activity as fully drawn.
 */
class ActivityFullyDrawnAccessor(
    val owner: ComponentActivity,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            0 -> owner.defaultViewModelCreationExtras
            1 -> owner.viewModelStore
            2 -> owner.defaultViewModelCreationExtras
            3 -> owner.defaultViewModelProviderFactory
            // This branch returns Unit, because reportFullyDrawn yields no value.
            4 -> owner.reportFullyDrawn()
            5 -> owner.defaultViewModelProviderFactory
            6 -> owner.viewModelStore
            7 -> owner.defaultViewModelCreationExtras
            8 -> owner.viewModelStore
            9 -> owner.viewModelStore
            else -> owner.defaultViewModelProviderFactory
        }
    }
}
