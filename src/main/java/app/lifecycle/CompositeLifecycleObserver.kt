/*
 * Adapts lifecycle events for two uses chosen by kind. Kind 1 forwards each event to the matching
 * DefaultLifecycleObserver callback and then to an optional second LifecycleEventObserver. Kind 0
 * waits for an event arriving while the adapter's manager has not saved state, then unregisters
 * itself and attaches the page holder if its container is on a window.
 */
package app.lifecycle

import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle.Event
import app.pager.PageAdapter

class CompositeLifecycleObserver : LifecycleEventObserver {
	@JvmField val target: Any
	@JvmField val delegate: Any?
	@JvmField val kind: Int
	constructor(defaultLifecycleObserver: DefaultLifecycleObserver, delegate: LifecycleEventObserver?) {
		this.kind = 1
		this.target = defaultLifecycleObserver
		this.delegate = delegate
	}
	constructor(owner: PageAdapter, view: PageViewHolder) {
		this.kind = 0
		this.target = view
		this.delegate = owner
	}
	override fun onStateChanged(source: LifecycleOwner, event: Event) {
		when (kind) {
			0 -> {
				val owner = delegate as PageAdapter
				// Returning here leaves the observer registered, so the attach is tried again on a
				// later event.
				if (owner.manager.isStateSaved()) return
				// Removed before attaching, so a single successful pass runs at most once per
				// registration.
				source.lifecycle.removeObserver(this)
				var holder = target as PageViewHolder
				val view = holder.container
				var frameLayout = view as FrameLayout
				var attachedView = frameLayout
				var isAttached = attachedView.isAttachedToWindow
				if (isAttached) {
					owner.attachHolder(holder)
				}
			}
			else -> {
				val obs = target as DefaultLifecycleObserver
				when (event) {
					Event.ON_CREATE -> {
						obs.onCreate(source)
					}
					Event.ON_START -> {
						obs.onStart(source)
					}
					Event.ON_RESUME -> {
						obs.onResume(source)
					}
					Event.ON_PAUSE -> {
						obs.onPause(source)
					}
					Event.ON_STOP -> {
						obs.onStop(source)
					}
					Event.ON_DESTROY -> {
						obs.onDestroy(source)
					}
					// Receiving ON_ANY throws before the delegate is reached.
					Event.ON_ANY -> {
						val msg = "ON_ANY must not been send by anybody"
						throw IllegalArgumentException(msg.toString())
					}
				}
				val del = delegate as LifecycleEventObserver?
				del?.onStateChanged(source, event)
			}
		}
	}
}
