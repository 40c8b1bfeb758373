/*
 * Empty marker interface implemented by NavigateToHome and OnFilterClickFail to tag them as view
 * events.
 */
package app.checkout.orderlist;

public interface ViewEvent {}
