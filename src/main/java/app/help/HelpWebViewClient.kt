/*
 * Keeps help navigation out of the WebView: web links open in an external viewer, mailto links
 * start a compose intent, and finished pages are recoloured for night mode.
 */
package app.help

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class HelpWebViewClient
(
	val helpFragment: HelpFragment
) : WebViewClient()
{
	// Recolours the loaded help page to match the current night mode setting
	override fun onPageFinished(
		view: WebView,
		url: String)
	{
		if (helpFragment.nightMode.isNightModeOn)
		{
			view.loadUrl(helpFragment.darkStyleScript)
		}
		else
		{
			view.loadUrl(helpFragment.lightStyleScript)
		}
	}

	override fun shouldOverrideUrlLoading(
		view: WebView?,
		request: WebResourceRequest?
	): Boolean
	{
		// A null request gives the text "null", which matches neither prefix below.
		val url = request?.url.toString()

		// Also matches https links.
		if (url.startsWith("http"))
		{
			helpFragment.startActivity(Intent(
				Intent.ACTION_VIEW,
				Uri.parse(url)))
		}
		else if (url.startsWith("mailto"))
		{
			val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
				data = Uri.parse("mailto:")
				putExtra(
					Intent.EXTRA_EMAIL,
					arrayOf(url.substringAfter(":")))
			}

			helpFragment.startActivity(mailIntent)
		}

		// True stops the WebView loading any clicked link itself, including schemes handled by
		// neither branch.
		return true
	}
}
