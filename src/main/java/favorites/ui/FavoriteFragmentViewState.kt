/*
 * Holds the fixed texts for the favorites screen, such as titles, descriptions, button labels and
 * search messages; all but one property are plain Strings. It is a regular class, not a data
 * class, so equality, hashing and the printed form are written by hand below. All three go through
 * the same eighteen properties in declaration order, which keeps equal instances hashing alike.
 * Only scrollable has a default, an empty map. A new property must be added to equals, hashCode
 * and toString together, or instances that differ in it would still compare equal.
 */
package favorites.ui

internal class FavoriteFragmentViewState(
    val emptyTitle: String,
    val emptyDescription: String,
    val beginShopping: String,
    val refreshButtonText: String,
    val searchFavorites: String,
    val loginButtonText: String,
    val scrollable: Map<Nothing, Nothing> = emptyMap(),
    val mostLikedProductsTitle: String,
    val quickLookHeaderTitle: String,
    val shareMyFavoriteListTitle: String,
    val searchCharacterLimitDescription: String,
    val noFavoritesSearchResultTitle: String,
    val searchNotFoundDescription: String,
    val deleteFavoritesDescription: String,
    val allSortingText: String,
    val okButtonText: String,
    val deleteButtonText: String,
    val giveUpButtonText: String,
) {
    /**
     * Checks the properties one by one and returns false at the first mismatch, so the order of
     * checks affects only how early it stops, never the result.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance is equal without reading any property.
        if (this === other) return true
        // The class is final, so this passes only for this exact type; a null other also ends here
        // with false.
        if (other !is FavoriteFragmentViewState) return false

        // String inequality compares content, not identity, so two separately built strings with
        // the same characters count as equal.
        if (emptyTitle != other.emptyTitle) return false
        if (emptyDescription != other.emptyDescription) return false
        if (beginShopping != other.beginShopping) return false
        if (refreshButtonText != other.refreshButtonText) return false
        if (searchFavorites != other.searchFavorites) return false
        if (loginButtonText != other.loginButtonText) return false
        // Both sides holding the default empty map compare equal, since empty maps are equal
        // regardless of instance.
        if (scrollable != other.scrollable) return false
        if (mostLikedProductsTitle != other.mostLikedProductsTitle) return false
        if (quickLookHeaderTitle != other.quickLookHeaderTitle) return false
        if (shareMyFavoriteListTitle != other.shareMyFavoriteListTitle) return false
        if (searchCharacterLimitDescription != other.searchCharacterLimitDescription) return false
        if (noFavoritesSearchResultTitle != other.noFavoritesSearchResultTitle) return false
        if (searchNotFoundDescription != other.searchNotFoundDescription) return false
        if (deleteFavoritesDescription != other.deleteFavoritesDescription) return false
        if (allSortingText != other.allSortingText) return false
        if (okButtonText != other.okButtonText) return false
        if (deleteButtonText != other.deleteButtonText) return false
        if (giveUpButtonText != other.giveUpButtonText) return false

        // Reached only after all eighteen properties have matched.
        return true
    }

    /**
     * Folds each property's hash in declaration order as 31 times the running value plus the next
     * hash; Int arithmetic wraps on overflow without error. For example, emptyTitle "a" (hash 97)
     * and emptyDescription "b" (hash 98) give 31 * 97 + 98 = 3105 after the second step.
     */
    override fun hashCode(): Int {
        var result = emptyTitle.hashCode()
        result = 31 * result + emptyDescription.hashCode()
        result = 31 * result + beginShopping.hashCode()
        result = 31 * result + refreshButtonText.hashCode()
        result = 31 * result + searchFavorites.hashCode()
        result = 31 * result + loginButtonText.hashCode()
        // An empty map hashes to 0, so the default only multiplies the running value by 31 here.
        result = 31 * result + scrollable.hashCode()
        result = 31 * result + mostLikedProductsTitle.hashCode()
        result = 31 * result + quickLookHeaderTitle.hashCode()
        result = 31 * result + shareMyFavoriteListTitle.hashCode()
        result = 31 * result + searchCharacterLimitDescription.hashCode()
        result = 31 * result + noFavoritesSearchResultTitle.hashCode()
        result = 31 * result + searchNotFoundDescription.hashCode()
        result = 31 * result + deleteFavoritesDescription.hashCode()
        result = 31 * result + allSortingText.hashCode()
        result = 31 * result + okButtonText.hashCode()
        result = 31 * result + deleteButtonText.hashCode()
        result = 31 * result + giveUpButtonText.hashCode()
        return result
    }

    /**
     * Prints each property as name=value in declaration order, with string values inserted without
     * quotes.
     */
    override fun toString(): String {
        // String templates call toString on each value, so the default map appears as {}.
        return "FavoriteFragmentViewState(" +
            "emptyTitle=$emptyTitle, " +
            "emptyDescription=$emptyDescription, " +
            "beginShopping=$beginShopping, " +
            "refreshButtonText=$refreshButtonText, " +
            "searchFavorites=$searchFavorites, " +
            "loginButtonText=$loginButtonText, " +
            "scrollable=$scrollable, " +
            "mostLikedProductsTitle=$mostLikedProductsTitle, " +
            "quickLookHeaderTitle=$quickLookHeaderTitle, " +
            "shareMyFavoriteListTitle=$shareMyFavoriteListTitle, " +
            "searchCharacterLimitDescription=$searchCharacterLimitDescription, " +
            "noFavoritesSearchResultTitle=$noFavoritesSearchResultTitle, " +
            "searchNotFoundDescription=$searchNotFoundDescription, " +
            "deleteFavoritesDescription=$deleteFavoritesDescription, " +
            "allSortingText=$allSortingText, " +
            "okButtonText=$okButtonText, " +
            "deleteButtonText=$deleteButtonText, " +
            "giveUpButtonText=$giveUpButtonText" +
            ")"
    }
}
