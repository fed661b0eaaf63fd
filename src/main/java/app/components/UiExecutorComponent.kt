/*
 * Builds an ExecutorDispatcher around the Executor that the container holds under the UiExecutor
 * qualifier; a non-Executor value there fails the cast.
 */
package app.components

import coroutines.ExecutorDispatcher
import qualifiers.UiExecutor
import registry.ComponentContainer
import registry.ComponentFactory
import registry.Qualified
import java.util.concurrent.Executor

object UiExecutorComponent : ComponentFactory {
    override fun create(container: ComponentContainer): Any {
        val instance: Any = container.get(Qualified(UiExecutor::class.java, Executor::class.java))
        return ExecutorDispatcher(instance as Executor)
    }
}
