/*
 * Two mutable flags that StateHolder.runWithState reads back after its block.
 */
package app.nav;

public final class ToggleResult {
    public boolean changed;
    public boolean expanded;
}
