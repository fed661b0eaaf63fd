package extensions

import android.app.Activity
import androidx.core.content.IntentCompat
import cz.melterel.etd.xmlttp.model.IntentXmlData

/** The extra under which the opening intent of a timetable activity carries its IntentXmlData. */
const val EXTRA_INTENT_XML_DATA = "intentXmlData"

/**
 * What the timetable activity was opened for (train, file, mode, filter…), as put in its intent by
 * intents.createXmlIntent. An activity opened without it cannot show a timetable, so this throws.
 */
fun getIntentXmlData(activity: Activity): IntentXmlData =
    requireNotNull(IntentCompat.getParcelableExtra(activity.intent, EXTRA_INTENT_XML_DATA, IntentXmlData::class.java)) {
        "The timetable activity was opened without $EXTRA_INTENT_XML_DATA"
    }
