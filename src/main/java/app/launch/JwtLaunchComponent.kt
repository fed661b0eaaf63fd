package app.launch

/**
 * Injector of JWTLoginActivity: the activity component that its context callback fills it from.
 */
interface JwtLaunchComponent
