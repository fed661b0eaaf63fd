package adminpages

/** The admin screen's second tab (search by user on one day), as MainActivity's Back key names it. */
typealias AdminResultsFragment = app.search.SearchTabAFragment
