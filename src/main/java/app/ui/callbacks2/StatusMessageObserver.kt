package app.ui.callbacks2

import androidx.lifecycle.Observer

/** Zobrazí stavový text; u neaktivované trasy nastaví chybovou zprávu ve viewModelu. */
class StatusMessageObserver(
    val owner: SearchFragment,
) : Observer<String?> {
    override fun onChanged(s: String?) {
        val fragment = owner
        // Null or empty text leaves the previous status in place.
        val text = s ?: return
        if (text.isEmpty()) return
        fragment.binding.tvNotFound.text = text
        if (text == "not found") {
            fragment.binding.tvNotFound.text = "Vlak nenalezen"
        }
        // This is a substring match: the full server text stays shown, and the loading panel's
        // "search another train" button (the search state's errorLive) then reads "OK".
        if (text.contains("Trasa hledaného vlaku nebyla doposud aktivována")) {
            fragment.searchViewModel.uiState.errorLive.value = "OK"
        }
    }
}
