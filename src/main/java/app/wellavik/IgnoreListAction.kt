/*
 * Function object over a string list and a flag; invoking it does nothing.
 */
package app.wellavik

class IgnoreListAction() : (List<String>, Boolean) -> Unit {
    override fun invoke(p1: List<String>, p2: Boolean) {
    }
}
