/*
 * Shows a list of RailItem rows in a RecyclerView, with two fixed header rows at positions 0 and 1
 * and one row per item after them. getItemViewType picks a view type from the item's runtime
 * class. onCreateViewHolder turns that type, activityType and isD3 into one layout binding and
 * holder. onBindViewHolder matches on the holder class, fetches the item again through getRowItem
 * and fills the brake and speed cells with bindBrakeViews before passing sorting, item and view
 * models to the data binding. listSorting reverses the row order, and redrawRow uses it to turn an
 * item back into an adapter position for a rebind.
 */
package app.stations

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.components.AppUtils
import app.databinding.XmlFragmentBinding7 as ItemElRailInXmlBinding
import app.databinding.StaticHeaderBinding as ItemHeaderCargoD3Binding
import app.databinding.StationHeaderBindingImpl as ItemHeaderCargoXmlBinding
import app.databinding.StationTableBinding as ItemHeaderStationInXmlBinding
import app.databinding.StationHeaderBinding4 as ItemHeaderStationInXmlD3Binding
import app.databinding.StationHeaderBinding5 as ItemHeaderStationInXmlD3WithoutKmBinding
import app.databinding.StationGuidelineBinding as ItemHeaderStationInXmlWithouKmBinding
import app.databinding.StationHeaderBinding6 as ItemHeaderStationStickyCargoD3Binding
import app.databinding.StationHeaderBinding7 as ItemHeaderStationStickyInXmlBinding
import app.databinding.StationHeaderBinding8 as ItemHeaderStationStickyInXmlD3Binding
import app.databinding.StationItemHeaderBinding as ItemHeaderStationStickyInXmlD3WithoutKmBinding
import app.databinding.StationHeaderBinding9 as ItemHeaderStationStickyInXmlWithoutKmBinding
import app.databinding.StationHeaderItemBinding as ItemHeaderStickyCargoXmlBinding
import app.databinding.XmlFragmentBinding2 as ItemSpoBinding
import app.databinding.LinearPanelBinding as ItemXmlBinding
import app.databinding.SpoXmlFragmentBinding as ItemXmlCargoBinding
import app.databinding.XmlSpoBaseBinding as ItemXmlCargoD3Binding
import app.databinding.ResultBaseBinding as ItemXmlD3Binding
import app.databinding.StationListBinding as ItemXmlD3KmBinding
import app.databinding.StationInXmlBindingBase as ItemXmlKmBinding
import app.databinding.XmlFragmentBinding10 as ItemXmlTtpBinding
import app.databinding.ScrollImagesBindingBase as ItemXmlTtpCrossingBinding
import app.databinding.XmlFragmentBinding as ItemXmlTtpCrossingD3Binding
import app.databinding.MultipleImagesBindingBase as ItemXmlTtpD3Binding
import app.map4.ActivityType
import app.model.rows.DetailCallbacks
import app.model.rows.PointItem
import app.model.rows.RailCrossItem
import app.model.rows.RailItem
import app.model.rows.RowRailCross
import app.model.rows.RowRailSignal
import app.model.rows.StationItem
import app.ui.mapping.SettingsHandler
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.spo.ui.CrossItemContent
import app.spo.ui.SelectionLayout
import app.stations.ItemHolderD as HeaderCargoViewHolder
import app.stations.ItemHolderD as HeaderCargoD3ViewHolder
import app.stations.ItemHolderE as HeaderStationD3WithoutKmViewHolder
import app.stations.ItemHolderF as HeaderStationWithoutKmViewHolder
import app.stations.ItemHolderG as HeaderStationD3ViewHolder
import app.stations.ItemHolderH as HeaderStationViewHolder
import app.stations.ItemHolderI as StickyHeaderCargoD3ViewHolder
import app.stations.ItemHolderJ as StickyHeaderStationD3WithoutKmViewHolder
import app.stations.ItemHolderK as StickyHeaderCargoViewHolder
import app.stations.ItemHolderL as StickyHeaderStationWithoutKmViewHolder
import app.stations.ItemHolderM as StickyHeaderStationD3ViewHolder
import app.stations.ItemHolderN as StickyHeaderStationViewHolder
import app.stations.ItemHolderW as XmlKmViewHolder
import app.stations.ItemHolderB as XmlD3KmViewHolder
import app.stations.ItemHolderS as XmlViewHolder
import app.stations.ItemHolderC as XmlD3ViewHolder
import app.stations.ItemHolderX as XmlCargoViewHolder
import app.stations.ItemHolderA as XmlCargoD3ViewHolder
import app.stations.ItemHolderP as ElRailViewHolder
import app.stations.ItemHolderO as SpoViewHolder
import app.stations.ItemHolderQ as TtpViewHolder
import app.stations.ItemHolderR as TtpD3ViewHolder
import app.stations.ItemHolderY as TtpCrossingViewHolder
import app.stations.ItemHolderZ as TtpCrossingD3ViewHolder
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.model.row.ColumnBrake

