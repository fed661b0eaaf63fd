/*
 * Rebuilds a ListState from the first two entries of a saved integer list.
 */
package app.ui.mapping

object ListToSizeMapper : (List<Int>) -> ListState {
  override fun invoke(form: List<Int>) = ListState(form[0], form[1])
}
