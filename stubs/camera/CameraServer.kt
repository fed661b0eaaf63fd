package stubs.camera

import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * Stand-in for a station camera (an MJPEG stream behind HTTP basic sign-in), which these machines
 * lack: a small HTTP server on a free local port. It answers any path with a
 * multipart/x-mixed-replace stream of [frames] JPEG pictures to the user it holds, and 401 to
 * anyone else. start() points the app's camera view at it through the system property etd.camera;
 * close() stops it.
 */
class CameraServer(val user: String, val password: String, val frames: Int = 3) : AutoCloseable {
    /** Every request that reached the camera, as "path user" ("-" when it gave no sign-in). */
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): CameraServer {
        server.createContext("/") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
                ?.removePrefix("Basic ")?.let { String(Base64.getDecoder().decode(it)) }
            requests.add("${exchange.requestURI.path} ${auth?.substringBefore(':') ?: "-"}")
            if (auth != "$user:$password") {
                exchange.sendResponseHeaders(401, -1)
                exchange.close()
                return@createContext
            }
            exchange.responseHeaders.add("Content-Type", "multipart/x-mixed-replace; boundary=frame")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { out ->
                repeat(frames) { index ->
                    val jpeg = picture(index)
                    out.write("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: ${jpeg.size}\r\n\r\n".toByteArray())
                    out.write(jpeg)
                    out.write("\r\n".toByteArray())
                    out.flush()
                }
            }
        }
        server.start()
        System.setProperty("etd.camera", url)
        return this
    }

    /** One picture of the platform: a plain field whose shade changes with each frame. */
    private fun picture(index: Int): ByteArray {
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color(40 * index % 256, 120, 200)
            fillRect(0, 0, 64, 48)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("etd.camera")
    }
}
