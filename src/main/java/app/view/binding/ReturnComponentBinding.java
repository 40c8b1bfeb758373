/*
 * Wraps a single checkout, order confirmation, order detail or return component view as a
 * ViewBinding without holding any of its children. The caller passes a type code with the view,
 * and getRoot casts the stored view to the class that code stands for, so the static type matches
 * the component while the object returned is always the stored one. The pairing of code and class
 * lives only in getRoot's switch, so a view whose class does not match its code throws
 * ClassCastException when getRoot is called, not when the binding is built.
 */
package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.checkout.presentation.checkout.component.agreement.AgreementComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.bankselection.BankSelectionComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.creditcard.CreditCardComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.deliveryaddress.DeliveryAddressComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.deliveryinfo.DeliveryInformationComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.deliverytype.DeliveryTypeComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.paymenttype.PaymentTypeComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.paymenttypewarning.PaymentTypeWarningComponentView;
import com.lcw.feature.checkout.presentation.checkout.component.personalnumber.PersonalNumberComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.carbonfoot.CarbonFootPrintComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.contactcustomer.ContactCustomerComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.ordersummary.OrderSummaryComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.orderthanks.OrderThanksComponentView;
import com.lcw.feature.checkout.presentation.orderconfirmation.component.payattention.PayAttentionComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.address.OrderDetailAddressComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.back.OrderDetailBackComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.changeaddress.OrderDetailChangeAddressComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.contract.OrderDetailContractsComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.detailinfo.OrderDetailInfoComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.priterix.OrderDetailPriteRixComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.paymentinfo.OrderDetailPaymentMethodComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.refund.OrderDetailRefundComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.component.shipment.OrderShipmentDetailComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.approval.ApprovalComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo.CargoComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.continueshopping.ContinueShoppingComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.infomessage.InfoMessageReturnComponentView;
import com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.storeinfo.StoreInfoComponentView;
import com.lcw.widget.LcwTextView;

public final class ReturnComponentBinding implements ViewBinding {
    /**
     * Stores the view without checking it against the type. Any int is accepted, and codes above
     * 28 or below 0 fall to the default branch.
     */
    public ReturnComponentBinding(int i10, View view) {
        this.type = i10;
        this.root = view;
    }

    /**
     * Typed as plain View so one field can hold every component class.
     */
    public final View root;

    /**
     * Selects the cast in getRoot, which is its only reader here.
     */
    public final int type;

    @Override // ViewBinding
    public View getRoot() {
        // For example, type 13 returns the root as an LcwTextView, the only case here whose class
        // is a plain widget rather than a component view, while type 29 or -1 takes the default
        // and must be a StoreInfoComponentView.
        switch (this.type) {
            // Codes 0 to 8, and 28 further down, cast to classes from the checkout component
            // packages.
            case 0:
                return (AgreementComponentView) this.root;
            case 1:
                return (CreditCardComponentView) this.root;
            case 2:
                return (DeliveryAddressComponentView) this.root;
            case 3:
                return (DeliveryInformationComponentView) this.root;
            case 4:
                return (BankSelectionComponentView) this.root;
            case 5:
                return (MasterPassCreditCardComponentView) this.root;
            case 6:
                return (PaymentTypeComponentView) this.root;
            case 7:
                return (PaymentTypeWarningComponentView) this.root;
            case 8:
                return (DeliveryTypeComponentView) this.root;
            // Codes 9 to 12, like the default, cast to complete-return components.
            case 9:
                return (InfoMessageReturnComponentView) this.root;
            case 10:
                return (ApprovalComponentView) this.root;
            case 11:
                return (CargoComponentView) this.root;
            case 12:
                return (ContinueShoppingComponentView) this.root;
            case 13:
                return (LcwTextView) this.root;
            // Codes 14 to 18 cast to order confirmation components.
            case 14:
                return (CarbonFootPrintComponentView) this.root;
            case 15:
                return (ContactCustomerComponentView) this.root;
            case 16:
                return (PayAttentionComponentView) this.root;
            case 17:
                return (OrderSummaryComponentView) this.root;
            case 18:
                return (OrderThanksComponentView) this.root;
            // Codes 19 to 27 cast to order detail components; 23 uses the same class as
            // OrderItemBinding's type 4.
            case 19:
                return (OrderDetailAddressComponentView) this.root;
            case 20:
                return (OrderDetailBackComponentView) this.root;
            case 21:
                return (OrderDetailChangeAddressComponentView) this.root;
            case 22:
                return (OrderDetailContractsComponentView) this.root;
            case 23:
                return (OrderDetailPriteRixComponentView) this.root;
            case 24:
                return (OrderDetailInfoComponentView) this.root;
            case 25:
                return (OrderDetailPaymentMethodComponentView) this.root;
            case 26:
                return (OrderDetailRefundComponentView) this.root;
            case 27:
                return (OrderShipmentDetailComponentView) this.root;
            case 28:
                return (PersonalNumberComponentView) this.root;
            // Taken by every code not listed, including negatives, so an unknown code on a view
            // that is not a StoreInfoComponentView fails here.
            default:
                return (StoreInfoComponentView) this.root;
        }
    }

}
