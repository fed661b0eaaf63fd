package app.profile

/**
 * Body of the calls whose answer carries nothing that the app reads (POST LOG/RegistrationQuiet,
 * LOG/Quitance_cloud).
 */
class EmptyResponse
