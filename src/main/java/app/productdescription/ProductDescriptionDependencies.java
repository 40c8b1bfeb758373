package app.productdescription;

/**
 * The fragment component's type for the product description screen: HiltBaseFragment casts its component to it before
 * injecting the screen. Marker interface with no members.
 */
public interface ProductDescriptionDependencies {}
