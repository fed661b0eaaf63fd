/*
 * A composable that passes the PDF content string and its click and page-change callbacks straight
 * to showPdfContent.
 */
package app.pdfdetail

import androidx.compose.runtime.Composable
import app.imagepicker.showPdfContent

@Composable
internal fun PdfViewContent(
    contentPDF: String,
    onClick: () -> Unit,
    onPageChange: (Int) -> Unit
) {
    showPdfContent(
        contentPDF = contentPDF,
        onClick = onClick,
        onPageChange = onPageChange
    )
}
