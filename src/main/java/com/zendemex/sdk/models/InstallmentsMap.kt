package com.zendemex.sdk.models

import com.zendemex.sdk.enums.CardType
import com.zendemex.sdk.helpers.CorvusSDKException
import com.google.gson.Gson
import java.io.Serializable

/**
 * Map of installments with amounts.
 *
 * @property cardConfigurations configurations for all available card types
 */
data class InstallmentsMap(
    val cardConfigurations: List<CardConfiguration>
) : Serializable {

    /**
     * Keys are wrapped in quotes with no escaping, so a key containing a quote or backslash would
     * produce invalid JSON.
     */
    private fun String.addKey() = "\"$this\""
    /**
     * Amounts are emitted as JSON strings, not numbers: 100.0 becomes "100.0". Double.toString
     * switches to exponent form from 1.0E7 upward.
     */
    private fun Double.addValue() = "\"$this\""

    /**
     * Only a trailing comma is removed. After a bare "{" nothing changes, so an empty list still
     * closes as "{}".
     */
    private fun StringBuilder.removeLastComma() {
        if (last() == ',') {
            deleteCharAt(length - 1)
        }
    }

    /**
     * Transform object to valid JSON
     *
     * @return JSON representation of an object
     */
    internal fun getBackendApiParams(): String =
        "{".let { json ->
            StringBuilder(json).apply {
                // Output shape:
                // {"<cardType.cardType>":{"3":{"amount":"100.0","discounted_amount":"90.0"}}}.
                // Every element is followed by a comma that is trimmed afterwards.
                cardConfigurations.forEach { cardConfiguration ->
                    cardConfiguration.run {
                        append("${cardType.cardType.addKey()}:{")
                        discounts.forEach { discount ->
                            discount.run {
                                append("${numberOfInstallments.toString().addKey()}:{")
                                append("${"amount".addKey()}:${amount.addValue()},")
                                append("${"discounted_amount".addKey()}:${discountedAmount.addValue()}")
                                append("},")
                            }
                        }
                        // Drops the comma after this card's last discount before closing its
                        // object.
                        removeLastComma()
                        append("},")
                    }
                }
                // Drops the comma after the last card before closing the outer object.
                removeLastComma()
                append("}")
            }.toString()
        }

    /**
     * Transform object to valid JSON
     *
     * @return JSON representation of an object
     */
    internal fun getValidJsonParams(): String =
        Gson().toJson(this)

    /**
     * Builder of [InstallmentsMap] object.
     */
    class Builder {

        // Keyed by card type, then by number of installments, so a repeated count overwrites the
        // earlier pair. The insertion-ordered map keeps the first-insertion position of each key,
        // which fixes the output order.
        private val cardDiscountsMap = mutableMapOf<CardType, MutableMap<Int, Pair<Double, Double>>>()

        private fun addDiscountToMap(
            cardType: CardType,
            discount: Discount
        ) {
            // The Discount was already validated in its init, so no checks are repeated here.
            val amounts = Pair(discount.amount, discount.discountedAmount)
            // The let block yields Unit, not null, so run only executes when this card type has no
            // inner map yet.
            cardDiscountsMap[cardType]?.let {
                it[discount.numberOfInstallments] = amounts
            } ?: run {
                cardDiscountsMap[cardType] = mutableMapOf(Pair(discount.numberOfInstallments, amounts))
            }
        }

        /**
         * Add [Discount] object for provided card type. If card type already has [Discount] objects,
         * the object is added to them; an existing [Discount] with the same number of installments is replaced.
         *
         * @param cardType type of card for which [Discount] object is added
         * @param discount [Discount] object to be added to [InstallmentsMap] object
         *
         * @return This Builder object to allow for chaining of calls
         */
        fun addDiscountFor(cardType: CardType, discount: Discount): Builder {
            addDiscountToMap(cardType, discount)
            return this
        }

        /**
         * Add list of [Discount] objects for provided card type. If card type already has [Discount] objects,
         * the objects are added to them; existing [Discount] objects with the same number of installments
         * are replaced.
         *
         * @param cardType type of card for which list of [Discount] objects is added
         * @param discounts list of [Discount] objects to be added to [InstallmentsMap] object
         *
         * @return This Builder object to allow for chaining of calls
         */
        fun addDiscountsFor(cardType: CardType, discounts: List<Discount>): Builder {
            discounts.forEach { discount ->
                addDiscountToMap(cardType, discount)
            }
            return this
        }

        /**
         * Check whether correct data is set and if it is, it creates a new [InstallmentsMap] object.
         *
         * @return completed [InstallmentsMap] object
         * @throws CorvusSDKException if data for at least one [CardType] is not set
         */
        @Throws(CorvusSDKException::class)
        fun build(): InstallmentsMap {
            // Building new Discount objects reruns their init checks. An inner map is only ever
            // created with one entry, so no card ends up with an empty list.
            val cardConfigurations = cardDiscountsMap.map { cardDiscounts ->
                CardConfiguration(
                    cardType = cardDiscounts.key,
                    discounts = cardDiscounts.value.map { discountsMap ->
                        Discount(
                            numberOfInstallments = discountsMap.key,
                            amount = discountsMap.value.first,
                            discountedAmount = discountsMap.value.second
                        )
                    }
                )
            }
            // Throws only when no discount was added for any card.
            return if (cardConfigurations.isEmpty()) throw CorvusSDKException("Card discount data must be set for at least one card.")
            else InstallmentsMap(cardConfigurations)
        }
    }

    /**
     * Configuration for [CardType].
     *
     * @property cardType card type
     * @property discounts list of [Discount] objects
     */
    data class CardConfiguration(
        val cardType: CardType,
        val discounts: List<Discount>
    ) : Serializable

    /**
     * Object containing installments data per card type.
     *
     * @throws IllegalArgumentException if provided data doesn't meet criteria
     * @property numberOfInstallments number of installments criteria:
     * - [Discount.numberOfInstallments] value must be in range 1..99 (inclusive)
     * @property amount original amount, used to make a discount
     * @property discountedAmount discounted amount, 'discountedAmount' <= 'amount'
     */
    data class Discount(
        val numberOfInstallments: Int,
        val amount: Double,
        val discountedAmount: Double
    ) : Serializable {

        /**
         * Runs on every construction, including the copies made in both build methods.
         */
        init {
            require(numberOfInstallments in 1..99) {
                "Number of installments value ($numberOfInstallments) must be in 1..99 range."
            }
            require(amount > 0) {
                "Amount value ($amount) must be greater than 0."
            }
            // Equal values are allowed, meaning no discount. Only the upper bound of
            // discountedAmount is checked.
            require(discountedAmount <= amount) {
                "DiscountedAmount value ($discountedAmount) cannot be greater than amount value ($amount)."
            }
        }

        /**
         * Builder of [Discount] objects list.
         */
        class Builder {

            private val discountsMap = mutableMapOf<Int, Pair<Double, Double>>()

            /**
             * Add properties of the [Discount] object.
             *
             * @param numberOfInstallments number of installments
             * @param amount amount
             * @param discountedAmount discounted amount
             *
             * @return This Builder object to allow for chaining of calls
             */
            @Throws(IllegalArgumentException::class)
            fun add(
                numberOfInstallments: Int,
                amount: Double,
                discountedAmount: Double
            ): Builder {
                // These checks match Discount's init, so a bad value fails here at add time. A
                // failed call leaves the map unchanged.
                require(numberOfInstallments in 1..99) {
                    "Number of installments value ($numberOfInstallments) must be in 1..99 range."
                }
                require(amount > 0) {
                    "Amount value ($amount) must be greater than 0."
                }
                require(discountedAmount <= amount) {
                    "DiscountedAmount value ($discountedAmount) cannot be greater than amount value ($amount)."
                }
                // A repeated installment count replaces the earlier pair and keeps its original
                // position.
                discountsMap[numberOfInstallments] = Pair(amount, discountedAmount)
                return this
            }

            /**
             * Check whether correct data is set and if it is, it creates a new [Discount] objects list.
             *
             * @return completed [Discount] objects list
             * @throws CorvusSDKException if data is not set
             */
            @Throws(CorvusSDKException::class)
            fun build(): List<Discount> {
                val items = discountsMap.map { items ->
                    Discount(
                        numberOfInstallments = items.key,
                        amount = items.value.first,
                        discountedAmount = items.value.second
                    )
                }
                // Throws when add was never called.
                return if (items.isEmpty()) throw CorvusSDKException("At least one discount definition must be present.")
                else items
            }
        }
    }
}
