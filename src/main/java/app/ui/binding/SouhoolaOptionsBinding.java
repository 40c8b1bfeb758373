/*
 * Base binding for an options screen: a continue button, one included input field and a grid of
 * options. The fragment and view model are plain fields, and the paired getters and setters read
 * and write them under the names the screen uses. The setters only store the reference and
 * schedule no rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.souhoola.SouhoolaOptionsViewModel;
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class SouhoolaOptionsBinding extends ViewDataBinding {
   public final SDKCustomButton continueButton;
   public final InputFieldBinding inputField;
   public final GridView optionsGrid;
   public SouhoolaOptionsFragment fragment;
   public SouhoolaOptionsViewModel viewModel;

   /** The screen and its view model under the names the options screen sets them by. */
   public SouhoolaOptionsFragment getSouhoolaOptionsFragment() {
      return fragment;
   }

   public void setSouhoolaOptionsFragment(SouhoolaOptionsFragment fragment) {
      this.fragment = fragment;
   }

   public SouhoolaOptionsViewModel getSouhoolaOptionsViewModel() {
      return viewModel;
   }

   public void setSouhoolaOptionsViewModel(SouhoolaOptionsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public SouhoolaOptionsBinding(DataBindingComponent bindingComponent, View root, SDKCustomButton continueButton, InputFieldBinding inputField, GridView optionsGrid) {
      // 2 is the number of observable local fields the base class tracks.
      super(bindingComponent, root, 2);
      this.continueButton = continueButton;
      this.inputField = inputField;
      this.optionsGrid = optionsGrid;
   }
}
