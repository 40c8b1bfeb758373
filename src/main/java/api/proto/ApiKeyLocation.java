/*
 * Two locations, HEADER or QUERY, plus IN_NOT_SET when neither applies.
 */
package api.proto;

public enum ApiKeyLocation {
    HEADER,
    QUERY,
    IN_NOT_SET
}
