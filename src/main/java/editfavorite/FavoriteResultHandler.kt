/*
 * Handles a fragment result according to axisKey, without reading requestKey. With 0, a chosen
 * collection is passed to the MapFragment as a CollectionSelectedAction. With 1, it navigates up
 * and then opens the collection's detail screen. With any other value, the sign-in flag goes to
 * the view model as a DeleteConfirmedAction.
 */
package editfavorite

import android.os.Bundle
import app.text.layout.BundleExtras
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.navigation.ScreenDestination

class FavoriteResultHandler(
    private val fragment: EditFavoriteFragment,
    private val axisKey: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (axisKey) {
            0 -> {
                // From API 33 the item is read through BundleExtras, while older versions use the
                // deprecated getParcelable with a safe cast, so a value of another type becomes
                // null.
                val selectedCollection = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    BundleExtras.getSimplifiedCollectionItem(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("SIMPLIFIED_COLLECTION_ITEM") as? SimplifiedCollectionUiModel
                }

                // When no collection came back, nothing happens.
                if (selectedCollection != null) {
                    // If adapterHolder.target is null, no action is sent.
                    val mapF = (fragment.adapterHolder.target) as MapFragment?
                    mapF?.onAction(CollectionSelectedAction(selectedCollection))
                }
            }
            1 -> {
                val result = if (android.os.Build.VERSION.SDK_INT >= 33) {
                    BundleExtras.getSimplifiedCollectionItem(bundle)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("SIMPLIFIED_COLLECTION_ITEM") as? SimplifiedCollectionUiModel
                }

                if (result != null) {
                    val navigator = fragment.getNavigator()
                    val component = fragment.getAnalyticsComponent()
                    // The edit screen is left first, so the detail screen opens from the previous
                    // one.
                    navigator.navigateUp(component)
                    fragment.getNavigator().navigateToDestination(
                        fragment.getAnalyticsComponent(),
                        ScreenDestination.CollectionDetail(
                            result.collectionId,
                            result.collectionName,
                        ),
                    )
                }
            }
            else -> {
                // getBoolean yields false when the key is absent.
                val isSignInSuccess = bundle.getBoolean("KEY_SIGN_IN_SUCCESS")
                fragment.getViewModel().onAction(DeleteConfirmedAction(isSignInSuccess))
            }
        }
    }
}
