package cz.melterel.etd.launch.pictureactivity

/**
 * Injector of PictureActivity, implemented by the activity component.
 */
interface PictureActivity_GeneratedInjector {
    fun injectPictureActivity(activity: PictureActivity)
}
