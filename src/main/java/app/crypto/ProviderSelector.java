/*
 * Holds a NamedInstanceFactory chosen per instance from the runtime. One wrapper is used when
 * PlatformCheck reports availability, another when the java.vendor property equals the literal
 * below, and TaggedDispatcher otherwise. Each wrapper receives the given ProviderInstanceFactory.
 * primary and secondary are the shared instances, and MacThreadLocal builds its Mac through
 * secondary.
 */
package app.crypto;

import app.connection.ConnectionFactory;
import app.core.AndroidProviderFactory;
import app.core2.CommonHelper;
import app.dispatch.TaggedDispatcher;
import app.facet.FacetMapper;
import app.listing.SimilarProductListBottomSheetFactory;
import app.platform.PlatformCheck;
import app.support.AppUtils;
import app.support2.CompositeHelper;

public final class ProviderSelector {
    /**
     * Static fields are set in textual order, before the static block runs.
     */
    public static final ProviderSelector primary = new ProviderSelector(new CompositeHelper(23));
    public static final ProviderSelector secondary = new ProviderSelector(new ConnectionFactory());
    public final NamedInstanceFactory factory;

    // further selectors are built but not kept
    static {
        new ProviderSelector(new CompositeHelper(24));
        new ProviderSelector(new AppUtils(24));
        new ProviderSelector(new SimilarProductListBottomSheetFactory(0));
        new ProviderSelector(new CommonHelper(23));
        new ProviderSelector(new FacetMapper(0));
    }

    public ProviderSelector(ProviderInstanceFactory providerInstanceFactory) {
        if (PlatformCheck.isAvailable()) {
            this.factory = new AndroidProviderFactory(providerInstanceFactory, 18);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.factory = new com.huawei.agconnect.crash.internal.g_2(providerInstanceFactory, 17);
        } else {
            this.factory = new TaggedDispatcher(providerInstanceFactory, 17);
        }
    }
}
