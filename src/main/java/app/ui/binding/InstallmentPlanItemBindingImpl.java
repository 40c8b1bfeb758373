/*
 * Concrete binding for one installment plan row that binds no expressions, so its only work is
 * dirty-flag bookkeeping: invalidateAll() sets a flag and schedules a rebind, executeBindings()
 * clears the flags, and hasPendingBindings() reports whether any flag is still set. Its views
 * arrive ready-made through the constructor, which the base class's inflate() calls with the views
 * it finds by id in the inflated row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.belrator.android.R;

public final class InstallmentPlanItemBindingImpl extends InstallmentPlanItemBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sViewsWithIds.put(R.id.item_installment_rb_select, 1);
      sViewsWithIds.put(R.id.layout_item_installment_plan_period, 2);
      sViewsWithIds.put(R.id.tv_item_installment_plan_period, 3);
      sViewsWithIds.put(R.id.tv_item_installment_plan_cost, 4);
   }

   public InstallmentPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, RadioButton selectRadio, RelativeLayout itemLayout, TextView periodText, TextView periodCost) {
      super(bindingComponent, root, selectRadio, itemLayout, periodText, periodCost);
   }

   @Override
   public final void executeBindings() {
      // Flags are read and written under this binding's own lock, so a scheduled rebind and a
      // concurrent invalidateAll() always see one consistent value.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Setting bit 1 alone is enough to make hasPendingBindings() report pending work.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
