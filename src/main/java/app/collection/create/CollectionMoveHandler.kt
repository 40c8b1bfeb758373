/*
 * Turns the outcome of moving products into another collection into a one-off event or an error
 * shown on the sheet. With action 0 a successful move sends a MoveToCollection event for the
 * target collection through the view model's channel, and a failed one replaces the UI state with
 * the response's error text. Any other action reads the message of a ListEvent, which the view
 * model passes when a request throws.
 */
package app.collection.create

import com.lcw.feature.favorite.domain.model.collection.ui.MoveOptionsBetweenCollectionsUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.update
import result.ListEvent

internal class CollectionMoveHandler(
    private val viewModel: CreateCollectionViewModel,
    private val action: Int
) {
    // action 0 handles the result of moving products, any other value a failure event
    suspend fun invoke(result: Any) {
        when (action) {
            0 -> {
                // The cast throws a ClassCastException if the caller passes any other type for
                // action 0.
                val response = result as MoveOptionsBetweenCollectionsUiModel
                if (response.succeeded) {
                    // Move başarılı olduğunda event gönder
                    val collection = SimplifiedCollectionUiModel(
                        collectionName = response.collectionName,
                        collectionId = response.collectionId
                    )
                    // trySend does not suspend; it returns at once whether or not the event was
                    // taken.
                    viewModel.getEventChannel().trySend(
                        MoveToCollection(collection)
                    )
                } else {
                    // Hata durumunda hata göster
                    viewModel.getMutableUiState().update {
                        // The whole state is replaced by a new object, so fields not passed here
                        // take the constructor's defaults.
                        CreateCollectionUiState(
                            errorText = response.errorMessage,
                            isErrorVisible = true,
                            errorColorRes = R.color.lcwNewRed
                        )
                    }
                }
            }
            else -> {
                var message = (result as ListEvent).message;
                // A null message becomes an empty string, so the error is still made visible with
                // blank text.
                if (message == null) {
                    message = "";
                }
                viewModel.getMutableUiState().update {
                    CreateCollectionUiState(
                        errorText = message,
                        isErrorVisible = true,
                        errorColorRes = R.color.lcwNewRed
                    )
                }
            }
        }
    }
}
