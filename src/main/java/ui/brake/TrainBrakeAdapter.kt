/*
 * Lists TrainBrake groups, each row titled by its train number with leading zeros stripped. Each
 * row holds a nested, non-scrolling list of its trainBrakeItems shown through RensatorItemAdapter.
 * On bind, a list holding exactly one group marks it isExpandable while expandFirstOnly is set.
 * That changes the model object itself. The header is removed on the last row. A click listener
 * receives the adapter, the bound position and the data.
 */
package ui.brake

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseZobListItemBinding as ZobAcquaintanceItemBinding
import cz.melterel.etd.main.fragments.adminfragment.entity.TrainBrake

class TrainBrakeAdapter(private val dataList: List<TrainBrake>) :
    RecyclerView.Adapter<TrainBrakeViewHolder>() {
    /**
     * Public and mutable, so callers can turn off auto-expansion before binding. Once set,
     * isExpandable is never reset here.
     */
    var expandFirstOnly = true

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(viewHolder: TrainBrakeViewHolder, position: Int) {
        val data = dataList[position]
        if (dataList.size == 1 && expandFirstOnly) {
            data.isExpandable = true
        }
        val isLastPosition = position == dataList.size - 1
        val binding = viewHolder.binding
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = RensatorItemAdapter(data.trainBrakeItems)
        binding.listView.isNestedScrollingEnabled = false
        // For example, "0012" becomes "12", and an all-zero number becomes an empty title.
        binding.titleView.text = data.getTrainNumber().trimStart('0')
        if (isLastPosition) {
            Log.d("isLastPosition", "TRUE")
            // GONE removes the header's space entirely on the last row.
            binding.headerView.visibility = View.GONE
        } else {
            Log.d("isLastPosition", "FALSE")
            binding.headerView.visibility = View.VISIBLE
        }


        // The listener keeps this bind's position and data. It stays correct only while rows are
        // rebound after any change to the list.
        viewHolder.itemView.rootView.setOnClickListener(
            OnBrakeClickListener(
                this@TrainBrakeAdapter,
                position,
                data
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainBrakeViewHolder {
        val binding = ZobAcquaintanceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TrainBrakeViewHolder(binding)
    }


}
