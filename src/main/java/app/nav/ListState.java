/*
 * Mutable list-screen fields; StateHolder starts the three position fields at -1.
 */
package app.nav;

public final class ListState {
    public boolean enabled;
    public boolean visible;
    public String title;
    public int selectedIndex;
    public int anchorPosition;
    public int targetPosition;
}
