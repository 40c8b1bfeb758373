/*
 * A view binding whose root is a nested scroll view. Inside it are a secondary button, a header, a
 * footer, a RecyclerView, a size component and six text views. Callers reach each child through a
 * public field, and getRoot returns the scroll view itself.
 */
package viewbinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.footer.FooterComponentView;
import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.feature.view.size.SizeComponentView;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwNestedScrollView;
import com.lcw.widget.LcwTextView;

public final class ScrollBinding implements ViewBinding {
    public final LcwButtonSecondary button;
    public final FooterComponentView footer;
    public final HeaderComponentView header;
    public final LcwTextView priceText;
    public final LcwTextView oldPriceText;
    public final RecyclerView list;
    public final LcwNestedScrollView root;
    public final SizeComponentView sizeView;
    public final LcwTextView subtitleText;
    public final LcwTextView titleText;
    public final LcwTextView descriptionText;
    public final LcwTextView linkText;

    /**
     * After the root come the button, footer, header, list and size view. Then six text views
     * follow in the order title, subtitle, price, list price, description and link. The list-price
     * view is stored as oldPriceText, so callers look for it under that name.
     */
    public ScrollBinding(LcwNestedScrollView lcwNestedScrollView, LcwButtonSecondary lcwButtonSecondary, FooterComponentView footerComponentView, HeaderComponentView headerComponentView, RecyclerView recyclerView, SizeComponentView sizeComponentView, LcwTextView textTitle, LcwTextView textSubtitle, LcwTextView textPrice, LcwTextView textListPrice, LcwTextView textDescription, LcwTextView textLink) {
        root = lcwNestedScrollView;
        button = lcwButtonSecondary;
        footer = footerComponentView;
        header = headerComponentView;
        list = recyclerView;
        sizeView = sizeComponentView;
        titleText = textTitle;
        subtitleText = textSubtitle;
        priceText = textPrice;
        oldPriceText = textListPrice;
        descriptionText = textDescription;
        linkText = textLink;
    }

    @Override
    public View getRoot() {
        // Returns the nested scroll view, so everything inside it scrolls as one root.
        return root;
    }
}
