/*
 * Empty marker interface with no members for implementers to provide.
 */
package app.checkout.ui;

public interface CheckoutEvent {}
