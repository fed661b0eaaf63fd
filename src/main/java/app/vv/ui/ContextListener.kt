package app.vv.ui

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import cz.melterel.etd.ViewModelMapFactory
import cz.melterel.etd.launch.LaunchActivityHV

/**
 * Runs the one-time injection of an activity once its context is available; kind 2 is the
 * launcher (LaunchActivityHV), whose repositories come from the app component.
 */
class ContextListener(val owner: AppCompatActivity, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        val activity = owner as LaunchActivityHV
        // The flag is set first, so the repositories are resolved only on the first callback.
        if (!activity.injected) {
            activity.injected = true
            val component = (activity.generatedComponent() as ViewModelMapFactory).appComponent
            activity.userRepo = component.userRepoProvider.get()
            activity.companyRepository = component.companyRepositoryProvider.get()
            activity.spoRemoteRepository = component.spoRemoteRepositoryProvider.get()
        }
    }
}
