package app.ui.callbacks2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrainInfoCardBinding
import cz.melterel.etd.evmerio.R

/**
 * binding is the only value this class keeps.
 *
 * The search screen's vehicle documentation card (card_train_info_with_vd): its header names the
 * train (str, the TR ident the card showed last, or empty), and its list (rv_vd) lists the
 * documentation by station, whose ZOB and VV buttons open through callback (the search screen).
 */
class ContentBinder(val binding: TrainInfoCardBinding, callback: FileNameFormatter,
                    str: String?) {

    init {
        val context = binding.root.context
        binding.includedHeader.titleText.text = " Dokumentace pro vlak $str".trimEnd()
        val list = binding.root.findViewById<RecyclerView>(R.id.rv_vd)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = TrainDocumentationAdapter(emptyList(), callback, false)
    }
}
