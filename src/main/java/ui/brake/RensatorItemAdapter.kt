/*
 * Binds each TrainBrakeItem row to a nested RecyclerView of its rensator records, shown through
 * RensatorListAdapter. Before binding, a record is dropped when it is OPENED and the same driverIc
 * also has an ACQUAINTANCE or ACQUAINTANCE_CREATOR record. The row's detail view is hidden on the
 * last position.
 */
package ui.brake

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrainBrakeItemBinding as ZobAcquaintanceItemDetailBinding
import cz.melterel.etd.main.fragments.adminfragment.entity.Rensator
import cz.melterel.etd.main.fragments.adminfragment.entity.TrainBrakeItem

class RensatorItemAdapter(private val trainInfoList: List<TrainBrakeItem>) :
    RecyclerView.Adapter<TrainBrakeItemViewHolder>() {
    override fun getItemCount() = trainInfoList.size

    override fun onBindViewHolder(viewHolder: TrainBrakeItemViewHolder, position: Int) {
        val trainInfo = trainInfoList[position]
        // An ArrayList is needed because RensatorListAdapter's constructor takes one.
        val quittances = ArrayList<Rensator>()
        val successQuittances = mutableListOf<Rensator>()
        // The first pass collects every acknowledgement record, so the second pass can test each
        // record against all of them, whatever their order.
        for (rensator: Rensator in trainInfo.rensator) {
            if (rensator.getParsedType() == Rensator.Type.ACQUAINTANCE || rensator.getParsedType() == Rensator.Type.ACQUAINTANCE_CREATOR) {
                successQuittances.add(rensator)
            }
        }
        // An OPENED record is left out when the same driver already has an acquaintance record.
        for (rensator: Rensator in trainInfo.rensator) {
            // Example: the records OPENED A, ACQUAINTANCE A and OPENED B leave ACQUAINTANCE A and
            // OPENED B.
            val success =
                successQuittances.find { rensator.driverIc == it.driverIc && rensator.getParsedType() == Rensator.Type.OPENED }
            if (success == null) {
                quittances.add(rensator)
            }
        }

        val rensator = RensatorListAdapter(quittances)

        val isLastPosition = position == trainInfoList.size - 1

        val binding = viewHolder.binding
        binding.setItem(trainInfo)
        // A fresh layout manager and adapter are made on every bind, so a recycled holder never
        // shows the previous row's records.
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.objectList.layoutManager = layoutManager
        binding.objectList.adapter = rensator
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // one.
        binding.objectList.isNestedScrollingEnabled = false

        if (isLastPosition)
            // INVISIBLE keeps the detail view's space on the last row, unlike GONE.
            binding.detailView.visibility = View.INVISIBLE
        else
            binding.detailView.visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainBrakeItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ZobAcquaintanceItemDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TrainBrakeItemViewHolder(binding)
    }
}
