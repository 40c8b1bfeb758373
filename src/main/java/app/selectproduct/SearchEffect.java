/*
 * Memberless marker interface that search effect types can implement.
 */
package app.selectproduct;

public interface SearchEffect {}
