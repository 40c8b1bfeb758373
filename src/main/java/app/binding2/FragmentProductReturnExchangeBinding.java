package app.binding2;

import android.view.View;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

import returnexchange.ProductReturnExchangeBinder;

/**
 * The return and exchange screen (layout/fragment_product_return_exchange.xml): the header, the
 * cargo and return-and-change tabs, the title of the chosen tab and its list. ProductReturnExchangeBinder
 * builds it; ProductReturnExchangeFragment reads the same views under its own names.
 */
public final class FragmentProductReturnExchangeBinding implements androidx.viewbinding.ViewBinding {
    public final HeaderComponentView headerComponentView;
    public final LcwConstraintLayout root;
    public final LcwRecyclerView rvReturnable;
    public final LcwTextView tvCargo;
    public final LcwTextView tvReturnAndChange;
    public final LcwTextView tvReturnable;
    // The same views under the names the fragment reads them by.
    public final LcwRecyclerView assistReturnRecyclerView;
    public final LcwTextView shippingFeeTitleTextView;
    public final LcwTextView assistFreeExchangeTitleTextView;
    public final LcwTextView headerTitleTextView;

    public FragmentProductReturnExchangeBinding(HeaderComponentView headerComponentView, LcwConstraintLayout root,
            LcwRecyclerView rvReturnable, LcwTextView tvCargo, LcwTextView tvReturnAndChange, LcwTextView tvReturnable) {
        this.headerComponentView = headerComponentView;
        this.root = root;
        this.rvReturnable = rvReturnable;
        this.tvCargo = tvCargo;
        this.tvReturnAndChange = tvReturnAndChange;
        this.tvReturnable = tvReturnable;
        this.assistReturnRecyclerView = rvReturnable;
        this.shippingFeeTitleTextView = tvCargo;
        this.assistFreeExchangeTitleTextView = tvReturnAndChange;
        this.headerTitleTextView = tvReturnable;
    }

    public static FragmentProductReturnExchangeBinding bind(View view) {
        return ProductReturnExchangeBinder.INSTANCE.invoke(view);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
