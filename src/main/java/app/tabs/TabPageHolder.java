/*
 * Holder pairing a BasketArgs with a ViewEventFlow; the ViewEventFlow is also passed to the
 * superclass constructor.
 */
package app.tabs;

import androidx.recyclerview.widget.g2_2;

public final class TabPageHolder extends g2_2 {
    public final BasketArgs pageAdapter;
    public final ViewEventFlow pageHost;

    public TabPageHolder(BasketArgs basketArgs, ViewEventFlow viewEventFlow) {
        super(viewEventFlow);
        this.pageAdapter = basketArgs;
        this.pageHost = viewEventFlow;
    }
}
