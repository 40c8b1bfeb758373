package checkoutui

/** The close button of a checkout screen's header. */
interface CloseHandler {
    fun j1()
}
