/*
 * Binds a RailItem to an electrified rail side panel row, rebuilding a strip of symbol images in
 * linearLayout on each pass. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits and acts only when the mask 6 matches and an item is
 * bound. It then fills the strip, first from the item's side panel records and then from its
 * sub-item bitmaps, joins the sub-items' texts into textView and passes the item to the included
 * status row. The included RowsBinding is flushed at the end of every pass and counted by
 * hasPendingBindings.
 */
package app.databinding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import cz.melterel.etd.evmerio.R
import helpers.BindingHelper.formatKmPosition as formatKm
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.map.items.RailItem
import app.pdfdetail.FontResourceUtil
import spo.model.SpoRecord
import symbols.SidePanelSymbol
import symbols.variant
import app.numeric.BitNumber.setTextIfChanged
import app.stations.RowViewBindings.highlightSpo
import app.stations.RowViewBindings.setOrangeBackground

class TrackPanelBinding   : SpoPanelBindingBase   {

    @JvmField
    var mDirtyFlags: Long = 0x0L

    companion object {
        /** Inflates item_side_panel_el_rail (the side panel's row) through DataBinderMapperImpl. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TrackPanelBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_side_panel_el_rail, parent, attachToParent)


        private val sIncludes : IncludedLayouts
        @JvmField
        val viewsWithIds: SparseIntArray
        /** The includes, for DataBinderMapperImpl (the runtime's type is protected). */
        @JvmField
        val includes: Any

        init      {
            // There are eight binding slots: the root's include railway_tracks_side_panel goes to
            // slot 6 and the view with id divider35 to slot 7.
            sIncludes = IncludedLayouts(8)
            sIncludes.setIncludes(0,
                    arrayOf("railway_tracks_side_panel"),
                    intArrayOf(6),
                    intArrayOf(R.layout.railway_tracks_side_panel)
            )
            includes = sIncludes
            viewsWithIds = SparseIntArray()
            viewsWithIds.put(R.id.divider35, 7)
        }
    }

