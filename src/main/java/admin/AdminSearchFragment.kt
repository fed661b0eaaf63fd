package admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.search.SearchTabAFragment
import app.search.SearchTabBFragment
import app.search.SearchTabFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel

/**
 * "Seznámení se ZOB" (drawer item nav_admin, shown to auditors only): the brake-report (ZOB)
 * acquaintances searched by train on the first tab, by user on one day on the second and by user
 * over a period on the third. Both tabs share the
 * activity's AdminViewModel, whose firstTabSearch/secondTabSearch MainActivity's Back key clears
 * before it goes back to the first tab.
 */
class AdminSearchFragment : Fragment() {
    val viewModel: AdminViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /** The screen's root view while it is shown; null once its view is destroyed. */
    var binding: View? = null
    lateinit var tabLayout: TabLayout
    lateinit var adapter: AdminTabsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_admin_search, container, false)
        tabLayout = root.findViewById<TabLayout>(R.id.adminTabLayout)!!
        val pager = root.findViewById<ViewPager2>(R.id.adminViewPager)!!
        adapter = AdminTabsAdapter(this, listOf(SearchTabBFragment(), SearchTabAFragment(), SearchTabFragment()))
        pager.adapter = adapter
        TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = TAB_TITLES[position] }.attach()
        binding = root
        // The tabs' online flag follows the activity's connection state (its network callback).
        sharedViewModel.connectionEvents.observe(viewLifecycleOwner) { viewModel.result.value = it }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAB_TITLES = listOf("Vlak", "Uživatel", "Období")
    }
}

/** The admin screen's tabs, in tab order. */
class AdminTabsAdapter(host: Fragment, val fragments: List<Fragment>) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
