package xml

import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel

/** The XML instructions' content; its check box (VehicleListLambda kind 2) keeps each record's flag in [viewModel]'s instructionStore. */
class XmlInstructionsContent(val viewModel: SPOXMLViewModel)
