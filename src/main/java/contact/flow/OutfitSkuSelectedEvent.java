/*
 * An AddressSelectionResult with no state; its AddressRepository argument is not kept.
 */
package contact.flow;

public final class OutfitSkuSelectedEvent implements AddressSelectionResult {
    public OutfitSkuSelectedEvent(AddressRepository addressRepository) {
    }
}
