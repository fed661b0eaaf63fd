package pdfmodel

import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOCheckedResponseItem

/**
 * One SPO PDF of the WELLAVIK screen: the document it is (its track line), its content (a Base64
 * PDF) and the instructions it holds with whether each is acquainted (null when it lists none).
 */
data class SpoPdfFile(
    val document: SPOMetaData,
    val content: String,
    val checkedItems: List<SPOCheckedResponseItem>?,
)
