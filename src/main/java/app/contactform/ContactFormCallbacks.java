/*
 * Declares an empty interface with no members, so it serves only as a type.
 */
package app.contactform;

public interface ContactFormCallbacks {
}
