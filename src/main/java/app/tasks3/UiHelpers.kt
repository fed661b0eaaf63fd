package app.tasks3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Small UI helpers shared by screens: view-model factories from the DI graph, colours and
 * drawables from resources.
 */
object UiHelpers {
    /** The activity's view-model factory: Hilt view models from the DI graph, others from [delegate]. */
    @JvmStatic
    fun createComponent(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)

    /** The fragment's view-model factory: Hilt view models from the DI graph, others from [delegate]. */
    @JvmStatic
    fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(fragment, delegate)

    /** A colour resource inside a composable. */
    @Composable
    @ReadOnlyComposable
    @JvmStatic
    fun getColor(@ColorRes id: Int): Color = colorResource(id)

    /** A colour resource, read through the composer of a composable lambda kept as a class. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun getColor(@ColorRes id: Int, composer: Composer): Color =
        Color(ContextCompat.getColor(composer.consume(LocalContext), id))

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /**
     * A floating "Menu" button; a click opens or closes the menu, whose entries ([composable]) stand
     * above the button while it is open.
     */
    @Composable
    @JvmStatic
    fun ShowDialogToggle(composable: @Composable () -> Unit) {
        var open by remember { mutableStateOf(false) }
        Column(horizontalAlignment = Alignment.End) {
            if (open) {
                Column(horizontalAlignment = Alignment.End) { composable() }
            }
            FloatingActionButton(onClick = { open = !open }) { Text("Menu") }
        }
    }
}
