package pelriro.profile

import android.view.View

/** The stylist profile screen's buttons: kind 0 change profile, 1 create a profile, any other closes the screen. */
class ActionClickListener(private val fragment: PelriRoProfileFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.onAction(AddProfileAction)
            1 -> fragment.viewModel.onAction(NewProfileAction)
            else -> fragment.analyticsComponent.popBackStack()
        }
    }
}
