package app.pdfdetail

/**
 * The component of the SPO XML detail screen (SPOXMLDetailActivity): the activity component
 * implements it; ActivityInjector's default kind checks that its component is this one.
 */
interface SpoDetailComponent
