/*
 * Declares no methods and serves solely as a type marker for events.
 */
package app.findbody.form;

public interface FormUiEvent {
}
