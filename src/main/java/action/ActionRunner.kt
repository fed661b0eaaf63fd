package action

/** An action handed to a collaborator that runs it later (e.g. a refresh of the timetable). */
fun interface ActionRunner {
    fun run()
}
