package app.stations

import app.flow2.FlowFactory
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope

// Collects the XML view model's flow with a block bound to the fragment.
class ModelFlowCollector(
    val fragment: XMLFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.xmlViewModel
        val flowCollector = XmlFragmentFlowBlock(fragment)
        // The view model's modelFlow is collected in this coroutine, with each emission handled by
        // a block bound to this fragment.
        FlowFactory.collect(viewModel.modelFlow, flowCollector)
    }
}
