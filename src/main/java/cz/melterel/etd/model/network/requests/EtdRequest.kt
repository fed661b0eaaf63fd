package cz.melterel.etd.model.network.requests

import cz.melterel.etd.model.network.requests.bodies.IEtdBodyRequest

/**
 * A request built by RequestFactory; the API call sends its body.
 */
data class EtdRequest(val body: IEtdBodyRequest?)
