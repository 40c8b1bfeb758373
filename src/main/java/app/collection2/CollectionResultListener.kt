/*
 * Routes fragment results for the collection screen into actions on the owning CollectionFragment:
 * opening the edit screen, sending delete, create-sheet or detail events to its view model, or
 * opening a share sheet. The key argument is never read, and only the index fixed at construction
 * picks the branch. A separate instance is needed for each index a caller wants to reach.
 */
package app.collection2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
import com.belrator.android.R
import favoriteresult.dialog.FavoriteResultDialog

// One listener type serves several fragment result keys; index selects the handler.
class CollectionResultListener(private val fragment: CollectionFragment, private val index: Int) :
    (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        with(fragment) {
            when (index) {
                0 -> {
                    openEditCollectionFragment(result)
                }

                1 -> {
                    getViewModel().onEvent(DeleteCollection(result))
                }

                2 -> {
                    getViewModel().onEvent(OpenCreateCollectionSheetEvent(result))
                }

                // Index 3 runs the same handler as index 0.
                3 -> {
                    openEditCollectionFragment(result)
                }

                4 -> {
                    // Missing strings fall back to empty strings, so openShareSheet never receives
                    // null.
                    val collectionUrl = result.getString("collectionUrl") ?: ""
                    val encodedUrl = result.getString("encodedUrl") ?: ""
                    openShareSheet(collectionUrl, encodedUrl)
                }

                else -> {
                    // API 33 and higher use the typed getParcelable. Older versions use the
                    // untyped call with a safe cast, so a value of the wrong type yields null
                    // instead of throwing. A null item leaves the collection name and ID empty.
                    val collectionItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("SIMPLIFIED_COLLECTION_ITEM", SimplifiedCollectionUiModel::class.java)
                    } else {
                        result.getParcelable<Parcelable>("SIMPLIFIED_COLLECTION_ITEM") as? SimplifiedCollectionUiModel
                    }
                    getViewModel().onEvent(
                        OpenCollectionDetailEvent(
                            userCollectionsUiModel = UserCollectionsUiModel(
                                collectionItem?.collectionName.orEmpty(),
                                collectionItem?.collectionId.orEmpty(),
                                "",
                                "",
                                false,
                                -1,
                                emptyList()
                            )
                        )
                    )

                    // requireActivity throws if the fragment is not attached to an activity at
                    // this point.
                    FavoriteResultDialog.newInstance(
                        getStringResourceManager().getString(R.string.changedCollectionName)
                    ).show(requireActivity().supportFragmentManager, "FavoriteResultDialogFragment")
                }
            }
        }
    }

}
