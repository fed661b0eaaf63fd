package app.evmerio;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import cz.melterel.etd.model.network.NetworkResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds the search screen's observable fields and two flows, each backed by its own channel; all
 * are final and created in the constructor.
 */
public final class SearchStateHolder {
    public final ParcelableSnapshotMutableState uiState;
    public final androidx.lifecycle.K_2 trainsLive;
    public final androidx.lifecycle.K_2 stationsLive;
    public final androidx.lifecycle.K_2 errorLive;
    public final androidx.lifecycle.K_2 loadingLive;
    public final androidx.lifecycle.K_2 filterLive;
    public final androidx.lifecycle.K_2 sortLive;
    public final androidx.lifecycle.K_2 favoritesLive;
    public final androidx.lifecycle.K_2 historyLive;
    public final androidx.lifecycle.K_2 resultsLive;
    public final androidx.lifecycle.K_2 progressLive;
    public final androidx.lifecycle.K_2 messageLive;
    public final androidx.lifecycle.K_2 searchTextLive;
    public final androidx.lifecycle.K_2 retryLive;
    public final androidx.lifecycle.K_2 networkResults;
    public final jb.l_2 eventChannel;
    public final kb.b_2 eventFlow;
    public final jb.l_2 actionChannel;
    public final kb.b_2 actionFlow;

    public SearchStateHolder() {
        Ja.w_2 emptyList = Ja.w_2.d;
        // uiState and trainsLive start from the same empty list; the other fields get no initial
        // argument.
        this.uiState = V.s_2.P(emptyList, V.g0_2.c);
        this.trainsLive = new androidx.lifecycle.K_2(emptyList);
        this.stationsLive = new androidx.lifecycle.K_2();
        this.errorLive = new androidx.lifecycle.K_2();
        this.loadingLive = new androidx.lifecycle.K_2();
        this.filterLive = new androidx.lifecycle.K_2();
        this.sortLive = new androidx.lifecycle.K_2();
        this.favoritesLive = new androidx.lifecycle.K_2();
        this.historyLive = new androidx.lifecycle.K_2();
        this.resultsLive = new androidx.lifecycle.K_2();
        this.progressLive = new androidx.lifecycle.K_2();
        this.messageLive = new androidx.lifecycle.K_2();
        this.searchTextLive = new androidx.lifecycle.K_2();
        this.retryLive = new androidx.lifecycle.K_2();
        this.networkResults = new androidx.lifecycle.K_2();
        jb.l_2 createChannel = a4.a_2.d(0, 7, null);
        this.eventChannel = createChannel;
        // Each flow reads only from its own channel, so events and actions never share a stream.
        this.eventFlow = new kb.b_2(createChannel, false);
        jb.l_2 createChannel2 = a4.a_2.d(0, 7, null);
        this.actionChannel = createChannel2;
        this.actionFlow = new kb.b_2(createChannel2, false);
    }

    public final void postNetworkResult(NetworkResult networkResult) {
        this.networkResults.i(networkResult);
    }

    public final Object sendTrigger(Continuation continuation) {
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends until the send
        // finishes; any other outcome becomes Unit.
        Object send = this.actionChannel.k(continuation, Boolean.TRUE);
        return send == CoroutineSingletons.COROUTINE_SUSPENDED ? send : Unit.INSTANCE;
    }
}
