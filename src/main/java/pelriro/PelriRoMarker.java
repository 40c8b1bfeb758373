/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package pelriro;

public interface PelriRoMarker {
}
