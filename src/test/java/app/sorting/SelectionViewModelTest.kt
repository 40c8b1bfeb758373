package app.sorting

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.config2.ConfigRepository
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.component.selection.model.SelectionUiModel
import config.ConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The selection sheet (sorting): it starts on the kept choice, a tapped row is applied, clear drops it. */
@RunWith(RobolectricTestRunner::class)
class SelectionViewModelTest {

    private val recommended = SelectionListUiModel("default", "Recommended")
    private val lowestPrice = SelectionListUiModel("price", "Lowest price")
    private val viewModel = SelectionViewModel(
        ConfigManager(unconstructed(ConfigRepository::class.java)),
        SavedStateHandle(
            mapOf(
                "ARG_SELECTION_UI_MODEL" to SelectionUiModel(
                    title = "Sort",
                    apply = "Apply",
                    cancel = "Cancel",
                    selectedKey = "price",
                    selectionList = listOf(recommended, lowestPrice),
                ),
            ),
        ),
    )
    private val effects = mutableListOf<SelectionEffect>()
    private val sheet = CoroutineScope(Dispatchers.Main)

    private fun settle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The sheet never reads the configuration, and a real ConfigRepository would open the app's
     * process-wide configuration store in this test's files directory, where the configuration's
     * own test then could not write.
     */
    private fun <T> unconstructed(type: Class<T>): T {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @After
    fun tearDown() = sheet.cancel()

    @Test
    fun theSheetScrollsToTheKeptChoiceAndAppliesTheRowTappedOrNoneAfterClear() {
        sheet.launch { viewModel.actionFlow.collect { effects += it } }
        settle()
        assertEquals(listOf<SelectionEffect>(ItemSelectedAction(1)), effects)

        viewModel.onAction(RefreshAction)
        settle()
        assertEquals(lowestPrice, viewModel.listState.value.selectedItem)

        viewModel.onAction(OnItemClicked(recommended))
        viewModel.onAction(SelectionPositiveButtonClicked)
        settle()
        assertEquals(recommended, (effects.last() as AppliedAndDismiss).selectedItem)

        viewModel.onAction(SelectionNegativeButtonClicked)
        viewModel.onAction(SelectionPositiveButtonClicked)
        settle()
        assertEquals(SelectionListUiModel(), (effects.last() as AppliedAndDismiss).selectedItem)
    }
}
