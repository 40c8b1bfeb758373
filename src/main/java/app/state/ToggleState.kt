package app.state

/** The app-wide state of the favourite collections' toggles while the app runs. */
class ToggleState
