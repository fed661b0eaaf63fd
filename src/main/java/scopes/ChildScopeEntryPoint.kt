package scopes

import dagger.hilt.android.components.FragmentComponent

/**
 * The fragment component of one fragment.
 */
interface ChildScopeEntryPoint : FragmentComponent
