/*
 * Three states a button can take: Default, Loading, Disabled.
 */
package app.ui2;

public enum ButtonState {
    Default,
    Loading,
    Disabled
}
