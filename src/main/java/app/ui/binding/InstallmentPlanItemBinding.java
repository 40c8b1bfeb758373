package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.R;

/**
 * Binding for one installment plan row: a radio button, its layout, and the period and cost texts.
 * It declares no variables, so nothing here is bound from data.
 */
public abstract class InstallmentPlanItemBinding extends ViewDataBinding {
   public static final int layoutVariant = 0;
   public final RelativeLayout itemLayout;
   public final TextView periodCost;
   public final TextView periodText;
   public final RadioButton selectRadio;

   public InstallmentPlanItemBinding(DataBindingComponent bindingComponent, View root, RadioButton selectRadio, RelativeLayout itemLayout, TextView periodText, TextView periodCost) {
      super(bindingComponent, root, 0);
      this.selectRadio = selectRadio;
      this.itemLayout = itemLayout;
      this.periodText = periodText;
      this.periodCost = periodCost;
   }

   /** The cost text under the name the installment list reads it by. */
   public TextView getCostText() {
      return periodCost;
   }

   /** Inflates obremex_sdk_item_installment_plan through data binding, as a generated binding does. */
   public static InstallmentPlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return DataBindingUtil.inflate(inflater, R.layout.obremex_sdk_item_installment_plan, parent, attachToParent);
   }
}
