package app.cinema

import app.animation.Config
import app.animation.Solver
import app.animation.Vector
import app.animation.VectorFunction
import app.render.RenderedPart
import app.ui.mapping.SettingsHandler
import app.util.QueueComparator
import java.util.ArrayList
import java.util.PriorityQueue

/**
 * Animation/render internals (ODE-solver vectors, rendered-part queues) that the shrinker merged into
 * CinemaTrainManager as its other three constructors: library code with no app caller, parked here,
 * out of the build, as it stood in the first commit.
 * Each constructor sets a different subset of the lateinit fields. A member that reads a field its
 * constructor did not set throws UninitializedPropertyAccessException.
 */
class CinemaTrainManagerPending : VectorFunction {
	private lateinit var velocityVector: Vector
	private lateinit var valueVector: Vector
	private lateinit var endVelocityVector: Vector
	private lateinit var pendingQueue: PriorityQueue<RenderedPart>
	private lateinit var cachedQueue: PriorityQueue<RenderedPart>
	private lateinit var storedParts: ArrayList<Any>
	private val lock = Any()
	private lateinit var solvers: Solver
	constructor() {
		// Both queues share one comparator, and their initial capacity matches the trim limit of
		// 120.
		val comparator = QueueComparator(2)
		pendingQueue = PriorityQueue(120, comparator)
		cachedQueue = PriorityQueue(120, comparator)
		storedParts = ArrayList()
	}

	constructor(solvers: Solver) {
		this.solvers = solvers
	}

	constructor(config: Config) : this(SettingsHandler(config))

	/**
	 * Afterwards the two queues hold at most 119 parts together. For example, 70 pending and 60
	 * cached lose 11 cached parts, leaving 70 + 49. Every removed part has its bitmap recycled.
	 */
	fun trimQueues() {
		synchronized(lock) {
			// recycle cached parts first, then pending ones, until both queues fit the limit
			while (pendingQueue.size + cachedQueue.size >= 120 && !cachedQueue.isEmpty()) {
				cachedQueue.poll().bitmap.recycle()
			}
			while (pendingQueue.size + cachedQueue.size >= 120 && !pendingQueue.isEmpty()) {
				pendingQueue.poll().bitmap.recycle()
			}
		}

	}

	/**
	 * Returns the largest per-component delay, or 0 when t_n is empty.
	 */
	override fun computeMaxDelay(t_n: Vector, x_n: Vector, v_nm1: Vector): Long {
		var max: Long = 0
		for (a in 0 until t_n.size()) {
			max = Math.max(max, solvers[a].evaluate(t_n[a], x_n[a], v_nm1[a]))
		}
		return max
	}

	override fun computeVelocity(h: Long, t_nm1: Vector, x_nm1: Vector, v_nm1: Vector): Vector {
		// The result vector is created once from the first input and then overwritten on every
		// call. A caller must copy it to keep an earlier result.
		if (!::velocityVector.isInitialized) {
			velocityVector = v_nm1.copy()
		}
		for (i in 0 until velocityVector.size()) {
			velocityVector[i] = solvers[i].velocity(h, t_nm1[i], x_nm1[i], v_nm1[i])
		}
		return velocityVector
	}

	override fun computeValue(h: Long, t_nm1: Vector, x_nm1: Vector, v_nm1: Vector): Vector {
		if (!::valueVector.isInitialized) {
			valueVector = t_nm1.copy()
		}
		for (i in 0 until valueVector.size()) {
			valueVector[i] = solvers[i].value(h, t_nm1[i], x_nm1[i], v_nm1[i])
		}
		return valueVector
	}

	override fun computeEndVelocity(t_nm1: Vector, x_nm1: Vector, v_nm1: Vector): Vector {
		if (!::endVelocityVector.isInitialized) {
			endVelocityVector = v_nm1.copy()
		}
		for (i in 0 until endVelocityVector.size()) {
			endVelocityVector[i] = solvers[i].endVelocity(t_nm1[i], x_nm1[i], v_nm1[i])
		}
		return endVelocityVector
	}
}
