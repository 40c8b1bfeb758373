/*
 * Stateless navigation request: every instance equals every other, hashes to the same constant and
 * prints the same fixed text.
 */
package app.home;

public final class NavigateToSearch implements HomeNavigation {

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToSearch;
    }

    public final int hashCode() {
        return Integer.hashCode(0) - 594397121;
    }

    public final String toString() {
        return "NavigateToSearch(previousScreen=SEARCH_PREV_SCREEN, productGender=0)";
    }
}
