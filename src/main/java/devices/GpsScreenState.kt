package devices

/** Which part of the GPSCOM settings screen is shown. */
enum class GpsScreenState { LOADING, INIT, PAIRING, SETTINGS }
