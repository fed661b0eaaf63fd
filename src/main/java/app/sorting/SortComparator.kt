package app.sorting

import app.map4.TrainOrigin

/** Orders a list's rows; [kind] 2: the trains near the own train, nearest first. */
class SortComparator(val kind: Int) : Comparator<TrainOrigin> {
    override fun compare(a: TrainOrigin, b: TrainOrigin): Int = a.distance.compareTo(b.distance)
}
