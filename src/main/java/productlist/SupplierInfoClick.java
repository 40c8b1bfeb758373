/*
 * Stateless singleton action the list screen passes to its view model; all instances are equal,
 * share one constant hash, and print as OnSupplierInfoClick.
 */
package productlist;

public final class SupplierInfoClick implements ListState {
    public static final SupplierInfoClick INSTANCE = new SupplierInfoClick();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SupplierInfoClick) && true;
    }

    @Override
    public final int hashCode() {
        return -1179511400;
    }

    @Override
    public final String toString() {
        return "OnSupplierInfoClick";
    }
}
