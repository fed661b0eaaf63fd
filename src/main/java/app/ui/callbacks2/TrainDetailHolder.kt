package app.ui.callbacks2

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.response2.TrainStatementItem
import cz.melterel.etd.model.network.response2.getListDetailData
import cz.melterel.etd.model.network.response2.getListNormalData
import app.databinding.VvActivityBindingBase
import app.vv.ui.VVResourceHolder
import app.vv.ui.VvDetailAdapter
import app.vv.ui.VvNormalAdapter

/**
 * Two views and their context: the search screen's results and favourites cards, or its two
 * lists (UIDisplayManager); or the vehicle list's (VV) binding, its resource holder and the train
 * statement shown (VVActivity's detail/normal toggle).
 */
class TrainDetailHolder {
    val cardViewContent: Any?
    var cardViewFavTrains: Any? = null
    var variableTrainStatementItem: Any? = null

    constructor(cardViewContent: Any?, cardViewFavTrains: Any?, variableTrainStatementItem: Any?) {
        this.cardViewContent = cardViewContent
        this.cardViewFavTrains = cardViewFavTrains
        this.variableTrainStatementItem = variableTrainStatementItem
    }

    constructor(cardViewContent: CardView, cardViewFavTrains: CardView) {
        this.cardViewContent = cardViewContent
        this.cardViewFavTrains = cardViewFavTrains
        variableTrainStatementItem = cardViewContent.context
    }

    constructor(binding: VvActivityBindingBase) {
        cardViewContent = binding
        val holder = VVResourceHolder()
        holder.binding = binding
        cardViewFavTrains = holder
    }

    fun setDetailExpanded(expanded: Boolean) {
        // Nothing changes until an item is set.
        val item = variableTrainStatementItem as TrainStatementItem? ?: return

        val holder = cardViewFavTrains as VVResourceHolder
        val vv = cardViewContent as VvActivityBindingBase

        if (expanded) {
            vv.btnDetail.text = vv.root.context.getString(R.string.hide_detail)
            val data = item.getListDetailData()
            val binding = holder.binding
            val adapter = holder.adapterDetail
            // Each mode builds its adapter once and reuses it, and a reused adapter keeps the data
            // it was built with. The layout manager is set on first creation, and the divider only
            // when neither mode has built its adapter yet, so toggling does not stack dividers.
            if (adapter != null) {
                binding.rvVv.adapter = adapter
            } else {
                holder.adapterDetail = VvDetailAdapter(data)

                val layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                binding.rvVv.layoutManager = layoutManager
                binding.rvVv.adapter = holder.adapterDetail
                val dividerMarker =
                    DividerItemDecoration(
                        binding.root.context,
                        layoutManager.orientation
                    )
                if (holder.adapterNormal == null) {
                    binding.rvVv.addItemDecoration(dividerMarker)
                }
            }
        } else {
            vv.btnDetail.text = vv.root.context.getString(R.string.show_detail)
            val data = item.getListNormalData()
            val binding = holder.binding
            val adapter = holder.adapterNormal
            if (adapter != null) {
                binding.rvVv.adapter = adapter
            } else {
                holder.adapterNormal = VvNormalAdapter(data)

                val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
                binding.rvVv.layoutManager = layoutManager
                binding.rvVv.adapter = holder.adapterNormal
                val dividerMarker = DividerItemDecoration(
                    binding.root.context,
                    layoutManager.orientation
                )
                if (holder.adapterDetail == null) {
                    binding.rvVv.addItemDecoration(dividerMarker)
                }
            }
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        val root = (cardViewContent as VvActivityBindingBase).loadingBinding.root
        // GONE rather than INVISIBLE, so hidden content takes no layout space.
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
