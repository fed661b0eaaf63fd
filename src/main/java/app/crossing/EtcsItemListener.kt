package app.crossing

/** Receives the name of the ETCS document picked in a chooser list (EtcsContentAdapter). */
interface EtcsItemListener {
    fun onItemClick(text: String)
}
