/*
 * Stateless search navigation event: any two instances are equal, all share one constant hash, and
 * the text names PRODUCT_LIST as the previous screen.
 */
package productlist;

public final class NavigateToSearch implements ScreenEvent {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof NavigateToSearch);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return -933809650;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "NavigateToSearch(previousScreen=PRODUCT_LIST)";
    }
}
