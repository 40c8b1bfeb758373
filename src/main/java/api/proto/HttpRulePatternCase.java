/*
 * Tells which pattern kind is set, or PATTERN_NOT_SET when none is.
 */
package api.proto;

public enum HttpRulePatternCase {
    GET,
    PUT,
    POST,
    DELETE,
    PATCH,
    CUSTOM,
    PATTERN_NOT_SET
}
