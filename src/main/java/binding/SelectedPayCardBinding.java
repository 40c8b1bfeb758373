package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The selected saved card row's binding (the SDK's binder mapper builds it from the row's root):
 * the row binds no views or variables of its own.
 */
public final class SelectedPayCardBinding extends ViewDataBinding {

    public SelectedPayCardBinding(View root) {
        super(null, root, 0);
        mapBindings(null, root, 1, null, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
