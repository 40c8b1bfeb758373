/*
 * Supplies banner pages to a ViewPager. Each page is inflated and bound to a holder, loads its
 * image, and gets a click listener that posts a BannerClickEvent on the bus. A page view carries
 * two tags: the Unbinder under the image id, which destroyItem uses, and the Banner itself as the
 * plain tag, which the click listener reads. Because getItemPosition returns POSITION_NONE, the
 * pager rebuilds every page after setBanners.
 */
package com.belrator.android.ui.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appdynamics.eumagent.runtime.c_2;
import com.belrator.android.R;
import com.belrator.android.core.BusProvider;
import com.belrator.android.events.BannerClickEvent;
import com.belrator.android.models.Banner;
import com.belrator.android.utils.AddressUtils;
import com.belrator.android.utils.ImageLoader;

import java.util.List;

import vendor.fabric.sdk.core.services.concurrency.BackgroundExecutor;

public class BannerAdapter extends PagerAdapter {

    private List<Banner> banners;
    private LayoutInflater inflater;
    private Unbinder unbinder;

    public BannerAdapter(Context context, List<Banner> banners) {
        inflater = LayoutInflater.from(context);
        this.banners = banners;
    }

    public View createPageView(final ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.item_banner_pager, container, false);
        BannerAdapterViews bannerAdapterViews = new BannerAdapterViews();
        unbinder = ButterKnife.bind(bannerAdapterViews, view);
        // Stored on the view so destroyItem can unbind this page's own holder; the unbinder field
        // only keeps the most recent one.
        view.setTag(R.id.item_banner_pager_image, unbinder);
        ImageLoader.loadBannerImage(container.getContext(), banners.get(position).getImageUrl(), bannerAdapterViews.imageView);

        c_2.a(view, (View.OnClickListener) v -> {
            trackAsync();
            // The banner is read from the view's tag at click time, while position is the value
            // captured when the page was created.
            BusProvider.post(new BannerClickEvent((Banner) v.getTag(), position));
        });
        view.setTag(banners.get(position));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override public int getCount() {
        return banners.size();
    }

    /**
     * A page's key object is the view itself, since instantiateItem returns the view.
     */
    @Override public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed before its holder is unbound, using the Unbinder from the keyed tag
        // set in createPageView.
        container.removeView((View) object);
        ((Unbinder) ((View) object).getTag(R.id.item_banner_pager_image)).unbind();
    }

    public void setBanners(List<Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged destroys and recreates all pages
        // rather than keeping any.
        return POSITION_NONE;
    }

    private static void trackNow() {
        AddressUtils.track();
    }

    private void trackAsync() {
        // Tracking runs on the background executor, off the thread handling the click.
        BackgroundExecutor.execute(BannerAdapter::trackNow);
    }

    class BannerAdapterViews {
        @BindView(R.id.item_banner_pager_image)
        ImageView imageView;
    }
}
