/*
 * An AddressSelectionResult whose constructor takes an AddressRepository but stores no fields.
 */
package contact.flow;

public final class BasketSessionContext implements AddressSelectionResult {
    public BasketSessionContext(AddressRepository addressRepository) {
    }
}
