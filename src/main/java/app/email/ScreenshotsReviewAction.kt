package app.email

/**
 * The step after choosing screenshots: the driver comments on each chosen screenshot.
 */
object ScreenshotsReviewAction : EmailFlowAction("add_comments")
