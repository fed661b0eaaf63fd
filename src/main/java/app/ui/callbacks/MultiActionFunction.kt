/*
 * Wraps a zero-argument function whose behavior is chosen by caseId at construction, so one class
 * can serve as several small callbacks. Each call to invoke casts target to the type its case
 * expects. It then either returns a computed value or runs a side effect and returns Unit, and a
 * target of the wrong type throws ClassCastException. Case 7 and every id outside 0 to 10 throw
 * instead of returning.
 */
package app.ui.callbacks

import app.profile.ResultCallback
import actions.ActionQueue
import resources.ResourceOwner
import refs.NullableRef
import measure.ItemsHolder
import measure.MeasuredItem
import measure.Measure
import sources.SourceHolder
import range.RangeState
import composition.Composer
import composition.Params
import graphics.ColorHolder
import results.ResultUtils
import androidx.compose.foundation.lazy.layout.U_2
import disposables.Disposable
import app.error.RouteDescriptorHolder
import coroutines.CoroutineBuilders
import o0.f_2
import kotlin.jvm.internal.Lambda
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList

/** Runs one of several small actions on [target], selected by [caseId]. */
class MultiActionFunction(
        @JvmField val caseId: Int,
        @JvmField val target: Any?,
    ) : Lambda<Any?>(0),
        Function0<Any?> {
        /**
         * Fixes caseId to 7 and stores composer as target, so invoking an instance built this way
         * throws NullPointerException.
         */
        constructor(
            composer: Composer,
            params: Params,
        ) : this(7, composer)

        override fun invoke(): Any? {
            when (caseId) {
                0 -> {
                    // The `!!` throws NullPointerException when e is null, before any list is
                    // built.
                    val e = (target as ContextWrapper2).e!!
                    val iterable = e.a()
                    // The list is presized to the iterable's size when it is a Collection,
                    // otherwise to 10. Each element is cast to X509Certificate, so a certificate
                    // of another type throws ClassCastException.
                    val list = ArrayList<X509Certificate>(if (iterable is Collection<*>) iterable.size else 10)
                    for (certificate in iterable as Iterable<Certificate>) {
                        list.add(certificate as X509Certificate)
                    }
                    return list
                }
                1 -> {
                    val e = target as ActionQueue
                    e.a().b(e.t)
                    return Unit
                }
                2 -> {
                    CoroutineBuilders.f((target as ResourceOwner).k, null)
                    return Unit
                }
                3 ->
                    return (target as NullableRef?)?.let { ResultCallback(4, it).invoke() as Boolean } ?: false

                4 -> return ResultUtils.e0((target as SourceHolder).a())
                5 -> {
                    val e = (target as ItemsHolder).e as ArrayList<Any?>
                    // Picks the item with the largest measured value.
                    val q: MeasuredItem? =
                        if (e.isEmpty()) {
                            null
                        } else {
                            // Scans linearly and replaces the current pick only on a strictly
                            // larger value, so ties keep the earliest item; values 2, 5, 5 pick
                            // index 1.
                            var o = e[0]
                            var c = (o as MeasuredItem).a.c()
                            val l0 = e.lastIndex
                            if (1 <= l0) {
                                var i2 = 1
                                while (true) {
                                    val o2 = e[i2]
                                    val c2 = (o2 as MeasuredItem).a.c()
                                    if (c.compareTo(c2) < 0) {
                                        o = o2
                                        c = c2
                                    }
                                    if (i2 == l0) break
                                    i2++
                                }
                            }
                            o
                        } as MeasuredItem?
                    val a: Measure? = q?.a
                    // An empty list leaves q null, so the result falls back to 0.0f.
                    return a?.c() ?: 0.0f
                }
                6 -> {
                    val e = target as RangeState
                    // The value e.f() is normalised between the converted values of e.f and e.h.
                    // With endpoints 10 and 30 and a value of 15, the result is (15 - 10) / 20 =
                    // 0.25.
                    val c = e.d().c(e.f.value)
                    val f = e.d().c(e.h.value) - c
                    val abs = Math.abs(f)
                    // A NaN span, or one no larger than 1e-6 in magnitude, returns 1.0f instead of
                    // dividing.
                    if (!java.lang.Float.isNaN(abs)) {
                        if (Math.abs(f) > 1.0E-6f) {
                            val f2 = (e.f() - c) / f
                            // Fractions within 1e-6 of either end snap to exactly 0 or 1, and
                            // values outside the range clamp the same way, so -0.3 gives 0 and 1.4
                            // gives 1.
                            return when {
                                f2 < 1.0E-6f -> 0.0f
                                f2 > 0.999999f -> 1.0f
                                else -> f2
                            }
                        }
                    }
                    return 1.0f
                }
                7 -> throw NullPointerException()
                8 -> {
                    val e = target as ColorHolder
                    // 9205357640488583168L is the packed "unspecified" sentinel value.
                    return if (!((e.c.value as f_2).a_3 == 9205357640488583168L) &&
                        !f_2.e((e.c.value as f_2).a_3)
                    ) {
                        // The packed value is passed on only when it is neither the sentinel nor
                        // accepted by f_2.e; otherwise the result is null.
                        e.a.b((e.c.value as f_2).a_3)
                    } else {
                        null
                    }
                }
                9 -> return (target as U_2).g0.b()
                10 -> {
                    val d = target as Disposable
                    d.c()
                    return Unit
                }
                else ->
                    throw IllegalArgumentException(
                        "Cannot generate NavArguments for polymorphic serializer " +
                            "${target as RouteDescriptorHolder}. Arguments can only be generated from concrete " +
                            "classes or objects.",
                    )
            }
        }
    }
