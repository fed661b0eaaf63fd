package app.main.screens

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.about.AboutFragment
import app.help.HelpFragment

/** The content of the route "Nápověda": the app's help page (HelpFragment). */
@Composable
fun SearchRouteContent() = FragmentRouteContent("help") { HelpFragment() }

/** The content of the route "O Aplikaci": the about page (AboutFragment). */
@Composable
fun ScreenRouteContent() = FragmentRouteContent("about") { AboutFragment() }

/**
 * Shows the fragment that [create] makes (under [tag]) in a container of the route on show, in the
 * host activity's fragment manager; it is removed when the route leaves the screen.
 */
@Composable
internal fun FragmentRouteContent(tag: String, create: () -> Fragment) {
    val fragmentManager = (LocalContext.current as FragmentActivity).supportFragmentManager
    val containerId = rememberSaveable { View.generateViewId() }
    val fragment = remember { fragmentManager.findFragmentByTag(tag) ?: create() }
    // A fragment's own composables inherit this composition's locals: their view models are the fragment's.
    CompositionLocalProvider(LocalViewModelStoreOwner provides fragment) {
        AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
            FragmentContainerView(context).apply {
                id = containerId
                // The fragment manager finds its container in the window, so it is added once attached.
                doOnAttach {
                    if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.isStateSaved) {
                        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
                    }
                }
            }
        })
    }
    DisposableEffect(tag) {
        onDispose {
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (fragment != null && !fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                fragmentManager.beginTransaction().remove(fragment).commitNow()
            }
        }
    }
}
