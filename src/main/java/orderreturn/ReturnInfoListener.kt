package orderreturn

/** The return info row's callback: the message's link was tapped. */
interface ReturnInfoListener {
    fun onInfoMessageClick(link: String)
}
