package app.stations

import androidx.compose.runtime.getValue
import app.spo.ui.CrossItemContent
import app.spo.ui.SelectionLayout
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * The parts of XmlItemsAdapter that wait on classes and members no file of the tree holds yet: the pictogram and SPO content of the crossing and SPO rows
 * (app.spo.ui.CrossItemContent, SelectionLayout; they also need an SVG loader, and no SVG library is
 * among the build's libraries) and the departure-column references (SettingsHandler.updateReference,
 * setTransparentColor). Moved here unchanged; each goes back with what it needs. Out of the build.
 */
internal class XmlItemsAdapterPending {
    // onBindViewHolder
                    // The tag records the adapter position, and the highlighter is keyed by the
                    // item's own index, not by position. Because the view is recycled, both must
                    // be set on every bind.
                    holder.binding.childBinding.column6.apply {
                        tag = position
                        highlighter.updateReference(this, item.index)
                        highlighter.setTransparentColor(this)
                    }
    // onBindViewHolder
                    holder.binding.headerBinding.column6.apply {
                        tag = position
                        highlighter.updateReference(this, item.index)
                        highlighter.setTransparentColor(this)
                    }
    // onBindViewHolder
                    holder.binding.toolbarBinding.column6.apply {
                        tag = position
                        highlighter.updateReference(this, item.index)
                        highlighter.setTransparentColor(this)
                    }
    // onBindViewHolder
                    // setContent runs on every bind and replaces the previous composition. A
                    // recycled ComposeView therefore shows the current item rather than the one it
                    // was first given.
                    holder.binding.includedView.composeView.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            // Read through the compose State delegate, so the content recomposes
                            // when the file state for this item changes.
                            val pifState by CrossItemContent.getPifFileState(item)

                            // The index in onImageClick is the lambda's own parameter, passed by
                            // CrossItemContent. It hides the row index of onBindViewHolder and is
                            // not an adapter position.
                            CrossItemContent(
                                item = item,
                                pifFileState = pifState,
                                onImageClick = { index -> CrossItemContent.onImageClick(item, index) }
                            )
                        }
                    }
    // onBindViewHolder
                    holder.binding.includedView.composeView.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            val pifState by CrossItemContent.getPifFileState(item)

                            CrossItemContent(
                                item = item,
                                pifFileState = pifState,
                                onImageClick = { index -> CrossItemContent.onImageClick(item, index) }
                            )
                        }
                    }
    // onBindViewHolder
                    // spoData is captured for the composition. As with the crossing rows, each
                    // bind replaces the content so a recycled row shows the current item.
                    holder.binding.includedItem.composeView.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent {
                            SelectionLayout(spoData)
                        }
                    }
}
