package app.station

/** The lists' content-type accessor, one class under two names: the callers here name it ListItemAccessor. */
typealias ListItemAccessor = app.crossing.ItemAccessorLambda
