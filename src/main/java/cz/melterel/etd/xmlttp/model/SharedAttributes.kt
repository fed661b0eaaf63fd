/*
 * Groups eleven holders of the timetable's shared lists, among them train types, notes, EVs and
 * parameters; each holder starts null, so readers check it before use.
 */
package cz.melterel.etd.xmlttp.model

class SharedAttributes {
    var trainTypes: TrainTypes? = null
    var kindsOfTrain: KindsOfTrain? = null
    var brakePercentsRow: BrakePercentsRow? = null
    var notes: Notes? = null
    var wayBrakes: WayBrakes? = null
    var cables: Cables? = null
    var evs: EVs? = null
    var eVFunctions: EVFunctions? = null
    var rollingResistances: RollingResistances? = null
    var trainParameters: TrainParameters? = null
    var interferenceNotes: InterferenceNotes? = null
}
