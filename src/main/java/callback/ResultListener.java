/*
 * Callback interface whose one method receives a FabMenuStateImpl.
 */
package callback;

public interface ResultListener {
    void onResult(FabMenuStateImpl fabMenuStateImpl);
}
