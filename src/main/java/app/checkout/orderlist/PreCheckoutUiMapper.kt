/*
 * Converts nullable network responses for the pre-checkout question flow, gift card lists, gift
 * card statements, cart summaries and gift card purchase details into UI models. Every mapper
 * accepts a null response and substitutes empty strings, false or the orZero fallback, so a UI
 * model is built in every case. Null elements in card, transaction, template and price lists are
 * replaced by blank models rather than dropped, so list positions match the server response.
 * Instance methods read labels through the injected LocalizedStrings, and most card and
 * transaction labels pass through the wordWithColon format. The two companion functions use no
 * strings, and mapQuestions reuses mapQuestion for every question it builds.
 */
package app.checkout.orderlist

import app.checkout.giftcard.GiftCardResponse
import app.checkout.giftcard.GiftCardTransactionsResponse
import app.giftcard.buy.AddGiftCardResponse
import app.giftcard.buy.GetGiftCardModelResponse
import app.giftcard.model.CartSummaryUiModel
import app.giftcard.model.GetGiftCardUiModel
import app.giftcard.model.GiftCardListItemUiModel
import app.giftcard.model.GiftCardPriceUiModel
import app.giftcard.model.GiftCardTemplateUiModel
import app.giftcard.model.GiftCardTransactionListUiModel
import app.giftcard.model.GiftCardTransactionUiModel
import app.giftcard.model.TransactionResult
import app.locale.LocalizedStrings
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import com.lcw.feature.precheckout.domain.model.pelriRo.QuestionsUiModel
import com.belrator.android.R
import app.util11.copyList
import extensions.unboxOrFalse
import numbers.orNegativeOne
import numbers.orZero
import pelriro.model.PelriRoQuestionResponse
import pelriro.model.QuestionsResponse

/**
 * The class holds no state apart from the injected strings, so one instance can map any number of
 * responses. Only the instance methods read stringResources.
 */
