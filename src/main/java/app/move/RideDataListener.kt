package app.move

/**
 * A controller that moves the current row of the timetable: the GPS controllers ([MoveControl]),
 * the TIME controller and the MANUAL one. XmlFragmentViewModel.onRowHighlight takes the highlight
 * only from the controller of the mode in force.
 */
interface RideDataListener
