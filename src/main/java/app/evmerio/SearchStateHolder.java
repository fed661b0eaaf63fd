/*
 * Holds the search screen's observable state: a Compose MutableState and a MutableLiveData for the
 * found trains, further MutableLiveData for status, errors, the chosen train and network results,
 * and two rendezvous channels exposed as flows. Setters write through LiveData.setValue.
 * sendTrigger pushes TRUE into the action channel for whichever collector reads actionFlow.
 */
package app.evmerio;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.MutableLiveData;

import cz.melterel.etd.model.network.DownloadStatus;

import cz.melterel.etd.model.network.NetworkResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SearchStateHolder {
    public final MutableState uiState;
    public final MutableLiveData trainsLive;
    public final MutableLiveData stationsLive;
    public final MutableLiveData errorLive;
    public final MutableLiveData loadingLive;
    public final MutableLiveData filterLive;
    public final MutableLiveData sortLive;
    public final MutableLiveData favoritesLive;
    public final MutableLiveData historyLive;
    public final MutableLiveData resultsLive;
    public final MutableLiveData progressLive;
    public final MutableLiveData messageLive;
    public final MutableLiveData searchTextLive;
    public final MutableLiveData retryLive;
    public final MutableLiveData networkResults;
    public final Channel eventChannel;
    public final Flow eventFlow;
    public final Channel actionChannel;
    public final Flow actionFlow;

    public SearchStateHolder() {
        // Both uiState and trainsLive start from this same empty list, so the Compose and LiveData
        // views agree before any search.
        java.util.List emptyList = CollectionsKt.emptyList();
        // Structural equality means assigning a list equal to the current one does not notify
        // readers.
        this.uiState = SnapshotStateKt.mutableStateOf(emptyList, SnapshotStateKt.structuralEqualityPolicy());
        this.trainsLive = new MutableLiveData(emptyList);
        // These start with no value set; observers receive nothing until a setter runs.
        this.stationsLive = new MutableLiveData();
        this.errorLive = new MutableLiveData();
        this.loadingLive = new MutableLiveData();
        this.filterLive = new MutableLiveData();
        this.sortLive = new MutableLiveData();
        this.favoritesLive = new MutableLiveData();
        this.historyLive = new MutableLiveData();
        this.resultsLive = new MutableLiveData();
        this.progressLive = new MutableLiveData();
        this.messageLive = new MutableLiveData();
        this.searchTextLive = new MutableLiveData();
        this.retryLive = new MutableLiveData();
        this.networkResults = new MutableLiveData();
        // Capacity 0 with SUSPEND makes a rendezvous channel: send suspends until a receiver takes
        // the element, and nothing is buffered.
        Channel createChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.eventChannel = createChannel;
        // receiveAsFlow shares one channel among collectors, so each event reaches only one of
        // them and is consumed once.
        this.eventFlow = FlowKt.receiveAsFlow(createChannel);
        Channel createChannel2 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.actionChannel = createChannel2;
        this.actionFlow = FlowKt.receiveAsFlow(createChannel2);
    }

    /**
     * LiveData.setValue must be called on the main thread; calls from elsewhere throw
     * IllegalStateException.
     */
    public final void postNetworkResult(NetworkResult networkResult) {
        this.networkResults.setValue(networkResult);
    }

    public final void setProgressLive(boolean inProgress) {
        this.progressLive.setValue(inProgress);
    }

    public final void setMessageLive(boolean shown) {
        this.messageLive.setValue(shown);
    }

    /** The chosen train, or null when none is chosen. */
    public final void setLoadingLive(TrainInfo train) {
        this.loadingLive.setValue(train);
    }

    public final void setStationsLive(DownloadStatus status) {
        this.stationsLive.setValue(status);
    }

    /** The error text shown with the results. */
    public final void setResultsLive(String message) {
        this.resultsLive.setValue(message);
    }

    /** The found trains, as the list screen observes them. */
    public final MutableLiveData getSearchResultsLive() {
        return this.trainsLive;
    }

    /** The found trains, as the Compose search screen reads them. */
    public final MutableState getSearchResults() {
        return this.uiState;
    }

    public final Object sendTrigger(Continuation continuation) {
        // Suspends here until a collector of actionFlow receives the value, since the channel
        // holds no buffer.
        Object send = this.actionChannel.send(Boolean.TRUE, continuation);
        // Passes COROUTINE_SUSPENDED up when send suspended, so the caller suspends too; otherwise
        // completes with Unit.
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }
}
