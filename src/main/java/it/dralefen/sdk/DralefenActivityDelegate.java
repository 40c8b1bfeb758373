package it.dralefen.sdk;

/**
 * The SDK's activity as the delegate of its screen: it answers the UI delegate's questions.
 */
public interface DralefenActivityDelegate extends DralefenUIDelegate {
}
