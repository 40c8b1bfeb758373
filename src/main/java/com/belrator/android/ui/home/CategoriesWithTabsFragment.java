/*
 * Shows the subcategories of one category as swipeable pages under a tab strip. initViews reads
 * the category from the arguments, hands its subcategory list to a pager adapter, links the tab
 * strip to the pager and reports a screen view for each selected page. The subcategory list must
 * be non-null and non-empty, since the pager, the tab colorizer and getScreenName all read it by
 * index or size.
 */
package com.belrator.android.ui.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belrator.android.R;
import com.belrator.android.core.BaseFragment;
import com.belrator.android.events.ToolbarConfig;
import com.belrator.android.models.Category;
import com.belrator.android.utils.AnalyticsTracker;
import com.belrator.android.utils.CategoryTextFormatter;
import com.belrator.android.utils.FragmentUtils;

public class CategoriesWithTabsFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_categories_with_tabs;
    }

    @BindView(R.id.sliding_tabs) SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;

    private Category category;

    @Override
    public FragmentUtils.TransitionAnimations getAnimations() {
        return new FragmentUtils.TransitionAnimations(
                R.anim.activity_slide_right_in, R.anim.activity_slide_left_out,
                R.anim.activity_slide_left_in, R.anim.activity_slide_right_out
        );
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
        Bundle args = getArguments();
        // The category must be passed under "key.category"; nothing here handles its absence.
        category = args.getParcelable("key.category");
        CategoryPagerAdapter adapter =
                new CategoryPagerAdapter(getFragmentManager(), category.getSubCategories());
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AnalyticsTracker.trackScreen(getActivity(),
                        CategoryTextFormatter.getGtmName(CategoriesWithTabsFragment.this.category.getSubCategories().get(position)));
            }

            @Override
            public void onPageScrollStateChanged(int value) {

            }
        });

        // The indicator is app orange for every tab and the dividers are transparent; the
        // indicator count follows the subcategory list.
        final Resources res = getResources();
        final int tabIconColor = res.getColor(R.color.app_orange);
        final int tabUnderlineColor = res.getColor(android.R.color.transparent);
        slidingTabLayout.setCustomTabColorizer(
                new SlidingTabLayout.TabColorizer() {

                    @Override
                    public int getIndicatorColor(int position) {
                        return tabIconColor;
                    }

                    @Override
                    public int getDividerColor(int position) {
                        return tabUnderlineColor;
                    }

                    @Override
                    public int getIndicatorCount() {
                        return category.getSubCategories().size();
                    }

                });
    }

    /**
     * Reports the first subcategory, the page a ViewPager shows before any swipe; later pages are
     * reported by onPageSelected.
     */
    @Override
    public String getScreenName(ScreenInfo info) {
        if (info == ScreenInfo.GTM) {
            return CategoryTextFormatter.getGtmName(category.getSubCategories().get(0));
        } else {
            return category.getSubCategories().get(0).getTitle();
        }
    }

    @Override
    protected ToolbarConfig buildToolbar() {
        // The title is the parent category's title, not the selected tab's.
        return ToolbarConfig.create(getActivity().hashCode(), R.drawable.icon_geri,
                R.menu.menu_search_basket_favorites, category.getTitle());
    }

}
