package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.dispatch2.IncludedLayouts;
import com.belrator.android.R;

/**
 * Wraps one included edit text binding and sets it up as a CVV entry.
 */
public final class ObremexSdkEditTextLayoutBindingImpl extends ObremexSdkEditTextLayoutBinding {
   public static final IncludedLayouts includedLayouts;
   /**
    * -1 sets every bit, so the first d() applies the CVV setup.
    */
   public long dirtyFlags = -1L;
   public final InputFieldBinding inputBinding;

   static {
      IncludedLayouts layouts = new IncludedLayouts(2);
      includedLayouts = layouts;
      layouts.setIncludes(0, new String[]{"obremex_sdk_edit_text"}, new int[]{1}, new int[]{R.layout.obremex_sdk_edit_text});
   }

   public ObremexSdkEditTextLayoutBindingImpl(View root) {
      super(0, root, null);
      Object[] bindings = l(root, 2, includedLayouts, null);
      this.inputBinding = (InputFieldBinding)bindings[1];
      if (this.inputBinding != null) {
         this.inputBinding.j = this;
      }

      ((LinearLayout)bindings[0]).setTag(null);
      this.s(root);
      this.j();
   }

   @Override
   public final void d() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only bit 1 triggers the setup, and j() sets exactly that bit. inputType 2 is
      // InputType.TYPE_CLASS_NUMBER, and entry is capped at 3 characters.
      if ((dirty & 1L) != 0L) {
         this.inputBinding.setHintText("");
         this.inputBinding.setLabelText(e.getResources().getString(R.string.obremex_sdk_pay_card_hint_cvv));
         this.inputBinding.setInputType(2);
         this.inputBinding.setMaxLength(3);
      }

      // The included binding runs on every pass, even when this one has no flags set.
      this.inputBinding.f();
   }

   @Override
   public final boolean i() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included binding counts as pending work here.
      if (this.inputBinding.i()) {
         return true;
      }

      return false;
   }

   @Override
   public final void j() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.inputBinding.j();
      this.p();
   }

   @Override
   public final boolean m(int localFieldId, int fieldId, Object sender) {
      return false;
   }
}
