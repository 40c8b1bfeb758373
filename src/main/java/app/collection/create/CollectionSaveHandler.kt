/*
 * Turns the outcome of creating or renaming a collection into a sheet event or an error state.
 * With action 0 a successful create sends CreateNewCollection with the new id from the response
 * and a localized confirmation text. With any other action a successful rename first marks the
 * collections as changed and then sends UpdateCollectionName. Failures in both branches replace
 * the UI state with the response's error text in red.
 */
package app.collection.create

import com.lcw.feature.favorite.domain.model.collection.ui.SaveCollectionWithOptionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.UpdateCollectionNameUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.update

internal class CollectionSaveHandler(
    private val viewModel: CreateCollectionViewModel,
    private val collectionName: String,
    private val action: Int
) {
    // action 0 handles the result of creating a collection, any other value the result of renaming one
    suspend fun invoke(result: Any) {
        when (action) {
            0 -> {
                // The cast throws if the result is not a create response; the view model pairs
                // action 0 only with saveCollectionWithOptions.
                val response = result as SaveCollectionWithOptionsUiModel
                if (response.succeeded) {
                    // Save başarılı olduğunda event gönder
                    val collection = SimplifiedCollectionUiModel(
                        collectionName = collectionName,
                        collectionId = response.collectionId
                    )
                    // The name shown is the one the user typed, held by this handler, not a value
                    // from the response.
                    viewModel.getEventChannel().trySend(
                        CreateNewCollection(
                            simplifiedCollectionUiModel = collection,
                            message = viewModel.getStringResources().getString(R.string.newCollectionCreated)
                        )
                    )
                } else {
                    // Hata durumunda hata göster
                    viewModel.getMutableUiState().update {
                        CreateCollectionUiState(
                            errorText = response.errorMessage,
                            isErrorVisible = true,
                            errorColorRes = R.color.lcwNewRed
                        )
                    }
                }
            }
            else -> {
                // Any action other than 0 is treated as a rename, so the result must be an
                // UpdateCollectionNameUiModel.
                val response = result as UpdateCollectionNameUiModel
                if (response.succeeded) {
                    // Save başarılı olduğunda event gönder
                    val collection = SimplifiedCollectionUiModel(
                        collectionName = collectionName,
                        collectionId = viewModel.getCollectionId()
                    )
                    // Marking the change before the event is sent sets the flag that tells the
                    // collection list to load again.
                    viewModel.markCollectionsChanged()
                    viewModel.getEventChannel().trySend(
                        UpdateCollectionName(collection)
                    )
                } else {
                    // Hata durumunda hata göster
                    viewModel.getMutableUiState().update {
                        // The rename response names its error field message, unlike errorMessage
                        // in the create response.
                        CreateCollectionUiState(
                            errorText = response.message,
                            isErrorVisible = true,
                            errorColorRes = R.color.lcwNewRed
                        )
                    }
                }
            }
        }
    }
}
