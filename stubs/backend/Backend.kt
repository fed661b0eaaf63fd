package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the app's backend (api.example, backend.example, backend-test.example and
 * sso-service.example), which these machines lack: a small HTTP server on a free port of this
 * machine. It answers the paths that the app calls, in the JSON of the app's request and response
 * classes, from the state it holds (users, companies, activated trains, SPO records, registrations),
 * and refuses a call without a valid bearer token (401) where the real one would. Its sign-in page
 * plays the company's OpenID provider: it signs in a user it holds, issues a code and exchanges the
 * code for a signed JWT with the claims the app reads.
 *
 * start() points the app at it through the system property etd.server; close() stops it.
 */
class Backend : AutoCloseable {
    class User(val login: String, val password: String, val sapId: String, val name: String, val roles: List<String>)
    class Train(val number: String, val from: String, val to: String, val departure: String, val arrival: String, val type: String = "Os")
    class Spo(val id: Int, val name: String, val direction: String, val validFrom: List<Int>, val validTo: List<Int>)

    val users = CopyOnWriteArrayList(listOf(User("novak", "heslo", "100200", "Jan Novák", listOf("ROLE_ETD_USER"))))
    val companies = CopyOnWriteArrayList(listOf(mapOf(
        "code" to "1154", "name" to "ERC", "fullName" to "Example Rail Co.",
        "companyPermission" to mapOf("isHVEnable" to true, "isISEnable" to true))))
    /** Activated trains by train number. */
    val trains = ConcurrentHashMap(mapOf("1234" to Train("1234", "Praha hl.n.", "Beroun", "08:00", "08:42")))
    val spo = CopyOnWriteArrayList(listOf(Spo(7, "Praha - Beroun", "S", listOf(2025, 1, 1), listOf(2099, 12, 31))))
    /** Codes issued by the sign-in page, not yet exchanged: code to login. */
    val codes = ConcurrentHashMap<String, String>()
    /** Every call that reached the server, as "METHOD /path". */
    val calls = CopyOnWriteArrayList<String>()
    /** How long an issued token is valid. */
    var tokenLifetimeSeconds = 30L * 24 * 3600

