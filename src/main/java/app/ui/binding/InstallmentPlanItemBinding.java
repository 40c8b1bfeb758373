package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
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

   /** The cost text under the name the installments adapter reads it by. */
   public TextView getCostText() {
      return periodCost;
   }

   /** Inflates a plan row and binds its views; the row's view keeps the binding as its tag. */
   public static InstallmentPlanItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.obremex_sdk_item_installment_plan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      InstallmentPlanItemBinding binding = new InstallmentPlanItemBindingImpl(null, root,
            root.findViewById(R.id.item_installment_rb_select), (RelativeLayout) root,
            root.findViewById(R.id.tv_item_installment_plan_period), root.findViewById(R.id.tv_item_installment_plan_cost));
      root.setTag(binding);
      return binding;
   }

   public InstallmentPlanItemBinding(DataBindingComponent bindingComponent, View root, RadioButton selectRadio, RelativeLayout itemLayout, TextView periodText, TextView periodCost) {
      super(bindingComponent, root, 0);
      this.selectRadio = selectRadio;
      this.itemLayout = itemLayout;
      this.periodText = periodText;
      this.periodCost = periodCost;
   }

   /** The row's views under the names the payment options adapter reads them by. */
   public final RelativeLayout getSelectBackground() {
      return itemLayout;
   }

   public final RadioButton getRadioButton() {
      return selectRadio;
   }

   public final TextView getTitleText() {
      return periodText;
   }

   public final TextView getSubtitleText() {
      return periodCost;
   }
}
