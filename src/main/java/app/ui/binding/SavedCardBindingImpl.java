/*
 * Concrete saved-card row binding whose only bound view is the card ending label, filled from
 * savedCard's masked number. executeBindings() snapshots and clears the flags, then adds local
 * bits that record each decision: 0x20 means the number is missing, 0x10 means it is present and
 * its length is checked, 8 means hide the text and 4 means show the last digits. Nothing binds
 * until invalidateAll() sets bit 2, since the flags start at zero and the constructor does not
 * invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.belrator.android.R;
import com.obremex.obremex_sdk.domain.model.SavedCard;

public final class SavedCardBindingImpl extends SavedCardBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      sViewsWithIds.put(R.id.card_logo, 2);
      sViewsWithIds.put(R.id.tv_card_ending_label, 3);
      sViewsWithIds.put(R.id.pay_card_ic_selected, 4);
      sViewsWithIds.put(R.id.pay_card_et_saved_card_cvv, 5);
   }

   public SavedCardBindingImpl(DataBindingComponent bindingComponent, View root, ImageView cardLogo, EditText cvvField, ImageView selectedIcon, LinearLayout saveCardLayout, TextView cardEndingLabel, TextView cardNumberText) {
      super(bindingComponent, root, cardLogo, cvvField, selectedIcon, saveCardLayout, cardEndingLabel, cardNumberText);
   }

   /**
    * Shows the last four characters of the saved card's number, or nothing when
    * the number is missing or shorter than four characters.
    */
   @Override
   protected final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SavedCard card = this.savedCard;
      // Bits 1 and 2 mean savedCard changed. invalidateAll() sets 2, so a full rebind takes this path.
      long changed = dirty & 3L;
      // Starts true, so a null card or a null number leaves the label empty. Only a present number
      // of length 4 or more clears it.
      boolean hideText = true;
      String endingText = null;
      boolean showEmpty = false;
      String cardNumber;
      boolean numberMissing;
      if (changed != 0L) {
         if (card != null) {
            cardNumber = card.getMaskedPan();
         } else {
            cardNumber = null;
         }

         numberMissing = cardNumber == null;
         if (changed != 0L) {
            if (numberMissing) {
               // For a null card, dirty gains 0x20 and the length check below is skipped.
               dirty |= 0x20L;
            } else {
               dirty |= 0x10L;
            }
         }
      } else {
         cardNumber = null;
         numberMissing = false;
      }

      int length;
      boolean tooShort;
      if ((dirty & 0x10L) != 0L) {
         if (cardNumber != null) {
            length = cardNumber.length();
         } else {
            length = 0;
         }

         // A two-character number such as "12" gives length 2, which sets tooShort and later leads
         // to bit 8 and an empty label.
         tooShort = length < 4;
      } else {
         length = 0;
         tooShort = false;
      }

      long changedAfterCheck = dirty & 3L;
      if (changedAfterCheck != 0L) {
         if (!numberMissing) {
            hideText = tooShort;
         }

         if (changedAfterCheck != 0L) {
            if (hideText) {
               dirty |= 8L;
            } else {
               dirty |= 4L;
            }
         }

         showEmpty = hideText;
      }

      String lastDigits;
      if ((dirty & 4L) != 0L) {
         // This branch is reached only with a number of length 4 or more, so start is never
         // negative. A nine-character number gives start 5 and keeps characters 5 to 8.
         int start = (cardNumber != null ? cardNumber.length() : length) - 4;
         if (cardNumber != null) {
            lastDigits = cardNumber.substring(start);
         } else {
            lastDigits = null;
         }
      } else {
         lastDigits = null;
      }

      long bindText = dirty & 3L;
      if (bindText != 0L) {
         // An empty string, not null, is what clears the label in the hide case.
         endingText = showEmpty ? "" : lastDigits;
      }

      if (bindText != 0L) {
         // Other flag bits leave the label untouched, and only a savedCard rebind writes it.
         TextViewBindingAdapter.setText(this.cardEndingLabel, endingText);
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
         this.dirtyFlags = 2L;
      }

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
