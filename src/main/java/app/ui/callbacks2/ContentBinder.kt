package app.ui.callbacks2

import app.databinding.TrainInfoCardBinding

/**
 * binding is the only value this class keeps.
 */
class ContentBinder(val binding: TrainInfoCardBinding, callback: FileNameFormatter,
                    str: String?) {

    init {
        val context = binding.root.context
    }
}
