package productlist

/**
 * Which way a fling moves the product list: UP when the content moves up (the user scrolls
 * down the list), DOWN when it moves back toward the top.
 */
enum class ScrollDirection {
    UP,
    DOWN,
}
