package app.map2

/** The position of another train carried by a MoveMessage: the same data as Train. */
typealias Train2 = Train
