package vv

/** The kind of a vehicle-list row ([app.core.ListItem]): two label/value pairs or a separator line. */
enum class RowType {
    PAIRS,
    HORIZONTAL_LINE
}
