/*
 * Each call to get builds a new AppComponent for kind 13 from the application's context module, a
 * DataModule and an AppModule; any other kind throws IllegalArgumentException.
 */
package lambdas

import cz.melterel.etd.AppComponent
import cz.melterel.etd.BaseApplication
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import data.DataModule
import di.AppModule

/**
 * Supplies a component to a component manager; kind 13 builds the application's component.
 */
class IndexedLambda(private val kind: Int, private val target: Any) : ComponentSupplier {
    override fun get(): Any = when (kind) {
        13 -> {
            // A kind 13 supplier whose target is not a BaseApplication fails here with
            // ClassCastException.
            val app = target as BaseApplication
            AppComponent(ApplicationContextModule(app), DataModule(), AppModule(app))
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
