package app.crossing

/**
 * Injector of PdfEtcsChooserDialog: the fragment component implements it. The dialog has no injected
 * members; the dialog checks that its component is this one.
 */
interface PdfEtcsChooserDialogInjector
