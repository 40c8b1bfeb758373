/*
 * Empty marker interface grouping NavigateAuthAction and RefreshFragment under one type.
 */
package favorites.ui;

public interface FragmentTarget {
}
