package app.pelriro.usecase

import api.SuccessResult
import com.lcw.feature.precheckout.data.service.PelriRoService
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.shopRetrofit
import shop.tolook.VelneRioSource

/** The stylist questionnaire's calls: an answer sent, then the questions after it. */
@RunWith(RobolectricTestRunner::class)
class PelriRoUseCasesTest {

    private val server = ApiServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun anAnswerThatIsNotSavedAsksForNoFurtherQuestion() = runBlocking {
        val online = PelriRoUseCase(VelneRioSource(Dispatchers.IO, shopRetrofit().create(PelriRoService::class.java), null))
        // The answer's save finds no network.
        val offline = PelriRoUseCase(VelneRioSource(Dispatchers.IO, Proxy.newProxyInstance(
            PelriRoService::class.java.classLoader, arrayOf(PelriRoService::class.java),
        ) { _, _, _ -> throw IllegalStateException("offline") }, null))
        val useCases = PelriRoUseCases(online, online, online, online, offline, online, online, online, online, online)
        val question = PelriRoQuestionUiModel(1, "Colours", null, null, null, null, 1, false, false, false, null, arrayListOf(), "", "", 0, "q1", null, 1)

        val result = useCases.submitAnswer(question)
        assertFalse(result.toString(), result is SuccessResult)
        assertFalse(server.received.any { it.path.endsWith("styleQuestionsByShopperProfile") })
    }
}
