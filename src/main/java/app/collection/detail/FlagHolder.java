/*
 * Mutable box for a single boolean, shared by passing the holder itself around.
 */
package app.collection.detail;

public final class FlagHolder {
   public boolean value;
}
