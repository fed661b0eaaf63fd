/*
 * Stateless Compose building blocks for the app's screens: headers, dividers, cards, a photo
 * selection bar, form label rows, a text field and a button, plus helpers that read screen size
 * and theme from the current composition. The layout pieces reuse each other. isMobile picks
 * between the wide and compact label rows in trainDetailsForm and sets the first column width in
 * lastSearchRow, and gradientDivider is drawn under several titles. Nothing here keeps state:
 * every value and callback comes from the caller. The size helpers run again on each recomposition
 * because they read composition locals.
 */
package app.imagepicker

import android.net.Uri
import android.util.Log

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.melterel.etd.evmerio.R

import app.scan.ScanButton as RefreshButton
import app.extensions.isDarkTheme
import app.extensions.isTablet
import app.components.AppUtils

/**
 * Screens call these as ScreenComponents members without creating an instance, and the object
 * stores nothing.
 */
object ScreenComponents {
    @Composable
    fun Divider(modifier: Modifier = Modifier){
        // Padding comes before height and background, so the 1dp line is drawn inset 8dp from each
        // side rather than edge to edge. A caller's modifier runs first, so any padding it adds
        // widens this inset.
        Spacer(modifier = modifier
            .fillMaxWidth(1f)
            .padding(start = 8.dp, end = 8.dp)
            .height(1.dp)
            .background(color = colorResource(R.color.color_cdt_blue)))
    }



