package app.categories.ui;

/**
 * Subtypes that no earlier check in NavigationHandler matches navigate to barcode search.
 */
public abstract class NavigationEvent implements NavigationEvent2 {
}
