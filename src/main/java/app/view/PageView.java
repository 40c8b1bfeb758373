package app.view;

import android.widget.ImageView;

import app.checkout.model.PayuCardInfoUiModel;
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel;

/**
 * Rendering contract for a view showing a title, an image, an error and a card model; it is the
 * card form's presenter (CheckoutContract.Presenter) too.
 */
public interface PageView extends CheckoutContract.Presenter {
  void showTitle(String title);
  /**
   * Receives the ImageView itself, not an image resource or bitmap.
   */
  void showImage(ImageView image);
  void showError(String reason);
  void bind(PayuCardInfoUiModel payuCardInfoUiModel);
  /**
   * The installment option picked on the card form.
   */
  void onCreditCardSelected(CreditCardPaymentOptionUiModel option);
}
