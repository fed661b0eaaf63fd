/*
 * Lists TrainBrake groups, each as a non-scrolling nested list of its trainBrakeItems shown
 * through RensatorItemAdapter, with no title or click handling. A single-group list always marks
 * that group isExpandable on bind, because expandFirstOnly here is a constant true. The bottom
 * divider is removed on the last row.
 */
package ui.brake

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ZobDetailBindingBase as ZobAcquaintanceItemTrainNumberBinding
import cz.melterel.etd.main.fragments.adminfragment.entity.TrainBrake

class TrainNumberAdapter(private val dataList: List<TrainBrake>) :
    RecyclerView.Adapter<TrainNumberViewHolder>() {
    private val expandFirstOnly = true

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(viewHolder: TrainNumberViewHolder, position: Int) {
        val data = dataList[position]
        // The flag is set on the shared TrainBrake object, so other adapters bound to the same
        // data see it too.
        if (dataList.size == 1 && expandFirstOnly) {
            data.isExpandable = true
        }
        val isLastPosition = position == dataList.size - 1
        val binding = viewHolder.binding
        // A new layout manager and adapter are made on each bind, so recycled holders show only
        // the current group's items.
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.zobDetailList.layoutManager = layoutManager
        binding.zobDetailList.adapter = RensatorItemAdapter(data.trainBrakeItems)
        binding.zobDetailList.isNestedScrollingEnabled = false

        if (isLastPosition) {
            Log.d("isLastPosition", "TRUE")
            // GONE leaves no gap after the final row.
            binding.dividerBottom.visibility = View.GONE
        } else {
            Log.d("isLastPosition", "FALSE")
            binding.dividerBottom.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainNumberViewHolder {
        val binding = ZobAcquaintanceItemTrainNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TrainNumberViewHolder(binding)
    }
}
