/*
 * Marks squiggle directions around rows whose front pictogram is the special one, by setting
 * squiggleType on a row's name column to DOWN and on the following row to UP. The two methods
 * apply the same neighbour rules, one to RowXml rows and one to StationItem rows through their
 * columns. Both change the items in place and return nothing. Each row is judged against its
 * previous and next row, so the result depends on list order. An exception during a pass is caught
 * and only logged, and marks set before it stay in place.
 */
package cz.melterel.etd.xmlttp.model

import android.util.Log
import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.model.row.ColumnName
import cz.melterel.etd.xmlttp.model.row.RowXml

/**
 * Holds no state, so one instance can serve both kinds of list.
 */
class SquiggleController {
    fun addSquigglesToList(list: ArrayList<RowXml>) {
        try {
            for (i in list.indices) {
                val currentItem = list[i]

                // The last row has no next row to mark, so the pass ends here; a one-row list gets
                // no marks and an empty list never enters the loop.
                if (i == list.size - 1) return

                if (currentItem.hasSpecialFrontImage()) {
                    // A special first row has no previous row, so it always becomes DOWN, and a
                    // non-special second row becomes UP.
                    if (i == 0) {
                        currentItem.columnName.squiggleType = ColumnName.SquiggleType.DOWN
                        if (list[i + 1].hasValidFrontImage()) {
                            list[i + 1].columnName.squiggleType = ColumnName.SquiggleType.UP
                        }
                        continue
                    }

                    val previousItem: RowXml = list[i - 1]
                    val nextItem: RowXml = list[i + 1]


                    // A special row between two special rows is left unchanged here.
                    if (nextItem.hasSpecialFrontImage() && previousItem.hasSpecialFrontImage())
                        continue
                    else {
                        // Example: for rows normal, special, special, the middle row becomes DOWN
                        // at index 1 and the third row stays unmarked because the pass stops at
                        // the last index.
                        if (nextItem.hasSpecialFrontImage() && previousItem.hasValidFrontImage()) {
                            currentItem.columnName.squiggleType = ColumnName.SquiggleType.DOWN
                        }

                        // Example: for rows special, special, normal, index 1 marks the third row
                        // UP and leaves the second unmarked, while the first was already set to
                        // DOWN by the index-0 branch.
                        if (nextItem.hasValidFrontImage() && previousItem.hasSpecialFrontImage()) {
                            nextItem.columnName.squiggleType = ColumnName.SquiggleType.UP
                        }

                        // A lone special row between two normal rows becomes DOWN and the row
                        // after it UP.
                        if (nextItem.hasValidFrontImage() && previousItem.hasValidFrontImage()) {
                            currentItem.columnName.squiggleType = ColumnName.SquiggleType.DOWN
                            nextItem.columnName.squiggleType = ColumnName.SquiggleType.UP
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("Squiggle", "addSquigglesToList: ")
        }
    }

    fun addSquigglesToStationList(list: List<StationItem>) {
        try {
            for (i in list.indices) {
                val currentItem = list[i]

                if (i == list.size - 1) return

                // Applies the same rules as addSquigglesToList, writing to each item's columns
                // instead of the row itself.
                if (currentItem.hasSpecialFrontImage()) {
                    val currentColumns = currentItem.columns

                    if (i == 0) {
                        currentColumns.columnName.squiggleType = ColumnName.SquiggleType.DOWN
                        if (list[i + 1].hasValidFrontImage()) {
                            list[i + 1].columns.columnName.squiggleType = ColumnName.SquiggleType.UP
                        }
                        continue
                    }

                    val previousItem = list[i - 1]
                    val nextItem = list[i + 1]
                    val nextColumns = nextItem.columns

                    if (nextItem.hasSpecialFrontImage() && previousItem.hasSpecialFrontImage()) {
                        continue
                    } else {
                        if (nextItem.hasSpecialFrontImage() && previousItem.hasValidFrontImage()) {
                            currentColumns.columnName.squiggleType = ColumnName.SquiggleType.DOWN
                        }

                        if (nextItem.hasValidFrontImage() && previousItem.hasSpecialFrontImage()) {
                            nextColumns.columnName.squiggleType = ColumnName.SquiggleType.UP
                        }

                        if (nextItem.hasValidFrontImage() && previousItem.hasValidFrontImage()) {
                            currentColumns.columnName.squiggleType = ColumnName.SquiggleType.DOWN
                            nextColumns.columnName.squiggleType = ColumnName.SquiggleType.UP
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("Squiggle", "addSquigglesToList: ")
        }
    }
}

/** The row's name has the special front pictogram (id "6"), as StationItem.isSpecialImage. */
private fun RowXml.hasSpecialFrontImage(): Boolean = columnName.isImgFront?.id == "6"

/**
 * Any row without the special id counts as valid, including one whose front image is null.
 */
private fun RowXml.hasValidFrontImage(): Boolean = !hasSpecialFrontImage()
