/*
 * Holds one EtdAPI reference, set once by the constructor and never reassigned.
 */
package app.flow3;

import cz.melterel.etd.model.network.api.EtdAPI;

public final class EtdApiHolder {
    public final EtdAPI api;

    public EtdApiHolder(EtdAPI api) {
        this.api = api;
    }
}
