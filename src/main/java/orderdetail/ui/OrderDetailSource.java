/*
 * Supplies one of three order detail payloads when invoked, chosen by kind. Kind 0 requests the
 * detail for the destination's order number. Kind 1 reads a component list from saved state. Other
 * kinds send an invoice request message through the contact repository.
 */
package orderdetail.ui;

import com.belrator.android.R;

import contact.ContactRepository;

import java.util.List;

import resources.ResourceProvider;

public final class OrderDetailSource implements gw0.a {
   public final int kind;
   public final OrderDetailViewModel viewModel;

   public OrderDetailSource(OrderDetailViewModel viewModel, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            OrderDetailViewModel detailViewModel = this.viewModel;
            return detailViewModel.useCases.getOrderDetail.invoke(detailViewModel.destination.getOrderNumber(), null, null);
         // Returns null if nothing is stored under KEY_ORDER_DETAIL; the cast throws if something
         // other than a List was saved.
         case 1:
            return (List)this.viewModel.savedStateHandle.get("KEY_ORDER_DETAIL");
         default:
            OrderDetailViewModel invoiceViewModel = this.viewModel;
            ContactRepository contactRepository = invoiceViewModel.useCases.contactRepository;
            String orderNumber = invoiceViewModel.destination.getOrderNumber();
            ResourceProvider resourceProvider = invoiceViewModel.resourceProvider;
            // All subject ids and texts come from string resources, so changing the request
            // content means editing resources rather than this code.
            String message = resourceProvider.getString(R.string.requestInvoiceMessageText);
            return contactRepository.sendMessage(resourceProvider.getString(R.string.requestInvoiceTopicSubjectId), resourceProvider.getString(R.string.requestInvoiceTopicSubjectText),
                  resourceProvider.getString(R.string.requestInvoiceCaseTypesSubjectId),
                  resourceProvider.getString(R.string.requestInvoiceCaseTypesSubjectText),
                  resourceProvider.getString(R.string.requestInvoiceSubTopicSubjectId),
                  resourceProvider.getString(R.string.requestInvoiceSubTopicSubjectText), orderNumber, null, null, null, null, message, "1", null);
      }
   }
}
