package app.fab

/** What a floating action button hands to its click handler (SettingsFlagCallback's FAB case). */
sealed class FabType

/** The plain floating button, with no particular action of its own. */
object DefaultFab : FabType()
