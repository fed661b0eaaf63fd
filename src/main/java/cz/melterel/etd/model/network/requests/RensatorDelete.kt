package cz.melterel.etd.model.network.requests

import cz.melterel.etd.model.network.requests.bodies.IEtdBodyRequest

/** Tells the server that these downloaded files were deleted. */
data class RensatorDelete(val fileNames: List<String>, val driverIc: String) : IEtdBodyRequest

/** The same, with each file's enrichment and version. */
data class RensatorDeleteEnhanced(val files: List<RensatorDeleteFile>, val driverIc: String) : IEtdBodyRequest
