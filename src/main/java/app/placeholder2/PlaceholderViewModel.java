/*
 * View model with no members of its own; all of its behavior comes from HeaderViewModel.
 */
package app.placeholder2;

import ui.header.HeaderViewModel;

public final class PlaceholderViewModel extends HeaderViewModel {
}
