package cz.melterel.etd.xmlttp.entity

/** Station row data; holds the camera view that a station row may link to. */
class RowXmlItemStation {
    /** An MJPEG camera stream of a station, with its sign-in. */
    data class CameraData(
        val url: String,
        val user: String,
        val password: String,
    )
}
