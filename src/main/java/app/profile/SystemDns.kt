package app.profile

import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Default DNS implementation, which uses [InetAddress.getAllByName] to
 * query the underlying operating system's DNS resolver.
 */
object SystemDns {

    /** Looks up [hostname] using the system DNS resolver.  */
    fun lookup(hostname: String): List<InetAddress> {
        // A NullPointerException from the resolver is rethrown as UnknownHostException, so callers
        // handle a single failure type.
        try {
            val all = InetAddress.getAllByName(hostname)
            return all.toList()
        } catch (e: NullPointerException) {
            val e1= UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            e1.initCause(e)
            throw e1
        }
    }
}
