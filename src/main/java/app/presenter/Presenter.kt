package app.presenter

/** Holds a screen's [presenter] (its view model) while the screen is alive; the screen clears it when destroyed. */
class Presenter<T> {
    var presenter: T? = null
}
