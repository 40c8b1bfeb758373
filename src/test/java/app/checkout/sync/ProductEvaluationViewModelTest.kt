package app.checkout.sync

import android.os.Looper
import app.camera.EvaluationCameraContext
import app.camera.EvaluationImageProcessor
import app.checkout.orderlist.PreCheckoutUiMapper
import app.checkoutstate.CheckoutSavedState
import app.config2.ConfigRepository
import app.locale.testStrings
import app.mapper2.ModelMapper
import app.product.evaluation.EvaluationImageFilter
import app.product.mapping.CommentSummaryMapper
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.session4.SessionPreferences
import com.lcw.feature.checkout.data.service.CommentService
import com.lcw.feature.precheckout.data.service.ProductDetailService
import com.lcw.feature.product.data.service.EvaluationService
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import comments.CommentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.shopRetrofit

/** Updating an evaluation that has photos on the server: they show, and one removed is sent for deletion. */
@RunWith(RobolectricTestRunner::class)
class ProductEvaluationViewModelTest {

    private val server = ApiServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() = server.stop()

    @Test
    fun theUploadedPhotosShowAndARemovedOneIsDeleted() = runBlocking {
        val strings = testStrings(context = context)
        val session = CustomerSessionStore(SessionPreferences(context, json), FavoriteOptionStore(context, json), context, json)
        val retrofit = shopRetrofit()
        val store = CheckoutSavedState()
        store.values["evaluation"] = EvaluationUiModel(id = 801, starScore = 4, imageList = listOf(
            CommentImagesUiModel(1, "${server.url}images/review-501.png", 9001, "", "", null),
        ))
        val viewModel = ProductEvaluationViewModel(
            store, session, PreCheckoutUiMapper(strings), ConfigRepository(context, ModelMapper()), strings,
            EvaluationImageFilter(), EvaluationCameraContext(context, EvaluationImageProcessor(context)),
            CommentRepository(
                retrofit.create(EvaluationService::class.java), retrofit.create(ProductDetailService::class.java),
                CommentSummaryMapper(ModelMapper(), strings, session), retrofit.create(CommentService::class.java),
            ),
        )
        val job = launch(Dispatchers.Unconfined) { viewModel.uiState.collect {} }
        shadowOf(Looper.getMainLooper()).idle()

        // The photo already uploaded, then the tile that adds another.
        val photo = viewModel.uiState.value.productEvaluationImageList.first() as ProductEvaluationImageUiModel.ImageOnly
        assertEquals("${server.url}images/review-501.png", photo.imageUrl)
        assertEquals(2, viewModel.uiState.value.productEvaluationImageList.size)

        viewModel.onEvent(OnRemoveImageClick(photo))
        viewModel.onEvent(OnInsertUpdateComment(175, 68))
        val end = System.currentTimeMillis() + 10_000
        while (server.received.none { it.path.endsWith("insertUpdateComment.json") }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val sent = server.received.last { it.path.endsWith("insertUpdateComment.json") }.body
        assertTrue(sent, "\"deleteImageIds\":[9001]" in sent && "\"imageList\":[]" in sent)
        job.cancel()
    }
}
