package app.vv.ui

/** The header of the vehicle list's summary; the summary builder fills in none of its parts. */
class HeaderListData
