/*
 * Composes AttachmentDetailView, then loads the asset all.xml as UTF-8 text and stores it on an
 * AttachmentListViewModel taken through ViewModelLazy from this activity's own store and default
 * factory.
 */
package cz.melterel.etd.spo.ui

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pdfdetail.AttachmentListViewModel

class TestSPOActivity : ComponentActivity() {

    val viewModelLazy = ViewModelLazy(
        AttachmentListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AttachmentDetailView()
        }

        val viewModel = viewModelLazy.value
        val xmlContent = try {
            val inputStream = assets.open("all.xml")
            val buffer = inputStream.use { it.readBytes() }
            String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            Log.d("readXmlFromAssets", "readXmlFromAssets: ${e.message}")
            e.printStackTrace()
            null
        }

        // The assignment runs later on an IO-dispatcher thread in the view model's scope, not
        // before onCreate returns.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.jsonStringXml = xmlContent
        }
    }
}
