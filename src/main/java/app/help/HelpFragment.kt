/*
 * Shows the bundled help page in a WebView, with a simple options menu, and hands page events to
 * HelpWebViewClient. The client reads nightMode and the two style scripts from this fragment, so
 * onCreate must have set nightMode before a page finishes loading.
 */
package app.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.WebViewBaseBinding
import app.nightmode.ui.NightModeManager
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger

class HelpFragment
	: Fragment()
{
	// Assigned in onCreateView; reading it earlier throws.
	lateinit var binding : WebViewBaseBinding

	lateinit var nightMode: NightModeManager

	val helpUrl = "file:///android_asset/napoveda.html"

	val logTag = "HelpFragment"

	// Run by HelpWebViewClient as a javascript: URL to give white text on a black background.
	val darkStyleScript = "javascript:document.body.style.setProperty(\"color\", \"white\");" +
		"javascript:document.body.style.setProperty(\"background-color\", \"black\");"

	val lightStyleScript = "javascript:document.body.style.setProperty(\"color\", \"black\");" +
		"javascript:document.body.style.setProperty(\"background-color\", \"white\");"

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		// Without this the fragment's onCreateOptionsMenu is not called.
		setHasOptionsMenu(true)

		val ctx = requireContext()
		nightMode = NightModeManager(ctx)
	}

	override fun onCreateOptionsMenu(
		menu: Menu,
		inflater: MenuInflater)
	{
		// Drops items others have added, so only menu_simple's items remain.
		menu.clear()
		inflater.inflate(
			R.menu.menu_simple,
			menu)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?): View?
	{
		binding = DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_help,
			container,
			false)

		Logger.i(
			logTag,
			"Creating help fragment")

		val webView = binding.mWebView

		// Needed for the style scripts that HelpWebViewClient loads after each page.
		webView.settings.javaScriptEnabled = true
		webView.loadUrl(helpUrl)
		webView.webViewClient = HelpWebViewClient(this)

		return binding.root
	}
}
