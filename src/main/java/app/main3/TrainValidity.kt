package app.main3

/**
 * Whether a found train runs today: valid today, valid from a later day, or not valid.
 */
enum class TrainValidity {
    VALID,
    IN_FUTURE,
    NOT_VALID
}
