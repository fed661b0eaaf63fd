package app.crossing

/**
 * The host of the timetable's ETCS chooser (EtcsChooserDialog): the timetable activity, which opens
 * the ETCS document picked in the dialog's list.
 */
interface EtcsChooserListener
