package cz.melterel.etd.spo.model

/**
 * Root of the SPO XML document: the instruction sets (SPOSestava) in document order.
 */
data class SPOSestavy(
    val sestavy: List<SPOSestava>
)
