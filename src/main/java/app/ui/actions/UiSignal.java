/*
 * Empty marker interface; implementing it requires no methods.
 */
package app.ui.actions;

public interface UiSignal {
}
