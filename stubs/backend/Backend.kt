/*
 * Serves the app's HTTP calls from thread-safe in-memory collections. start() registers one
 * handler for every path. That handler records the call in calls and answers the config, sign-in
 * and token paths without a token. Every other path goes through bearer() to authorized(), which
 * checks a few brake-report paths by prefix first and then picks a handler by exact path; an
 * exception in any handler becomes a 500 reply with the exception's text. Calls rely on state left
 * by earlier ones: the sign-in page stores a one-time code that exchangeCode() removes when it
 * issues a JWT; dataTrain() or dataTimetable() opens a transaction that file() and confirm()
 * require; and register() issues the key that move(), renew(), unregister() and the
 * registration-check and notification-quieting paths look up. Tokens are HMAC-signed with a random
 * secret made for each Backend instance, so a token passes bearer() only on the instance that
 * issued it and only until its exp.
 */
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
import stubs.msal.MicrosoftSignIn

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
    /** A stop of a train; [distanceAlert] and [distanceNextLine] are its station's alert and border distances (m). */
    class Stop(val name: String, val sr70: String, val km: Double, val lat: Double, val lon: Double, val arrival: String?, val departure: String?,
               val distanceAlert: Int = 800, val distanceNextLine: Int = 1500)
    /** An activated train; [d3] when it runs on a D3 line (its timetable says so and the app registers its driver). */
    class Train(val number: String, val type: String, val stops: List<Stop>, val lines: List<String> = emptyList(), val d3: Boolean = false) {
        val from get() = stops.first()
        val to get() = stops.last()
    }
    class Registration(val key: String, val driver: String, val trainNumber: String, val watcher: Boolean)
    class Spo(val id: Int, val name: String, val direction: String, val validFrom: List<Int>, val validTo: List<Int>,
              val instruction: String = "250828-0007", val from: String = "Praha-Smíchov", val to: String = "Beroun", val speed: Int = 60)
    /** One document item of a train, written at a station: a brake report (ZOB, its acquaintances kept in [acquaintances]) or a vehicle list (VV). */
    class BrakeReport(val id: Long, val trainNumber: String, val station: Stop, val written: String,
                      val vehicles: List<Vehicle> = listOf(Vehicle("91547471005-5", 88, 64, 16, true, "R"),
                          Vehicle("50545570012-3", 42, 40, 26, false, "R"), Vehicle("50545570034-7", 41, 0, 26, false, "P")),
                      val comments: List<String> = listOf("09", "71", "752", "81"), val brakingPercentsNeed: Int = 65, val writer: String = "Jan Novák")
    /** A vehicle of a brake report's train: its number, weight and braked weight (t), length (m), whether it is a traction unit, and its brake regime. */
    class Vehicle(val number: String, val weight: Int, val brakedWeight: Int, val length: Int, val traction: Boolean, val regime: String)

    val users = CopyOnWriteArrayList(listOf(User("novak", "heslo", "100200", "Jan Novák", listOf("ROLE_ETD_USER"))))
    val companies = CopyOnWriteArrayList(listOf(mapOf(
        "code" to "1154", "name" to "ERC", "fullName" to "Example Rail Co.",
        "companyPermission" to mapOf("isHVEnable" to true, "isISEnable" to true))))
    /** Activated trains by train number. */
    val trains = ConcurrentHashMap(mapOf("1234" to Train("1234", "Os", listOf(
        Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, "08:00"),
        Stop("Praha-Smíchov", "54-5467", 5.1, 50.0608, 14.4078, "08:09", "08:10"),
        Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, "08:42", null)), listOf("Praha - Beroun"), d3 = true)))
    /** Registrations of drivers (and watchers) on trains, by registration key. */
    val registrations = ConcurrentHashMap<String, Registration>()
    /** Drivers registered for notifications, by train transport id. */
    val driverRegistrations = ConcurrentHashMap<String, String>()
    /** Open timetable transactions: transaction id to train number. */
    val transactions = ConcurrentHashMap<String, String>()
    /** Transactions whose timetable the driver confirmed. */
    val confirmations = CopyOnWriteArrayList<String>()
    val bugReports = CopyOnWriteArrayList<JsonObject>()
    /** SPO records that drivers confirmed having read: uuid to the time of reading. */
    val spoAcquaintances = ConcurrentHashMap<String, Long>()
    val brakeReports = CopyOnWriteArrayList(listOf(BrakeReport(501, "1234", trains.getValue("1234").from, "2025-09-01T07:30:00+02:00")))
    /** Vehicle lists (train statements, VV) of trains: id, train number, the station where written, and when. */
    val trainStatements = CopyOnWriteArrayList(listOf(BrakeReport(601, "1234", trains.getValue("1234").from, "2025-09-01T07:40:00+02:00")))
    /** Acquaintances with brake reports, as ZobRensatorBodyRequest bodies with the report id added. */
    val acquaintances = CopyOnWriteArrayList<JsonObject>()
    /** The last position that each registration sent (TrainMoveRequest), by registration key. */
    val positions = ConcurrentHashMap<String, JsonObject>()
    /** Notification settings, received notifications, and the driver's receipts (quittances), as sent. */
    val notificationSettings = ConcurrentHashMap<String, JsonObject>()
    val receivedNotifications = CopyOnWriteArrayList<JsonObject>()
    val quittances = CopyOnWriteArrayList<JsonObject>()
    val notesToHide = CopyOnWriteArrayList(listOf("N9"))
    val trackQualifiers = CopyOnWriteArrayList(listOf("K"))
    val vehicleNumbers = CopyOnWriteArrayList(listOf("91547100001", "91547100002"))
    /** ETCS documents by track name: the text of each document's PDF. */
    val etcsDocuments = ConcurrentHashMap(mapOf("Praha - Beroun" to "ETCS L2 Praha - Beroun"))
    /** ZBHV confirmations of vehicles, as sent (VehicleRequestBody: coachNum, sr70, date); a vehicle's last one is its ZBHV. */
    val zbhvConfirmations = CopyOnWriteArrayList<JsonObject>()
    /** The vehicle series that the NorraVex screen offers (GET /core/api/v1/dials/). */
    val dials = CopyOnWriteArrayList(listOf("814", "842", "854"))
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
            "/core/api/v1/auth/sz/token" -> {
                // The Microsoft sign-in's access token (stubs/msal) for the user it names, exchanged for this server's JWT.
                val upn = body(exchange).get("accessToken")?.asString?.let { MicrosoftSignIn.verify(it) }?.optString("upn")
                val user = users.firstOrNull { it.login == upn?.substringBefore('@') }
                    ?: return reply(exchange, 401, mapOf("message" to "Unauthorized"))
                reply(exchange, 200, mapOf("token" to token(user)))
            }
            else -> {
                val user = bearer(exchange) ?: return reply(exchange, 401, mapOf("message" to "Unauthorized"))
                authorized(exchange, path, query, user)
            }
        }
    }

    private fun authorized(exchange: HttpExchange, path: String, query: Map<String, String>, user: User) {
        if (path.startsWith("/LOG/BrakeAcquitance/") || path.startsWith("/LOG/BrakeOpenRensator/") || path.startsWith("/LOG/TrainStatementOpenRensator/")) {
            val id = path.substringAfterLast('/')
            if (path.contains("Brake") && brakeReports.none { it.id.toString() == id })
                return reply(exchange, 404, mapOf("code" to 404, "message" to listOf("Nenalezeno")))
            if (path.startsWith("/LOG/BrakeAcquitance/")) acquaintances.add(body(exchange).apply { addProperty("id", id.toLong()) })
            return reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>()))
        }
        when (path) {
            "/core/api/v1/spo/" -> reply(exchange, 200, spo.map {
                mapOf("id" to it.id, "name" to it.name, "trainDirection" to it.direction, "validFrom" to it.validFrom, "validTo" to it.validTo)
            })
            "/LOG/Activation_cloud" -> activation(exchange, query)
            "/core/api/v1/is/dataTimetableRequest", "/LOG/ISDataTimetable2_cloud" -> dataTimetable(exchange, hv = false)
            "/core/api/v2/hv/dataTimetableRequest" -> dataTimetable(exchange, hv = true)
            "/LOG/ISExtendedFile3_cloud", "/LOG/ISFile3_cloud", "/LOG/ISFile_cloud", "/LOG/ExtendedFile_cloud", "/core/api/v2/hv/fileRequest/enriched", "/core/api/v2/hv/fileRequest" -> file(exchange)
            "/LOG/ISConfirmation_cloud" -> confirm(exchange)
            "/LOG/SendRegistration_cloud" -> register(exchange, user)
            "/LOG/RenewWatcherRegistration_cloud" -> renew(exchange)
            "/LOG/RemoveRegistration_cloud" -> unregister(exchange)
            "/LOG/DriverRegistration_cloud" -> driverRegistration(exchange, query)
            "/LOG/RegistrationRensator_cloud" -> {
                val key = body(exchange).get("registrationKey")?.takeIf { !it.isJsonNull }?.asString
                reply(exchange, 200, mapOf("code" to if (key != null && registrations.containsKey(key)) 200 else 404, "message" to emptyList<String>()))
            }
            "/LOG/MoveV3_cloud", "/LOG/MoveV2_cloud" -> move(exchange)
            "/LOG/GetAllMoves_cloud" -> reply(exchange, 200, otherTrains(body(exchange).get("driver_ic")?.asString))
            "/LOG/UpdateNotificationStatus_cloud" -> {
                val request = body(exchange)
                notificationSettings[request.get("driver_ic")?.asString ?: user.sapId] = request
                reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>()))
            }
            "/LOG/QuiteNotificationV2_cloud" -> {
                val request = body(exchange)
                val key = request.get("registrationKey")?.takeIf { !it.isJsonNull }?.asString
                if (key != null && registrations.containsKey(key)) notificationSettings[key] = request
                reply(exchange, 200, mapOf("code" to if (key != null && registrations.containsKey(key)) 200 else 404, "message" to emptyList<String>()))
            }
            "/LOG/ReceivedNotification_cloud" -> { receivedNotifications.add(body(exchange)); reply(exchange, 200, emptyMap<String, Any>()) }
            "/core/api/v1/station/search", "/LOG/StationParameters_cloud", "/LOG/StationInfo" -> stationData(exchange, query)
            "/core/api/v1/quittance/crossingQuittance", "/core/api/v1/quittance/openQuittance", "/core/api/v1/rensator/rensator",
            "/LOG/CrossingRensator_cloud", "/LOG/OpenRensator_cloud", "/LOG/Quitance_cloud" -> {
                quittances.add(body(exchange).apply { addProperty("path", path) })
                reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>()))
            }
            "/core/api/v2/quittance/quittanceDelete", "/LOG/RensatorDelete_cloud", "/LOG/RensatorDeleteV2_cloud" -> {
                val request = body(exchange)
                val names = request.getAsJsonArray("fileNames")?.map { it.asString }
                    ?: request.getAsJsonArray("files")?.map { it.asJsonObject.get("fileName").asString } ?: emptyList()
                quittances.removeIf { it.get("file_name")?.asString in names }
                exchange.sendResponseHeaders(204, -1)
                exchange.close()
            }
            "/core/api/v1/spo/content/xml", "/core/api/v1/spo/content/pdf" -> spoContent(exchange, path, query)
            "/core/api/v1/spo/acquaintance", "/core/api/v1/spo/acquaintance/train" -> {
                body(exchange).getAsJsonArray("items")?.forEach { spoAcquaintances[it.asJsonObject.get("uuid").asString] = it.asJsonObject.get("timestamp").asLong }
                exchange.sendResponseHeaders(201, -1)
                exchange.close()
            }
            "/core/api/v1/spo/acquaintance/check" -> reply(exchange, 200, mapOf("items" to
                (body(exchange).getAsJsonArray("items")?.map { it.asString } ?: emptyList()).map { mapOf("name" to it, "acquainted" to spoAcquaintances.containsKey(it)) }))
            "/LOG/TrainBrakeItem_cloud" -> brakeReports.firstOrNull { it.id.toString() == query["id"] }
                ?.let { reply(exchange, 200, brakeItem(it)) } ?: reply(exchange, 404, mapOf("message" to "Nenalezeno"))
            "/LOG/TrainBrake_cloud" -> {
                val number = trainOf(query["trainTransportID"])?.number
                reply(exchange, 200, mapOf("code" to 200, "trainBrakeItems" to brakeReports.filter { it.trainNumber == number }.map { brakeItem(it) }))
            }
            "/LOG/TrainStatement_cloud" -> {
                val train = trainOf(query["trainTransportID"])
                reply(exchange, 200, mapOf("code" to 200, "trainStatementItems" to trainStatements.filter { it.trainNumber == train?.number }
                    .map { statement(it, query["data"] == "true") }))
            }
            "/LOG/TrainStatementItem_cloud" -> trainStatements.firstOrNull { it.id.toString() == query["id"] }
                ?.let { reply(exchange, 200, statement(it, query["data"] != "false")) } ?: reply(exchange, 404, mapOf("message" to "Nenalezeno"))
            "/LOG/ValidatorTrain" -> reply(exchange, 200, zobAcquaintances { it.trainNumber == query["train_number"] })
            "/LOG/ValidatorUser" -> {
                // The HV repository sends the three values Base64-encoded, the ETD one as typed.
                val typed = listOf("driver_ic", "name", "sap_id").mapNotNull { query[it] }.map { value ->
                    runCatching { String(Base64.getDecoder().decode(value), Charsets.UTF_8) }.getOrNull()
                        ?.takeIf { Base64.getEncoder().encodeToString(it.toByteArray()) == value && it.none(Char::isISOControl) } ?: value }
                reply(exchange, 200, zobAcquaintances { report -> acquaintances.any { a -> a.get("id").asLong == report.id &&
                    typed.any { it.equals(a.get("driver_ic")?.asString, ignoreCase = true) } } })
            }
            "/LOG/ZobNotes" -> reply(exchange, 200, mapOf("undisplayedNotes" to notesToHide))
            "/LOG/TrackQualifier" -> reply(exchange, 200, mapOf("trackSectionQualifier" to trackQualifiers))
            "/LOG/SendServiceData" -> { bugReports.add(body(exchange)); reply(exchange, 200, emptyMap<String, Any>()) }
            "/LOG/ETDCodeList" -> codeList(exchange, query)
            "/core/api/v1/dials/" -> reply(exchange, 200, dials)
            "/core/api/v1/autocomplete/" -> reply(exchange, 200, vehicleNumbers.filter { it.startsWith(query["query"] ?: "") })
            "/LOG/FindVehicle" -> findVehicle(exchange, query["vehicleNumber"])
            "/LOG/ZbHv" -> {
                val confirmation = body(exchange)
                if (confirmation.get("coachNum")?.asString !in vehicleNumbers) return reply(exchange, 200, mapOf("responseStatus" to "Vozidlo nenalezeno"))
                zbhvConfirmations.add(confirmation)
                reply(exchange, 200, mapOf("responseStatus" to "OK"))
            }
            "/core/api/v2/hv/dataTrainRequest" -> dataTrain(exchange)
            "/core/api/v1/etcs/", "/LOG/DataETCS" -> {
                val track = query["trackName"]
                val text = etcsDocuments[track] ?: return reply(exchange, 404, mapOf("message" to "No ETCS for $track"))
                val id = etcsDocuments.keys.sorted().indexOf(track) + 1
                val created = LocalDate.now().toString()
                reply(exchange, 200, mapOf("idEtcsHeader" to id, "created" to created, "author" to "ETD", "etcsTrackName" to track,
                    "etcsContentEntities" to listOf(mapOf("idEtcsFile" to id, "idEtcsHeader" to id, "created" to created,
                        "content" to if (query["content"] == "true") Base64.getEncoder().encodeToString(pdf(text)) else null,
                        "fileName" to "ETCS_$id.pdf", "validFrom" to created))))
            }
            "/core/api/v2/hv/fileRequest/version/check" -> {
                val request = body(exchange)
                val train = trains.values.firstOrNull { fileName(it) == request.get("fileName")?.asString }
                reply(exchange, 200, mapOf("code" to if (train != null && timetableXml(train).toByteArray().size.toLong() == request.get("size")?.asLong) 200 else 404))
            }
            "/core/api/v2/hv/ConfirmationRequest" -> confirm(exchange)
            "/core/api/v2/hv/fileRequest/ttp", "/core/api/v3/is/fileRequest/ttp", "/LOG/DataETCSForPDF" -> trains[body(exchange).get("train_number")?.takeIf { !it.isJsonNull }?.asString]
                ?.let { reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>(), "payload" to mapOf("ttpFiles" to it.lines))) }
                ?: reply(exchange, 200, mapOf("code" to 404, "message" to listOf("Nenalezeno")))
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
            "USER_ROLE_CLAIM" to user.roles, "USER_EMPLOYEE_CLAIM" to user.sapId, "USER_DRIVER_SUB_CLAIM" to user.sapId,
            "USER_COMPANY_CLAIM" to companies)))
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
        // The stops' times as the app reads them (yyyy-MM-dd'T'HH:mm:ss) on that day.
        val date = LocalDate.parse(day, DateTimeFormatter.BASIC_ISO_DATE)
        fun station(stop: Stop) = mapOf(
            "locationPrimaryCode" to stop.sr70, "countryCode" to "CZ", "locationName" to stop.name,
            "arriveTime" to stop.arrival?.let { "${date}T$it:00" }, "departureTime" to stop.departure?.let { "${date}T$it:00" })
        val item = mapOf("pathID" to pathId, "trainNumber" to train.number, "validForDay" to day,
            "fromStation" to station(train.from), "toStation" to station(train.to),
            "trainType" to train.type, "order" to 1, "isPathReplacementByBus" to false)
        reply(exchange, 200, mapOf("activations" to listOf(mapOf(
            "idActivation" to train.number.toInt(), "pathID" to pathId, "trainID" to trIdent(train, day),
            "pathIdent" to pathId, "trainTransportID" to trIdent(train, day), "created" to day,
            "pathInfo" to null, "validForDay" to day, "isValid" to true, "isMidNightTrain" to false,
            "isReplacementByBus" to false, "isTrainCanceled" to false, "activationItems" to listOf(item)))))
    }

    private fun trIdent(train: Train, day: String) = "TR/1154/${train.number}/$day"

    /** The train that an ident such as TR/1154/1234/20250101 names. */
    private fun trainOf(ident: String?) = ident?.split('/')?.getOrNull(2)?.let { trains[it] }

    /** The HV train search: the train's path for today, or 404 when no such train runs. */
    private fun dataTrain(exchange: HttpExchange) {
        val train = trains[body(exchange).get("train_number")?.asString] ?: return reply(exchange, 200, mapOf("code" to 404, "message" to listOf("Nenalezeno")))
        val today = LocalDate.now()
        val midnight = today.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        fun time(hhmm: String?) = hhmm?.let { midnight + java.time.LocalTime.parse(it).toSecondOfDay() * 1000L }
        val transaction = UUID.randomUUID().toString().also { transactions[it] = train.number }
        reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>(), "payload" to mapOf(
            "messageHeader" to mapOf("transactionId" to transaction, "sender" to "HV", "recipient" to "ETD"), "trainIdent" to listOf(mapOf(
            "trainNumber" to train.number.toInt(), "kindOfTrain" to train.type, "scheduledDepartureDate" to time(train.from.departure),
            "shortDesc" to "${train.from.name} - ${train.to.name}",
            "fullDesc" to mapOf("arrival" to time(train.to.arrival), "departure" to time(train.from.departure),
                "from" to train.from.name, "to" to train.to.name, "railwayCompany" to "1154"),
            "validFrom" to midnight, "validTo" to midnight + 86_399_999L, "validForDate" to listOf(midnight),
            "paident" to "PA/1154/${train.number}/${today.format(DateTimeFormatter.BASIC_ISO_DATE)}")))))
    }

    /**
     * Opens a transaction for the train's timetable (or goes on with the HV train search's one) and
     * names its file: the HV answer under timetableXMLInfo, with each file's size, the IS one under
     * timetableData.
     */
    private fun dataTimetable(exchange: HttpExchange, hv: Boolean) {
        val request = body(exchange)
        val ident = listOf("tr_ident", "pa_ident", "pa_indent").firstNotNullOfOrNull { request.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }
        val train = trainOf(ident) ?: return reply(exchange, 200, mapOf("code" to 404, "message" to listOf("Nenalezeno")))
        val transaction = request.get("transaction_id")?.takeIf { !it.isJsonNull }?.asString ?: UUID.randomUUID().toString()
        transactions[transaction] = train.number
        val pdf = request.get("pdf")?.takeIf { !it.isJsonNull }?.asBoolean == true
        val files = if (hv) mapOf(
                "fileSJR" to mapOf("name" to pdfName(train), "size" to pdf(pdfText(train)).size),
                "fileXML" to mapOf("name" to fileName(train), "size" to timetableXml(train).toByteArray().size, "version" to 1))
            else if (pdf) mapOf("fileSJR" to mapOf("fileSJRInfo" to listOf(mapOf("fileName" to pdfName(train)))))
            else mapOf("fileJR" to mapOf("fileName" to fileName(train), "versionEnriched" to 1, "versionOriginal" to 1))
        reply(exchange, 200, mapOf("code" to 200, "isFromCache" to false, "payload" to mapOf(
            "messageHeader" to mapOf("transactionId" to transaction, "sender" to "IS", "recipient" to "ETD"),
            "trainIdent" to mapOf("trainNumber" to train.number.toInt(), "kindOfTrain" to train.type,
                "from" to train.from.name, "to" to train.to.name, "railwayCompany" to "1154"),
            (if (hv) "timetableXMLInfo" else "timetableData") to files,
            "result" to mapOf("code" to 0, "description" to "OK"))))
    }

    /** The timetable file's name as the IS names it: the train, then its day and version, which the app drops to tell trains apart. */
    private fun fileName(train: Train) = "TJR_${train.number}_${LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)}_1.xml"

    private fun pdfName(train: Train) = "TJR_${train.number}.pdf"

    private fun pdfText(train: Train) = "TJŘ ${train.type} ${train.number}: ${train.from.name} - ${train.to.name}"

    /** The timetable file of an open transaction, Base64 as the app stores it. */
    private fun file(exchange: HttpExchange) {
        val request = body(exchange)
        val number = request.get("transaction_id")?.takeIf { !it.isJsonNull }?.asString?.let { transactions[it] }
        val train = number?.let { trains[it] }
        val name = (request.get("file_url") ?: request.get("file_name"))?.asString
        if (train == null || (name != fileName(train) && name != pdfName(train)))
            return reply(exchange, 404, mapOf("code" to 404, "message" to listOf("Soubor nenalezen")))
        val bytes = if (name == pdfName(train)) pdf(pdfText(train)) else timetableXml(train).toByteArray()
        val content = Base64.getEncoder().encodeToString(bytes)
        reply(exchange, 200, mapOf("code" to 200, "fileContent" to content,
            "payload" to mapOf("fileData" to mapOf("fileName" to name, "fileContent" to content))))
    }

    /** The train's timetable (TJŘ) as the app's XML model reads it. */
    fun timetableXml(train: Train): String {
        val day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)
        val entries = train.stops.joinToString("\n") { stop ->
            val times = listOfNotNull(stop.arrival?.let { "Arrival=\"$it:00\"" }, stop.departure?.let { "Departure=\"$it:00\"" }).joinToString(" ")
            """<TimetableEntry><EntryHeader TrainNumber="${train.number}" kmPos="${stop.km}" KindOfTrainId="K1" GPSLatitude="${stop.lat}" GPSLongitude="${stop.lon}"/>""" +
                """<Station Name="${stop.name}" SR70="${stop.sr70}" $times Track="1"/></TimetableEntry>""" +
                """<TimetableEntry><Point TypPoint="1" KmPoloha="${stop.km}" GPSLatitude="${stop.lat}" GPSLongtitude="${stop.lon}" Tudu="${stop.sr70}" IsStanicni="true"/></TimetableEntry>"""
        }
        return """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="${trIdent(train, day)}" StartPoint="${train.from.name}" EndPoint="${train.to.name}" RegularDeparture="${train.from.departure}:00">
<Route><TrackSection LineName="${train.lines.firstOrNull() ?: "171"}" D3="${train.d3}" NumberOfTracks="2"><Track TrackName="1" TrackType="primary" TrackOrder="1">
$entries
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="${train.type}"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""
    }

    private fun confirm(exchange: HttpExchange) {
        val transaction = body(exchange).get("transaction_id")?.takeIf { !it.isJsonNull }?.asString
        if (transaction == null || !transactions.containsKey(transaction)) return reply(exchange, 200, mapOf("code" to 404, "message" to listOf("Neznámá transakce")))
        confirmations.add(transaction)
        reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>()))
    }

    private fun register(exchange: HttpExchange, user: User) {
        val request = body(exchange)
        val number = request.get("train_number").asString
        if (!trains.containsKey(number)) return reply(exchange, 200, mapOf("code" to 404, "message" to listOf("Vlak $number nenalezen")))
        val watcher = request.get("onlyWatcher")?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        val key = UUID.randomUUID().toString()
        registrations[key] = Registration(key, request.get("driver_ic")?.asString ?: user.sapId, number, watcher)
        reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>(), "registrationKey" to key))
    }

    private fun renew(exchange: HttpExchange) {
        val key = body(exchange).get("registrationKey")?.takeIf { !it.isJsonNull }?.asString
        if (key == null || !registrations.containsKey(key)) return reply(exchange, 200, mapOf("code" to 404, "message" to listOf("Registrace nenalezena")))
        reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>(), "registrationKey" to key))
    }

    private fun unregister(exchange: HttpExchange) {
        val key = body(exchange).get("registrationKey")?.takeIf { !it.isJsonNull }?.asString
        val removed = key?.let { registrations.remove(it) }
        reply(exchange, 200, mapOf("code" to if (removed != null) 200 else 404, "message" to emptyList<String>(), "registrationKey" to key))
    }

    private fun driverRegistration(exchange: HttpExchange, query: Map<String, String>) {
        if (exchange.requestMethod == "DELETE") {
            val removed = driverRegistrations.remove(query["trainTransportID"] ?: "", query["driverIc"] ?: "")
            return reply(exchange, if (removed) 200 else 404, emptyMap<String, Any>())
        }
        val request = body(exchange)
        val train = request.get("trainTransportID")?.takeIf { !it.isJsonNull }?.asString
        if (trainOf(train) == null) return reply(exchange, 200, mapOf("code" to 404, "message" to listOf("Vlak nenalezen")))
        driverRegistrations[train!!] = request.get("driverIc")?.takeIf { !it.isJsonNull }?.asString ?: ""
        reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>()))
    }

    /** Keeps the position of a registered train and answers with the other trains' positions; 400 for an unknown registration. */
    private fun move(exchange: HttpExchange) {
        val request = body(exchange)
        val key = request.get("registrationKey")?.takeIf { !it.isJsonNull }?.asString
        val registration = key?.let { registrations[it] } ?: return reply(exchange, 400, mapOf("code" to 400, "message" to listOf("Registrace nenalezena")))
        positions[registration.key] = request.apply { addProperty("arrived", System.currentTimeMillis()) }
        reply(exchange, 200, mapOf("code" to 200, "message" to emptyList<String>(), "payload" to otherTrains(request.get("driver_ic")?.asString)))
    }

    private fun otherTrains(driver: String?) = positions.mapNotNull { (key, move) ->
        val registration = registrations[key] ?: return@mapNotNull null
        if (registration.driver == driver) return@mapNotNull null
        mapOf("driver_ic" to registration.driver, "lng" to move.get("lng").asDouble, "lat" to move.get("lat").asDouble,
            "arrived" to move.get("arrived").asLong, "rotation" to null, "train_number" to registration.trainNumber,
            "sound_alert_enabled" to (notificationSettings[key] == null))
    }

    /** What the backend knows of a station (stationNumber = SR70), or of every station for "stationInfo". */
    private fun stationData(exchange: HttpExchange, query: Map<String, String>) {
        val stops = trains.values.flatMap { it.stops }.distinctBy { it.sr70 }
        fun data(stop: Stop) = mapOf("stationNumber" to stop.sr70, "stationData" to listOf(
            mapOf("idStationData" to 1, "key" to "name", "value" to stop.name),
            mapOf("idStationData" to 2, "key" to "gps", "value" to "${stop.lat},${stop.lon}"),
            mapOf("idStationData" to 3, "key" to "distanceAlert", "value" to "${stop.distanceAlert}"),
            mapOf("idStationData" to 4, "key" to "distanceNextLine", "value" to "${stop.distanceNextLine}")))
        val number = query["stationNumber"] ?: query["stationKey"]
        if (number == null || number == "stationInfo") return reply(exchange, 200, stops.map { data(it) })
        val stop = stops.firstOrNull { it.sr70 == number } ?: return reply(exchange, 404, mapOf("message" to "Stanice nenalezena"))
        reply(exchange, 200, data(stop))
    }

    /** An SPO record's instruction as SPO XML, or as a one-page PDF, Base64. */
    private fun spoContent(exchange: HttpExchange, path: String, query: Map<String, String>) {
        val record = spo.firstOrNull { it.id.toString() == query["id"] } ?: return reply(exchange, 404, mapOf("message" to "Nenalezeno"))
        val from = "%04d-%02d-%02d".format(record.validFrom[0], record.validFrom[1], record.validFrom[2])
        val content = if (path.endsWith("xml")) """<SPOSestavy xmlns="urn:spo"><SPOSestava><Cislo>${record.id}</Cislo><Nazev>${record.name}</Nazev>
