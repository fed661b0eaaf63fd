package cz.melterel.etd.spo.model

import spo.model.SpoTrackline as SpoItem
import java.time.LocalDate

/**
 * Mapper pro převod z API DTO objektů na UI modely.
 * Model používaný pro UI je SpoItem.
 */

fun SPOTracklineDTO.toSpoItem(): SpoItem = SpoItem(
    id = id,
    name = name,
    trainDirection = trainDirection,
    validFrom = LocalDate.of(validFrom[0], validFrom[1], validFrom[2]), //Javovský LocalDate.of(Int, Int, Int) - získáme List, pročež nutné abychom předali Int hodnoty a ne celé pole
    validTo = LocalDate.of(validTo[0], validTo[1], validTo[2]),
    isFav = false
)
