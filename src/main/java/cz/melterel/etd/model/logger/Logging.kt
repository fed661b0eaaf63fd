package cz.melterel.etd.model.logger

import app.etd.notifications.OpenFileSender
import app.etd.notifications.StationDataManager
import gps.MoveSender
import sounds.SoundManager

/**
 * Utility constants for identifying log sources across the application.
 * These tags are used for:
 * - Filtering logcat output in Android Studio
 */
const val TAG_XML_VIEW_MODEL = "XMLVM"
/**
 * Filter logcat by these string values, since several differ from their constant names.
 */
const val TAG_MOVE_SENDER = "MoveSender"
const val TAG_XML_SERVICE = "GPSForService"
const val TAG_XML_ACTIVITY_READ_ONLY = "XMLReadOnly"
const val TAG_SOUND_SPEAKER_CONTROLLER = "XMLActivity"
const val TAG_STATION_REMOTE_DATE_CONTROLLER = "StatRemoteData"
const val TAG_OPEN_FILE_SENDER = "OpenFileSender"

/**
 * Extension functions for adding logging to existing classes.
 * Provides a consistent interface for logging from different components.
 *
 * Benefits:
 * - Automatic source identification using TAG constants
 * - Simplified logging calls (replaces Logger.i() with object.log())
 *
 * Usage:
 * ```kotlin
 * // Instead of:
 * Logger.i(TAG_MOVE_SENDER, "Message")
 *
 * // Simply use:
 * moveSenderInstance.log("Message")
 * ```
 */
fun MoveSender.log(msg: String) = Logger.i(TAG_MOVE_SENDER, msg)

/**
 * StationDataManager messages appear under "StatRemoteData".
 */
fun StationDataManager.log(msg: String) = Logger.i(TAG_STATION_REMOTE_DATE_CONTROLLER, msg)

fun OpenFileSender.log(msg: String) = Logger.i(TAG_OPEN_FILE_SENDER, msg)

/** The timetable's sound speaker (CallbackDispatcher kind 3) logs under "XMLActivity". */
fun log(speaker: SoundManager, msg: String) = Logger.i(TAG_SOUND_SPEAKER_CONTROLLER, msg)
