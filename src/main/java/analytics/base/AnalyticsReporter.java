/*
 * A final subclass of HeaderViewModel that adds no members of its own.
 */
package analytics.base;

import ui.header.HeaderViewModel;

public final class AnalyticsReporter extends HeaderViewModel {
}
