package app.categories.ui;

/**
 * Subtypes that no check in NavigationHandler names navigate to barcode search.
 */
public abstract class NavigationEvent implements NavigationEvent2 {
}
