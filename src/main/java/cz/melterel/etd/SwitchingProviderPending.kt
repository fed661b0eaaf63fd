package cz.melterel.etd

import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
import dagger.internal.Preconditions

/**
 * Branches of SwitchingProvider.get() whose view models are not in the build yet. Each moves back
 * into SwitchingProvider's when, as it stands here, in the edit that brings its view model in;
 * until then the graph answers their ids with SwitchingProvider's AssertionError.
 */
internal fun <T> SwitchingProvider<T>.pendingBranch(): Any = when (id) {
      27 -> // cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
        JalvoTroViewModelV2()

      else -> throw AssertionError(id)
}
