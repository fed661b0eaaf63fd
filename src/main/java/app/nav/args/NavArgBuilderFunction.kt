/*
 * Invoked once per route argument with its index, name and type. It appends each required argument
 * to the path, so an argument id turns a path base into base/{id}, and adds nullable or optional
 * arguments as query placeholders instead.
 */
package app.nav.args

import app.nav.route.RouteBuilder
import app.nav.types.NavType
import app.nav.types.NullNavType
import kotlin.jvm.internal.Lambda

class NavArgBuilderFunction(
    val builder: RouteBuilder
) : Lambda<Unit>(3), Function3<Int, String, NavType<*>, Unit> {

    override fun invoke(
        index: Int,
        argName: String,
        navType: NavType<*>
    ) {

        // Required arguments become path segments
        if (navType !is NullNavType && !builder.serializer.descriptor.isElementOptional(index)) {

            builder.path = "${builder.path}/{$argName}"

        } else {
            // Else, add it as a query parameter
            builder.addQuery(argName, "{$argName}")
        }
    }
}
