/*
 * Abstract base binding that keeps a pay button and one view held as Object, and declares one
 * local observable field to the base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obremex.obremex_sdk.ui.utils.SDKCustomButton;

public abstract class BaseButtonBinding extends ViewDataBinding {
    public final SDKCustomButton payButton;
    /**
     * Typed as Object. ProgressCountdownBinding passes a TextView here and casts it back when
     * binding.
     */
    public final Object dataObject;

    public BaseButtonBinding(DataBindingComponent component, View view, SDKCustomButton payButton, Object dataObject) {
        super(component, view, 1);
        this.payButton = payButton;
        this.dataObject = dataObject;
    }
}
