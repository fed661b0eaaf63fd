package app.pdfdetail

/**
 * Injector of WELLAVIKDetailActivity: the activity component that its context callback
 * (DetailActivityInjector) resolves.
 */
interface DetailActivityComponent
