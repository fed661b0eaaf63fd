/*
 * Builds a requested ViewModel through UiUtils.createViewModel from its Java class; the creation
 * extras are not used.
 */
package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.trainsearch.ui.UiUtils
import kotlin.reflect.KClass

internal object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return UiUtils.createViewModel<T>(modelClass.java)
    }
}
