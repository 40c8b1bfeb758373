/*
 * Final subclass of HeaderViewModel that adds no members of its own.
 */
package app.compat;

import ui.header.HeaderViewModel;

public final class BaseWrapper extends HeaderViewModel {
}
