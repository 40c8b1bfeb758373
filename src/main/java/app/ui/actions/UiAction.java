/*
 * Marker interface for the actions ActionHandler dispatches; it declares no members.
 */
package app.ui.actions;

public interface UiAction {}
