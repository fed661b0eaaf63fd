package ui.brake

import android.view.View
import cz.melterel.etd.main.fragments.adminfragment.entity.TrainBrake

/**
 * Click on a train row of the ZOB acquaintance list: expands or collapses that train and rebinds
 * its row. After the first click the adapter no longer expands a single train by itself.
 */
class OnBrakeClickListener(
    private val adapter: TrainBrakeAdapter,
    private val position: Int,
    private val data: TrainBrake
) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.isExpandable = !data.isExpandable
        adapter.expandFirstOnly = false
        adapter.notifyItemChanged(position)
    }
}
