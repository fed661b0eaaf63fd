package app.ui.callbacks2

import android.animation.ValueAnimator
import android.content.Context

/**
 * What R8 merged into TrainDetailHolder from library code: a d5.c_2 provider of the Play in-app
 * update manager, and an animation list with its listener (StateListAnimator). No app code calls
 * them. Out of the build.
 */
internal class TrainDetailHolderPending : d5.c_2 {
    var cardViewContent: Any? = null
    var cardViewFavTrains: Any? = null
    var variableTrainStatementItem: Any? = null

    constructor() {
        cardViewContent = ArrayList<Any?>()
        cardViewFavTrains = null
        // The listener is created with this holder.
        variableTrainStatementItem = H4.b_2(2, this)
    }

    override fun a(): Any {
        val manager = (cardViewContent as d5.c_2).a()
        val config = (cardViewFavTrains as d5.c_2).a() as com.google.android.play.core.appupdate.c_2
        val context = (variableTrainStatementItem as com.google.android.play.core.appupdate.e_2).d.d as Context?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return com.google.android.play.core.appupdate.d_2(
            manager as com.google.android.play.core.appupdate.k_2,
            config,
            context
        )
    }

    fun addColorAnimation(animation: IntArray, colorAnimation: ValueAnimator) {
        val buttonAnimation = Cc.a_2(animation, colorAnimation)
        colorAnimation.addListener(variableTrainStatementItem as H4.b_2)
        (cardViewContent as ArrayList<Any?>).add(buttonAnimation)
    }
}
