package app.settings3

/**
 * The settings screen's start-mode observer (kind 0, the one kind it has): the spinner shows the
 * stored start mode of a timetable (start_auto_mode), which EtcsItemListener stores when one is chosen.
 */
class ErrorPoster(val kind: Int, val fragment: SettingsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.getBinding().firstItem.appChooseModeSpinner.setSelection(value as Int)
    }
}
