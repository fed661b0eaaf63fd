package daynight

/**
 * Thrown when the day and night switch times would be equal, which leaves no interval.
 */
class AutoSwitchException : IllegalArgumentException("Day and night switch times must differ")
