package lottie.listener

/** How a popup lays out its buttons. */
enum class ButtonOrientation {
    HORIZONTAL,
    VERTICAL,
}