    private val gson = Gson()
    private val secret = UUID.randomUUID().toString().toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): Backend {
        server.createContext("/") { exchange -> runCatching { route(exchange) }.onFailure { reply(exchange, 500, mapOf("message" to it.toString())) } }
        server.start()
        System.setProperty("etd.server", url)
        return this
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("etd.server")
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parse(exchange.requestURI.rawQuery)
        calls.add("${exchange.requestMethod} $path")
        when (path) {
            "/core/api/v1/auth/config", "/LOG/ETDConfig" ->
                reply(exchange, 200, mapOf("url" to "${url}sso/authorize?redirect_uri=etd://login"))
            "/sso/authorize" -> signInPage(exchange, query)
            "/core/api/v1/auth/token", "/LOG/ETDToken" -> exchangeCode(exchange)
            else -> {
                val user = bearer(exchange) ?: return reply(exchange, 401, mapOf("message" to "Unauthorized"))
                authorized(exchange, path, query, user)
            }
        }
    }

    private fun authorized(exchange: HttpExchange, path: String, query: Map<String, String>, user: User) {
        when (path) {
            "/core/api/v1/spo/" -> reply(exchange, 200, spo.map {
                mapOf("id" to it.id, "name" to it.name, "trainDirection" to it.direction, "validFrom" to it.validFrom, "validTo" to it.validTo)
            })
            "/LOG/Activation_cloud" -> activation(exchange, query)
            else -> reply(exchange, 404, mapOf("message" to "No such path: $path"))
        }
    }

    /** The provider's sign-in page: with a user it holds and the right password, a redirect carrying a code. */
    private fun signInPage(exchange: HttpExchange, query: Map<String, String>) {
        val redirect = query["redirect_uri"] ?: "etd://login"
        val user = users.firstOrNull { it.login == query["user"] && it.password == query["password"] }
        if (user == null) {
            val form = "<html><body><form method=\"get\"><input name=\"user\"/><input name=\"password\" type=\"password\"/>" +
                "<input type=\"hidden\" name=\"redirect_uri\" value=\"$redirect\"/><button>Přihlásit</button></form></body></html>"
            val bytes = form.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(if (query.containsKey("user")) 403 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        val code = UUID.randomUUID().toString()
        codes[code] = user.login
        exchange.responseHeaders.add("Location", "$redirect?code=$code")
        exchange.sendResponseHeaders(302, -1)
        exchange.close()
    }

    private fun exchangeCode(exchange: HttpExchange) {
        val code = body(exchange).get("code")?.asString
        val login = code?.let { codes.remove(it) } ?: return reply(exchange, 401, mapOf("message" to "Invalid code"))
        val user = users.firstOrNull { it.login == login } ?: return reply(exchange, 403, mapOf("message" to "User not found"))
        val detail = mapOf(
            "cost_center" to emptyList<String>(), "email" to "${user.login}@example.invalid", "employee_number" to user.sapId,
            "family_name" to user.name.substringAfter(' '), "given_name" to user.name.substringBefore(' '), "locality" to "",
            "memberOf" to emptyList<String>(), "name" to user.name, "org_unit" to emptyList<String>(), "phone_number" to "",
            "postal_code" to "", "room_number" to "", "street_address" to "", "sub" to user.login)
        reply(exchange, 200, mapOf("token" to token(user), "companies" to companies, "userDetail" to detail))
    }

    /** A JWT signed with HS256 carrying the claims that the app reads. */
    fun token(user: User, lifetimeSeconds: Long = tokenLifetimeSeconds): String {
        val header = encode("""{"alg":"HS256","typ":"JWT"}""")
        val claims = encode(gson.toJson(mapOf(
            "sub" to user.login, "exp" to System.currentTimeMillis() / 1000 + lifetimeSeconds,
            "USER_ROLE_CLAIM" to user.roles, "USER_EMPLOYEE_CLAIM" to user.sapId, "USER_COMPANY_CLAIM" to companies)))
        return "$header.$claims.${sign("$header.$claims")}"
    }

    /** The user of a valid, unexpired bearer token signed by this server, or null. */
    private fun bearer(exchange: HttpExchange): User? {
        val jwt = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: return null
        val parts = jwt.split('.')
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), JsonObject::class.java)
        if (claims.get("exp").asLong * 1000 <= System.currentTimeMillis()) return null
        return users.firstOrNull { it.login == claims.get("sub").asString }
    }

    /** The activation of a train for a day (yyyyMMdd), or 400 when its route is not activated. */
    private fun activation(exchange: HttpExchange, query: Map<String, String>) {
        val train = trains[query["trainNumber"]] ?: return reply(exchange, 400, mapOf("message" to "Not activated"))
        val day = query["validForDay"]?.takeIf { it.length == 8 } ?: LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        val pathId = "PA/1154/${train.number}/$day"
        fun station(name: String, arrive: String?, depart: String?) = mapOf(
            "locationPrimaryCode" to name.hashCode().and(0xffff).toString(), "countryCode" to "CZ", "locationName" to name,
            "arriveTime" to arrive?.let { "${day}T$it:00" }, "departureTime" to depart?.let { "${day}T$it:00" })
        val item = mapOf("pathID" to pathId, "trainNumber" to train.number, "validForDay" to day,
            "fromStation" to station(train.from, null, train.departure), "toStation" to station(train.to, train.arrival, null),
            "trainType" to train.type, "order" to 1, "isPathReplacementByBus" to false)
        reply(exchange, 200, mapOf("activations" to listOf(mapOf(
            "idActivation" to train.number.toInt(), "pathID" to pathId, "trainID" to "TR/1154/${train.number}/$day",
            "pathIdent" to pathId, "trainTransportID" to "TR/1154/${train.number}/$day", "created" to day,
            "pathInfo" to null, "validForDay" to day, "isValid" to true, "isMidNightTrain" to false,
            "isReplacementByBus" to false, "isTrainCanceled" to false, "activationItems" to listOf(item)))))
    }

    private fun encode(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }

    private fun body(exchange: HttpExchange): JsonObject =
        gson.fromJson(exchange.requestBody.bufferedReader().readText().ifEmpty { "{}" }, JsonObject::class.java)

    private fun parse(query: String?): Map<String, String> =
        query?.split('&')?.filter { '=' in it }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        } ?: emptyMap()

    private fun reply(exchange: HttpExchange, status: Int, body: Any?) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
