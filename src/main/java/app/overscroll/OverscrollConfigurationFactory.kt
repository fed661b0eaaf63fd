package app.overscroll

/** Creates the default overscroll configuration. */
object OverscrollConfigurationFactory : () -> OverscrollConfiguration {
    /**
     * Builds a new instance per call, and all instances are equal.
     */
    override fun invoke(): OverscrollConfiguration = OverscrollConfiguration()
}
