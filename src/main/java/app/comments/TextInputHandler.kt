/*
 * Wraps entered text in a DiffItemCallback and sends it to the fragment's view model as an event.
 */
package app.comments

class TextInputHandler(private val owner: AllCommentsFragment, private val kind: Int) :
    (String) -> Unit {
    override fun invoke(text: String) {
        if (kind == 0) {
            owner.viewModel.onEvent(DiffItemCallback(text))
        } else {
            owner.viewModel.onEvent(DiffItemCallback(text))
        }
    }
}
