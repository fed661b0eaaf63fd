package app.camera

/**
 * The screen that hosts the map panel (MapFragment): the map buttons' holder keeps it as its payload,
 * and the buttons' listeners reach the map's view models and controller through it.
 */
interface MapHost
