package com.zendemex.sdk.models

import com.zendemex.sdk.enums.CardType
import com.zendemex.sdk.helpers.CorvusSDKException
import com.zendemex.sdk.helpers.InstallmentsHelper
import java.io.Serializable
import config.ChartConfig

/**
 * A null card entry means no installment configuration was given for that card. Java serialization
 * of this class also requires every non-null ChartConfig value to be serializable.
 */
data class DynamicInstallmentParams(
    val paymentAllDynamic: Boolean = false,
    val paymentAmex: ChartConfig<Boolean, Int, Int>? = null,
    val paymentDina: ChartConfig<Boolean, Int, Int>? = null,
    val paymentDiners: ChartConfig<Boolean, Int, Int>? = null,
    val paymentVisa: ChartConfig<Boolean, Int, Int>? = null,
    val paymentMaster: ChartConfig<Boolean, Int, Int>? = null,
    val paymentMaestro: ChartConfig<Boolean, Int, Int>? = null,
    val paymentDiscover: ChartConfig<Boolean, Int, Int>? = null,
    val paymentJcb: ChartConfig<Boolean, Int, Int>? = null,
) : Serializable {

    class Builder {
        /**
         * The builder starts from paymentAllDynamic = true rather than the data class default of
         * false, so every instance that build() returns carries true there; no builder method
         * changes it afterwards.
         */
        private var dynamicInstallmentParams = DynamicInstallmentParams(
            paymentAllDynamic = true
        )

        /**
         * Only the per-card entries count here; paymentAllDynamic is ignored, since the builder
         * always sets it to true.
         */
        private fun isAtLeastOnePaymentParameterPresent() =
                dynamicInstallmentParams.run {
                    paymentAmex != null ||
                    paymentDina != null ||
                    paymentDiners != null ||
                    paymentVisa != null ||
                    paymentMaster != null ||
                    paymentMaestro != null ||
                    paymentDiscover != null ||
                    paymentJcb != null
                }

        /**
         * This is the shared validation and storage step for all the public add methods. The card
         * type is used only to pick the field and to name the card in error messages.
         */
        @Throws(IllegalArgumentException::class)
        private fun setCardData(
            cardType: CardType, isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int
        ) {
            // All three checks run before the copy below, so a rejected call leaves the builder's
            // state unchanged. Together they imply 0 <= lower <= upper <= 99: (0, 99) and (7, 7)
            // pass, while (5, 3) and (0, 100) throw IllegalArgumentException.
            require(lowerInstallmentBound >= 0) { "Lower installment bound for ${cardType.cardType} must be 0 or greater." }
            require(upperInstallmentBound <= 99) { "Upper installment bound for ${cardType.cardType} must be 99 or lower." }
            require(lowerInstallmentBound <= upperInstallmentBound) { "Lower bound must be lower or equal to upper installment bound for ${cardType.cardType}." }

            val paymentData =
                ChartConfig(
                    isSymbolsHidden,
                    lowerInstallmentBound,
                    upperInstallmentBound)

            // Each call swaps in a new copy instead of mutating, so an instance already returned
            // by build() is not changed by later add calls. Adding the same card type twice keeps
            // only the last bounds. Because this when is used as a value, every CardType needs a
            // branch here.
            when (cardType) {
                CardType.Amex -> dynamicInstallmentParams.copy(paymentAmex = paymentData)
                CardType.Dina -> dynamicInstallmentParams.copy(paymentDina = paymentData)
                CardType.Diners -> dynamicInstallmentParams.copy(paymentDiners = paymentData)
                CardType.Visa -> dynamicInstallmentParams.copy(paymentVisa = paymentData)
                CardType.MasterCard -> dynamicInstallmentParams.copy(paymentMaster = paymentData)
                CardType.Maestro -> dynamicInstallmentParams.copy(paymentMaestro = paymentData)
                CardType.Discover -> dynamicInstallmentParams.copy(paymentDiscover = paymentData)
                CardType.JCB -> dynamicInstallmentParams.copy(paymentJcb = paymentData)
            }.also { dynamicInstallmentParams = it }
        }

        /**
         * @param lowerInstallmentBound Lower installment bound. It has to be in [0-99] range and action will
         * throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound. It has to be in [0-99] range and action will
         * throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addAmex(isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.Amex, isSymbolsHidden, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * @param lowerInstallmentBound Lower installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addDina(isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.Dina, isSymbolsHidden, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * @param lowerInstallmentBound Lower installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addDiners(allDynamic: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.Diners, allDynamic, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * @param lowerInstallmentBound Lower installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addDiscover(isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.Discover, isSymbolsHidden, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * @param lowerInstallmentBound Lower installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addJcb(isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.JCB, isSymbolsHidden, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * @param lowerInstallmentBound Lower installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addMaestro(isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.Maestro, isSymbolsHidden, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * @param lowerInstallmentBound Lower installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addMaster(isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.MasterCard, isSymbolsHidden, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * @param lowerInstallmentBound Lower installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * @param upperInstallmentBound Upper installment bound [0-99]. It has to be in [0-99] range and action
         * will throw an [IllegalArgumentException] otherwise.
         *
         * Note: If [lowerInstallmentBound] is above [upperInstallmentBound], an
         * [IllegalArgumentException] will be thrown.
         */
        fun addVisa(isSymbolsHidden: Boolean, lowerInstallmentBound: Int, upperInstallmentBound: Int) =
            apply {
                setCardData(CardType.Visa, isSymbolsHidden, lowerInstallmentBound, upperInstallmentBound)
            }

        /**
         * Throws unless at least one add method has succeeded, so a builder with no cards cannot
         * produce params. Calling build() again returns the same accumulated state, including
         * cards added since the previous call.
         */
        @Throws(CorvusSDKException::class)
        fun build() = if (isAtLeastOnePaymentParameterPresent()) {
            dynamicInstallmentParams
        } else {
            throw CorvusSDKException("Dynamic payment data must be set for at least one card.")
        }
    }

    companion object {
        fun createInstallmentsStringFrom(paymentTriple: ChartConfig<Boolean, Int, Int>): String =
            InstallmentsHelper.createInstallmentsStringFrom(paymentTriple.isVisible, paymentTriple.first, paymentTriple.second)
    }
}
