/*
 * Callback interface with a single argument-less onAction method.
 */
package ui.callback;

public interface ActionListener {
	void onAction();
}
