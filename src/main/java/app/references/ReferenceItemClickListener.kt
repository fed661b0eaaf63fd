/*
 * Opens the clicked reference's URL with an ACTION_VIEW intent, started from the owning fragment.
 */
package app.references

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView

class ReferenceItemClickListener(
    private val fragment: ReferencesFragment,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Indexes a freshly built list, which lines up with the clicked row only because the
        // adapter's titles came from the same order.
        val url = ReferencesFragment.getLinks()[position].url
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        fragment.startActivity(intent)
    }
}
