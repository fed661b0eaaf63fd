/*
 * Every input reads SearchScreenState and reports changes through SearchScreenActions, so the
 * entered values live in that state, not here. Local remembered state covers only the dialog's
 * visibility, its query and the chosen code. The HV field, its counter and the history list all
 * read state.hvNumber, and a tapped history entry goes back through onHvNumber like typed text, so
 * the list refilters from it. The company row opens CompanyPickerDialog. SearchButton and the HV
 * field's search key both end in StateValueDispatcher.
 */
package app.trainsearch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.search.screen.SearchScreenState as TrainSearchState
import app.trainsearch.components.PrimaryButton
import app.trainsearch.layout.isLandscape
import app.trainsearch.layout.isPortrait
import app.search.screen.LabelComposables
import app.search.screen.MultiActionHandler
import app.search.screen.KeyboardActionHandler
import app.search.screen.TrainListContent
import androidx.compose.foundation.text.KeyboardActionScope
import app.search.screen.SearchScreenActions as TrainSearchActions
import app.search.screen.InputCallback
import app.search.screen.StateValueDispatcher
import cz.melterel.etd.common.Company
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.HvHistoryEntity
import java.util.Locale

// The train search's inputs, moved out of UiUtils' companion (a merged file) as they stand:
// company, train number, HV number with its history, and the search button.

var cachedArrowDropDown: ImageVector? = null

// Built once, then shared from cachedArrowDropDown.
fun arrowDropDownIcon(): ImageVector {
    // The global is read once into a local, so the null check and the return see the same value.
    val cached = cachedArrowDropDown
    if (cached != null) return cached
    // The 24 dp default size matches the 24-unit viewport, so one path unit draws as one dp at
    // default size.
    return ImageVector.Builder(
        name = "Filled.ArrowDropDown",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // A filled triangle in the 24×24 viewport: (7,10) to (12,15) to (17,10).
        addPath(
            pathData = listOf(
                PathNode.MoveTo(7f, 10f), PathNode.RelativeLineTo(5f, 5f),
                PathNode.RelativeLineTo(5f, -5f), PathNode.Close
            ),
            fill = SolidColor(Black)
        )
    }.build().also { cachedArrowDropDown = it }
}

/**
 * Wraps the HV field so the caller can move focus into it (focusRequester) and learn whether it
 * has focus; onFocusChange gets only the isFocused flag.
 */
@Composable
fun HvNumberInput(
    state: TrainSearchState,
    actions: TrainSearchActions,
    focusRequester: FocusRequester,
    onFocusChange: (Boolean) -> Unit
) {
    // The 250 dp width matches the train number row and the history row, so the three line up.
    Row(Modifier.width(250.dp)) {
        // Remembered lambdas keep the same identity across recompositions while actions
        // and onFocusChange stay the same.
        val onHvNumberChange = remember(actions) { { value: String -> actions.onHvNumber(value) } }
        val onFocusChanged = remember(onFocusChange) {
            { focusState: FocusState -> onFocusChange(focusState.isFocused) }
        }
        // The focus modifiers come first; HvNumberTextField then appends fillMaxWidth, so the
        // field spans the 250 dp row.
        HvNumberTextField(
            Modifier.focusRequester(focusRequester).onFocusChanged(onFocusChanged),
            state,
            actions
        )
    }
}

// The search key runs the search first, then onSearchAction. Landscape uses this to move
// focus to the HV field.
@Composable
fun TrainNumberInput(state: TrainSearchState, actions: TrainSearchActions, onSearchAction: () -> Unit = {}) {
    Row(Modifier.width(250.dp)) {
        // This is kind 0 of InputCallback; CompanySection uses kind 1 for the company pick.
        val onValueChange = remember(actions) { InputCallback(actions, 0) as (String) -> Unit }
        // The keyboard is numeric with a Search action key, and the typed text shows
        // state.trainNumber.
        OutlinedTextField(
            value = state.trainNumber,
            onValueChange = onValueChange,
            textStyle = TextStyle(fontSize = 20.sp),
            label = LabelComposables.trainNumberLabel as @Composable () -> Unit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = KeyboardActionHandler(state, actions, onSearchAction, 0) as KeyboardActionScope.() -> Unit)
        )
    }
}