class PreCheckoutUiMapper(
    val stringResources: LocalizedStrings
) {
    /**
     * Returns a complete model even for a null dto, since every field has a fallback. prefList is
     * an empty list when there are no options, except for question id 3, which gets the
     * placeholder; a null dto never has id 3.
     */
    fun mapQuestion(dto: PelriRoQuestionResponse?): PelriRoQuestionUiModel {
        val options = dto?.pref

        // The year question without options gets a single year picker placeholder option
        val finalOptions =
            if (dto?.id == 3L && options.isNullOrEmpty()) {
                // The placeholder's title carries the birth year description and its pref carries
                // the year label, so the two strings are not interchangeable.
                val yearLabel =
                    stringResources.getString(R.string.birthYearDesc)

                // The placeholder uses id -1 and a fixed hash instead of server values, and it
                // starts with both selection flags false.
                arrayListOf(
                    BaseQuestionOptionUiModel(
                        id = -1L,
                        hash = "year_picker_placeholder",
                        fullIcon = "",
                        pref = stringResources.getString(R.string.year),
                        title = yearLabel,
                        isSelected = false,
                        isYearSelected = false
                    )
                )
            } else {
                // Each server option is copied field by field. A null options list yields an empty
                // ArrayList rather than null, so prefList is never null.
                options?.map {
                    BaseQuestionOptionUiModel(
                        id = it.optionId.orNegativeOne(),
                        hash = it.hash.orEmpty(),
                        fullIcon = it.fullIcon.orEmpty(),
                        pref = it.pref.orEmpty(),
                        title = it.title.orEmpty(),
                        isSelected = it.isSelected.unboxOrFalse(),
                        isYearSelected = it.isYearSelected.unboxOrFalse()
                    )
                }?.copyList() ?: ArrayList()
            }

        // Questions 2 and 3 use fixed question type ids
        val questionTypeId =
            when (dto?.id) {
                2L -> 2L
                // Example: a dto with id 3 and questionTypeId 7 ends up with 200, while one with
                // id 5 and questionTypeId 7 keeps 7.
                3L -> 200L
                else -> dto?.questionTypeId.orZero()
            }

        // title comes from dto.title and description from dto.question. The image fields and
        // birthYear stay nullable, while the string fields become empty. isNextButton and
        // isSelected fall back to false through the elvis operator.
        return PelriRoQuestionUiModel(
            id = dto?.id.orZero(),
            title = dto?.title.orEmpty(),
            description = dto?.question.orEmpty(),
            questionImg = dto?.questionImg,
            likedImage = dto?.likedImage,
            dislikedImage = dto?.dislikedImage,
            questionTypeId = questionTypeId,
            isAnswered = dto?.isAnswered.unboxOrFalse(),
            isNextButton = dto?.isNextButton ?: false,
            isSelected = dto?.isSelected ?: false,
            birthYear = dto?.birthYear,
            prefList = finalOptions,
            stylePageHeaderBanner = dto?.stylePageHeaderBanner.orEmpty(),
            icon = dto?.icon.orEmpty(),
            remainingCount = dto?.remainingCount.orZero(),
            hash = dto?.hash.orEmpty(),
            isImage = dto?.isImage.unboxOrFalse(),
            minSelectionCount = dto?.minSelectionCount.orZero()
        )
    }

    fun mapQuestions(dto: QuestionsResponse?): QuestionsUiModel {
        // question is mapped even when dto.question is null, so it is never null but may be a
        // default model with empty texts. A null styles list gives an empty list. order is taken
        // from nbOfRemainingQuestions, not from a position in the list.
        return QuestionsUiModel(
            questions = dto?.styles?.map { mapQuestion(it) }?.copyList() ?: ArrayList(),
            question = mapQuestion(dto?.question),
            order = dto?.nbOfRemainingQuestions.orZero()
        )
    }

    /**
     * Card entries, status and totals come from the nested data object, while the help link is
     * read from the outer response, so it survives a null data.
     */
    fun mapGiftCards(data: GiftCardResponse?): TransactionResult {
        val mapped = data?.data
        // A null cards list becomes an empty list through orEmpty.
        val list = mapped?.cards
            ?.map {
                // A null card becomes a positional blank model with balance 0.0, empty strings,
                // isActive false and id 0L. Its five label fields are also empty, unlike those of
                // mapped cards.
                it?.let {
                    // The five labels are the same for every card, but they are looked up and
                    // formatted again for each card. Each one is a localized word passed into the
                    // wordWithColon pattern.
                    GiftCardListItemUiModel(
                        balance = it.balance.orZero(),
                        balanceString = it.balanceString.orEmpty(),
                        cardInfo = it.cardInfo.orEmpty(),
                        cardNumber = it.cardNumber.orEmpty(),
                        createdDate = it.createdDate.orEmpty(),
                        createdDateString = it.createdDateString.orEmpty(),
                        expirationDate = it.expirationDate.orEmpty(),
                        expirationDateString = it.expirationDateString.orEmpty(),
                        isActive = it.isActive.unboxOrFalse(),
                        serialNumber = it.serialNumber.orEmpty(),
                        customerGiftCardId = it.customerGiftCardId.orZero(),
                        rsGiftCardNo = stringResources.formatString(
                            R.string.wordWithColon,
                            stringResources.getString(R.string.giftCardNumber)
                        ),
                        rsSerialNumber = stringResources.formatString(
                            R.string.wordWithColon,
                            stringResources.getString(R.string.serialNumber)
                        ),
                        rsAvailableAmount = stringResources.formatString(
                            R.string.wordWithColon,
                            stringResources.getString(R.string.availableBalance)
                        ),
                        rsAddedDate = stringResources.formatString(
                            R.string.wordWithColon,
                            stringResources.getString(R.string.addedDate)
                        ),
                        rsExpirationDate = stringResources.formatString(
                            R.string.wordWithColon,
                            stringResources.getString(R.string.expireDate)
                        )
                    )
                } ?: GiftCardListItemUiModel(
                    0.0, "", "", "", "", "", "", "", false, "", 0L, "", "", "", "", ""
                )
            }.orEmpty()

        // When data.data is null, errorCode and errorMessage are empty, status is false and the
        // list is empty.
        return TransactionResult(
            giftCards = list,
            errorCode = mapped?.errorCode.orEmpty(),
            errorMessage = mapped?.errorMessage.orEmpty(),
            status = mapped?.status.unboxOrFalse(),
            totalBalance = mapped?.totalBalance.orZero(),
            totalBalanceStr = mapped?.totalBalanceStr.orEmpty(),
            giftCardHelpPurchasingLink = data?.giftCardHelpPurchasingLink.orEmpty()
        )
    }

    /**
     * Summary fields are copied straight from data.data, and each transaction row pairs server
     * values with localized labels.
     */
    fun mapStatement(data: GiftCardTransactionsResponse?): GiftCardTransactionListUiModel {
        val mapped = data?.data
        // If data or data.data is null, every summary string is empty and the transaction list is
        // empty.
        return GiftCardTransactionListUiModel(
            giftCardMoneyInfo = mapped?.giftCardMoneyInfo.orEmpty(),
            giftCardTransactionList = mapped?.giftCardTransactionList
                ?.map {
                    // A null transaction becomes a twelve-argument blank model, with 0.0 first and
                    // empty strings everywhere else, so the row count is kept.
                    it?.let {
                        // transactionDateText takes the preformatted dateTimeString, while
                        // detailText takes the raw dateTime. The orderNumber label uses the
                        // orderNumberInfo string as it is, without the wordWithColon wrapping
                        // applied to the other labels.
                        GiftCardTransactionUiModel(
                            modelId = it.amount.orZero(),
                            movementText = it.description.orEmpty(),
                            sumText = it.amountString.orEmpty(),
                            orderNumberText = it.orderNumber.orEmpty(),
                            cardNoText = it.cardNumber.orEmpty(),
                            transactionDateText = it.dateTimeString.orEmpty(),
                            detailText = it.dateTime.orEmpty(),
                            movementMade = stringResources.formatString(
                                R.string.wordWithColon,
                                stringResources.getString(R.string.movementMade)
                            ),
                            sum = stringResources.formatString(
                                R.string.wordWithColon,
                                stringResources.getString(R.string.sum)
                            ),
                            orderNumber = stringResources.getString(R.string.orderNumberInfo),
                            cardNo = stringResources.formatString(
                                R.string.wordWithColon,
                                stringResources.getString(R.string.cardNo)
                            ),
                            transactionDate = stringResources.formatString(
                                R.string.wordWithColon,
                                stringResources.getString(R.string.transactionDate)
                            )
                        )
                    } ?: GiftCardTransactionUiModel(
                        0.0, "", "", "", "", "", "", "", "", "", "", ""
                    )
                }
                .orEmpty(),

                    giftCardMoneyTotal = mapped?.giftCardMoneyTotal
            .orZero(),

                    giftCardMoneyTotalString = mapped?.giftCardMoneyTotalString
            .orEmpty(),

                    giftCardMoneyWallet = mapped?.giftCardMoneyWallet
            .orZero(),

                    giftCardMoneyWalletString = mapped?.giftCardMoneyWalletString
            .orEmpty(),

                    returnMoneyInfo = mapped?.returnMoneyInfo
            .orEmpty(),

                    returnMoneyWallet = mapped?.returnMoneyWallet
            .orZero(),

                    returnMoneyWalletString = mapped?.returnMoneyWalletString
            .orEmpty()
        )
    }

    /**
     * These functions touch no localized strings, so they can be called on the class without an
     * instance.
     */
    companion object {
        fun mapCartSummary(
            model: AddGiftCardResponse?
        ): CartSummaryUiModel {

            val result = model?.result

            // A null response or result gives shoppingCartStatus false, and the counts and cart id
            // come from orZero.
            return CartSummaryUiModel(
                shoppingCartStatus = result?.isItemsRemoved
                    .unboxOrFalse(),

                cartItemCount = result?.cartItemCount
                    .orZero(),

                addedLineItemCount = result?.cartItemCount
                    .orZero(),

                shoppingCartId = result?.shoppingCartId
                    .orZero()
            )
        }

        /**
         * Templates and price options keep their server order.
         */
        fun mapCheckoutDetail(
            model: GetGiftCardModelResponse?
        ): GetGiftCardUiModel {

            // rulesList is copied into a new list by map { it }. Every list falls back to empty
            // when the response or that list is null.
            return GetGiftCardUiModel(

                priteRixTemplates = model?.priteRixTemplates
                    ?.mapIndexed { index, it ->

                        it?.let {
                            // selected is true only at index 0, so the first template starts
                            // selected. The index also counts null entries, so if the first entry
                            // is null it becomes the default GiftCardTemplateUiModel and no mapped
                            // template is marked selected.
                            GiftCardTemplateUiModel(
                                priteRixTemplateId = it.priteRixTemplateId
                                    .orZero(),

                                iconUrl = it.iconUrl.orEmpty(),

                                imageUrl = it.imageUrl.orEmpty(),

                                title = it.title.orEmpty(),

                                selected = index == 0
                            )
                        } ?: GiftCardTemplateUiModel()
                    }.orEmpty(),

                priteRixTypes = model?.priteRixTypes
                    ?.map {

                        // A null price entry becomes the default GiftCardPriceUiModel, and a
                        // missing status on a mapped entry becomes false.
                        it?.let {
                            GiftCardPriceUiModel(
                                price = it.price.orZero(),
                                priceStr = it.priceStr.orEmpty(),
                                status = it.status.unboxOrFalse()
                            )
                        } ?: GiftCardPriceUiModel()
                    }.orEmpty(),

                productId = model?.productId.orZero(),

                rulesList = model?.rulesList?.map { it }.orEmpty(),

                giftCardTermsAndConditionsLink =
                    model?.giftCardTermsAndConditionsLink.orEmpty()
            )
        }

    }
}
