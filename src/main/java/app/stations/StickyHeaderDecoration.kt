/*
 * Draws a pinned header over the top of the list on every frame. The header layout is chosen from
 * the first visible position and from the adapter's activity type and isD3 flag, then it is
 * measured to the list's width. It is drawn at the top, or pushed up by the item at adapter
 * position 1 when that item straddles the header's bottom edge. The header view is inflated again
 * on each onDrawOver call, and headerHeight keeps the height measured on the latest draw.
 */
package app.stations

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.components.AppUtils
import app.map4.ActivityType
import cz.melterel.etd.evmerio.R

class StickyHeaderDecoration(val sortState: XmlItemsAdapter) : RecyclerView.ItemDecoration() {

    var headerHeight = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // Získání první viditelné položky
        val child = parent.getChildAt(0) ?: return // Pokud není první viditelná položka, neprovádíme nic

        // Získání adapterové pozice položky
        val viewHolder = parent.getChildViewHolder(child)
        val adapterPosition = viewHolder?.let {
            it.absoluteAdapterPosition
        } ?: RecyclerView.NO_POSITION

        // A first child with no adapter position skips the whole frame, so no header is drawn.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        var firstVisible: Int = 0
        // If the layout manager is not linear, the cast throws, firstVisible stays 0 and
        // empty_layout is used.
        try { firstVisible=(parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() } catch (e: Exception) {}

        // 0 while the first item is the first visible one, 1 otherwise
        val headerType = if (firstVisible == 0) 0 else 1

        // Vytvoření hlavičky (inflating layoutu pro hlavičku)

        val headerLayoutResId = when (headerType) {
            // While position 0 is the first visible item, the header comes from empty_layout.
            0 -> R.layout.empty_layout
            else -> {

                val stateActivityType = sortState.activityType
                // Side-panel or cargo types use the cargo or without-km layouts, and isD3 picks
                // the d3 variant of each pair; for example, CARGO with isD3 gives
                // item_header_station_sticky_cargo_d3.
                if (AppUtils.isSidePanelOrCargo(stateActivityType)) {
                    if (sortState.isD3) when (stateActivityType) {
                        ActivityType.CARGO -> R.layout.item_header_station_sticky_cargo_d3
                        else -> R.layout.item_header_station_sticky_in_xml_d3_without_km
                    }

                    else when (stateActivityType) {
                        ActivityType.CARGO -> R.layout.item_header_sticky_cargo_xml
                        else -> R.layout.item_header_station_sticky_in_xml_without_km
                    }
                }
                else if (sortState.isD3) R.layout.item_header_station_sticky_in_xml_d3
                else R.layout.item_header_station_sticky_in_xml
            }}
        val headerView = LayoutInflater.from(parent.context).inflate(headerLayoutResId, parent, false)

        // Měření a pozicování hlavičky
        // Měření hlavičky
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // Width is fixed to the list's width and height is left unspecified, so the header takes
        // its natural height. getChildMeasureSpec then subtracts the list's padding and applies
        // the layout's own width and height params.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            headerView.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            headerView.layoutParams.height
        )

        headerView.measure(childWidthSpec, childHeightSpec)
        headerHeight = headerView.measuredHeight
        // Laying the header out at 0,0 makes headerView.bottom equal headerHeight in the check
        // below.
        headerView.layout(0, 0, headerView.measuredWidth, headerHeight)

        // Kontrola, zda hlavička nezakrývá další položky
        val headerBottom = headerView.bottom
        var nextHeader: View? = null
        var headerHeightNew: Int

        // Finds the first child whose top is at or above the header's bottom and whose bottom lies
        // below it. Except at the index equal to headerType, a position-1 child with top > 0 has
        // its bottom extended by headerHeight minus its height. For example, with a header of 100
        // and a child of height 60, top 50 and bottom 110, the bottom becomes 150, so the child is
        // picked.
        for (i in 0 until parent.childCount) {
            val currentChild = parent.getChildAt(i)
            headerHeightNew = 0

            if (headerType != i) {
                val viewHolderNew = parent.getChildViewHolder(currentChild)
                val adapterPositionNew = viewHolderNew?.let {
                     it.absoluteAdapterPosition } ?: -1
                headerHeightNew = if (adapterPositionNew == 1) { headerHeight - (currentChild.height)
                 }
                else 0}

            val currentChildTop = currentChild.let { if (currentChild.top > 0) currentChild.bottom + headerHeightNew
            else currentChild.bottom }

            if (currentChildTop > headerBottom && currentChild.top <= headerBottom) {
                nextHeader = currentChild
                break
            }
        }

        if (nextHeader != null) {
            // Pokud je další hlavička a její vrchol je pod dnem hlavičky, posunout hlavičku
            val holder = parent.getChildViewHolder(nextHeader)
            // Only the item at adapter position 1 moves the header, translating it by that item's
            // top minus the header height; for example, top 80 with header 100 draws it at -20.
            if ((holder?.let { it.absoluteAdapterPosition } ?: -1) == 1) {
                // save and restore keep the translation from affecting later drawing on the shared
                // canvas.
                c.save()
                c.translate(0f, (nextHeader.top - headerView.height).toFloat())
                headerView.draw(c)
                c.restore()
            } else {
                // Standardní vykreslení hlavičky
                c.save()
                c.translate(0f, 0f)
                headerView.draw(c)
                c.restore()
            }
        } else {
            // Standardní vykreslení hlavičky
            c.save()
            c.translate(0f, 0f)
            headerView.draw(c)
            c.restore()
        }
    }
}
