package app.storestock

/*

Texts shown for the store stock size selection.
* @param tvTitle Title text
* @param btnText Button text
* @param tvDescription Description text
* @param tvWhichSize Which size text
* */

class StoreStockSizeViewState(
    val tvTitle: String,
    val btnText: String,
    val tvDescription: String,
    val tvWhichSize: String
) {
    /**
     * All four texts must match, so states that differ in any one text are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreStockSizeViewState) return false

        if (tvTitle != other.tvTitle) return false
        if (btnText != other.btnText) return false
        if (tvDescription != other.tvDescription) return false
        if (tvWhichSize != other.tvWhichSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step computes result * 31 + the next text's hash. Swapping two texts therefore
        // usually changes the hash, while equal states always hash alike.
        var result = tvTitle.hashCode()
        result = 31 * result + btnText.hashCode()
        result = 31 * result + tvDescription.hashCode()
        result = 31 * result + tvWhichSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreStockSizeViewState(tvTitle=$tvTitle, btnText=$btnText, tvDescription=$tvDescription, tvWhichSize=$tvWhichSize)"
    }
}
