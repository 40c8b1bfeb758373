package app.decoration

/**
 * What the add-to-basket button of a product does for the size chosen: add it, buy it now, ask
 * for a size or a height first, tell that it is out of stock, offer a stock reminder or similar
 * products, show an info message, or the lead size's pressed state.
 */
enum class ButtonControlEnum {
    ADD_TO_BASKET,
    BUY_NOW,
    CHOOSE_SIZE,
    CHOOSE_HEIGHT,
    OUT_OF_STOCK,
    STOCK_REMINDER,
    SIMILAR_STROKE,
    INFO_ONLY,
    LEAD_PRESSED,
}