/**
 * The filter runs on every recomposition from query.value, so the shown list always matches the
 * current query. For example, "ab" keeps "XAB" and "ab", but not "a b".
 */
@Composable
fun CompanyPickerDialog(
    carriers: List<Company>,
    selectedCode: String,
    onSelectCompany: (Company) -> Unit,
    onSelectCode: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The query lives only while the dialog is composed, so it resets each time the dialog
    // reopens.
    val query = remember { mutableStateOf("") }
    // Case-insensitive substring match. An empty query keeps every carrier.
    val filteredCarriers = carriers.filter { it.name.contains(query.value, ignoreCase = true) }
    // The content gets the same query state and a fresh ArrayList copy of the filtered carriers.
    // Any change it makes to query recomposes this function with a new list.
    Dialog(onDismissRequest = { onDismiss() }, content = TrainListContent(query, ArrayList(filteredCarriers), selectedCode, onSelectCompany, onDismiss) as @Composable () -> Unit)
}

/**
 * The history shows only when the caller asks for it and the typed number is still incomplete.
 */
@Composable
fun HvHistorySection(state: TrainSearchState, actions: TrainSearchActions, showHistory: Boolean) {
    if (showHistory) {
        val hvNumber = state.hvNumber
        // A complete 12-character number hides the history.
        if (hvNumber.length < 12) {
            // The heading sits above the history row, outside its centred 250 dp box.
            Text("Historie")
            Row(
                Modifier.width(250.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // A tap writes the entry's number back as if typed. If it has 12 characters, the
                // next composition hides this section.
                val onSelect = remember(actions) {
                    { entity: HvHistoryEntity -> actions.onHvNumber(entity.number) }
                }
                // The typed number doubles as the list's filter. With an 11-character number the
                // section stays open, while 12 or 13 characters hide it.
                HvHistoryList(hvNumber, state.hvNumbers as List<HvHistoryEntity>, onSelect)
            }
        }
    }
}

@Composable
fun HvHistoryList(
    selectedNumber: String,
    hvNumber: List<HvHistoryEntity>,
    onSelect: (HvHistoryEntity) -> Unit
) {
    // This starts as the full history, which the empty-number case keeps.
    var filtered = hvNumber
    // An empty number shows the whole history. Otherwise, a case-insensitive substring
    // filter applies.
    if (selectedNumber.isNotEmpty()) {
        // Locale.ROOT keeps the lowercasing the same on every device locale, so the match never
        // depends on language rules such as dotted and dotless i.
        val query = selectedNumber.lowercase(Locale.ROOT)
        filtered = hvNumber.filter { it.number.lowercase(Locale.ROOT).contains(query) }
    }
    // This is kind 1 of MultiActionHandler; it builds the rows from the filtered entries and
    // onSelect.
    LazyColumn(content = MultiActionHandler(filtered, 1, onSelect))
}

/**
 * The counter below the field shows the current length out of 12, for example "7/12". Input is not
 * cut off, so 13 characters show as "13/12".
 */
@Composable
fun HvNumberTextField(modifier: Modifier, state: TrainSearchState, actions: TrainSearchActions) {
    val hvNumber = state.hvNumber
    // Only exactly 12 characters turns the counter green, for example "12/12". Other
    // lengths, longer ones included, use the default colour.
    val isComplete = hvNumber.length == 12
    // This is an opaque ARGB literal, used only for the complete counter.
    val completeColor = Color(0xFF4CAF50)
    // The search key always passes true to StateValueDispatcher, whereas SearchButton passes its
    // computed enabled flag.
    val keyboardActions = KeyboardActions(onSearch = { StateValueDispatcher(true, state, actions)() })
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Search)
    // Every edit goes straight to onHvNumber, and the field shows state.hvNumber, so the text
    // changes only once the state does.
    OutlinedTextField(
        value = hvNumber,
        onValueChange = { value -> actions.onHvNumber(value) },
        modifier = modifier.fillMaxWidth(),
        label = LabelComposables.hvNumberLabel as @Composable () -> Unit,
        supportingText = {
            Text(
                "${hvNumber.length}/12",
                color = if (isComplete) completeColor else Color.Unspecified
            )
        },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}

/**
 * The whole row is the click target that opens the picker, drawn with a rounded background and a
 * two-colour gradient border.
 */
@Composable
fun CompanySelector(company: Company?, displayDialogChoose: () -> Unit) {
    Row(
        Modifier.clickable(onClick = { displayDialogChoose() })
            .heightIn(max = 160.dp)
            .width(500.dp)
            .background(colorResource(R.color.colorWhiteToLightGray), RoundedCornerShape(16.dp))
            .border(
                3.dp,
                Brush.linearGradient(
                    listOf(
                        colorResource(R.color.color_cdt_red_night_white),
                        colorResource(R.color.color_cdt_blue_night_white)
                    )
                ),
                RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no company, the row shows the same prompt that SearchButton uses as its label.
        if (company != null) {
            // weight(1f) lets the name take the space left beside the arrow, and one line with an
            // ellipsis keeps long names from growing the row.
            Text(
                company.fullName,
                Modifier.weight(1f).padding(end = 8.dp),
                color = colorResource(R.color.textcolor),
                fontSize = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            Text(
                "Vyberte společnost",
                Modifier.weight(1f).padding(end = 8.dp),
                color = colorResource(R.color.textcolor),
                fontSize = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The arrow comes from arrowDropDownIcon, so every composition reuses the same vector.
        Icon(
            arrowDropDownIcon(),
            "Dropdown Arrow",
            Modifier.size(32.dp),
            tint = colorResource(R.color.textcolor)
        )
    }
}

/**
 * The modifier order matters. The outer 8 dp padding is a margin, the clip comes before clickable
 * so the press ripple stays inside the rounded shape, and the inner 16 dp padding sits inside the
 * border.
 */
@Composable
fun HvHistoryItem(hvNumber: HvHistoryEntity, onSelect: (HvHistoryEntity) -> Unit) {
    Text(
        hvNumber.number,
        Modifier.fillMaxWidth()
            .padding(8.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color.Gray, RoundedCornerShape(12.dp))
            .clickable { onSelect(hvNumber) }
            .padding(16.dp),
        color = colorResource(R.color.textcolor),
        fontSize = 20.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * The label and the enabled flag are both worked out from state on each composition.
 */
@Composable
fun SearchButton(state: TrainSearchState, actions: TrainSearchActions) {
    // Search needs a train number, an HV number and a company.
    val company = state.selectedCompany
    // Only emptiness is checked here, not the 12-character length. For example, train "123", HV
    // "45" and a company enable the button, while an empty HV disables it.
    val enabled = state.trainNumber.isNotEmpty() && state.hvNumber.isNotEmpty() && company != null
    // A missing company takes priority over the online or offline label.
    PrimaryButton(
        if (company == null) "Vyberte společnost" else if (state.isOnline) "Vyhledat" else "Vyhledat offline",
        enabled,
        StateValueDispatcher(enabled, state, actions)
    )
}

@Composable
fun CompanySection(state: TrainSearchState, actions: TrainSearchActions) {
    // Landscape shows no company picker here. The early return comes before any state is
    // remembered.
    if (isLandscape()) {
        return
    }
    // The dialog shows only while this is true; the selector row's click sets it.
    val showDialog = remember { mutableStateOf(false) }
    // The chosen code starts empty and is set only through the onSelectCode lambda below.
    val selectedCode = remember { mutableStateOf("") }
    // The dialog leaves the composition when this turns false, so its query starts empty the next
    // time it opens.
    if (showDialog.value) {
        // The company choice is handed to kind 1 of InputCallback, remembered per actions; closing
        // the dialog goes through onDismiss, which clears showDialog.
        CompanyPickerDialog(
            state.companies,
            selectedCode.value,
            remember(actions) { InputCallback(actions, 1) as (Company) -> Unit },
            remember { { code: String -> selectedCode.value = code } },
            remember { { showDialog.value = false } }
        )
    }
    // An orientation that is neither portrait nor landscape shows only the dialog, with no heading
    // or selector.
    if (isPortrait()) {
        Row(Modifier.fillMaxWidth()) {
            Text(
                "Vyhledání vlaku",
                color = colorResource(R.color.color_cdt_blue),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
        }
        // This 20 dp gap separates the heading from the company selector.
        Spacer(Modifier.height(20.dp))
        // The remembered lambda keeps the same identity across recompositions, and a click only
        // flips showDialog.
        CompanySelector(state.selectedCompany, remember { { showDialog.value = true } })
    }
}
