package app.splash

/** What the screens ask of the bottom bar: show it, hide it, or reload its titles. */
enum class BottomNavigationState {
    SHOW,
    HIDE,
    RELOAD,
}
