/*
 * Matches each context element that is not a Job.
 */
package context

object NotJobPredicate: (ContextElement) -> Boolean{
    override fun invoke(element: ContextElement): Boolean = element !is Job
}
