package gps

/** How the position source stands: searching for a fix, fixes arriving, or the provider off. */
enum class GpsStatus { SEARCHING, OK, BAD }
