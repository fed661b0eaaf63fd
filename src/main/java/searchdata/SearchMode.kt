package searchdata

/** Whether the train search asks the backend (online) or looks in the files stored on the device. */
enum class SearchMode {
    ONLINE,
    OFFLINE,
}
