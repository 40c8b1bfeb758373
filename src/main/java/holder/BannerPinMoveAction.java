/*
 * Runs for a banner pin: it measures where the image sits on screen and passes the pin, its
 * relative position and the image to the home listener reached through the mapper's adapter
 * delegate.
 */
package holder;

import android.content.res.Resources;
import android.widget.ImageView;

import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel;

import app.checkout.adapter2.CheckoutAdapter;
import app.converters.ResponseMapper;
import kotlin.jvm.functions.Function0;
import app.home.ui.HomeComponentListener;
import kotlin.Unit;

public final class BannerPinMoveAction implements Function0 {
    public final ImageView view;
    public final ResponseMapper mapper;
    public final BannerItemPinUiModel pin;

    public BannerPinMoveAction(ImageView imageView, ResponseMapper responseMapper, BannerItemPinUiModel bannerItemPinUiModel) {
        this.view = imageView;
        this.mapper = responseMapper;
        this.pin = bannerItemPinUiModel;
    }

    @Override
    public final Object invoke() {
        int[] iArr = new int[2];
        ImageView imageView = this.view;
        // Fills the array with the view's top-left corner in screen pixels, x first, then y.
        imageView.getLocationOnScreen(iArr);
        // Center of the view on screen, reported as a fraction of the screen size
        float width = (imageView.getWidth() / 2.0f) + iArr[0];
        // Example: a 200-pixel-wide view whose left edge is at x 100 has a centre x of 200, which
        // on a 1080-pixel-wide display is sent as about 0.185.
        float height = (imageView.getHeight() / 2.0f) + iArr[1];

        ((HomeComponentListener) ((CheckoutAdapter) mapper.delegate).callback).onPinClick(
            pin, width / Resources.getSystem().getDisplayMetrics().widthPixels, height / Resources.getSystem().getDisplayMetrics().heightPixels, imageView
        );

        // Returns Unit to satisfy the Kotlin no-argument function type.
        return Unit.INSTANCE;
    }
}
