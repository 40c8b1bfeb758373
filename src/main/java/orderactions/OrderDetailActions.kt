package orderactions

/** The clicks of the order detail screen's header. */
interface OrderDetailActions {
    fun onOrderNumberCopy(message: String)
}
