package cz.melterel.etd.xmlttp.activities

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import app.railway.TunnelBuilder
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal

/**
 * The timetable screen with the side rail panel: XmlBaseActivity picks ActivityType.SIDE_PANEL by
 * this class's name.
 */
open class XmlTTPActivity : XmlActivity() {
    /** The railway slot: the side rail panel or its reverse form (LambdaDispatcher kind 2). */
    var railwayPanel: TunnelBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        railwayPanel = TunnelBuilder(findViewById<FragmentContainerView>(R.id.fragment2), 1, supportFragmentManager)
        // The side rail panel in the railway slot (tag RAILWAY_FRAGMENT), and the compact
        // normal header in the header slot; after a recreation the fragment manager restores them.
        if (savedInstanceState == null) {
            railwayPanel?.showRailwayFragment(false)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_header, HeaderFragmentNormal()).commit()
        }
    }
}
