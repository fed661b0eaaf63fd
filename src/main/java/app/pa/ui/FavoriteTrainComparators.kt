package app.pa.ui

import cz.melterel.etd.model.database.tables.FavoriteTrain

/** The search history sorted by train number, lowest first (SortClickListener, sort by number). */
class AscendingComparator : Comparator<FavoriteTrain> {
    override fun compare(a: FavoriteTrain, b: FavoriteTrain): Int = a.trainNumber.compareTo(b.trainNumber)
}

/** The search history sorted by train number, highest first. */
class DescendingComparator : Comparator<FavoriteTrain> {
    override fun compare(a: FavoriteTrain, b: FavoriteTrain): Int = b.trainNumber.compareTo(a.trainNumber)
}

/** The search history sorted by the date of the last search, oldest first (OnClickDispatcher, sort by date). */
class SortAscComparator(val kind: Int) : Comparator<FavoriteTrain> {
    override fun compare(a: FavoriteTrain, b: FavoriteTrain): Int = a.lastSearchDate.compareTo(b.lastSearchDate)
}

/** The search history sorted by the date of the last search, newest first. */
class SortDescComparator(val kind: Int) : Comparator<FavoriteTrain> {
    override fun compare(a: FavoriteTrain, b: FavoriteTrain): Int = b.lastSearchDate.compareTo(a.lastSearchDate)
}
