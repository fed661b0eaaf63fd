package datastore

import android.content.Context

/**

 * Ignores the given context and always returns an empty list.

 */

object ContextIgnoringLambda : Function1<Context, List<Nothing>> {



    /**
     * List<Nothing> is a subtype of every List type, so this fits any migration-list producer.
     */
    override fun invoke(p1: Context): List<Nothing> = emptyList()

}
