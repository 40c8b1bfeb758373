/*
 * Handles a fragment result that carries a SimplifiedCollectionUiModel and turns it into a view
 * model intent for the edit-collection screen. The integer kind chooses between opening the
 * collection's detail screen and reporting the chosen collection.
 */
package app.collection.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.text.layout.BundleExtras
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel

class EditCollectionResultListener(
    val owner: EditCollectionFragment,
    val kind: Int,
) : Function2<String, Bundle, Unit> {
    @Suppress("DEPRECATION")
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and above read through BundleExtras. Older versions use the deprecated
        // getParcelable, and the safe cast turns a value of another type into null.
        val item = if (Build.VERSION.SDK_INT >= 33) {
            BundleExtras.getSimplifiedCollectionItem(bundle) as Parcelable?
        } else {
            bundle.getParcelable<Parcelable>("SIMPLIFIED_COLLECTION_ITEM") as? SimplifiedCollectionUiModel
        } as SimplifiedCollectionUiModel?

        when (kind) {
            // A missing item still navigates, with an empty ID and name.
            0, 1 -> {
                owner.viewModel.onIntent(
                    NavigateCollectionDetailIntent(
                        item?.collectionId ?: "",
                        item?.collectionName ?: "",
                    ),
                )
            }
            else -> {
                item ?: return
                // Only forwards the selection when a view model is already attached.
                (owner.viewModelHolder.value as EditCollectionViewModel?)?.onIntent(SimplifiedCollectionSelected(item))
            }
        }
    }
}
