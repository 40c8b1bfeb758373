/*
 * Exposes a token's string and its expiration as a long.
 */
package app.tokens;

public interface TokenInfo {
    long getExpiration();

    String getTokenString();
}
