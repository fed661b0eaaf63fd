/*
 * Builds an ExecutorDispatcher around the Executor that the container holds under the
 * LightweightExecutor qualifier; any non-Executor value registered there fails the cast.
 */
package app.components

import coroutines.ExecutorDispatcher
import qualifiers.LightweightExecutor
import registry.ComponentContainer
import registry.ComponentFactory
import registry.Qualified
import java.util.concurrent.Executor

object LightweightExecutorComponent : ComponentFactory {
    override fun create(container: ComponentContainer): Any {
        val instance: Any = container.get(Qualified(LightweightExecutor::class.java, Executor::class.java))
        return ExecutorDispatcher(instance as Executor)
    }
}
