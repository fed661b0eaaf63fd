package drawer

import androidx.lifecycle.MutableLiveData
import app.map.items.MapItem
import jalvotro.SectionState

/**
 * The side rail panel's built lists as JalvoTroViewModelV2.setData hands them over: the panel's
 * state ([section]), the objects ahead ([endItems]) and the panel rows ([items]); [selected] is
 * the next object below the rows on view, as the panel's scroll listener picks it.
 */
class BaseDrawerBinding(
    val section: SectionState,
    val endItems: List<MapItem>,
    val items: List<MapItem>
) {
    val selected = MutableLiveData<MapItem>()

    fun select(item: MapItem) {
        selected.value = item
    }
}
