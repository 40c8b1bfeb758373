/*
 * A view binding that pairs a header component with a ZentaRoComponentView under one constraint
 * layout root, all fixed at construction.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.screen.productlist.product.ZentaRoComponentView;
import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;

public final class PersonalizationHeaderBinding implements ViewBinding {
    public final HeaderComponentView header;
    public final LcwConstraintLayout root;
    public final ZentaRoComponentView zentaRo;

    /**
     * The arguments are the root, then the header, then the component view. All three are stored
     * as given, with no null checks.
     */
    public PersonalizationHeaderBinding(LcwConstraintLayout lcwConstraintLayout, HeaderComponentView headerComponentView, ZentaRoComponentView sizeComponentView) {
        root = lcwConstraintLayout;
        header = headerComponentView;
        // The parameter named sizeComponentView is stored as zentaRo.
        zentaRo = sizeComponentView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
