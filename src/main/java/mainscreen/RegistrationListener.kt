package mainscreen

import cz.melterel.etd.xmlttp.model.RegistrationData2

/**
 * The screen that takes a train's registration data on to the registration (the driver's choice of
 * mode and the volume check).
 */
interface RegistrationListener {
    fun handleRegistration(registrationData: RegistrationData2)
}
