/*
 * Draws a path built from sourcePoints, trimmed to the fraction range from trimOffset to trimEnd,
 * shifted by rotation. The path is drawn once with the startPath brush and once with the endPath
 * brush, which uses a cached Stroke. Callers mutate the public fields and raise needsRebuild or
 * pathDirty. draw then rebuilds only as much as those flags ask for and clears both flags. A
 * Stroke is rebuilt only while cacheInvalid is set. The trimmed path shares the full path's object
 * until real trimming is needed.
 */
package trim.path

import p0.Brush
import p0.Path
import p0.PathMeasure
import r0.DrawScope
import r0.Stroke

public class TrimPathContent : NavigationEvent() {
    public var startFraction: Float = 0f
    public var endFraction: Float = 1f
    public var trimOffset: Float = 0f
    public var rotation: Float = 0f
    public var pathDirty: Boolean = false
    public var needsRebuild: Boolean = true
    internal var sourcePoints: List<Any> = emptyList()
    public var cacheInvalid: Boolean = true

    protected val fullPath: Path = Path()

    /**
     * Aliases fullPath whenever no trimming applies, so it must never be rewound or written while
     * the alias holds.
     */
    private var trimmedPath: Path = fullPath

    public var strokeCache: Stroke? = null
    public var strokeWidth: Float = 1f
    public var miterLimit: Float = 4f
    public var strokeJoin: Int = 0
    public var strokeCap: Int = 0

    public var startPath: Brush? = null
    public var endPath: Brush? = null

    public var trimEnd: Float = 1f
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the measure must only be touched from the
     * drawing thread.
     */
    private val measure by lazy(LazyThreadSafetyMode.NONE) { PathMeasure() }

    override fun draw(drawScope: DrawScope) {
        // needsRebuild implies a re-trim as well, so pathDirty is not checked separately in that
        // case.
        if (needsRebuild) {
            PathPoints.build(sourcePoints, fullPath)
            rebuildTrimmedPath()
        } else if (pathDirty) {
            rebuildTrimmedPath()
        }
        needsRebuild = false
        pathDirty = false

        startPath?.let {
            drawScope.drawPath(trimmedPath, it, strokeWidth)
        }

        endPath?.let { brush ->
            val stroke = strokeCache?.takeIf { !cacheInvalid }
                ?: Stroke(startFraction, miterLimit, strokeJoin, strokeCap).also {
                    strokeCache = it
                    cacheInvalid = false
                }
            drawScope.drawPath(trimmedPath, brush, endFraction, stroke)
        }
    }

    private fun rebuildTrimmedPath() {
        // rotation is ignored here, because rotating the whole path still covers all of it.
        if ((trimOffset == 0f) && (trimEnd == 1f)) {
            trimmedPath = fullPath
            return
        }
        // After the untrimmed case trimmedPath equals fullPath, so a separate Path is allocated
        // rather than rewinding the shared one. Later rebuilds reuse that Path and keep its fill
        // type across rewind.
        if (trimmedPath == fullPath) {
            trimmedPath = Path()
        } else {
            val fillType = trimmedPath.fillType
            trimmedPath.rewind()
            trimmedPath.fillType = fillType
        }
        val metrics = measure
        metrics.setPath(fullPath, false)
        val totalLength = metrics.length
        // Worked example: trimOffset 0.25, trimEnd 0.75, rotation 0.5 and length 100 give start 75
        // and end 25. That takes the wrapped branch below, giving the segments 75 to 100 and 0 to
        // 25.
        val start = (trimOffset + rotation) % 1f * totalLength
        val end = (trimEnd + rotation) % 1f * totalLength

        // When the trimmed range wraps past the end of the path, it is built from two segments.
        if (start > end) {
            metrics.getSegment(start, totalLength, trimmedPath)
            metrics.getSegment(0f, end, trimmedPath)
        } else {
            metrics.getSegment(start, end, trimmedPath)
        }
    }

    override fun toString(): String = fullPath.toString()
}
