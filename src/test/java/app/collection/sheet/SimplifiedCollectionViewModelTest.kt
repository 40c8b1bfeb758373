package app.collection.sheet

import androidx.lifecycle.SavedStateHandle
import app.locale.testStrings
import com.belrator.android.R
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sheet that picks one of the user's collections for a product. */
@RunWith(RobolectricTestRunner::class)
class SimplifiedCollectionViewModelTest {

    private val strings = testStrings()
    private val newCollection = SimplifiedCollectionUiModel("New collection", "")
    private val summer = SimplifiedCollectionUiModel("Summer", "c-1")
    private val viewModel = SimplifiedCollectionViewModel(
        SavedStateHandle(mapOf("KEY_SIMPLIFIED_COLLECTION_LIST" to arrayListOf(newCollection, summer))), strings,
    )

    private fun closed(action: () -> Unit) = runBlocking {
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        action()
        effect.await().simplifiedCollectionItemUiModel
    }

    @Test
    fun aChosenCollectionEnablesAddWhichClosesTheSheetWithIt() {
        assertEquals(false, viewModel.uiState.value.addTextEnable)

        viewModel.handleAction(OnAdapterClick(summer))
        assertEquals(true, viewModel.uiState.value.addTextEnable)
        assertEquals(R.color.lcwNewBlack, viewModel.uiState.value.addTextColor)
        assertSame(summer, closed { viewModel.handleAction(OnSendSimplifiedCollection(newCollection)) })
    }

    @Test
    fun theRowThatIsNoCollectionYetClosesTheSheetAtOnce() {
        assertSame(newCollection, closed { viewModel.handleAction(OnAdapterClick(newCollection)) })
        assertEquals(false, viewModel.uiState.value.addTextEnable)
    }
}
