package cz.melterel.etd.model.network.requests

import cz.melterel.etd.model.network.response2.TrainIdentIS

/** What a confirmation to IS names: the transaction and the train. */
data class RequestConfirmationDataIS(val transId: String, val trainIdent: TrainIdentIS)
