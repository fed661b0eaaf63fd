package data

/**
 * The data bindings' module. It holds no state: ServiceProvider builds each of its bindings.
 */
class DataModule
