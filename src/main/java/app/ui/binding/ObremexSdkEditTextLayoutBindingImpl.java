/*
 * Binding for a layout that wraps one included edit-text field and sets it up for CVV entry. The
 * constructor maps the root and the include, registers the include as a contained binding, tags
 * the root and then invalidates. Each rebind applies the label, hint, number input type and length
 * limit when its flag bit is set, and it always flushes the child. Pending checks and invalidation
 * both pass through to the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBindings;
import com.belrator.android.R;

public final class ObremexSdkEditTextLayoutBindingImpl extends ObremexSdkEditTextLayoutBinding {
   public static final Object includedLayouts = ViewDataBindings.includedLayouts(2, 0, new String[]{"obremex_sdk_edit_text"}, new int[]{1}, new int[]{R.layout.obremex_sdk_edit_text});
   /**
    * -1 sets every bit, so the first executeBindings() applies the CVV setup.
    */
   public long dirtyFlags = -1L;
   public final InputFieldBinding inputBinding;

   public ObremexSdkEditTextLayoutBindingImpl(View root) {
      super(0, root, null);
      // The array has two slots: index 0 holds the root LinearLayout and index 1 the included
      // field's binding, which matches the include index declared above.
      Object[] bindings = ViewDataBindings.mapBindings(null, root, 2, includedLayouts, null);
      this.inputBinding = (InputFieldBinding)bindings[1];
      setContainedBinding(this.inputBinding);

      ((LinearLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      // Schedules the first bind, because the initial flag value alone does not trigger one.
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only bit 1 triggers the setup, and invalidateAll() sets exactly that bit. inputType 2 is
      // InputType.TYPE_CLASS_NUMBER, and entry is capped at 3 characters.
      if ((dirty & 1L) != 0L) {
         this.inputBinding.setHintText("");
         this.inputBinding.setLabelText(getRoot().getResources().getString(R.string.obremex_sdk_pay_card_hint_cvv));
         this.inputBinding.setInputType(2);
         this.inputBinding.setMaxLength(3);
      }

      // Runs after the setters so the child applies the new values in the same pass.
      executeBindingsOn(this.inputBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.inputBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.inputBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
