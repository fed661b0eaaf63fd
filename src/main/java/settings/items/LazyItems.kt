package settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/*
 * The settings list's items are compiled composable lambdas (classes implementing Function3/4 with
 * the Composer); these hand them to the lazy list as the composable item content they are.
 */

@Suppress("UNCHECKED_CAST")
fun LazyListScope.item(content: Function3<LazyItemScope, Composer, Int, Unit>) =
    item(content = content as @Composable LazyItemScope.() -> Unit)

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, contentType: (index: Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>) =
    items(count, contentType = contentType, itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit)
