/*
 * Final view model adding nothing to HeaderViewModel's inherited behavior.
 */
package app.base;

import ui.header.HeaderViewModel;

public final class BaseViewModel extends HeaderViewModel {
}
