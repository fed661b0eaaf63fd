/*
 * Opens a row's VV through the adapter callback. vv must be set, since the adapter attaches this
 * listener only to rows that have one, and a row without a ZOB sends id 0.
 */
package app.ui.callbacks2

import android.view.View

class TrainClickListener(val owner: TrainDocumentationAdapter, val data: TrainItemData) : View.OnClickListener {
    override fun onClick(view: View) {
        val zob = data.zob
        val zobId = zob?.id ?: 0L
        val vvId = data.vv!!.id
        val invalidated = data.invalidated
        val trainTransportId = data.trainTransportId
        owner.callback.openVvDirectly(zobId, trainTransportId, vvId, invalidated)
    }
}
