package help

import com.bumptech.glide.e_2

/**
 * Carries the BasketSessionContext of a clicked menu entry; equality compares type only.
 */
data class OnMenuClick(
    val type:BasketSessionContext
):e_2()
