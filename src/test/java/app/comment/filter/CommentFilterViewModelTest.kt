package app.comment.filter

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.checkoutstate.CheckoutSavedState
import app.comment.filter2.CommentFilterMapper
import app.locale.testStrings
import app.mapper2.ModelMapper
import app.product.mapping.CommentSummaryMapper
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.session4.SessionPreferences
import com.lcw.feature.product.data.service.EvaluationService
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resourceprovider.StringResourceProvider
import server.ApiServer
import server.shopRetrofit
import usecase.CommentFilterUseCase

/** The comments' filter: its summary load for the screen's option and its two switches. */
@RunWith(RobolectricTestRunner::class)
class CommentFilterViewModelTest {

    private val server = ApiServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() = server.stop()

    @Test
    fun theSummaryIsLoadedForTheOptionAndTheSwitchesExcludeEachOther() {
        val strings = testStrings(context = context)
        val session = CustomerSessionStore(SessionPreferences(context, json), FavoriteOptionStore(context, json), context, json)
        val service = shopRetrofit().create(EvaluationService::class.java)
        val viewModel = CommentFilterViewModel(
            CheckoutSavedState(), session,
            CommentFilterUseCase(service, CommentSummaryMapper(ModelMapper(), strings, session)),
            SavedStateHandle(mapOf("optionId" to 42L, "rating" to 4.67f, "totalCommentCount" to "12")),
            AnalyticsTracker(), CommentFilterMapper(strings), StringResourceProvider(strings),
        )
        // The summary is asked for the screen's option as soon as the view model is made.
        val end = System.currentTimeMillis() + 10_000
        while (server.received.none { it.path.endsWith("searchCommentSummary") && it.params["q"] == "42" }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        viewModel.onEvent(OnOnlyPhotoCommentClick)
        assertTrue(viewModel.uiState.value.onlyPhotoComment)
        assertFalse(viewModel.uiState.value.onlyTextComment)
        viewModel.onEvent(OnOnlyTextCommentClick)
        assertFalse(viewModel.uiState.value.onlyPhotoComment)
        assertTrue(viewModel.uiState.value.onlyTextComment)
    }
}