<TratovyUsek><Nadpis>${record.name}</Nadpis><VeSmeru>true</VeSmeru><Pokyny><Poradi>1</Poradi><Cislo>${record.instruction}</Cislo><Novy>true</Novy>
<DopravnaHlavni><Nazev>${record.from}</Nazev></DopravnaHlavni><DopravnaHlavniDo><Nazev>${record.to}</Nazev></DopravnaHlavniDo>
<Rychlost>${record.speed}</Rychlost><PlatnostOd><Datum>$from</Datum><Cas>00:00:00+01:00</Cas></PlatnostOd></Pokyny></TratovyUsek></SPOSestava></SPOSestavy>"""
        else Base64.getEncoder().encodeToString(pdf("SPO ${record.name}: ${record.instruction}, ${record.speed} km/h"))
        reply(exchange, 200, mapOf("content" to content, "items" to listOf(mapOf("name" to record.instruction, "isStarred" to false))))
    }

    /** A one-page PDF that shows [text]. */
    fun pdf(text: String): ByteArray {
        val stream = "BT /F1 18 Tf 40 780 Td (${text.filter { it.code < 128 }}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${stream.length} >>\nstream\n$stream\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun brakeItem(report: BrakeReport) = mapOf(
        "idTrainBrakeItem" to report.id, "trainTransportID" to trainOf("TR/1154/${report.trainNumber}")?.let { trIdent(it, LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)) },
        "uniPokid" to report.id, "locationPrimaryCode" to report.station.sr70, "writeDate" to report.written,
        "locationName" to report.station.name, "PdfData" to Base64.getEncoder().encodeToString(pdf("ZOB ${report.trainNumber} ${report.station.name}")),
        "order" to 1, "invalidated" to false, "acqNeeded" to acquaintances.none { it.get("id").asLong == report.id },
        "replaced" to false, "brakingPercentsReal" to brakingPercents(report.vehicles), "lengthTrain" to report.vehicles.sumOf { it.length },
        "content" to mapOf("PdfData" to null, "breakingReportData" to breakingReportData(report)))

    private fun brakingPercents(vehicles: List<Vehicle>) = vehicles.sumOf { it.brakedWeight } * 100 / vehicles.sumOf { it.weight }.coerceAtLeast(1)

    /** The brake report's figures as the ZOB screen reads them, computed from the report's consist. */
    private fun breakingReportData(report: BrakeReport): Map<String, Any?> {
        val train = trains[report.trainNumber]
        val (traction, wagons) = report.vehicles.partition { it.traction }
        fun station(stop: Stop?) = mapOf("iID" to stop?.sr70, "iUIS" to stop?.sr70, "sName" to stop?.name)
        fun count(regime: String) = report.vehicles.count { it.regime == regime && it.brakedWeight > 0 }
        return mapOf("iTrain" to report.trainNumber.toInt(), "dtDateDep" to report.written.take(19),
            "oFrom" to station(train?.from), "oIn" to station(report.station), "oTo" to station(train?.to),
            "oUZBIn" to station(report.station), "oJZBIn" to station(null), "sUZBEnd" to report.written.substring(11, 16), "sJZBEnd" to null,
            "iUZBProfession" to 1, "iJZBProfession" to null, "asComments" to report.comments,
            "asNonBrakingVehicles" to report.vehicles.filter { it.brakedWeight == 0 }.map { it.number }, "asManualBrTestedVehicles" to emptyList<String>(),
            "iMaximalSpeed" to 100, "iLengthTrain" to report.vehicles.sumOf { it.length }, "iAxlesCountTrain" to report.vehicles.size * 4,
            "iVehiclesCountOp" to traction.size, "iVehiclesCountWagons" to wagons.size, "iVehiclesCountNonop" to 0, "iVehiclesCountTrain" to report.vehicles.size,
            "iVehiclesCountD" to traction.count { it.brakedWeight > 0 }, "iVehiclesCountK" to wagons.count { it.brakedWeight > 0 },
            "iVehiclesCountP" to count("P"), "iVehiclesCountR" to count("R"), "iVehiclesCountRR" to count("RR"), "iVehiclesCountRMg" to count("R+Mg"), "iVehiclesCountG" to count("G"),
            "iVehiclesWeightOp" to traction.sumOf { it.weight }, "iVehiclesWeightWagons" to wagons.sumOf { it.weight }, "iVehiclesWeightNonop" to 0,
            "iVehiclesWeightTrain" to report.vehicles.sumOf { it.weight }, "iVehiclesBrWeightOp" to traction.sumOf { it.brakedWeight },
            "iVehiclesBrWeightWagons" to wagons.sumOf { it.brakedWeight }, "iVehiclesBrWeightNonop" to 0, "iVehiclesBrWeightTrain" to report.vehicles.sumOf { it.brakedWeight },
            "iBrakingPercentsNeed" to report.brakingPercentsNeed, "iBrakingPercentsReal" to brakingPercents(report.vehicles),
            "sBrakingRegime" to report.vehicles.groupingBy { it.regime }.eachCount().maxByOrNull { it.value }?.key,
            "sLastVehicle" to report.vehicles.last().number, "sUser" to report.writer)
    }

    /** The brake reports that [match] picks, with their acquaintances, as the admin search shows them. */
    private fun zobAcquaintances(match: (BrakeReport) -> Boolean) = mapOf("trainBrakes" to brakeReports.filter(match).groupBy { it.trainNumber }.map { (number, reports) ->
        mapOf("created" to reports.first().written, "idTrainBrake" to number.toInt(), "trainTransportID" to "TR/1154/$number",
            "updated" to reports.last().written, "valid" to true, "trainBrakeItems" to reports.map { report ->
                brakeItem(report) + mapOf("trainNumber" to number, "rensator" to acquaintances.filter { it.get("id").asLong == report.id }.mapIndexed { i, a ->
                    mapOf("driverIc" to a.get("driver_ic")?.asString, "idRensator" to i + 1, "rensatorTime" to a.get("rensatorTime")?.asString,
                        "type" to "ACQUAINTANCE", "sapID" to a.get("driver_ic")?.asString) })
            })
    })

    /** A train statement item; with its content, the vehicle list as a PDF. */
    private fun statement(report: BrakeReport, withContent: Boolean): Map<String, Any?> {
        val train = trains.getValue(report.trainNumber)
        return mapOf("idTrainStatementItem" to report.id, "locationPrimaryCode" to report.station.sr70, "writeDate" to report.written,
            "locationName" to report.station.name, "trainTransportID" to "TR/1154/${train.number}", "uniPokid" to report.id,
            "content" to if (withContent) mapOf("PdfData" to Base64.getEncoder().encodeToString(pdf("Seznam vozidel vlaku ${train.number}")),
                "UpPokId" to report.id, "VehicleListData" to mapOf("iTrain" to train.number.toInt(), "dtDateDep" to report.written.take(19),
                    "aoTrainOrder" to listOf(mapOf("iAxlesCount" to report.vehicles.size * 4, "aoRows" to report.vehicles.mapIndexed { i, v ->
                        mapOf("iOrder" to i + 1, "sVehicleNumber" to v.number.filter(Char::isDigit), "oBrakingRegime" to mapOf("sName" to v.regime),
                            "oVehicle" to mapOf("sUIC" to v.number, "sType" to if (v.traction) "363" else "Eas", "iAxles" to 4,
                                "iLength1" to v.length * 100, "iTrafficWeight" to v.weight * 10)) }))), "VlRoute" to "${train.from.name} - ${train.to.name}",
                "VlTr" to "TR/1154/${train.number}") else null,
            "created" to report.written, "updated" to report.written, "valid" to true, "order" to 1, "invalidated" to false)
    }

    /** A vehicle by its number (VehicleDTOZHBV): its type and series, and where (SR70 without its dash and "-00") and when its last ZBHV was. */
    private fun findVehicle(exchange: HttpExchange, number: String?) {
        if (number == null || number !in vehicleNumbers) return reply(exchange, 200, mapOf("err" to "Vozidlo nenalezeno"))
        val last = zbhvConfirmations.lastOrNull { it.get("coachNum")?.asString == number }
        reply(exchange, 200, mapOf("oVehicle" to mapOf("sUIC" to number, "sType" to "Lokomotiva", "iVehicleSerieCode" to number.substring(4, 7).toInt()),
            "place" to (last?.get("sr70")?.asString?.removeSuffix("-00")?.replaceFirst("-", "") ?: ""), "time" to (last?.get("date")?.asString ?: "")))
    }

    private fun codeList(exchange: HttpExchange, query: Map<String, String>) = when (query["serviceName"]) {
        "HV" -> reply(exchange, 200, vehicleNumbers.filter { it.startsWith(query["beginningNumber"] ?: "") }.map { mapOf("cislo" to it) })
        "SR70" -> reply(exchange, 200, trains.values.flatMap { it.stops }.distinctBy { it.sr70 }.map { mapOf("stationName" to it.name, "sr70" to it.sr70) })
        else -> reply(exchange, 400, mapOf("message" to "Unknown code list"))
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