    /**
     * The row has no width modifier of its own, but the Spacer's fillMaxWidth makes it as wide as
     * the parent allows.
     */
    @Composable
    fun sectionHeader(text: String) {
        Row(
            modifier = Modifier
                .background(color = colorResource(id = R.color.color_cd_dark_blue))
                .padding(4.dp),  // Odsadení uvnitř kontejneru
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text is measured first, so the Spacer after it gets only the width the text
            // leaves in the row.
            Text(
                text = text,
                color = Color(0xFFFFFFFF),
                modifier = Modifier.padding(start = 8.dp)

            )

            // Inside a Row, fillMaxWidth fills the remaining width, so the line runs from the end
            // of the title to the end of the band.
            Spacer(modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 8.dp, end = 8.dp)
                .height(1.dp)
                .background(color = colorResource(R.color.svetleModra)))
        }
    }

    @Composable
    fun     photoSelectionBar(
        selectedPhotosCount: Int,
        onAction: () -> Unit) {
            // The bar spans the full width, which gives the weighted Spacer below room to push the
            // removal action to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.color_cd_dark_blue))
                    .padding(4.dp),  // Odsadení uvnitř kontejneru
                verticalAlignment = Alignment.CenterVertically) {

                Text(
                    text = "Vyberte snímky k odeslání",
                    color = Color(0xFFFFFFFF),
                    modifier = Modifier.padding(start = 8.dp)

                )

                //DIVIDER
                Spacer(modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp, end = 8.dp)
                    .height(1.dp)
                    .background(color = colorResource(R.color.svetleModra)))

                // The removal action appears only when at least one photo is selected. At zero,
                // the divider stretches to the end of the bar.
                if (selectedPhotosCount> 0) {
                    // The click target is the whole inner Row, so a tap on either the icon or the
                    // label calls onAction.
                    Row(
                        modifier = Modifier.clickable { onAction() },
                        verticalAlignment = Alignment.CenterVertically) {
                        // The icon has an empty description, and the label beside it carries the
                        // count: three selected photos show the label ending in (3).
                        Icon(
                            painter = painterResource(id = R.drawable.ic_remove_history),
                            contentDescription = "",
                            tint = Color.Red,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = "Odstranit snímky($selectedPhotosCount)",
                            color = Color(0xFFFFFFFF),
                        )
                    }
                }

            }
        }

    @Composable
    fun sendingReportTitle() {
            // Unlike contentCard, this card sets no padding and no size animation, so the text
            // sits against the card's rounded edges.
            Card(
                modifier = Modifier,
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorWhiteToLightGray)),
            ) {
                Text("Odeslání hlášení", color = MaterialTheme.colorScheme.primary)
            }

    }

    /** The bug report screens' title over a divider. */
    @Composable
    fun header() = titleWithDivider("Hlášení chyb")

    @Composable
    fun contentCard(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit) {
      // animateContentSize comes after the caller's modifier. When the content grows or shrinks,
      // for example when a list gains a row, the card animates to its new size instead of jumping.
      Card(
          modifier = modifier.animateContentSize(),
          shape = RoundedCornerShape(16.dp),
          colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorWhiteToLightGray)),
      ) {
          content()
      }
    }


    @Composable
    fun listCard(
        modifier: Modifier = Modifier,
        listUris: List<Uri>,
        content: @Composable () -> Unit) {
        // Uses the same shape, color and animated resizing as contentCard, so both card kinds
        // match when placed on one screen.
        Card(
            modifier = modifier.animateContentSize(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorWhiteToLightGray)),
        ) {
            content()
        }
    }

    @Composable
    fun gradientDivider(modifier: Modifier = Modifier) {
        // The gradient runs across the line's width, from the first color at the start to the
        // second at the end. Both colors come from resources, so they follow whichever resource
        // set the device selects.
        Spacer(modifier = modifier
            .fillMaxWidth(1f)
            .padding(start = 8.dp, end = 8.dp)
            .height(1.dp)
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        colorResource(R.color.color_cdt_red_night_white),
                        colorResource(R.color.color_cd_dark_blue_to_white))
                ))
        )
    }

    @Composable
    fun titleWithDivider(text: String) {
    // The title is laid out first, and the gradientDivider then takes all the remaining width, so
    // a longer title gives a shorter line.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically) {

        //TITLE
        Text(
            text = text,
            color = colorResource(id = R.color.color_cdt_blue),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            modifier = Modifier.padding(start = 8.dp)
        )

        //DIVIDER
        gradientDivider()
    }

    }

    @Composable
    fun trainDetailsForm(weight: List<Float> = listOf(0.2f, 0.15f, 0.2f)) {
        // Screens whose shortest side is under 600dp get the compact label row and return here.
        // All others draw the boxed row with the divider behind it.
        if (isMobile()) {
            trainDetailsCompact(weight)
            return
        }
        // The Box stacks its children, so the divider is drawn first and the labels on top of it.
        // contentAlignment centers the 1dp line vertically within the 32dp height.
        Box(modifier = Modifier.fillMaxWidth(1f).height(32.dp), contentAlignment = Alignment.Center) {
                gradientDivider(Modifier.fillMaxWidth(1f))
                // weight needs at least three entries, or indexing it throws. Weights are
                // relative: with the defaults 0.2, 0.15 and 0.2 the sum is 0.55, so the first
                // column gets 0.2/0.55, about 36 percent of the width, and the second about 27
                // percent.
                Row(modifier = Modifier.fillMaxWidth(1f).height(32.dp), verticalAlignment = Alignment.CenterVertically) {
                    //ROW
                    Column(
                        modifier = Modifier.weight(weight[0]),
                        verticalArrangement = Arrangement.Center
                    ) {
                        AppUtils.TitleText("Číslo vlaku")
                        // This Spacer has no background, so it only adds 1dp of height below the
                        // label and draws nothing.
                        Spacer(modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .height(1.dp))
                    }

                    Column(
                        modifier = Modifier.weight(weight[1]),
                        verticalArrangement = Arrangement.Center
                    ) {
                        AppUtils.TitleText("Druh")
                        Spacer(modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .height(1.dp))
                    }

                    Column(
                        modifier = Modifier.weight(weight[2]),
                        verticalArrangement = Arrangement.Center
                    ) {
                        AppUtils.TitleText("Platné pro")
                        Spacer(modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp)
                            .height(1.dp))
                    }
            }
        }


    }

    @Composable
    fun trainDetailsCompact(weight: List<Float>) {
        // Shows the same three labels and weights as the wide form, but without a fixed height or
        // divider, and in the AppUtils.TextBigMedium style.
        Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {

            //ROW
            Column(
                modifier = Modifier.weight(weight[0]),
                verticalArrangement = Arrangement.Center
            ) {
                AppUtils.TextBigMedium("Číslo vlaku")
                Spacer(modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .height(1.dp))
            }

            Column(
                modifier = Modifier.weight(weight[1]),
                verticalArrangement = Arrangement.Center
            ) {
                AppUtils.TextBigMedium("Druh")
                Spacer(modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .height(1.dp))
            }

            Column(
                modifier = Modifier.weight(weight[2]),
                verticalArrangement = Arrangement.Center
            ) {
                AppUtils.TextBigMedium("Platné pro")
                Spacer(modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .height(1.dp))
            }
        }
    }

    @Composable
    fun pairedDevicesHeader(refresh: () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Dostupná spárovaná zařízení",
                color = colorResource(id = R.color.color_cdt_blue),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 8.dp)

            )
            // Wrapping the divider in a weighted Column confines it to the gap between the title
            // and the refresh button, which keeps the button at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                gradientDivider()
            }
            // The lambda wraps refresh, so a press calls whichever function was passed in at the
            // latest composition.
            RefreshButton({ refresh() })
        }
    }

    @Composable
    fun lastSearchRow(onDelete: () -> Unit) {
        // Despite its name, this is a width fraction. On a 400dp wide phone the train number
        // column gets 0.45 × 400 = 180dp, and on a 1000dp wide tablet it gets 0.3 × 1000 = 300dp.
        val height = if (isMobile()) 0.45f else 0.3f
        Box(modifier = Modifier.fillMaxWidth(1f).height(32.dp), contentAlignment = Alignment.Center) {
            gradientDivider(Modifier.fillMaxWidth(1f))
            // The second inner Row uses fillMaxWidth(1f), which inside a Row means the width left
            // after the first column.
            Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {
                //Číslo vlaku
                Row(
                    modifier = Modifier.fillMaxWidth(height),
                    verticalAlignment = Alignment.CenterVertically
                ) { AppUtils.TitleText("Číslo vlaku") }

                //Title
                Row(modifier = Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                    AppUtils.TitleText("Poslední hledání")
                    // The icon's background in the theme color covers the divider where they
                    // overlap, and its 32dp size matches the Box height. A tap calls onDelete.
                    Icon(painter = painterResource(R.drawable.ic_outline_delete), contentDescription = "Smazat historii hledání", modifier = Modifier.background(color = MaterialTheme.colorScheme.background).size(32.dp).clickable { onDelete() })
                }
            }
        }
    }

    @Composable
    fun commentField(text: String, label: String = "Komentář", onValueChange: (String)-> Unit) {
        // The field shows only the text passed in. Typing calls onValueChange, and the shown value
        // changes only when the caller supplies the new string on the next recomposition.
        OutlinedTextField(
            value = text,
            modifier = Modifier.fillMaxWidth(1f),
            label = { Text(text = label) },
            onValueChange = { onValueChange(it) },
            textStyle = TextStyle(fontSize = 18.sp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(R.color.color_cd_dark_blue_to_white),
                unfocusedBorderColor = colorResource(R.color.textcolor),
                textColor = colorResource(R.color.textcolor),
                unfocusedLabelColor = colorResource(R.color.textcolor),
            )
        )
    }

    @Composable
    fun actionChip(text: String, enabled: Boolean = true, height: TextUnit, onClick: () -> Unit) {
        // The height parameter sets the label's font size. When enabled is false, the button
        // ignores taps and onClick is not called.
        Button(
            onClick = onClick,
            modifier = Modifier.padding(2.dp),
            enabled = enabled,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.color_cd_dark_blue)),
        ) {
            Text(
                text = text,
                fontSize = height,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun isMobile(): Boolean {  // Simplified mobile detection: use the smallest width (ignoring orientation)
        // Screen width and height in dp swap on rotation, so the smaller of the two is the same in
        // both orientations. For example, 411 × 891 gives 411, which is below 600, so the result
        // is true. 800 × 1280 gives 800, so it is false, and exactly 600 also counts as not
        // mobile.
        val configuration = LocalConfiguration.current
        val shortestSide = minOf(configuration.screenWidthDp, configuration.screenHeightDp)
        val isMobile = shortestSide < 600
        // This logs on every call, and trainDetailsForm and lastSearchRow call it during each of
        // their compositions.
        Log.d("isMobile", "isMobile: $isMobile data: $shortestSide")
        return isMobile
    }

    @Composable
    fun isTablet(): Boolean {
        // Despite its name, this holds the Context. The tablet test is left to the isTablet
        // extension on it, which is separate from the size check in isMobile.
        val configuration = LocalContext.current;
        return configuration.isTablet()
    }

    @Composable
    fun isDarkTheme(): Boolean {
        // Reads the current Context and hands the check to its isDarkTheme extension.
        val context = LocalContext.current
        return context.isDarkTheme()
    }


    /**
     * Builds a scroll modifier from lower-level pieces, applied in order: clipping, the overscroll
     * effect, then scrollable. flingBehavior and interactionSource may be null and are passed on
     * as given.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Modifier.scrollableModifier(state: ScrollableState, orientation: Orientation, enabled: Boolean, reverse: Boolean, flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?): Modifier {
        // One overscroll effect is obtained here and passed both to the drawing modifier and to
        // scrollable below, so the effect that is drawn matches the gesture that caused it.
        val overscrollEffect = ScrollableDefaults.overscrollEffect()
        // Horizontal scrolling in a right-to-left layout keeps the requested direction, all other cases invert it
        val reverseDirection = if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) reverse else !reverse

        // For example, a vertical list with reverse false scrolls with reverseDirection true,
        // while a horizontal one in a right-to-left layout with reverse false stays false.
        // Clipping along the orientation keeps content outside the viewport from drawing over its
        // neighbors.
        return this.clipScrollableContainer(orientation)
            .then(overscrollEffect.effectModifier)
            .scrollable(state, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource, null)
    }

    @Composable
    fun responsiveSize(value: Int): TextUnit {
        // Tablets get half the requested size, using integer division before the sp conversion: 20
        // gives 10.sp and 15 gives 7.sp. Other devices get the value unchanged.
        return if (LocalContext.current.isTablet()) (value / 2).sp else value.sp
    }
}
