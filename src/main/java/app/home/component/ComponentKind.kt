package app.home.component

/**
 * The kinds of home page components, each with the view type (the component's typeId) that
 * HomeComponentAdapter creates its holder for; a typeId with no kind is UNKNOWN.
 */
enum class ComponentKind(val viewType: Int) {
    HIGHLIGHT(9),
    SHOWCASE(10),
    BANT_BANNER(26),
    SPECIAL_COLLECTIONS(33),
    HORIZONTAL_SHOWCASE(41),
    FIVE_BANNER(42),
    MOBILE_PLAYER(48),
    MOBILE_BRANDS(49),
    QUICK_SEARCH(50),
    STORY_WIDGET(51),
    LIST_WIDGET(52),
    POPULAR_PRODUCTS(56),
    FOOTER(57),
    UNKNOWN(-1),
}
