package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only forwards its constructor arguments to ViewDataBinding and holds no views of its own.
 */
public abstract class ObremexSdkEditTextLayoutBinding extends ViewDataBinding {
   public ObremexSdkEditTextLayoutBinding(int localFieldCount, View root, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }
}
