/*
 * Address event with no data: all instances are equal, the hash is a fixed constant and toString
 * gives the class name, so INSTANCE compares by value.
 */
package pelsabex;

public final class OnAddressInfoClick implements AddressEvent {

    public static final OnAddressInfoClick INSTANCE = new OnAddressInfoClick();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAddressInfoClick)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1554683070;
    }

    public final String toString() {
        return "OnAddressInfoClick";
    }
}
