package settings.items

/** The shared items of the Compose settings list: the gaps between its sections, the log files' title. */
object SettingsSingletons {
    val afterRow = SpacerItemA.instance
    val afterAction = SpacerItemB.instance
    val afterBranch = SpacerItemC.instance
    val afterMixed = SpacerItemD.instance
    val beforeLogFiles = SendLogTitle.instance
}
