package privelor

/**
 * Implemented by the screen that hosts the parking-brake calculator (PriveLorDialog): the dialog
 * takes its host as this listener when it is attached and writes its inputs and result back to it.
 */
interface PriveLorListener
