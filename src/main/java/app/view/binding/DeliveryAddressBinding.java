package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lcw.widget.LcwCheckBox;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwImageView;
import com.lcw.widget.LcwTextView;

/**
 * The views of layout/view_delivery_address that DeliveryAddressComponentView looks up; the component
 * inflates the layout into itself and passes itself as the root.
 */
public final class DeliveryAddressBinding implements ViewBinding {
    private final View rootView;
    public final LcwTextView btAddNewAddress;
    public final LcwTextView btAddNewBillingAddress;
    public final LcwCheckBox cbSameInvoiceAddress;
    public final LcwConstraintLayout clInvoiceAddress;
    public final LcwConstraintLayout clShippingAddress;
    public final LcwTextView corporateAddressBadge;
    public final LcwTextView corporateBillingAddressBadge;
    public final Group invoiceAddressGroup;
    public final LcwImageView ivDeleteInvoiceAddress;
    public final LcwImageView ivDeleteShippingAddress;
    public final LcwImageView ivDeliveryAddressTitle;
    public final LcwImageView ivEditInvoiceAddress;
    public final LcwImageView ivEditShippingAddress;
    public final LcwTextView tvAddOrChangeInvoiceAddress;
    public final LcwTextView tvAddOrChangeShippingAddress;
    public final LcwTextView tvDeliveryAddressName;
    public final LcwTextView tvDeliveryAddressTitle;
    public final LcwTextView tvDeliveryShippingAddress;
    public final LcwTextView tvInvoiceAddress;
    public final LcwTextView tvInvoiceAddressDescription;
    public final LcwTextView tvOutOfService;
    public final LcwTextView tvPaymentTypeCount;
    public final LcwTextView tvRegisterWarn;
    public final LcwTextView tvShippingAddressDescription;
    public final LcwTextView tvShippingAddressTitle;
    public final LcwTextView tvShippingInvoiceTitle;

    public DeliveryAddressBinding(View rootView, LcwTextView btAddNewAddress, LcwTextView btAddNewBillingAddress, LcwCheckBox cbSameInvoiceAddress, LcwConstraintLayout clInvoiceAddress, LcwConstraintLayout clShippingAddress, LcwTextView corporateAddressBadge, LcwTextView corporateBillingAddressBadge, Group invoiceAddressGroup, LcwImageView ivDeleteInvoiceAddress, LcwImageView ivDeleteShippingAddress, LcwImageView ivDeliveryAddressTitle, LcwImageView ivEditInvoiceAddress, LcwImageView ivEditShippingAddress, LcwTextView tvAddOrChangeInvoiceAddress, LcwTextView tvAddOrChangeShippingAddress, LcwTextView tvDeliveryAddressName, LcwTextView tvDeliveryAddressTitle, LcwTextView tvDeliveryShippingAddress, LcwTextView tvInvoiceAddress, LcwTextView tvInvoiceAddressDescription, LcwTextView tvOutOfService, LcwTextView tvPaymentTypeCount, LcwTextView tvRegisterWarn, LcwTextView tvShippingAddressDescription, LcwTextView tvShippingAddressTitle, LcwTextView tvShippingInvoiceTitle) {
        this.rootView = rootView;
        this.btAddNewAddress = btAddNewAddress;
        this.btAddNewBillingAddress = btAddNewBillingAddress;
        this.cbSameInvoiceAddress = cbSameInvoiceAddress;
        this.clInvoiceAddress = clInvoiceAddress;
        this.clShippingAddress = clShippingAddress;
        this.corporateAddressBadge = corporateAddressBadge;
        this.corporateBillingAddressBadge = corporateBillingAddressBadge;
        this.invoiceAddressGroup = invoiceAddressGroup;
        this.ivDeleteInvoiceAddress = ivDeleteInvoiceAddress;
        this.ivDeleteShippingAddress = ivDeleteShippingAddress;
        this.ivDeliveryAddressTitle = ivDeliveryAddressTitle;
        this.ivEditInvoiceAddress = ivEditInvoiceAddress;
        this.ivEditShippingAddress = ivEditShippingAddress;
        this.tvAddOrChangeInvoiceAddress = tvAddOrChangeInvoiceAddress;
        this.tvAddOrChangeShippingAddress = tvAddOrChangeShippingAddress;
        this.tvDeliveryAddressName = tvDeliveryAddressName;
        this.tvDeliveryAddressTitle = tvDeliveryAddressTitle;
        this.tvDeliveryShippingAddress = tvDeliveryShippingAddress;
        this.tvInvoiceAddress = tvInvoiceAddress;
        this.tvInvoiceAddressDescription = tvInvoiceAddressDescription;
        this.tvOutOfService = tvOutOfService;
        this.tvPaymentTypeCount = tvPaymentTypeCount;
        this.tvRegisterWarn = tvRegisterWarn;
        this.tvShippingAddressDescription = tvShippingAddressDescription;
        this.tvShippingAddressTitle = tvShippingAddressTitle;
        this.tvShippingInvoiceTitle = tvShippingInvoiceTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The "same invoice address" box under the name the address row's check action reads it by. */
    public LcwCheckBox getCheckBox() {
        return cbSameInvoiceAddress;
    }
}
