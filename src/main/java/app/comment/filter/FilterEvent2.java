/*
 * Empty marker interface with no members for implementers to supply.
 */
package app.comment.filter;

public interface FilterEvent2 {
}
