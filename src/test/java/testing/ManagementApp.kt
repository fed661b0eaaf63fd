package testing

import android.app.Application
import android.content.Context
import android.content.Intent
import app.mdm.MdmService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.mdm.ManagementApp

/** Installs the device-management app beside ETD, whose session service the timetable screen binds. */
fun installManagementApp(context: Context) {
    ManagementApp().install(context)
    val mdm = Intent(context, MdmService::class.java)
    val service = Robolectric.buildService(MdmService::class.java, mdm).create().get()
    shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(mdm, mdm.component, service.onBind(mdm))
}
