/*
 * Empty marker interface with no members; NavigateToSearch is one type that implements it.
 */
package app.home;

public interface HomeNavigation {
}
