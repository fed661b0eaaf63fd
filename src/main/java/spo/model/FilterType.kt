package spo.model

/**
 * How SPO records and timetable files are filtered: by day (yesterday, none = today, tomorrow),
 * by the driver's marks (cancelled, not for sale), and which day's files are added to the current
 * ones (NONE = previous day, NEXT, NEXT_REFRESH).
 */
enum class FilterType {
    NONE,
    YESTERDAY,
    TOMORROW,
    CANCELLED,
    NO_SALE,
    NEXT,
    NEXT_REFRESH
}
