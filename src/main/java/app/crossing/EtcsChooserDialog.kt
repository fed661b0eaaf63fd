/*
 * Hosts a Hilt-injected dialog for downloading ETCS data and opening ETCS documents, backed by the
 * activity-scoped MainXMLTTPViewModel. Attaching wraps the context for Hilt, runs injection once
 * and keeps the host as listener if it implements EtcsChooserListener. onCreateView inflates the
 * binding, observes the controller's download result for the view's lifetime and wires the
 * download button. onItemClick opens PDFETCSActivity through the host.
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

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

import app.databinding.EtcsDialogBinding
import app.callbacks.ActionDispatcher
import app.ui.XmlBaseActivity
import app.ui.callbacks2.DateActionClickListener
import app.ui.util.setWidthPercent

/**
 * Modální dialog pro výběr ETCS rozhraní.
 */
class EtcsChooserDialog
    : DialogFragment(), EtcsItemListener, GeneratedComponentManager<Any> {
  // Null when the host doesn't implement EtcsChooserListener, in which case item clicks do
  // nothing; cleared on detach.
  private var listener: EtcsChooserListener? = null

  val viewModel: MainXMLTTPViewModel by activityViewModels()

  var binding: EtcsDialogBinding? = null

  private var injected = false

  override fun onAttach(context: Context) {
    // injectFragment calls super.onAttach before injecting, so the fragment is attached when the
    // component is built.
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
    // Fails when an existing wrapper belongs to a different activity than the one now attaching,
    // as happens when a retained fragment is reattached.
    Preconditions.checkState(
          injectedContext == null || FragmentComponentManager.findActivity(injectedContext) ===
            activity,
          "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained."
      )
    initContextWrapper()
    if (!injected) {
      injected = true
      // The injected flag limits this to the first attach. The result is only cast, and the cast
      // throws if the component isn't an EtcsChooserDialogInjector.
      generatedComponent() as EtcsChooserDialogInjector
    }
  }

  override fun getContext(): Context? {
    // Before attachment this returns null unless contextAttached was set by an earlier attach;
    // otherwise callers get the Hilt wrapper, not the raw context.
    if (super.getContext() == null && !contextAttached) {
      return null
    }
    initContextWrapper()
    return injectedContext
  }

  private fun initContextWrapper() {
    // The wrapper is built once; later calls keep it even if the base context changes.
    if ((injectedContext) == null) {
      injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  private fun injectFragment(context: Context) {
    super.onAttach(context)
    initContextWrapper()
    if (!injected) {
      injected = true
      generatedComponent() as EtcsChooserDialogInjector
    }
  }

  private var injectedContext: ContextWrapper? = null

  private var contextAttached = false

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
  }

  override fun onDetach() {
    super.onDetach()
    this.listener = null
  }

  override fun onResume() {
    super.onResume()
    setWidthPercent(80)
  }

  override fun onItemClick(text: String) {
    listener?.let {
      // The listener is cast to XmlBaseActivity, which throws for any other host; the tapped text
      // goes out as the "name" extra.
      val myIntent = Intent(it as XmlBaseActivity, PDFETCSActivity::class.java)
      myIntent.putExtra("name", text)
      it.startActivity(myIntent)
    }
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
      ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_etcs, container, false)

    // Each download result passes through SafeCallContinuation to ActionDispatcher kind 4 for this
    // dialog until the view is destroyed. If the controller or its state is null, nothing is
    // observed.
    viewModel.etcsController?.downloadState?.resultLiveData?.observe(
        viewLifecycleOwner, SafeCallContinuation(0, ActionDispatcher(4, this))
    )

    dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    binding!!.downloadButton.setOnClickListener(DateActionClickListener(1, this))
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
    // Dropped so the destroyed view hierarchy isn't held; binding!! after this point throws.
    binding = null
  }


  override fun generatedComponent(): Any {
    return componentManager().generatedComponent()
  }

  @Volatile
  private var componentManager: FragmentComponentManager? = null
  private val componentLock = Any()

  private fun componentManager(): FragmentComponentManager  {
    // The volatile field lets this unlocked read see a fully built manager, and the second check
    // inside the lock stops two threads from each creating one.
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
