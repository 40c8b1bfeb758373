/*
 * Tells which of the two requirements is set, or that none is.
 */
package api.proto;

public enum AuthRequirementCase {
    JWT_AUDIENCE,
    DISABLE_AUTH,
    AUTHENTICATION_NOT_SET
}
