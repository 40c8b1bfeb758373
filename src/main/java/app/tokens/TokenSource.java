/*
 * Supplies tokens as an AddressListEvent, with or without a boolean flag.
 */
package app.tokens;

import app.address.AddressListEvent;

public interface TokenSource {
    AddressListEvent getTokens();

    AddressListEvent getTokens(boolean forceRefresh);
}
