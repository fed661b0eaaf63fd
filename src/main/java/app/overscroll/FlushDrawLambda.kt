package app.overscroll

import node.NodeDrawScope

/** Draw lambda that only draws the content. */
object FlushDrawLambda : (NodeDrawScope) -> Unit {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    override fun invoke(scope: NodeDrawScope) {
        scope.drawContent()
    }
}
