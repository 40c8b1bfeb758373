package widgets

/** The looks of an LcwMaterialButton; the lcwButton5_type attribute holds the ordinal. */
enum class ButtonType {
    NORMAL_NON_CLICKABLE_BLACK,
    OUTLINE_CLICKABLE,
    OUTLINE_RECS,
    DISABLE,
    BASKET_SUCCESS,
    BASKET_FAIL,
    STATE_SELECT,
    FILTER,
    GRAY,
    GRAY_BUTTON,
    FILTER_NORMAL,
    OUTLINE,
    BUTTON_BACKGROUND_RED_BORDER_RED,
}
