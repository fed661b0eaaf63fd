package cz.melterel.etd.xmlttp.activities

import android.os.Bundle
import app.ui.XmlBaseActivity
import cz.melterel.etd.ViewModelMapFactory
import app.databinding.XmlTtpActivityBinding
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

/**
 * The timetable screen of a plain XML timetable (ActivityType.NORMAL_XML): the layout with the
 * header, timetable, SPO and map slots over XmlBaseActivity's set-up.
 */
open class XmlActivity : XmlBaseActivity() {
    /** Set once the activity component has been resolved (the first context callback). */
    @JvmField
    var injected = false

    /** The views of activity_xml_ttp (the header, timetable, SPO and map slots and their guidelines). */
    lateinit var binding: XmlTtpActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = XmlTtpActivityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // The timetable list in its slot; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment1, XMLFragment()).commit()
        }
    }

    override fun injectComponent() {
        if (!injected) {
            injected = true
            (generatedComponent() as ViewModelMapFactory).appComponent
        }
    }
}
