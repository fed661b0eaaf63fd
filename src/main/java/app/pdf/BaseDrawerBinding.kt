package app.pdf

/**
 * The component of the ETCS document viewer (PDFETCSActivity): the activity component implements
 * it. The activity has no injected members; ActivityInjector kind 0 checks that its component is
 * this one.
 */
interface BaseDrawerBinding
