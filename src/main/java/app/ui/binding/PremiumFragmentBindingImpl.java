/*
 * Binds the Premium card screen, built from included layouts: a header, an amount header and three
 * numeric input fields. Its button navigates to the new-card destination. The constructor
 * registers each included binding as contained, then invalidateAll() sets bit 4 and invalidates
 * them. executeBindings() reads the title, subtitle and header data from the view model and
 * configures the inputs and the button once on the first pass. It then pushes values into the two
 * header bindings and runs every included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.premium.PremiumViewModel;
import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.payment_methods.eg.premium.PremiumFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;
import ui.header.HeaderData;
import androidx.lifecycle.LifecycleOwner;
import callback.ClickCallback;
import listeners.ClickListener;

public final class PremiumFragmentBindingImpl extends PremiumFragmentBinding implements ClickCallback {

    /**
     * Nine slots: 0 scroll view, 1 linear layout, 2 button, 3 secured-by view, 4 header, 5 amount
     * header, 6 to 8 the three input fields. This count and the one passed to mapBindings() must agree.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(9);

    static {
        // All five included layouts sit under slot 1, the linear layout, and the three input
        // fields share one layout resource.
        includes.setIncludes(
                1,
                new String[]{"obremex_sdk_main_header", "obremex_sdk_amount_header", "obremex_sdk_edit_text", "obremex_sdk_edit_text", "obremex_sdk_edit_text"},
                new int[]{4, 5, 6, 7, 8},
                new int[]{
                        R.layout.obremex_sdk_main_header,
                        R.layout.obremex_sdk_amount_header,
                        R.layout.obremex_sdk_edit_text,
                        R.layout.obremex_sdk_edit_text,
                        R.layout.obremex_sdk_edit_text
                }
        );
    }

    /**
     * Starts at -1, which invalidateAll() replaces with 4. Mask 5 gates the view model values and
     * mask 6 the fragment. Neither this class nor PremiumFragmentBinding sets bit 1 or 2, so both
     * branches run on passes that follow invalidateAll().
     */
    public long dirtyFlags = -1;
    public final MainHeaderBinding includedHeader;
    public final AmountHeaderBinding includedAmount;
    public final InputFieldBinding cardNumberInput;
    public final InputFieldBinding expiryInput;
    public final InputFieldBinding installmentInput;
    public final ClickListener clickListener;

    public PremiumFragmentBindingImpl(View root) {
        this(root, mapBindings(null, root, 9, includes, null));
    }

    // Views are mapped once and handed in, since super() has to come first.
    private PremiumFragmentBindingImpl(View root, Object[] bindings) {
        // The button is handed to PremiumFragmentBinding, which stores it in the button field used
        // on the next line.
        super(null, root, (SDKCustomButton) bindings[2]);
        button.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        includedHeader = (MainHeaderBinding) bindings[4];
        if (includedHeader != null) setContainedBinding(includedHeader);

        includedAmount = (AmountHeaderBinding) bindings[5];
        if (includedAmount != null) setContainedBinding(includedAmount);

        cardNumberInput = (InputFieldBinding) bindings[6];
        if (cardNumberInput != null) setContainedBinding(cardNumberInput);

        expiryInput = (InputFieldBinding) bindings[7];
        if (expiryInput != null) setContainedBinding(expiryInput);

        installmentInput = (InputFieldBinding) bindings[8];
        if (installmentInput != null) setContainedBinding(installmentInput);

        Object secured = bindings[3];
        if (secured != null) SecuredByBinding.bindSecuredBy((View) secured);

        setRootTag(root);
        clickListener = new ClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId) {
        PremiumFragment fragment = this.fragment;
        if (fragment != null) {
            // Passes the fragment's own arguments on to the destination. requireArguments() throws
            // IllegalStateException if the fragment has none.
            fragment.getNavController().navigate(R.id.navigation_open_new_card_from_pay_card, fragment.requireArguments());
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        PremiumViewModel vm = this.viewModel;
        PremiumFragment f = this.fragment;

        String title = null;
        String subtitle = null;
        HeaderData headerData = null;

        // Example: after invalidateAll() flags is 4. Both 4 & 5 and 4 & 6 equal 4, so the view
        // model values and the fragment are both pushed. With no view model bound, the title,
        // subtitle and header data stay null.
        long viewModelFlags = 5 & flags;
        if (viewModelFlags != 0 && vm != null) {
            title = vm.getTitle();
            subtitle = vm.subtitle;
            headerData = vm.getHeaderData();
        }

        long fragmentFlags = 6 & flags;
        // Labels, input type and maximum length are set only on the first pass. Input type 2 is
        // InputType.TYPE_CLASS_NUMBER, so all three fields take digits, limited to 16, 5 and 16
        // characters.
        if ((flags & 4) != 0) {
            button.setOnClickListener(clickListener);

            cardNumberInput.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_premium_card_number_hint));
            cardNumberInput.setInputType(2);
            cardNumberInput.setMaxLength(16);

            expiryInput.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_premium_card_expiry_hint));
            expiryInput.setInputType(2);
            expiryInput.setMaxLength(5);

            installmentInput.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_premium_installment_plan_hint));
            installmentInput.setInputType(2);
            installmentInput.setMaxLength(16);
        }

        if (fragmentFlags != 0) {
            includedHeader.setFragment(f);
        }

        if (viewModelFlags != 0) {
            includedHeader.setHeaderData(headerData);
            // The amount header's currency text receives the title, and its amount text receives
            // the subtitle.
            includedAmount.setCurrencyText(title);
            includedAmount.setAmountText(subtitle);
        }

        // Each included binding runs after it has received its values, so those values show in
        // this same pass.
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedAmount);
        executeBindingsOn(cardNumberInput);
        executeBindingsOn(expiryInput);
        executeBindingsOn(installmentInput);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (includedHeader.hasPendingBindings()) return true;
        if (includedAmount.hasPendingBindings()) return true;
        if (cardNumberInput.hasPendingBindings()) return true;
        if (expiryInput.hasPendingBindings()) return true;
        if (installmentInput.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The included bindings are invalidated too, so each one reapplies its own values on the
        // next pass.
        includedHeader.invalidateAll();
        includedAmount.invalidateAll();
        cardNumberInput.invalidateAll();
        expiryInput.invalidateAll();
        installmentInput.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for every id. The variables are the plain fields of
        // PremiumFragmentBinding.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner value) {
        // Forwards the owner to all five included bindings, so each observes under the same
        // lifecycle.
        super.setLifecycleOwner(value);
        includedHeader.setLifecycleOwner(value);
        includedAmount.setLifecycleOwner(value);
        cardNumberInput.setLifecycleOwner(value);
        expiryInput.setLifecycleOwner(value);
        installmentInput.setLifecycleOwner(value);
    }
}
