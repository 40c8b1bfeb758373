/*
 * Turns the edit-collection view model's flows into screen updates, with one instance per flow.
 * Each instance casts what it receives to that flow's type, so an index paired with the wrong flow
 * fails with a ClassCastException. Index 0 fills the labels, and index 1 shows or hides the
 * owner-only options. Any other index turns an event into a fragment result built from the sheet's
 * arguments and then dismisses the sheet.
 */
package app.actions

import android.view.View
import androidx.core.os.bundleOf
import ui.util.setFragmentResult

// One collector for the sheet's three flows; index picks the flow it handles.
internal class EditCollectionResultHandler(
    private val index: Int,
    private val fragment: EditCollectionBottomSheet,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        when (index) {
            // Sets the title and each option's text from the view state's labels.
            0 -> {
                (event as EditCollectionBottomSheetViewState).let { result ->
                    fragment.binding.tvTitle.setText(result.editLabel)
                    fragment.binding.tvAddNewProduct.setText(result.addNewProductLabel)
                    fragment.binding.tvShareCollection.setText(result.shareLabel)
                    fragment.binding.tvDeleteCollection.setText(result.deleteLabel)
                    fragment.binding.tvMoveProductAnotherCollection.setText(result.moveProductAnotherCollectionLabel)
                    fragment.binding.tvRenameCollection.setText(result.editCollectionNameLabel)
                }
            }

            // Add, move and rename are shown only for the user's own collection; share and delete
            // stay visible either way, and both local flags equal isOwnCollection.
            1 -> {
                (event as EditCollectionBottomSheetUiState).let { result ->
                    val isNameTextVisible = result.isOwnCollection
                    val visibleOriginalPrice = result.isOwnCollection
                    fragment.binding.tvAddNewProduct.visibility = if (isNameTextVisible) View.VISIBLE else View.GONE
                    fragment.binding.tvMoveProductAnotherCollection.visibility = if (visibleOriginalPrice) View.VISIBLE else View.GONE
                    fragment.binding.tvRenameCollection.visibility = if (visibleOriginalPrice) View.VISIBLE else View.GONE
                }
            }

            else -> {
                (event as EditCollectionEvent).let { result ->
                    val bundle = bundleOf(
                        "collectionName" to fragment.arguments?.getString("collectionName"),
                        "collectionId" to fragment.arguments?.getString("collectionId"),
                        "collectionUrl" to fragment.arguments?.getString("collectionUrl"),
                        "encodedUrl" to fragment.arguments?.getString("encodedUrl")
                    )

                    // Every result carries the collection's name, id, url and encodedUrl from the
                    // sheet's arguments, each null when absent. Add, remove and move also put an
                    // editCollectionType string, while rename and share send only these four
                    // values.
                    when (result) {
                        AddProductResult -> {
                            bundle.putString("editCollectionType", "ADD_PRODUCT_TO_COLLECTION")
                            setFragmentResult(bundle, fragment, "RESULT_ADD_NEW_PRODUCT")
                            // Each event sets its result first and then closes the sheet, so one
                            // tap yields at most one result.
                            fragment.dismiss()
                        }

                        is RemoveProductResult -> {
                            bundle.putString("editCollectionType", "REMOVE_PRODUCT_TO_COLLECTION")
                            // ownCollection falls back to false when the sheet has no arguments.
                            bundle.putBoolean("ownCollection", fragment.arguments?.getBoolean("ownCollection") ?: false)
                            setFragmentResult(bundle, fragment, "RESULT_DELETE_COLLECTION")
                            fragment.dismiss()
                        }

                        MoveProductResult -> {
                            bundle.putString("editCollectionType", "MOVE_PRODUCT_ANOTHER_COLLECTION")
                            setFragmentResult(bundle, fragment, "RESULT_MOVE_COLLECTION")
                            fragment.dismiss()
                        }

                        RenameCollectionResult -> {
                            // This request key matches RESULT_RENAME_COLLECTION in the sheet's
                            // companion.
                            setFragmentResult(bundle, fragment, "RESULT_RENAME_COLLECTION")
                            fragment.dismiss()
                        }

                        ShareCollectionResult -> {
                            setFragmentResult(bundle, fragment, "RESULT_SHARE_COLLECTION")
                            fragment.dismiss()
                        }
                    }
                }
            }
        }
    }
}
