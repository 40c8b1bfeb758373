package app.ui.binding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Only forwards its constructor arguments to q_2 and holds no views of its own.
 */
public abstract class ObremexSdkEditTextLayoutBinding extends q_2 {
   public ObremexSdkEditTextLayoutBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
