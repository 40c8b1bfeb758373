package help

import com.bumptech.glide.e_2

/**
 * Carries the HelpType of a clicked menu entry; equality compares type only.
 */
data class OnMenuClick(
    val type: HelpType
):e_2()
