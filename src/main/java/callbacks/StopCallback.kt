package callbacks

/** What a stop entry's changes are handed to: a one-argument function (VehicleListLambda kind 3 hands a SpoMappingFunction). */
typealias StopCallback = (Any?) -> Any?
