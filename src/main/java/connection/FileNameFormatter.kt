package connection

/** A handle on an open connection that is reset whenever the connection ends. */
interface FileNameFormatter {
    fun reset()
}
