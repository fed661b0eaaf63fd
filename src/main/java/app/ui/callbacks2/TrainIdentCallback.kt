package app.ui.callbacks2

/**
 * One class serves several callbacks of the search screen, and kind picks the branch (R8 merged
 * them). Kind 0: the loading panel's "search another train" button (DialogClickListener kind 0)
 * takes the label that the search state's info text holds ("Vyhledat jiný vlak" once a search
 * runs).
 */
class TrainIdentCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as SearchFragment).binding.loadingView.btnSearchAgainLoad.text = value as String?
        }
    }
}
