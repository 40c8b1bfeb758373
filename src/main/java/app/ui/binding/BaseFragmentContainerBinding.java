/*
 * Thin abstract base that passes the field count, root view and component to ViewDataBinding in
 * its own order, adding no state.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFragmentContainerBinding extends ViewDataBinding {
    public BaseFragmentContainerBinding(int localFieldCount, View view, Object component) {
        super(component, view, localFieldCount);
    }
}
