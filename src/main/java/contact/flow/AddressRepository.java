/*
 * An AddressSelectionResult that holds one long duration, fixed at construction.
 */
package contact.flow;

public final class AddressRepository implements AddressSelectionResult {
    public final long durationMillis;

    public AddressRepository(long durationMillis) {
        this.durationMillis = durationMillis;
    }
}
