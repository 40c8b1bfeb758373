/*
 * Abstract event on which the effect handler routes the comments screen to the home destination.
 */
package app.comments;

public abstract class NavigateToHome implements NavigationEvent {
}
