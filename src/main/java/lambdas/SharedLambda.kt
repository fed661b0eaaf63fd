package lambdas

import cz.melterel.etd.model.logger.Logger
import spo.model.SpoRecord

/**
 * Shared callback without captured values (an R8 group); [kind] selects the body. Kind 7 is the SPO
 * test list's item action: the tapped SPO record is written to the user-input log.
 */
class SharedLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            7 -> {
                val record = arg as SpoRecord
                Logger.userInput("User clicked on SPO test record: ${record.instructionId} ${record.trackName}")
            }
        }
        return Unit
    }
}
