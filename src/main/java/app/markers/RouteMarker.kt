package app.markers

/** A marker of the route's map data: the icon it is drawn with (18: a route point of type 2 or 3). */
class RouteMarker(val iconId: Int)
