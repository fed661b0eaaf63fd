package zobdata

/** One ZOB (brake report) as ZobDataEntity keeps it under its paIdent; no caller reads its fields. */
class ZobData

/** The ZOB reports that ZobDataConverter reads back from their JSON text. */
class ZobDataList : ArrayList<ZobData>()
