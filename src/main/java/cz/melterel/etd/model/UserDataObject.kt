package cz.melterel.etd.model

/**
 * The signed-in user's data that requests carry: the driver's IC (jmenoId), the device
 * (tablet number), the SAP id and the Firebase token.
 */
class UserDataObject(
    val token: String,
    jmenoId: String,
    tabletNumber: String,
    sapid: String,
    fcmToken: String?
) {
    val driverIc: String = jmenoId
    val deviceSn: String = tabletNumber
    val sapId: String = sapid
    val firebaseToken: String? = fcmToken

    /** True when every value a request needs is filled. */
    fun dataOk(): Boolean = driverIc.isNotEmpty() && deviceSn.isNotEmpty() && sapId.isNotEmpty()

    override fun toString(): String = "UserDataObject(driverIc=$driverIc, deviceSn=$deviceSn, sapId=$sapId)"
}
