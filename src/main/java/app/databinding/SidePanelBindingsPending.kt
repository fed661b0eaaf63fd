package app.databinding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import assets.AssetHolder
import compat.DrawableUtils
import icons.SymbolIcons.drawableForIndex
import app.map.items.RailItem
import spo.model.SpoRecord
import symbols.SidePanelSymbol

/**
 * The lines of TrackPanelBinding.executeBindings that wait, unchanged, on what is not in the build:
 * the SPO pictograms of an el. rail row in the side panel (symbols.SidePanelSymbol, icons.SymbolIcons,
 * the records' symbolId/variant: no pictogram images or SVG loader among the build's libraries).
 * Out of the build; they go back after `linearLayout.removeAllViews()` with the pictograms.
 */
internal fun TrackPanelBinding.bindSidePanelSymbolsPending(ttp: RailItem) {
            // symbols shown in the side panel, each kind only once
            val setupTeleImages = ArrayList<SpoRecord>()
            setupTeleImages.clear()
            val children = ttp.children

            if (children != null) {
                for ( findRecord  in AssetHolder.toArrayList(children)) {

                    if (findRecord.isSidePanel) {
                        Log.d("SidePanel", "list ids  " + children.joinToString { "${it.instructionId}" })
                        val id = findRecord.instructionId
                        val sym = findRecord.symbolId
                        // Symbols 12 and 5 are drawn in Compose and count as duplicates only when
                        // both symbol and variant match. All other symbols count as duplicates by
                        // symbol alone.
                        if (sym == 12 || sym == 5) {
                            val findRecord2 = setupTeleImages.firstOrNull { it.symbolId == sym && it.variant == findRecord.variant }
                            if (findRecord2 == null) {
                                Log.d("SidePanel", "setElRailImagesSidePanel  adding  $id $sym")
                                val cv = ComposeView(linearLayout.context, null, 0)
                                cv.setContent { SidePanelSymbol(findRecord) }
                                linearLayout.addView(cv)
                            } else {
                                Log.d("SidePanel", "setElRailImagesSidePanel  NOT  $id $sym")
                            }
                        } else  {
                            val findRecord2 = setupTeleImages.firstOrNull { it.symbolId == sym }
                            if (findRecord2 == null) {
                                val imageId = drawableForIndex(sym)

                                val iv = ImageView(linearLayout.context)
                                // -2 is WRAP_CONTENT width and -1 is MATCH_PARENT height.
                                // adjustViewBounds keeps the image's aspect ratio at full height.
                                iv.layoutParams = LinearLayout.LayoutParams(-2, -1)
                                iv.setAdjustViewBounds(true)
                                val gd  =  GradientDrawable()
                                // The stroke is 4 px wide and the 4 px padding keeps the image
                                // inside the yellow border.
                                gd.setStroke(4, Color.YELLOW)
                                iv.background = gd
                                iv.setPadding(4, 4, 4, 4)
                                iv.setImageDrawable(DrawableUtils.getDrawable(linearLayout.context, imageId))
                                linearLayout.addView(iv)
                            } else {
                                Log.d("SidePanel", "setElRailImagesSidePanel  NOT  " + id + " " + sym)
                            }
                        }
                        // Every side-panel record is recorded, including skipped duplicates, so
                        // later matches keep being skipped.
                        setupTeleImages.add(findRecord)
                    }
                }
            }
}
