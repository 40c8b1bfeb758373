/*
 * Checks that an included secured-by view contains its TextView, throwing NullPointerException
 * with that id's resource name when it does not. When the TextView is found, the cast also
 * requires the view to be a LinearLayout. The abstract class holds no state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text.spans.SpanUtils;
import com.belrator.android.R;
import androidx.viewbinding.ViewBinding;

public abstract class SecuredByBinding implements ViewBinding {
    public SecuredByBinding() {
    }

    public static void bindSecuredBy(View view) {
        TextView textView = (TextView) SpanUtils.findViewByIdRecursive(R.id.tv_secured_by, view);
        if (textView != null) {
            // The included layout's root must be a LinearLayout.
            LinearLayout layout = (LinearLayout) view;
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_secured_by)));
    }
}
