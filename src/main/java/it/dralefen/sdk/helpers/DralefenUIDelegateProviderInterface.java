package it.dralefen.sdk.helpers;

import it.dralefen.sdk.DralefenUIDelegate;

/**
 * An activity or fragment that hands the SDK's screen its own UI delegate.
 */
public interface DralefenUIDelegateProviderInterface {
    DralefenUIDelegate provideDelegate();
}
