/*
 * Declares an empty marker interface whose implementers share the type but gain no members.
 */
package checkout.address.ui;

public interface AddressCommand {}
