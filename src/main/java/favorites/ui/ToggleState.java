/*
 * Mutable holder for one boolean flag, enabled, which starts false.
 */
package favorites.ui;

public final class ToggleState {
    public boolean enabled;
}
