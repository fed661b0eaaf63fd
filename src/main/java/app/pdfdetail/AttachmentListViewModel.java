/*
 * View model holding the screen's SPO XML text and the flattened record list parsed from it.
 * Setting the text stores it in Compose state and then launches AttachmentListLoader in the view
 * model scope, and that loader fills itemsState. items refers to the same flow object as
 * itemsState.
 */
package app.pdfdetail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AttachmentListViewModel extends ViewModel {
    /**
     * Set by the loader before parsing; once it is true, later texts are stored but not parsed.
     */
    public boolean loaded;
    public final MutableStateFlow<java.util.List<spo.model.SpoRecord>> itemsState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final MutableStateFlow<java.util.List<spo.model.SpoRecord>> items = itemsState;
    /**
     * The SPO XML text that the screen shows (null until it is read); setting it parses it into
     * items (once per view model, AttachmentListLoader).
     */
    private final MutableState<String> jsonStringXml = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public String getJsonStringXml() {
        return jsonStringXml.getValue();
    }

    public void setJsonStringXml(String xml) {
        jsonStringXml.setValue(xml);
        // Each call launches a new coroutine, even when loaded is already true; in that case the
        // loader returns at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttachmentListLoader(xml, this, null));
    }
}
