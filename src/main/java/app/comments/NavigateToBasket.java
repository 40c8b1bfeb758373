/*
 * Abstract event on which the comments screen's effect handler opens the basket route.
 */
package app.comments;

public abstract class NavigateToBasket implements NavigationEvent {
}
