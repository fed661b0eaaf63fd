/*
 * Pairs a row id with an optional, reassignable view. Equality needs both idRow and view to match,
 * and the hash is 31 times the idRow hash plus the view hash, with a null view counting as 0.
 */
package app.stations

import android.view.View

class ViewReference(
    var view: View?,
    val idRow: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ViewReference) {
            return false
        }
        if (idRow != other.idRow) {
            return false
        }
        if (view != other.view) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = idRow.hashCode()
        result = 31 * result + (view?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Reference(idRow=$idRow, view=$view)"
    }
}
