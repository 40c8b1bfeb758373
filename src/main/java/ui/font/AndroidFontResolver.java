/*
 * Turns a font family, weight and style into a loaded Typeface state, reusing earlier results
 * through a shared cache. resolve shifts the weight by the configured adjustment and then hands a
 * TypefaceRequest to loadRequest. loadRequest checks the cache under its lock, loads outside the
 * lock through the loader obtained from fontLoadingLock, and stores the new state only if no entry
 * appeared in the meantime. Only a null family, the default family and generic families can be
 * loaded; any other family ends in an IllegalStateException.
 */
package ui.font;

import android.graphics.Typeface;

import app.callbacks.DispatchLambda;
import app.common3.AppUtils;
import app.core2.CommonHelper;
import app.dispatch.TaggedDispatcher;

import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;


public final class AndroidFontResolver implements CardPointInfoSerializer {
    public final CommonHelper resources;
    public final FontWeightAdjustment settings;
    public final TypefaceRequestCache cache;
    public final ErrorHandlerHolder errorHandler;
    public final TaggedDispatcher fontLoadingLock;

    public AndroidFontResolver(final CommonHelper commonHelper,
                               final FontWeightAdjustment fontWeightAdjustment) {
        // Every resolver built here shares FontCaches.DEFAULT_CACHE, so a typeface cached by one
        // instance is visible to all of them.
        var cache = FontCaches.DEFAULT_CACHE;
        var errorHandler = new ErrorHandlerHolder();
        CoroutineScopeKt.CoroutineScope(AppUtils.plusContext(ErrorHandlerHolder.defaultHandler, Dispatchers.getUnconfined())
                .plus(EmptyCoroutineContext.INSTANCE)
                .plus(SupervisorKt.SupervisorJob(null)));
        var fontLoadingLock = new TaggedDispatcher(21);

        this.resources = commonHelper;
        this.settings = fontWeightAdjustment;
        this.cache = cache;
        this.errorHandler = errorHandler;
        this.fontLoadingLock = fontLoadingLock;
        new DispatchLambda(this, 4);
    }

    public final TypefaceState loadRequest(TypefaceRequest typefaceRequest) {
        var cache = this.cache;
        // A cached entry that is not loaded is removed so the request is loaded again; a loaded
        // entry is returned at once.
        synchronized (cache.lock) {
            var cachedTypeface = cache.map.get(typefaceRequest);
            if (cachedTypeface != null) {
                if (cachedTypeface.loaded) {
                    return cachedTypeface;
                }
                cache.map.remove(typefaceRequest);
            }
        }

        TypefaceState result = null;
        try {
            errorHandler.getClass();
            FontFamily fontFamily = typefaceRequest.getFontFamily();
            TypefaceLoader loader = (TypefaceLoader) fontLoadingLock.getLookup();
            FontWeight fontWeight = typefaceRequest.getFontWeight();
            int fontStyle = typefaceRequest.getFontStyle();

            Typeface typeface;

            if (fontFamily == null || fontFamily instanceof DefaultFontFamily) {
                typeface = loader.loadFallbackTypeface(fontWeight, fontStyle);
                result = new TypefaceState(typeface);
            } else if (fontFamily instanceof GenericFontFamily) {
                typeface = loader.loadTypeface((GenericFontFamily) fontFamily, fontWeight, fontStyle);
                result = new TypefaceState(typeface);
            }

            // any other kind of font family cannot be loaded here
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            // Any failure, including the unsupported-family case above, leaves as an
            // IllegalStateException carrying the original as its cause.
            throw new IllegalStateException("Could not load font", e);
        }

        var finalResult = result;

        // The lock is not held during loading, so two threads may load the same request. The first
        // to store wins the cache slot, yet each caller still receives its own result. Only loaded
        // states are ever stored.
        synchronized (cache.lock) {
            if (cache.map.get(typefaceRequest) == null) {
                boolean loaded = finalResult.loaded;
                if (loaded) {
                    cache.map.put(typefaceRequest, finalResult);
                }
            }
        }

        return finalResult;
    }

    public final TypefaceState resolve(
            final FontFamily registerFragment,
            final FontWeight fontWeight,
            final int i,
            final int j) {
        var settings = this.settings;
        // Calling getClass here throws NullPointerException if no FontWeightAdjustment was
        // supplied, before any weight is read.
        settings.getClass();

        var weightAdjustment = settings.weightAdjustment;
        var adjustedWeight = fontWeight;

        // Example: weight 400 with adjustment 300 becomes 700, 900 with 300 gives 1200 and is
        // clamped to 1000, and 400 with -500 is clamped to 1. Adjustments of 0 and
        // Integer.MAX_VALUE keep the requested weight object unchanged.
        if (weightAdjustment != 0 && weightAdjustment != Integer.MAX_VALUE) {
            var summedValue = RangesKt.coerceIn(fontWeight.getWeight() + weightAdjustment, 1, 1000);
            adjustedWeight = new FontWeight(summedValue);
        }

        this.resources.getClass();
        return this.loadRequest(new TypefaceRequest(registerFragment, adjustedWeight, i, j, null));
    }
}
