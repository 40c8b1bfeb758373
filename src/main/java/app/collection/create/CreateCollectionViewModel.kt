/*
 * Backs the bottom sheet that creates a collection, renames one or moves products into a new one.
 * The arguments it was opened with come from SavedStateHandle and fix the header texts and which
 * request the button sends. createCollection2 calls CollectionService in viewModelScope, maps the
 * response through ResponseMapper and hands it to CollectionMoveHandler or CollectionSaveHandler.
 * Those handlers reach back through the getters to push events into eventChannel, which the sheet
 * collects as events, or to replace uiState with an error.
 */
package app.collection.create

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.collection.CollectionRepository
import app.converters.ResponseMapper
import com.lcw.feature.favorite.data.service.collection.CollectionService
import favorite.collection.model.CollectionOptionDto
import favorite.collection.model.MoveOptionsBetweenCollectionsRequest
import favorite.collection.model.OptionDto
import favorite.collection.model.SaveCollectionWithOptionsRequest
import favorite.collection.model.UpdateCollectionNameRequest
import kotlinx.coroutines.launch
import model.CollectionItem
import result.ListEvent
import app.locale.LocalizedStrings
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

class CreateCollectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val stringResources: LocalizedStrings,
    private val analytics: CollectionRepository,
    private val navigator: CollectionRepository,
    private val logger: CollectionRepository,
    private val collectionService: CollectionService
) : LoadingViewModel() {
    
    /**
     * Missing arguments become empty strings, and the later checks depend on that: an empty
     * collectionId counts as "no collection given".
     */
    private val collectionName: String = savedStateHandle["collectionName"] ?: ""
    private val collectionId: String = savedStateHandle["collectionId"] ?: ""
    private val collectionType: String = savedStateHandle["collectionType"] ?: ""
    /**
     * The list is untyped; createCollection2 keeps only its CollectionItem entries.
     */
    private val productList: List<*> = savedStateHandle["productList"] ?: emptyList<Any>()

    /**
     * Example: opened with name "Summer", id "42" and type "EDIT" gives the edit title and the
     * save label; an empty name or an empty id gives the create label instead.
     */
    private val collectionHeaderState = MutableStateFlow(
        CreateCollectionViewState(
            headerTitle = if (collectionType == "CREATE_NEW_COLLECTION" || collectionType == "MOVE_PRODUCT_ANOTHER_COLLECTION") 
                stringResources.getString(R.string.createNewCollection)
            else 
                stringResources.getString(R.string.editCollectionName),
            hintText = collectionName,
            buttonText = if (collectionName.length > 0 && collectionId.length > 0) 
                stringResources.getString(R.string.save)
            else 
                stringResources.getString(R.string.createToCollection)
        )
    )
    
    val headerState: StateFlow<CreateCollectionViewState> = collectionHeaderState.asStateFlow()

    private val mutableUiState = MutableStateFlow(CreateCollectionUiState())
    val uiState: StateFlow<CreateCollectionUiState> = mutableUiState.asStateFlow()
    
    /**
     * Channel() is unbuffered, so each event goes to one collector and only while a collector is
     * receiving.
     */
    private val eventChannel: Channel<Any> = Channel()
    private val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    
    fun getEventFlow(): Flow<Any> = eventFlow

    /** The sheet's events and header title under the names the sheet (CreateCollectionBottomSheet) collects. */
    val events: Flow<Any> get() = eventFlow

    /**
     * Only the title changes are emitted here; the hint and button label are read from
     * headerState.
     */
    val title: Flow<String> get() = headerState.map { it.headerTitle }
    
    fun getEventChannel(): Channel<Any> = eventChannel
    
    fun getCollectionId(): String = collectionId
    
    fun getProductList(): List<*> = productList
    
    fun getStringResources(): LocalizedStrings = stringResources

    fun getMutableUiState(): MutableStateFlow<CreateCollectionUiState> = mutableUiState

    /**
     * The sheet's button: moves the products into a new collection [name]
     * (MOVE_PRODUCT_ANOTHER_COLLECTION), creates [name] with the products the sheet was opened with
     * (CREATE_NEW_COLLECTION, or no collection given), else renames the collection it was opened
     * for. The handlers turn the answer into the sheet's event or its error text.
     */
    /** Tells the collection list that a collection changed, so that it loads again. */
    fun markCollectionsChanged() = analytics.collectionManager.setFlag(true)

    fun createCollection2(name: String) {
        // Entries of any other type are dropped silently, so an empty or foreign list sends a
        // request with no options.
        val items = productList.filterIsInstance<CollectionItem>()
        viewModelScope.launch {
            try {
                when {
                    // The move check comes first, so a move request is sent even when collectionId
                    // is empty.
                    collectionType == "MOVE_PRODUCT_ANOTHER_COLLECTION" -> CollectionMoveHandler(this@CreateCollectionViewModel, 0).invoke(
                        ResponseMapper.mapMoveOptions(collectionService.moveOptionsBetweenCollections(MoveOptionsBetweenCollectionsRequest(
                            null, null, name, collectionId, items.map { CollectionOptionDto(it.optionId, it.imageUrl) })).body()),
                    )
                    // A type other than the two create types with an empty id also creates, e.g.
                    // type "EDIT" and id "" sends saveCollectionWithOptions.
                    collectionType == "CREATE_NEW_COLLECTION" || collectionId.isEmpty() -> CollectionSaveHandler(this@CreateCollectionViewModel, name, 0).invoke(
                        ResponseMapper.mapSaveCollection(collectionService.saveCollectionWithOptions(
                            SaveCollectionWithOptionsRequest(null, name, items.map { OptionDto(it.optionId, it.imageUrl) })).body()),
                    )
                    else -> CollectionSaveHandler(this@CreateCollectionViewModel, name, 1).invoke(
                        ResponseMapper.mapUpdateCollectionName(collectionService.updateCollectionName(UpdateCollectionNameRequest(collectionId, name)).body()),
                    )
                }
            } catch (e: Exception) {
                // A request that fails shows its message as the sheet's error text.
                CollectionMoveHandler(this@CreateCollectionViewModel, 1).invoke(ListEvent(0, e.message))
            }
        }
    }
}
