/*
 * Memberless marker interface that search event types can implement.
 */
package app.selectproduct;

public interface SearchEvent {}
