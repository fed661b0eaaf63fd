package cz.melterel.etd.spo.model.database.repository

import cz.melterel.etd.spo.model.database.entity.SPOFavoriteEntity
import cz.melterel.etd.spo.model.database.entity.SPOHistoryEntity
import cz.melterel.etd.spo.model.database.entity.SPOTrackEntity
import spo.model.SpoTrackline
import java.time.LocalDate

// The local tables keep a trackline under its server id, with its validity dates as ISO text
// (start, end), so a stored row opens the same SPO document again. The direction is not stored.

fun SpoTrackline.toEntity() = SPOFavoriteEntity(id.toLong(), name, validFrom.toString(), validTo.toString())

fun SpoTrackline.toJournalEntity() = SPOHistoryEntity(id.toLong(), name, validFrom.toString(), validTo.toString(), isFav)

fun SpoTrackline.toTrackEntity() = SPOTrackEntity(id.toLong(), name, validFrom.toString(), validTo.toString(), isFav)

fun SPOFavoriteEntity.toModel() = SpoTrackline(id.toInt(), name, null, LocalDate.parse(start), LocalDate.parse(end), true)

fun SPOHistoryEntity.toModel() = SpoTrackline(id.toInt(), name, null, LocalDate.parse(start), LocalDate.parse(end), isFav)

fun SPOTrackEntity.toModel() = SpoTrackline(id.toInt(), name, null, LocalDate.parse(start), LocalDate.parse(end), isFav)