    constructor(bindingComponent: Any?, root: View, linearLayout: LinearLayout, statusBinding: RowsBinding, titleText: TextView, textView: TextView, dividerView: View, footerView: View) : super(bindingComponent, root, linearLayout, statusBinding,
            titleText, textView, dividerView, footerView
    )


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong())
            {
                return true
            }
        }
        if (statusBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {

        synchronized(this) {
            // This replaces the flags with 0x4 instead of OR-ing them. A pending 0x2 is still
            // covered, because executeBindings tests both bits together.
            this.mDirtyFlags = 0x4L
        }
        this.statusBinding.invalidateAll()
        this.requestRebind()
    }


    override fun setItem(item: RailItem?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        this.notifyChange()
        this.requestRebind()
    }


    override fun executeBindings()    {
        val dirtyFlags: Long
        synchronized(this) {
            // The flags are cleared under the lock shared with setItem, so an item set during this
            // pass raises 0x2 again and schedules another pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0x0L
        }

        var kmPosition: String? = null
        var terminal = false
        val item = this.item
        var links: List<*>? = null
        val jbFlag = (dirtyFlags and 6) != 0L
        if (jbFlag) {
            if (item != null) {
                kmPosition = formatKm(item.kmPosition)
                terminal = item.isTerminal
                links = item.links
            }
        }
        // A null item skips the whole block, so the strip, texts, backgrounds and status row keep
        // what the previous pass put there.
        if (jbFlag && item != null) {
            // Runs only when the mask matches and a non-null item is bound.
            val ttp = item

            // Every pass appends new views, so the strip is emptied first; without this, each
            // rebind would add another copy of every symbol.
            linearLayout.removeAllViews()

            // symbols shown in the side panel, each kind only once
            val setupTeleImages = ArrayList<SpoRecord>()
            setupTeleImages.clear()
            val children = ttp.children

            if (children != null) {
                // The loop runs over a copy, so it never walks the item's live children list.
                for ( findRecord  in ArrayList(children)) {

                    if (findRecord.isSidePanel) {
                        Log.d("SidePanel", "list ids  " + children.joinToString { "${it.instructionId}" })
                        val id = findRecord.instructionId
                        val sym = findRecord.symbol
                        // Symbols 12 and 5 are drawn by SidePanelSymbol in a ComposeView and are
                        // deduplicated by symbol and variant; all other symbols become bordered
                        // ImageViews deduplicated by symbol alone. For example, side panel records
                        // with symbols 7, 7, 12/variant A and 12/variant B give one image for 7
                        // and two composed views for 12.
                        if (sym == 12 || sym == 5) {
                            val findRecord2 = setupTeleImages.firstOrNull { it.symbol == sym && it.variant == findRecord.variant }
                            if (findRecord2 == null) {
                                Log.d("SidePanel", "setElRailImagesSidePanel  adding  $id $sym")
                                val cv = ComposeView(linearLayout.context, null, 0)
                                cv.setContent { SidePanelSymbol(findRecord) }
                                linearLayout.addView(cv)
                            } else {
                                Log.d("SidePanel", "setElRailImagesSidePanel  NOT  $id $sym")
                            }
                        } else  {
                            val findRecord2 = setupTeleImages.firstOrNull { it.symbol == sym }
                            if (findRecord2 == null) {
                                val imageId = FontResourceUtil.drawableForIndex(sym)

                                val iv = ImageView(linearLayout.context)
                                // Wrap-content width and match-parent height with adjusted view
                                // bounds let the drawable scale to the strip's height while
                                // keeping its aspect ratio.
                                iv.layoutParams = LinearLayout.LayoutParams(-2, -1)
                                iv.setAdjustViewBounds(true)
                                // A 4 px yellow stroke with 4 px padding frames each symbol in its
                                // own border.
                                val gd  =  GradientDrawable()
                                gd.setStroke(4, Color.YELLOW)
                                iv.background = gd
                                iv.setPadding(4, 4, 4, 4)
                                iv.setImageDrawable(ContextCompat.getDrawable(linearLayout.context, imageId))
                                linearLayout.addView(iv)
                            } else {
                                Log.d("SidePanel", "setElRailImagesSidePanel  NOT  " + id + " " + sym)
                            }
                        }
                        // Each side panel record is remembered whether or not it was drawn, so
                        // only the first record of a symbol (or of a symbol and variant) is shown.
                        setupTeleImages.add(findRecord)
                    }
                }
            }

            val imgs = ttp.subItems
            if (imgs != null) {
                // Sub-item bitmaps are appended after the symbols, one ImageView each, with no
                // deduplication and no border.
                for (img in imgs) {
                    val iv = ImageView(linearLayout.context)
                    iv.layoutParams = LinearLayout.LayoutParams(-2, -1)
                    iv.setAdjustViewBounds(true)
                    iv.setImageBitmap(img.bitmap)
                    linearLayout.addView(iv)
                }

            }

            statusBinding.setViewModel(ttp)

            setTextIfChanged(titleText, kmPosition)
            // Sub-item texts are concatenated without separators; for example, texts "A" and "B"
            // give "AB". An empty result gives a transparent background instead of the track
            // colour.
            val sb = StringBuilder()
            val imgs2 = ttp.subItems
            if (imgs2 != null) {
                for (img in imgs2)
                {
                    sb.append(img.text)
                }
            }

            val subItemsText = sb.toString()

            textView.setText(subItemsText)
            if(subItemsText.length > 0 ){
                textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.railway_track_bg))
            } else{
                textView.setBackgroundColor(ContextCompat.getColor(textView.context, android.R.color.transparent))
            }

            setOrangeBackground(dividerView, terminal)
            highlightSpo(footerView, links)

        }

        // This runs on every pass, even when this row's own flags were clear, so pending changes
        // of the included status row are always applied.
        statusBinding.executePendingBindings()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
