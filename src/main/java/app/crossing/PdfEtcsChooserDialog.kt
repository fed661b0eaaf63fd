/*
 * Presents the ETCS chooser inside the PDF viewer, backed by the activity-scoped
 * PDFActivityViewModel and injected through Hilt component plumbing. On attach it wraps the
 * context, builds the component once and keeps the host as EtcsChooserListener when it implements
 * that interface. onCreateView inflates the dialog_choose_etcs layout, follows the helper's
 * download result while the view lives and binds the download button. Choosing an item starts
 * PDFETCSActivity from the host.
 */
package app.crossing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import app.databinding.EtcsDialogBinding
import app.callbacks.UiCallback
import app.pa.ui.ActionClickListener
import app.ui.util.setWidthPercent
import androidx.databinding.DataBindingUtil
import cz.melterel.etd.evmerio.R

/**
 * Modální dialog pro výběr ETCS rozhraní.
 */
class PdfEtcsChooserDialog
: DialogFragment(), EtcsItemListener, GeneratedComponentManager<Any> {
    // Set only from a host that implements EtcsChooserListener and reset in onDetach, so clicks
    // after detach are ignored.
    private var listener: EtcsChooserListener? = null

    val viewModel: PDFActivityViewModel by activityViewModels()

    var binding: EtcsDialogBinding? = null

    private var injected = false

    override fun onAttach(context: Context) {
        // super.onAttach runs inside injectFragment, ahead of wrapping and injection.
        injectFragment(context)
        if (context is EtcsChooserListener) {
            this.listener = context
        }
    }

    var helper: EtcsContentAdapter? = null

    var layoutManager: LinearLayoutManager? = null

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val injectedContext = injectedContext
        // If a wrapper already exists, its activity must be the one passed in; otherwise an
        // IllegalStateException is raised.
        Preconditions.checkState(
            injectedContext == null || FragmentComponentManager.findActivity(injectedContext) ===
                    activity,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            // Runs only on the first of the two attach callbacks. The cast result is discarded,
            // and the cast fails if the component is not a PdfEtcsChooserDialogInjector.
            generatedComponent() as PdfEtcsChooserDialogInjector
        }
    }

    override fun getContext(): Context? {
        // With no base context and contextAttached false, the fragment counts as detached and gets
        // null; in every other case the cached wrapper is returned.
        if (super.getContext() == null && !contextAttached) {
            return null
        }
        initContextWrapper()
        return injectedContext
    }

    private fun initContextWrapper() {
        if ((injectedContext) == null) {
            injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Records whether the get-context fix is disabled; that flag decides whether
            // getContext keeps answering after the base context is gone.
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as PdfEtcsChooserDialogInjector
        }
    }

    private var injectedContext: ContextWrapper? = null

    private var contextAttached = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Routes the default factory through Hilt so view models obtained from this fragment can
        // be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onResume() {
        super.onResume()
        // Sets the dialog to 80 percent width through setWidthPercent each time the dialog
        // resumes.
        setWidthPercent(80)
    }

    override fun onItemClick(text: String) {
        listener?.let {
            // The host is cast to PDFActivity before the viewer starts; a listener that is not a
            // PDFActivity makes this cast throw.
            val myIntent = Intent(it as PDFActivity, PDFETCSActivity::class.java)
            myIntent.putExtra("name", text)
            it.startActivity(myIntent)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflation uses a Hilt wrapper around the inflater's context so views inflated here see
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_etcs, container, false)

        // Result changes reach UiCallback kind 4 through FunctionObserver, scoped to
        // viewLifecycleOwner; a null helper or state means nothing is observed.
        viewModel.etcsHelper?.downloadState?.resultLiveData?.observe(viewLifecycleOwner, FunctionObserver(UiCallback(4, this)))

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding!!.downloadButton.setOnClickListener(ActionClickListener(2, this))
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    private fun componentManager(): FragmentComponentManager  {
        // Lazily creates one FragmentComponentManager. The outer check skips locking once the
        // manager exists, and the inner check settles races between threads.
        if (componentManager == null) {
            synchronized(componentLock) {
                if ((componentManager == null)) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!
    }
}
