package spo

/**
 * Where now stands against an SPO record's validity (app.validity2.resolveValidityStatus): outside
 * every date range, inside a range but outside its daily windows, or inside a daily window.
 */
enum class ValidityStatus {
    OUT_OF_RANGE,
    IN_RANGE,
    IN_DAY_TIME
}
