package reviewimage

/** A review image in a list; a tap goes to the view model its [state]'s holder keeps (none: dropped). */
class ReviewImageItem(val state: State) {
    class State(val holder: Holder)

    class Holder(var viewModel: Any? = null)
}
