/*
 * Holds one ETCS row's icon, line name, file name and open button, looked up once from the binding
 * so an adapter can fill them when binding rows.
 */
package app.crossing

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTrainEtcsBinding

class EtcsPdfViewHolder(binding: ItemTrainEtcsBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val icon: ImageView = binding.ivTrainIcon
    val lineName: TextView = binding.tvLineNameItemEtcs
    val fileName: TextView = binding.tvLineFileNameItemEtcs
    val openButton: Button = binding.btnOpenEtcsPdf
}
