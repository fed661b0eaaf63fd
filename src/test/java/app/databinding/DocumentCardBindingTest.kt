/*
 * Checks that inflating the saved-train card layout through DataBindingUtil yields a
 * DocumentCardBinding whose root carries the binding as its tag. It also checks that a first pass
 * with no variables set leaves the labels at their empty-data texts and nothing pending.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved-train card built from its layout by its binding class, as the binder mapper builds it. */
@RunWith(RobolectricTestRunner::class)
class DocumentCardBindingTest {
    @Test
    fun bindsTheSavedTrainCardLayout() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        context.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.inflate<DocumentCardBinding>(
            LayoutInflater.from(context), R.layout.card_train_info_saved_train, FrameLayout(context), false)
        val root = binding.root
        binding.executePendingBindings()

        assertSame(root, binding.root)
        // The binding is kept as the root's tag under the data binding library's own id, which is
        // how DataBindingUtil.getBinding finds it again from the view.
        assertSame(binding, root.getTag(androidx.databinding.library.R.id.dataBinding))
        assertSame(root.findViewWithTag<android.view.View>("binding_1"), null)
        // With no item bound, the first label's expression yields "null - null" and the second
        // label stays empty.
        assertEquals("null - null", binding.labelFirst.text.toString())
        assertEquals("", binding.labelSecond.text.toString())
        assertEquals(false, binding.hasPendingBindings())
    }
}
