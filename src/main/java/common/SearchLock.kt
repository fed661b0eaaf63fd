package common

import java.util.concurrent.Semaphore

/** The search screen's lock: at most [permits] searches hold it at once. */
class SearchLock(permits: Int) : Semaphore(permits)
