/*
 * Binding for a wallet OTP verification screen that includes a header layout and an OTP layout.
 * The constructor maps eight view slots: 0 is the root, 1 a secured-by view that may be absent, 2
 * the header, 3 the OTP layout, and 4 to 7 the resend container, resend text, keyboard and proceed
 * button. It then registers both includes as contained bindings and invalidates. Each rebind
 * passes the fragment to the header, clears the header data, then flushes both children. Pending
 * checks, invalidation and the lifecycle owner all pass through to the two includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.belrator.android.R;
import com.obremex.obremex_sdk.ui.payment_methods.eg.wallet.otp_verification.WalletOtpVerificationFragment;
import com.obremex.obremex_sdk.ui.utils.ObremexSdkKeyboard;
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public final class WalletOtpVerificationBindingImpl extends WalletOtpVerificationFragmentBinding {
   public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
   public static final SparseIntArray viewsWithIds;
   /**
    * Starts at -1 so every bit is set and the first executeBindings() runs all of its blocks.
    */
   public long dirtyFlags = -1L;
   public final MainHeaderBinding headerBinding;
   public final BaseOtpBinding otpBinding;

   static {
      // Slot 0's layout declares the header include at slot 2 and the OTP include at slot 3, which
      // is where the constructor reads them.
      includedLayouts.setIncludes(0, new String[]{"obremex_sdk_main_header", "obremex_sdk_otp"}, new int[]{2, 3}, new int[]{R.layout.obremex_sdk_main_header, R.layout.obremex_sdk_otp});
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.linearVerifyOtpResendContainer, 4);
      viewsWithIds.put(R.id.otp_tv_resend_code, 5);
      viewsWithIds.put(R.id.otp_keyboard, 6);
      viewsWithIds.put(R.id.btn_proceed_payment, 7);
   }

   public WalletOtpVerificationBindingImpl(View root) {
      super(0, root, null);
      Object[] bindings = mapBindings(null, root, 8, includedLayouts, viewsWithIds);
      SDKCustomButton proceedButton = (SDKCustomButton)bindings[7];
      LinearLayout resendContainer = (LinearLayout)bindings[4];
      ObremexSdkKeyboard keyboard = (ObremexSdkKeyboard)bindings[6];
      TextView resendCodeText = (TextView)bindings[5];
      this.headerBinding = (MainHeaderBinding)bindings[2];
      if (this.headerBinding != null) {
         setContainedBinding(this.headerBinding);
      }

      ((LinearLayout)bindings[0]).setTag(null);
      this.otpBinding = (BaseOtpBinding)bindings[3];
      if (this.otpBinding != null) {
         setContainedBinding(this.otpBinding);
      }

      Object securedByView = bindings[1];
      if (securedByView != null) {
         // Applied only when the layout contains the secured-by view in slot 1.
         SecuredByBinding.bindSecuredBy((View)securedByView);
      }

      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      WalletOtpVerificationFragment fragment = this.fragment;
      if ((5L & dirty) != 0L) {
         this.headerBinding.setFragment(fragment);
      }

      if ((6L & dirty) != 0L) {
         // The header data is always reset to null here, since nothing in this binding supplies
         // other data.
         this.headerBinding.setHeaderData(null);
      }

      // Flushed after the setters so the header picks up the new fragment in the same pass.
      this.headerBinding.executePendingBindings();
      this.otpBinding.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in either include also counts as pending here.
      if (this.headerBinding.hasPendingBindings()) {
         return true;
      }

      if (this.otpBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 falls inside all three masks checked in executeBindings(), so a full rebind reruns every block.
         this.dirtyFlags = 4L;
      }

      this.headerBinding.invalidateAll();
      this.otpBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      // Accepts no variables by id, so the fragment field is assigned directly rather than through
      // setVariable().
      return false;
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      return false;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passed to both includes so any lifecycle-aware values they bind follow the same owner.
      this.headerBinding.setLifecycleOwner(lifecycleOwner);
      this.otpBinding.setLifecycleOwner(lifecycleOwner);
   }
}
