package app.pa.ui

/**
 * Order of a sorted list: ascending or descending.
 */
enum class SortOrder {
    ASC,
    DESC
}
