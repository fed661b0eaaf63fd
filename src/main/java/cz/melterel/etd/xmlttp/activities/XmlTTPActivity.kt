package cz.melterel.etd.xmlttp.activities

import android.os.Bundle
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2

/**
 * The timetable screen with the side rail panel: XmlBaseActivity picks ActivityType.SIDE_PANEL by
 * this class's name.
 */
open class XmlTTPActivity : XmlActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The side rail panel (J43) in the railway slot, as the railway panel's showRailwayFragment
        // places it (tag RAILWAY_FRAGMENT), and the compact normal header (J34) in the header slot;
        // after a recreation the fragment manager restores them.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment2, JalvoTroFragmentV2(), "RAILWAY_FRAGMENT")
                .replace(R.id.fragment_header, HeaderFragmentNormal()).commit()
        }
    }
}
