/*
 * Lazy-list item content that inserts a fixed 12dp vertical gap through the composer's compose
 * block; one shared instance is reused, and its output is the same as that of the other SpacerItem
 * classes.
 */
package settings.items

import androidx.compose.foundation.layout.Spacer
import app.compose.compose
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

class SpacerItemA : Function3<LazyItemScope, Composer, Int, Unit> {
    companion object {
        /**
         * One instance suffices because the class has no fields.
         */
        val instance = SpacerItemA()
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = p2.compose {
        Spacer(Modifier.height(12.dp))
    }
}
