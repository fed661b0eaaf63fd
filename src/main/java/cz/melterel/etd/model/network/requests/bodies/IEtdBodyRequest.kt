package cz.melterel.etd.model.network.requests.bodies

/**
 * The body of a request to the ETD/IS server, checked by RequestValidator before it is sent.
 */
interface IEtdBodyRequest
