package testing

import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.UserEntity
import kotlinx.coroutines.delay
import stubs.backend.Backend

/**
 * Stores [user] as the driver signed in with a token that [backend] issued, as the sign-in stores it
 * (with the device's push token [firebaseToken] once the main screen has kept it), and waits until
 * the app's session has read the token.
 */
suspend fun signIn(graph: AppComponent, backend: Backend, user: Backend.User = backend.users[0], firebaseToken: String? = null) {
    graph.userRepoProvider.get().insertUser(UserEntity(user.sapId, "tab", "t", Long.MAX_VALUE).apply {
        jmenoId = user.login; jwtToken = backend.token(user); this.firebaseToken = firebaseToken
    })
    val session = graph.sessionManagerProvider.get()
    repeat(100) { if (session.jwtToken.isEmpty()) delay(20) }
}
