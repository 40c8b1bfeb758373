/*
 * A mutable box around one boolean, so several places can share and change a flag through one
 * reference.
 */
package norbevel;

public final class FlagHolder {
    public boolean value;
}
