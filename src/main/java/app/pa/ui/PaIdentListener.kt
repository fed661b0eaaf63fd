package app.pa.ui

/**
 * The host of a train's route list (PaIdentAdapter): the train search screen, whose main activity opens
 * the chosen route's timetable (XML, integrated, side panel) or downloads its PDF.
 */
interface PaIdentListener
