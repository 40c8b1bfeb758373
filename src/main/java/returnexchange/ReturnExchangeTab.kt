package returnexchange

/** The two tabs of the return and exchange screen. */
enum class ReturnExchangeTab {
    EXCHANGE_AND_RETURN,
    SHIPPING_FEES,
}
