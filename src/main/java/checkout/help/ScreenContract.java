/*
 * Marker interface with no members, so implementing it adds no obligations.
 */
package checkout.help;

public interface ScreenContract {
}
