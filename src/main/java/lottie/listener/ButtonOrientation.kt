package lottie.listener

/** How the popup dialog lays out its two buttons. */
enum class ButtonOrientation { HORIZONTAL, VERTICAL }
