package app.collect

import android.view.View
import app.image6.loadImage
import app.pelriro.PelriRoFragment
import app.pelriro.ViewState

/**
 * The stylist page's state renderer (kind 5, completion unused): its titles and texts, the
 * buttons' labels, the page's, outfits' and products' banners and the profile's avatar; the
 * products' banner shows only while the profile has products.
 */
class ViewStateSuspendLambda(
    private val fragment: PelriRoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (ViewState) -> Unit {

    override suspend fun invoke(state: ViewState) = with(fragment.binding) {
        toolbarTitle.text = state.pageTitle
        textViewTitle.text = state.title
        textViewDescription.text = state.combineProductDesc
        textViewEditPref.text = state.prefEditTitle
        textViewEditPrefDesc.text = state.prefEditDesc
        buttonEditSurvey.text = state.buttonEditText
        buttonGoToElsiva.text = state.buttonProfileText
        imageViewTopBanner.loadImage(state.bannerElsiUrl)
        outfitHeaderImageView.loadImage(state.bannerOutfitUrl)
        productHeaderImageView.loadImage(state.bannerProductUrl)
        productHeaderImageView.visibility = if (state.isProductListEmpty) View.GONE else View.VISIBLE
        avatarImage.loadImage(state.profile?.selectedAvatarUrl)
    }
}
