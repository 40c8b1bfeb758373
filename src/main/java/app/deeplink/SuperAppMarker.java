/*
 * Declares no members, so implementing it adds only a type, no behaviour.
 */
package app.deeplink;

public interface SuperAppMarker {
}
