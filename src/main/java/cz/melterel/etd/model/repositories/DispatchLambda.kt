/*
 * Packs several one-argument functions into one Function1, choosing the branch by the selector
 * fixed at construction. Each branch casts its argument, so an argument of the wrong type throws
 * ClassCastException.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.common.Company
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.model.rows.RailItem
import app.search.screen.DefaultValueFactory
import xb.l_2
import xb.m_2
import xb.n_2
import xb.o_2
import xb.q_2

// One function object whose behaviour is chosen by the selector given at construction.
class DispatchLambda(val selector: Int) : Function1<Any?, Any?> {

    override operator fun invoke(value: Any?): Any? {

        // Selector 0 maps a Company through UserRepo, 1 returns a RailItem's name and 2 returns
        // Unit. Any other value, such as -1 or 7, adds the five JSON element descriptors below.
        when (selector) {

            0 -> return UserRepo.mapCompany(value as Company)
            1 -> return (value as RailItem).name
            2 -> return Unit

            else -> {
                val builder = value as ClassSerialDescriptorBuilder

                builder.element("JsonPrimitive", q_2(l_2(0)))
                builder.element("JsonNull", q_2(m_2(0)))
                builder.element("JsonLiteral", q_2(DefaultValueFactory(1)))
                builder.element("JsonObject", q_2(n_2(0)))
                builder.element("JsonArray", q_2(o_2()))

                return Unit
            }
        }

    }

}
