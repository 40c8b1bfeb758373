package contact.flow;

/**
 * A result of the address selection (AddressRepository, BasketSessionContext, OutfitSkuSelectedEvent);
 * its kinds hold their own state.
 */
public interface AddressSelectionResult {
}
