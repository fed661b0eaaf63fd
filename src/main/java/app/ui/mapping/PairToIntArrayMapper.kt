/*
 * Flattens a ListState's scroll position into a two-item list: index first, then scroll offset.
 */
package app.ui.mapping

import app.saveable.SaveScope

object PairToIntArrayMapper : (SaveScope, ListState) -> List<Int> {

  override fun invoke(p1: SaveScope, p2: ListState): List<Int> =
      listOf(p2.scrollPosition.index, p2.scrollPosition.scrollOffset)
}
