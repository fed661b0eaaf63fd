package app.imagepicker

import app.email.SearchAction
import app.navigation.Navigator
import cz.melterel.etd.evmerio.R

/**
 * The picture screens' footer (ImageSelectionFooter), kind 0: its "Pokračovat" chip moves the bug
 * report's steps forward, "Zpět" back.
 */
class NavigationAction(private val kind: Int, private val navigator: Navigator) : (Int) -> Unit {
    override fun invoke(destination: Int) {
        when (kind) {
            0 -> navigator(if (destination == R.id.action_chooseImage_to_reviewFragment) SearchAction.FORWARD else SearchAction.BACKWARD)
        }
    }
}
