package app.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cz.melterel.etd.xmlttp.entity.RowXmlItemStation.CameraData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Credentials
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The MJPEG stream of a station camera, read as the frames it sends. The camera's address is the
 * one the station row names; the system property "etd.camera" (e.g. http://127.0.0.1:8080/), when
 * set, sends the stream request to that server instead.
 */
class CameraStream(private val camera: CameraData, private val client: OkHttpClient = OkHttpClient()) {

    /** The stream's address, with scheme, host and port taken from the "etd.camera" setting if set. */
    fun url(): String {
        val url = camera.url.toHttpUrl()
        val server = System.getProperty("etd.camera")?.toHttpUrlOrNull() ?: return url.toString()
        return url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    /** Each JPEG frame of the stream as a bitmap, until the camera closes it. */
    fun frames(): Flow<Bitmap> = flow {
        val request = Request.Builder().url(url())
            .header("Authorization", Credentials.basic(camera.user, camera.password))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Camera stream refused: HTTP ${response.code}")
            val input = response.body!!.byteStream().buffered()
            while (true) {
                val jpeg = nextJpeg(input) ?: break
                BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)?.let { emit(it) }
            }
        }
    }.flowOn(Dispatchers.IO)

    /** The next JPEG image in the stream, from its start marker FF D8 to its end marker FF D9. */
    private fun nextJpeg(input: InputStream): ByteArray? {
        var previous = -1
        var current = input.read()
        while (current != -1 && !(previous == 0xFF && current == 0xD8)) {
            previous = current
            current = input.read()
        }
        if (current == -1) return null
        val frame = ByteArrayOutputStream()
        frame.write(0xFF)
        frame.write(0xD8)
        previous = -1
        current = input.read()
        while (current != -1) {
            frame.write(current)
            if (previous == 0xFF && current == 0xD9) return frame.toByteArray()
            previous = current
            current = input.read()
        }
        return null
    }
}
