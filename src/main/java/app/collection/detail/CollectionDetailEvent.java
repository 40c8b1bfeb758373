/*
 * Marker type for the events that NavigationEventLambda turns into screens, dialogs or navigation.
 */
package app.collection.detail;

public interface CollectionDetailEvent {
}
