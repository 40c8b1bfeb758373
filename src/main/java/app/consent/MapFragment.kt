/*
 * Wraps a ConsentInfoFragment and an integer kind as a no-argument callable whose invoke chooses
 * its action by kind. Kind 0 returns the fragment's parent fragment. Kinds 1 to 3 each send a
 * fixed event to the fragment's view model and return Unit.
 */
package app.consent

internal final class MapFragment : kotlin.jvm.functions.Function0<kotlin.Any> {


    private val fragment: app.consent.ConsentInfoFragment
	private val kind: kotlin.Int

    override fun invoke(): kotlin.Any {
        return when(kind) {

            0 -> {
                // Throws IllegalStateException when the fragment is not attached under a parent
                // fragment.
                fragment.requireParentFragment()
            }

            1 -> {
                fragment.viewModel.penetrate(app.consent.InitEvent)
                kotlin.Unit
            }

            2 -> {
                fragment.viewModel.penetrate(app.consent.CardPointInfoSerializer)
                kotlin.Unit
            }

            3 -> {
                fragment.viewModel.penetrate(app.consent.DiffItemCallback)
                kotlin.Unit
            }

            else -> {
                // Every other kind, negatives included, sends OutfitSkuSelectedEvent.
                fragment.viewModel.penetrate(app.consent.OutfitSkuSelectedEvent)
                kotlin.Unit
            }
        }
    }

    constructor(fragment: app.consent.ConsentInfoFragment, kind: kotlin.Int) : super() {
		this.fragment = fragment
		this.kind = kind
	}
}
