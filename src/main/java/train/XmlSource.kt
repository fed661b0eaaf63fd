package train

/**
 * Where the timetable that the XML screen opens comes from: downloaded for the train found online,
 * or a file stored on the device (offline search).
 */
enum class XmlSource {
    ONLINE,
    OFFLINE,
}
