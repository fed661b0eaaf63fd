package app.ui.callbacks2

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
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
 * The parts of TrainDetailHolder that serve other screens, moved out of it unchanged: the vehicle
 * list's (VV) detail/normal toggle over VvActivityBindingBase, which waits on the VV adapters and
 * binding members that are not in the build yet, and what R8 merged in from library code (a d5.c_2
 * provider of the Play in-app update manager, an animation list with its listener), which no app
 * code calls. Out of the build.
 */
internal class TrainDetailHolderPending : d5.c_2 {
    var cardViewContent: Any? = null
    var cardViewFavTrains: Any? = null
    var variableTrainStatementItem: Any? = null

    constructor(binding: VvActivityBindingBase) {
        cardViewContent = binding
        val holder = VVResourceHolder()
        holder.binding = binding
        cardViewFavTrains = holder
    }


    constructor() {
        cardViewContent = ArrayList<Any?>()
        cardViewFavTrains = null
        // The listener is created with this holder.
        variableTrainStatementItem = H4.b_2(2, this)
    }

    override fun a(): Any {
        val manager = (cardViewContent as d5.c_2).a()
        val config = (cardViewFavTrains as d5.c_2).a() as com.google.android.play.core.appupdate.c_2
        val context = (variableTrainStatementItem as com.google.android.play.core.appupdate.e_2).d.d as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return com.google.android.play.core.appupdate.d_2(
            manager as com.google.android.play.core.appupdate.k_2,
            config,
            context
        )
    }

    fun addColorAnimation(animation: IntArray, colorAnimation: ValueAnimator) {
        val buttonAnimation = Cc.a_2(animation, colorAnimation)
        colorAnimation.addListener(variableTrainStatementItem as H4.b_2)
        (cardViewContent as ArrayList<Any?>).add(buttonAnimation)
    }


    fun setDetailExpanded(expanded: Boolean) {
        // Nothing changes until an item is set.
        val item = variableTrainStatementItem as TrainStatementItem? ?: return

        val holder = cardViewFavTrains as VVResourceHolder
        val vv = cardViewContent as VvActivityBindingBase

        if (expanded) {
            vv.btnDetail.text = vv.root.context.getString(R.string.hide_detail)
            val data = getListDetailData(item)
            val binding = holder.binding
            val adapter = holder.adapterDetail
            // Each mode builds its adapter once and reuses it, and a reused adapter keeps the data
            // it was built with. The layout manager and divider are added only on first creation,
            // so toggling does not stack dividers.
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
                binding.rvVv.addItemDecoration(dividerMarker)
            }
        } else {
            vv.btnDetail.text = vv.root.context.getString(R.string.show_detail)
            val data = getListNormalData(item)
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
                binding.rvVv.addItemDecoration(dividerMarker)
            }
        }
    }

    fun setContentVisible(visible: Boolean) {
        val root = (cardViewContent as VvActivityBindingBase).contentLayout.root
        // GONE rather than INVISIBLE, so hidden content takes no layout space.
        root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
