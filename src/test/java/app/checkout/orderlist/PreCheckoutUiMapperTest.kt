package app.checkout.orderlist

import app.checkout.giftcard.DataTransactionDTO
import app.checkout.giftcard.GiftCardTransactionDTO
import app.checkout.giftcard.GiftCardTransactionsResponse
import app.config.AppConfig
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.testStrings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pelriro.model.BaseQuestionOption
import pelriro.model.PelriRoQuestionResponse
import pelriro.model.QuestionsResponse

/** The stylist's questions and the gift card wallet's movements as their screens get them. */
@RunWith(RobolectricTestRunner::class)
class PreCheckoutUiMapperTest {

    private val app = RuntimeEnvironment.getApplication()
    private val mapper = PreCheckoutUiMapper(
        testStrings(
            context = app,
            languages = LanguageSettings(app, CountrySettings(AppConfig(), app)).apply {
                languageId = 1L
                culture = "en-US"
            },
        ),
    )

    @Test
    fun questionsKeepTheirOptionsAndTheYearQuestionGetsItsPicker() {
        val style = PelriRoQuestionResponse(
            id = 2L, questionTypeId = 9L, title = "Style",
            pref = listOf(BaseQuestionOption(id = 41L, title = "Casual", isSelected = true), BaseQuestionOption(title = "Sport")),
        )
        val year = PelriRoQuestionResponse(id = 3L, questionTypeId = 9L, question = "When were you born?")
        val other = PelriRoQuestionResponse(id = 7L, questionTypeId = 9L)

        val mapped = mapper.mapQuestions(QuestionsResponse(result = arrayListOf(style, other), question = year, nbOfRemainingQuestions = 4))

        val styleUi = mapped.questions[0]
        assertEquals(2L, styleUi.questionTypeId)
        assertEquals(listOf(41L, -1L), styleUi.prefList.map { it.id })
        assertEquals(listOf(true, false), styleUi.prefList.map { it.isSelected })
        assertEquals(9L, mapped.questions[1].questionTypeId)
        assertEquals(200L, mapped.question.questionTypeId)
        assertEquals("When were you born?", mapped.question.description)
        val picker = mapped.question.prefList.single()
        assertEquals("year_picker_placeholder", picker.hash)
        assertEquals("Year", picker.pref)
        assertEquals("Select your year of birth", picker.title)
        assertEquals(4, mapped.order)
    }

    @Test
    fun aWalletMovementShowsItsAmountOrderCardAndDateUnderTheirLabels() {
        val movement = GiftCardTransactionDTO(
            amount = 150.0, amountString = "150,00 TL", cardNumber = "6000 **** 1234",
            dateTime = "2026-12-01T10:00:00", dateTimeString = "01.12.2026", description = "Spent", orderNumber = "A-77",
        )
        val statement = mapper.mapStatement(
            GiftCardTransactionsResponse(DataTransactionDTO(giftCardTransactionList = listOf(movement, null), giftCardMoneyTotal = 150.0)),
        )

        val row = statement.giftCardTransactionList[0]
        assertEquals("Spent", row.movementText)
        assertEquals("150,00 TL", row.sumText)
        assertEquals("A-77", row.orderNumberText)
        assertEquals("6000 **** 1234", row.cardNoText)
        assertEquals("01.12.2026", row.transactionDateText)
        assertEquals("Movement made:", row.movementMade)
        assertEquals("", statement.giftCardTransactionList[1].sumText)
        assertEquals(150.0, statement.giftCardMoneyTotal, 0.0)
    }
}
