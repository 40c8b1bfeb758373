/*
 * An empty abstract class that declares no fields or methods of its own.
 */
package app.contact;

public abstract class ContactUiEvent {
}
