/*
 * Holds the display flags of the loaded XML timetable and turns them into a display mode.
 * getXmlDisplayMode needs both readOnlyFlag and normalFlag to be set; shouldShowTimetable builds
 * on that mode and also needs activeFlag and cinemaFlag.
 */
package app.map4;

import android.util.Log;

import app.model.rows.DisplaySettings;
import cz.melterel.etd.xmlttp.model.XmlDisplayMode;

import java.util.ArrayList;

public final class XmlDisplayState {
    public boolean readOnly;
    public String tudu;
    public String startTime;
    public String endTime;
    public Boolean normalFlag;
    public Boolean cinemaFlag;
    public Boolean readOnlyFlag;
    public Boolean activeFlag;
    public boolean loaded;
    public final ArrayList listeners = new ArrayList();
    public boolean ready;
    public DisplaySettings routeFlags = new DisplaySettings(false, false);
    public final ArrayList pending = new ArrayList();
    public final ArrayList observers = new ArrayList();
    /** The SR70s of the stations whose report obligation the driver confirmed, so that rows built again (another track) keep them confirmed. */
    public final ArrayList<String> isClickAble = new ArrayList<>();

    /**
     * normalFlag, not cinemaFlag, selects CINEMA here.
     */
    public final XmlDisplayMode getXmlDisplayMode() {
        Boolean bool = this.readOnlyFlag;
        if (bool != null) {
            boolean readOnly = bool.booleanValue();
            Boolean bool2 = this.normalFlag;
            if (bool2 != null) {
                boolean cinema = bool2.booleanValue();
                // Read-only wins: when both flags are true the result is READ_ONLY.
                if (readOnly) {
                    Log.d("XMLVM", "get xml mode = Read only");
                    return XmlDisplayMode.READ_ONLY;
                }
                if (cinema) {
                    Log.d("XMLVM", "get xml mode = Cinema");
                    return XmlDisplayMode.CINEMA;
                }
                Log.d("XMLVM", "get xml mode = Normal");
                return XmlDisplayMode.NORMAL;
            }
            // Without normalFlag, a true readOnlyFlag is ignored and the result is still NORMAL.
            return XmlDisplayMode.NORMAL;
        }
        return XmlDisplayMode.NORMAL;
    }

    public final boolean shouldShowTimetable() {
        boolean isNormal = getXmlDisplayMode() == XmlDisplayMode.NORMAL;
        Boolean bool = this.activeFlag;
        if (bool != null) {
            boolean activeValue = bool.booleanValue();
            Boolean bool2 = this.cinemaFlag;
            if (bool2 != null) {
                boolean cinemaValue = bool2.booleanValue();
                // With readOnlyFlag false, normalFlag false, activeFlag true and cinemaFlag false,
                // the result is true. Setting cinemaFlag to true gives false, and so does a null
                // activeFlag or cinemaFlag.
                return isNormal && activeValue && !cinemaValue;
            }
        }
        return false;
    }
}
