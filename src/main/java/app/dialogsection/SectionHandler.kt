package app.dialogsection

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.database.tables.SectionAcDataEntity
import cz.melterel.etd.model.repositories.SectionAcDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sectionac.SectionAcCollector

/**
 * The sections of the timetable menu ("Úseky", DialogSectionFragment): the driver's own sections of
 * the train (from km, to km, note), stored per TR ident, and the dialog's form, which outlives a
 * rotation of the dialog. When the dialog closes, the stored sections go to the side panel.
 */
class SectionHandler(
    private val repository: SectionAcDataRepository,
    private val scope: CoroutineScope,
    private val trIdent: () -> String?,
) {
    val startKm = mutableStateOf("")
    val endKm = mutableStateOf("")
    val note = mutableStateOf("")

    /** The train's stored sections, as the dialog lists them. */
    val stored = mutableStateOf<List<SectionAcDataEntity>>(emptyList())

    /** The stored sections, published when the dialog is finished (JalvoTroViewModelV2.setSections). */
    val sections = MutableLiveData<List<SectionAcCollector>>()

    fun load() {
        val ident = trIdent() ?: return
        scope.launch { stored.value = repository.getListByTrIdent(ident) }
    }

    /** Stores the form as the train's next section; both km are needed. */
    fun add() {
        val ident = trIdent() ?: return
        if (startKm.value.isBlank() || endKm.value.isBlank()) return
        val sectionId = (stored.value.maxOfOrNull { it.sectionId ?: 0 } ?: 0) + 1
        val entity = SectionAcDataEntity(null, sectionId, ident, startKm.value.trim(), endKm.value.trim(), note.value.trim())
        reset()
        scope.launch {
            repository.insert(entity)
            stored.value = repository.getListByTrIdent(ident)
        }
    }

    fun delete(entity: SectionAcDataEntity) {
        scope.launch {
            repository.deleteByIdAndTrainIdent(entity.id ?: return@launch, entity.trIdent)
            stored.value = repository.getListByTrIdent(entity.trIdent)
        }
    }

    /** Clears the form. */
    fun reset() {
        startKm.value = ""
        endKm.value = ""
        note.value = ""
    }

    fun markFinished() {
        sections.value = stored.value.map { it.toSectionAcCollector() }
    }
}
