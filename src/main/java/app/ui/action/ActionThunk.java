/*
 * Function0 wrapper whose mode decides how the wrapped action runs. Most modes read a static field
 * into a local, invoke the action and return Unit.INSTANCE whatever the action returned. Mode 7
 * instead returns the action's own result and turns an SSLPeerUnverifiedException into an empty
 * list. Modes 12 and 13 skip the call when the action is null. Any mode outside 0 to 13 takes the
 * default branch.
 */
package app.ui.action;

import com.lcw.feature.precheckout.presentation.favorites.component.EditAndShareLayoutView;
import com.lcw.feature.precheckout.presentation.productdetail.component.explorebody.ProductExploreBodyComponentView;
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView;
import com.lcw.feature.view.footer.FooterComponentView;
import com.lcw.feature.view.header.HeaderComponentView;

import app.util4.CommentView;

import app.util4.CryptoHelper;

import app.productdetail2.ProductDetailFragment;

import kotlin.reflect.KProperty;

import java.util.Collections;

import javax.net.ssl.SSLPeerUnverifiedException;

import pelsabex.PelsaBexFragment;

import comment.evaluation.EvaluationFragment;

import kotlin.Unit;

import pelsabex.wishlist.PelsaBexWishListFragment;

import app.collection.detail.CollectionDetailFragment;

import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {

    public final int mode;
    /**
     * May be null only in modes 12 and 13; every other mode calls it directly and would throw a
     * NullPointerException.
     */
    public final Function0 action;

    public ActionThunk(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        // Every mode except 7 returns this shared Kotlin unit value, never the action's result.
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (mode) {
            case 0:
                // Modes 0 and 1 run the same steps.
                int layoutVisibility = EditAndShareLayoutView.defaultVisibility;
                action.invoke();
                return unit;
            case 1:
                int visibility = EditAndShareLayoutView.defaultVisibility;
                action.invoke();
                return unit;
            case 2:
                action.invoke();
                return unit;
            case 3:
                int footerFlags = FooterComponentView.DEFAULT_FLAGS;
                action.invoke();
                return unit;
            case 4:
                int headerFlags = HeaderComponentView.DEFAULT_FLAGS;
                action.invoke();
                return unit;
            case 5:
                int flags = HeaderComponentView.DEFAULT_FLAGS;
                action.invoke();
                return unit;
            case 6:
                KProperty[] productDetailProperties = ProductDetailFragment.bindingProperties;
                action.invoke();
                return unit;
            case 7:
                // Mode 7 is a TLS handshake's peer certificates (OkHttp's Handshake): the action's
                // list, or an empty one when the peer is not verified; it returns that list, not Unit.
                try {
                    // Kotlin code can throw checked exceptions from invoke without declaring them,
                    // so a checked SSLPeerUnverifiedException can reach this catch.
                    return action.invoke();
                } catch (Exception e) {
                    if (e instanceof SSLPeerUnverifiedException) {
                        // Collections.emptyList() is immutable, so a caller that adds to it gets
                        // an UnsupportedOperationException.
                        return Collections.emptyList();
                    }
                    // Any other exception, runtime ones included, propagates unchanged.
                    throw e;
                }
            case 8:
                CryptoHelper companion = PelsaBexFragment.companion;
                action.invoke();
                return unit;
            case 9:
                CommentView logger = EvaluationFragment.logger;
                action.invoke();
                return unit;
            case 10:
                int styleAttr = ProductExploreBodyComponentView.DEFAULT_STYLE_ATTR;
                action.invoke();
                return unit;
            case 11:
                KProperty[] wishListProperties = PelsaBexWishListFragment.bindingProperties;
                action.invoke();
                return unit;
            case 12:
                // The null check turns a missing action into a no-op that still returns Unit.
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 13:
                KProperty[] collectionProperties = CollectionDetailFragment.bindingProperties;
                if (action != null) {
                    action.invoke();
                }
                return unit;
            // Negative modes and modes 14 and above end here, and the action is invoked without a
            // null check.
            default:
                int personalizationFlags = ZentaRoComponentView.DEFAULT_FLAGS;
                action.invoke();
                return unit;
        }
    }
}