/**
 * Rows are never read by raw index; every lookup goes through getRowItem, so listSorting decides
 * which item sits at a position. isD3 and activityType only choose layouts in onCreateViewHolder.
 * rowOperationCallback and spoOperation are handed to the row bindings at each bind.
 */
class XmlItemsAdapter(
    private val values: List<RailItem>,
    private val spoxmlViewModel: SPOXMLViewModel,
    private val rowOperationCallback: XmlFragmentViewModel,
    private val spoOperation: SPOXMLViewModel,
    val isD3: Boolean,
    private var listSorting: DetailCallbacks,
    val activityType: ActivityType,
    isInXml: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The timetable's pictograms and the list's crossings, as each delivery of rows hands them in. */
    var pictograms: cz.melterel.etd.xmlttp.model.Pictograms? = null
    var crossings: List<RailItem>? = null

    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder. The two
         * header codes, 0 and 1, are returned for adapter positions 0 and 1, and every item row
         * gets one of the codes 2 to 7.
         */
        private val HEADER_HOLDER = 0
        private val TYPE_STICKY_HEADER = 1
        private val TYPE_XML_ITEM = 2
        private val TYPE_ITEM_DEFAULT = 3
        private val TYPE_EL_RAIL = 4
        private val TYPE_CROSSING = 5
        private val TYPE_TTP = 6
        private val TYPE_SPO = 7

        /**
         * Fills the four brake and speed cells of any row layout, so each bind branch can pass the
         * TextViews of its own included layout. The cells end up in one of three states: all
         * cleared, one combined brake value, or two separate brake values, each with the speed.
         */
        fun bindBrakeViews(
            tvBrake1: TextView,
            tvBrake2: TextView,
            tvBrake: TextView,
            tvTrainSpeed: TextView,
            brake: ColumnBrake?,
            isHighlightManually: Boolean
        ) {
            // Rows are recycled, so a row without brake data must blank all four cells, or text
            // from the row last shown in this view would stay visible.
            if (brake == null) {
                tvBrake1.text = ""
                tvBrake2.text = ""
                tvBrake.text = ""
                tvTrainSpeed.text = ""
                return
            }
            // A speed text of exactly "0" is treated like a missing brake: all cells are blanked
            // and the text sizes below are not touched.
            if (brake.speedText == "0") {
                tvBrake1.text = ""
                tvBrake2.text = ""
                tvBrake.text = ""
                tvTrainSpeed.text = ""
                return
            }
            // The speed is wrapped in bold tags with a trailing slash and parsed as HTML, so a
            // speedText of "80" shows a bold 80 followed by "/", ahead of the brake value.
            val speedHtml = "<b>${brake.speedText}</b>/"
            val speedSpanned: Spanned = if (speedHtml != null) Html.fromHtml(
                speedHtml, Html.FROM_HTML_MODE_LEGACY
            ) else SpannableString("")

            // Only one of the two layouts is filled. With brakePercent1 "65" and an empty
            // brakePercent2, tvBrake shows 65 and the pair is blank; with "65" and "70", tvBrake1
            // and tvBrake2 show them and tvBrake is blank.
            if (brake.brakePercent2.isEmpty()) {
                tvBrake1.text = ""
                tvBrake2.text = ""
                tvBrake.text = brake.brakePercent1
            } else {
                tvBrake.text = ""
                tvBrake1.text = brake.brakePercent1
                tvBrake2.text = brake.brakePercent2
            }
            tvTrainSpeed.text = speedSpanned

            // Text size based on isHighlightManually setting from displaySettings
            val resources = tvBrake.resources
            // getDimension returns a value already converted to pixels, so the size is set in
            // COMPLEX_UNIT_PX to avoid scaling it a second time. All four cells always get the
            // same size: the larger dimension when isHighlightManually is true, the smaller one
            // otherwise.
            if (isHighlightManually) {
                tvBrake1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml))
                tvBrake2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml))
                tvBrake.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml))
                tvTrainSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml))
            } else {
                tvBrake1.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller))
                tvBrake2.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller))
                tvBrake.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller))
                tvTrainSpeed.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_station_text_view_in_xml_smaller))
            }
        }
    }

    /**
     * Holds the column6 views of the station rows that have one. Each bind registers the view
     * through putReference under the item's index and then calls setTransparentColor on it. The
     * same list is exposed through references.
     */
    private val highlighter = SettingsHandler(ArrayList<ViewReference>())

    /** The departure columns bound so far, one a row index (XmlFragmentHandler paints them). */
    @Suppress("UNCHECKED_CAST")
    val references get() = highlighter.delegate as List<ViewReference>

    /**
     * Positions 0 and 1 are the two headers whatever the data. Every later position is shifted
     * down by two and resolved through getRowItem, so the type follows the current sort order.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HEADER_HOLDER
        }
        if (position == 1) {
            return TYPE_STICKY_HEADER
        }

        // For example, position 2 is list index 0: the first item for ASC sorting, and the last
        // item otherwise.
        val index = position - 2
        val xmlItem = getRowItem(index)
        Log.d("getItemViewType", "km ${xmlItem.kmPosition}")
        // The checks run in order and the first match wins. An item matching no class falls to
        // TYPE_ITEM_DEFAULT, which onCreateViewHolder inflates with the TTP layout; the
        // TtpViewHolder bind branch fills only RowRailCross items, so such a row gets no data.
        return when {
            getRowItem(index) is RowRailSignal -> TYPE_EL_RAIL

            getRowItem(index) is StationItem -> TYPE_XML_ITEM

            getRowItem(index) is RailCrossItem -> TYPE_CROSSING

            // This must stay ahead of the plain RowRailCross check. Otherwise every RowRailCross
            // would become TYPE_TTP, and the SPO layout would never be chosen even when
            // spo.isSpoToDisplay is true.
            xmlItem is RowRailCross && xmlItem.spo.isSpoToDisplay -> TYPE_SPO

            getRowItem(index) is RowRailCross -> TYPE_TTP

            else -> TYPE_ITEM_DEFAULT
        }
    }

    /**
     * Builds a holder for a view type code. activityType and isD3 choose among layout variants:
     * for headers, sticky headers and station rows there is a cargo variant, a side-panel variant
     * and a default variant, each in a D3 and a non-D3 form. Other rows vary with isD3 only, or
     * not at all.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Cache activity type and d3 setting
        val activityType = activityType
        val isD3 = isD3

        return when (viewType) {
            // Decision for the first header: if AppUtils.isSidePanelOrCargo is true, CARGO gets
            // the cargo header and any other activity gets the WithoutKm header. Otherwise the
            // station header is used. Each of these comes in a D3 and a non-D3 form.
            HEADER_HOLDER -> {
                if (AppUtils.isSidePanelOrCargo(activityType)) {
                    if (isD3) {
                        if (activityType == ActivityType.CARGO) {
                            val binding = ItemHeaderCargoD3Binding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            // Header holders are built from the root view only, and
                            // onBindViewHolder has no branch for their classes, so headers show
                            // only what their layouts contain.
                            HeaderCargoD3ViewHolder(binding.root)
                        } else {
                            val binding =
                                ItemHeaderStationInXmlD3WithoutKmBinding.inflate(
                                    LayoutInflater.from(parent.context), parent, false
                                )
                            HeaderStationD3WithoutKmViewHolder(binding.root)
                        }
                    } else {
                        if (activityType == ActivityType.CARGO) {
                            val binding = ItemHeaderCargoXmlBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            HeaderCargoViewHolder(binding.root)
                        } else {
                            val binding =
                                ItemHeaderStationInXmlWithouKmBinding.inflate(
                                    LayoutInflater.from(parent.context), parent, false
                                )
                            HeaderStationWithoutKmViewHolder(binding.root)
                        }
                    }
                } else {
                    if (isD3) {
                        val binding =
                            ItemHeaderStationInXmlD3Binding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        HeaderStationD3ViewHolder(binding.root)
                    } else {
                        val binding =
                            ItemHeaderStationInXmlBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        HeaderStationViewHolder(binding.root)
                    }
                }
            }

            // The sticky header follows the same decision tree as the first header, with the
            // sticky variant of each layout.
            TYPE_STICKY_HEADER -> {
                if (AppUtils.isSidePanelOrCargo(activityType)) {
                    if (isD3) {
                        if (activityType == ActivityType.CARGO) {
                            val binding =
                                ItemHeaderStationStickyCargoD3Binding.inflate(
                                    LayoutInflater.from(parent.context), parent, false
                                )
                            StickyHeaderCargoD3ViewHolder(binding.root)
                        } else {
                            val binding =
                                ItemHeaderStationStickyInXmlD3WithoutKmBinding.inflate(
                                    LayoutInflater.from(parent.context), parent, false
                                )
                            StickyHeaderStationD3WithoutKmViewHolder(binding.root)
                        }
                    } else {
                        if (activityType == ActivityType.CARGO) {
                            val binding = ItemHeaderStickyCargoXmlBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            StickyHeaderCargoViewHolder(binding.root)
                        } else {
                            val binding =
                                ItemHeaderStationStickyInXmlWithoutKmBinding.inflate(
                                    LayoutInflater.from(parent.context), parent, false
                                )
                            StickyHeaderStationWithoutKmViewHolder(binding.root)
                        }
                    }
                } else {
                    if (isD3) {
                        val binding =
                            ItemHeaderStationStickyInXmlD3Binding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        StickyHeaderStationD3ViewHolder(binding.root)
                    } else {
                        val binding =
                            ItemHeaderStationStickyInXmlBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                        StickyHeaderStationViewHolder(binding.root)
                    }
                }
            }

            // Station rows test isD3 first and the activity second, yet reach the same kind of
            // choice as the headers. With isD3 true and a non-CARGO activity for which
            // isSidePanelOrCargo is true, the result is XmlD3ViewHolder.
            TYPE_XML_ITEM -> {
                if (isD3) {
                    if (AppUtils.isSidePanelOrCargo(activityType)) {
                        if (activityType == ActivityType.CARGO) {
                            val binding = ItemXmlCargoD3Binding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            // Row holders take the whole binding, so onBindViewHolder can reach
                            // included layouts such as headerBinding or toolbarBinding through
                            // holder.binding.
                            XmlCargoD3ViewHolder(binding)
                        } else {
                            val binding = ItemXmlD3Binding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            XmlD3ViewHolder(binding)
                        }
                    } else {
                        val binding = ItemXmlD3KmBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                        XmlD3KmViewHolder(binding)
                    }
                } else {
                    if (AppUtils.isSidePanelOrCargo(activityType)) {
                        if (activityType == ActivityType.CARGO) {
                            val binding = ItemXmlCargoBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            XmlCargoViewHolder(binding)
                        } else {
                            val binding = ItemXmlBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            XmlViewHolder(binding)
                        }
                    } else {
                        val binding = ItemXmlKmBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                        XmlKmViewHolder(binding)
                    }
                }
            }

            // Signal rows and SPO rows have a single layout regardless of isD3 or the activity.
            TYPE_EL_RAIL -> {
                val binding = ItemElRailInXmlBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ElRailViewHolder(binding)
            }

            TYPE_SPO -> {
                val binding = ItemSpoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SpoViewHolder(binding)
            }

            // Crossing and TTP rows vary only with isD3.
            TYPE_CROSSING -> {
                if (isD3) {
                    val binding = ItemXmlTtpCrossingD3Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    TtpCrossingD3ViewHolder(binding)
                } else {
                    val binding = ItemXmlTtpCrossingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    TtpCrossingViewHolder(binding)
                }
            }

            TYPE_TTP -> {
                if (isD3) {
                    val binding = ItemXmlTtpD3Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    TtpD3ViewHolder(binding)
                } else {
                    val binding = ItemXmlTtpBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    TtpViewHolder(binding)
                }
            }

            else -> {
                // Reached only by TYPE_ITEM_DEFAULT, which reuses the non-D3 TTP layout and
                // holder.
                val binding = ItemXmlTtpBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TtpViewHolder(binding)
            }
        }
    }

    /**
     * Two header rows plus one row per item, so an empty list still shows both headers.
     */
    override fun getItemCount(): Int = values.size + 2

    /**
     * For ASC sorting the index is used as is; otherwise it is mirrored. With five items, index 0
     * reads values[4] and index 4 reads values[0]. Any index outside 0 until values.size throws,
     * so callers must first subtract the two header rows from a position of 2 or more.
     */
    private fun getRowItem(index: Int): RailItem {
        return if (listSorting == DetailCallbacks.ASC) values[index]
        else values[values.size - index - 1]
    }

    /**
     * The holder class fixes which layout fields can be filled. Each branch fetches the item for
     * position minus two and binds it only if it has the class that layout expects.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The value is negative for the two headers, but no branch matches a header holder, so
        // getRowItem is never called with it.
        val index = position - 2
        when (holder) {
            is XmlKmViewHolder -> {
                val item = getRowItem(index)
                // The class check both protects the bind and smart-casts the item, so brake,
                // displaySettings and index can be read without casts.
                if (item is StationItem) {
                    bindBrakeViews(
                        holder.binding.childBinding.tvBrake1,
                        holder.binding.childBinding.tvBrake2,
                        holder.binding.childBinding.tvBrake,
                        holder.binding.childBinding.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setCautions(listSorting)
                    holder.binding.setStations(item)
                    holder.binding.setViewModel(rowOperationCallback)

                    // The tag holds the adapter position, and the column is registered with
                    // highlighter under item.index. The XmlViewHolder and XmlCargoViewHolder
                    // branches below repeat this; the D3 station branches register nothing.
                    holder.binding.childBinding.column6.apply {
                        tag = position
                        highlighter.putReference(this, item.index)
                        highlighter.setTransparentColor(this)
                    }
                }
            }

            is XmlCargoD3ViewHolder -> {
                val item = getRowItem(index)
                if (item is StationItem) {
                    bindBrakeViews(
                        holder.binding.headerBinding.tvBrake1,
                        holder.binding.headerBinding.tvBrake2,
                        holder.binding.headerBinding.tvBrake,
                        holder.binding.headerBinding.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setListSorting(listSorting)
                    holder.binding.setCargoItem(item)
                    holder.binding.setXmlViewModel(rowOperationCallback)
                    holder.binding.setSpoViewModel(spoOperation)
                }
            }

            is XmlViewHolder -> {
                val item = getRowItem(index)
                if (item is StationItem) {
                    bindBrakeViews(
                        holder.binding.headerBinding.tvBrake1,
                        holder.binding.headerBinding.tvBrake2,
                        holder.binding.headerBinding.tvBrake,
                        holder.binding.headerBinding.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setBrakeInfo(listSorting)
                    holder.binding.setTrainInfo(item)
                    holder.binding.setViewModel(rowOperationCallback)
                    holder.binding.setSpoViewModel(spoOperation)

                    holder.binding.headerBinding.column6.apply {
                        tag = position
                        highlighter.putReference(this, item.index)
                        highlighter.setTransparentColor(this)
                    }

                }
            }

            is XmlCargoViewHolder -> {
                val item = getRowItem(index)
                if (item is StationItem) {
                    bindBrakeViews(
                        holder.binding.toolbarBinding.tvBrake1,
                        holder.binding.toolbarBinding.tvBrake2,
                        holder.binding.toolbarBinding.tvBrake,
                        holder.binding.toolbarBinding.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setActionState(listSorting)
                    holder.binding.setXmlState(item)
                    holder.binding.setXmlFragmentViewModel(rowOperationCallback)
                    holder.binding.setSpoViewModel(spoOperation)

                    holder.binding.toolbarBinding.column6.apply {
                        tag = position
                        highlighter.putReference(this, item.index)
                        highlighter.setTransparentColor(this)
                    }

                }
            }

            is XmlD3KmViewHolder -> {
                val item = getRowItem(index)
                if (item is StationItem) {
                    bindBrakeViews(
                        holder.binding.includedLayout.tvBrake1,
                        holder.binding.includedLayout.tvBrake2,
                        holder.binding.includedLayout.tvBrake,
                        holder.binding.includedLayout.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setCautions(listSorting)
                    holder.binding.setStations(item)
                    holder.binding.setFragmentViewModel(rowOperationCallback)
                }
            }

            is ElRailViewHolder -> {
                val item = getRowItem(index)
                if (item is RowRailSignal) {
                    // The signal layout has no tvBrake fields. Its secondary and tertiary texts
                    // take the two-value brake pair, primaryText the single brake value, and
                    // quaternaryText the speed.
                    bindBrakeViews(
                        holder.binding.secondaryText,
                        holder.binding.tertiaryText,
                        holder.binding.primaryText,
                        holder.binding.quaternaryText,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setRowState(item)
                    holder.binding.setViewModel(rowOperationCallback)
                }
            }

            is TtpCrossingViewHolder -> {
                val item = getRowItem(index)
                if (item is RailCrossItem) {
                    bindBrakeViews(
                        holder.binding.includedView.tvBrake1,
                        holder.binding.includedView.tvBrake2,
                        holder.binding.includedView.tvBrake,
                        holder.binding.includedView.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setEventModel(listSorting)
                    holder.binding.setImagesData(item)
                    holder.binding.setViewModel(rowOperationCallback)

                    // With DisposeOnViewTreeLifecycleDestroyed the composition survives the view
                    // being detached while scrolling and is disposed only when the lifecycle of
                    // the view tree is destroyed. Each bind calls setContent again, so the
                    // recycled view shows the newly bound item.
                    holder.binding.includedView.composeView.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            // Reading the state through a delegate makes CrossItemContent
                            // recompose when the PIF file state for this item changes.
                            val pifState by CrossItemContent.getPifFileState(item)

                            // Inside onImageClick the lambda's index is the clicked image's index
                            // and hides the row index of onBindViewHolder.
                            CrossItemContent(
                                item = item,
                                pifFileState = pifState,
                                onImageClick = { index -> CrossItemContent.onImageClick(item, index) }
                            )
                        }
                    }

                }
            }

            is TtpCrossingD3ViewHolder -> {
                val item = getRowItem(index)
                if (item is RailCrossItem) {
                    bindBrakeViews(
                        holder.binding.includedView.tvBrake1,
                        holder.binding.includedView.tvBrake2,
                        holder.binding.includedView.tvBrake,
                        holder.binding.includedView.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setEventModel(listSorting)
                    holder.binding.setImagesData(item)
                    holder.binding.setViewModel(rowOperationCallback)

                    holder.binding.includedView.composeView.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            val pifState by CrossItemContent.getPifFileState(item)

                            // Same Compose setup as the non-D3 crossing branch; only the outer
                            // binding class differs.
                            CrossItemContent(
                                item = item,
                                pifFileState = pifState,
                                onImageClick = { index -> CrossItemContent.onImageClick(item, index) }
                            )
                        }
                    }

                }
            }

            is XmlD3ViewHolder -> {
                val item = getRowItem(index)
                if (item is StationItem) {
                    bindBrakeViews(
                        holder.binding.headerBinding.tvBrake1,
                        holder.binding.headerBinding.tvBrake2,
                        holder.binding.headerBinding.tvBrake,
                        holder.binding.headerBinding.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setTrainItem(listSorting)
                    holder.binding.setTrainItem(listSorting)
                    holder.binding.setCargoItem(item)
                    holder.binding.setXmlViewModel(rowOperationCallback)
                    holder.binding.setSpoViewModel(spoOperation)
                }
            }

            is TtpViewHolder -> {
                val item = getRowItem(index)
                if (item is RowRailCross) {
                    bindBrakeViews(
                        holder.binding.toolbarBinding.tvBrake1,
                        holder.binding.toolbarBinding.tvBrake2,
                        holder.binding.toolbarBinding.tvBrake,
                        holder.binding.toolbarBinding.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setEventModel(listSorting)
                    holder.binding.setStateModel(item)
                    holder.binding.setViewModel(rowOperationCallback)
                }
            }

            is TtpD3ViewHolder -> {
                val item = getRowItem(index)
                if (item is RowRailCross) {
                    bindBrakeViews(
                        holder.binding.includedBinding.tvBrake1,
                        holder.binding.includedBinding.tvBrake2,
                        holder.binding.includedBinding.tvBrake,
                        holder.binding.includedBinding.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    // In the D3 TTP layout the sorting value is set on the included binding, not
                    // on the outer one as in the non-D3 TTP branch.
                    holder.binding.includedBinding.setEventModel(listSorting)
                    holder.binding.setImages(item)
                    holder.binding.setViewModel(rowOperationCallback)
                }
            }

            is SpoViewHolder -> {
                val item = getRowItem(index)
                if (item is RowRailCross) {
                    // The same RowRailCross is passed both to the data binding and to the
                    // SelectionLayout composable. SelectionLayout is set with the same dispose
                    // strategy as the crossing rows, and its content is replaced on each bind.
                    val spoData = item
                    bindBrakeViews(
                        holder.binding.includedItem.tvBrake1,
                        holder.binding.includedItem.tvBrake2,
                        holder.binding.includedItem.tvBrake,
                        holder.binding.includedItem.tvTrainSpeed,
                        item.brake,
                        item.displaySettings.isHighlightManually
                    )
                    holder.binding.setFilterState(listSorting)
                    holder.binding.setFileItem(item)
                    holder.binding.setViewModel(rowOperationCallback)
                    holder.binding.includedItem.composeView.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            SelectionLayout(spoData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebinds one item in place. Its adapter position is the stored ascentPosition for ASC
     * sorting, or descentPosition otherwise, plus two; for example, descentPosition 3 gives
     * position 5. The stored positions must match the index getRowItem resolves for the current
     * sorting, or the wrong row is rebound. stateInfo must be non-null; the !! throws otherwise.
     */
    fun redrawRow(rowXmlItem: RailItem) {
        // Adapter position: list index shifted by the two header rows
        val position =
            (if (listSorting == DetailCallbacks.ASC) rowXmlItem.stateInfo!!.ascentPosition
            else rowXmlItem.stateInfo!!.descentPosition) + 2

        // Only logs the highlight and lock state of stations and other point items with the
        // computed position; nothing here changes the rebind.
        if (rowXmlItem is StationItem) {
            Logger.i(
                "XmlItemsAdapter",
                "Redrawing station: ${rowXmlItem.getDisplayName()} - is highlight: ${rowXmlItem.signalState.isHighLight} is locked: ${rowXmlItem.alertDistances.isLocked} position: $position"
            )
        }

        if (rowXmlItem is PointItem) {
            Logger.i(
                "XmlItemsAdapter",
                "Redrawing item km: ${rowXmlItem.kmPosition} is highlight: ${rowXmlItem.signalState.isHighLight} position: $position"
            )
        }
        // The departure highlight flag is cleared on the item itself before the rebind is
        // requested, so the binding run by notifyItemChanged reads it as false.
        rowXmlItem.let { item ->
            item.signalState.isDepartureHighLight = false
        }
        // notifyItemChanged only schedules onBindViewHolder for that position, so the new item
        // state is drawn on the next layout pass, not during this call.
        notifyItemChanged(position)
    }
}
