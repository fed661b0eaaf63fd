/*
 * Builds the per-row content lambda for a lazy list of companies. Each call looks up the company
 * at the given index and treats it as selected when its code equals selectedCode. A selected row
 * gets a 2dp primary-coloured rounded border. Every row shows the full name on one ellipsized
 * line. A click runs a CompanyActionRunner built from the callbacks and that company.
 */
package app.search.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.melterel.etd.common.Company

/**
 * The returned lambda indexes companies directly, so an index at or past companies.size throws
 * IndexOutOfBoundsException.
 */
fun CompanyItem(
    companies: ArrayList<Company>,
    selectedCode: String,
    onSelectCompany: (Company) -> Unit,
    onDismiss: () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val company = companies[index]
    val isSelected = company.code == selectedCode
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        // Unselected rows draw a transparent 0dp border, so only the border's width and colour
        // differ between the two states.
        Color.Transparent
    }
    val onClick = remember(onSelectCompany, company, onDismiss) {
        // The runner is keyed on all three inputs, so a changed company or callback always
        // replaces it rather than firing a stale one.
        CompanyActionRunner(onSelectCompany, company, onDismiss)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(if (isSelected) 2.dp else 0.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable { onClick() }
            .padding(8.dp)
    ) {
        Text(
            text = company.fullName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            fontSize = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
