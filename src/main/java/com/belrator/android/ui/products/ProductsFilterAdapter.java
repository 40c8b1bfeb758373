/*
 * Supplies filter options to a list-style AdapterView, drawing each one as a size text cell or a
 * color image cell according to the filter type fixed at construction. Each item's status string
 * (ENABLED, DISABLED or SELECTED) sets the cell's selected and selectable state; any other status
 * leaves the state from the cell's earlier use. A new cell's inner view is found with ButterKnife
 * into a small views object, copied into a holder, and stored as the cell's tag for reuse when the
 * list recycles the cell. After each cell is drawn, the listener is told whether a selected item
 * has been seen.
 */
package com.belrator.android.ui.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrator.android.R;
import com.belrator.android.models.FilterItem;
import com.belrator.android.utils.ImageLoader;
import com.belrator.android.views.ColorFilterImageView;
import com.belrator.android.views.ColorFilterItem;
import com.belrator.android.views.FilterTextView;

import java.util.List;

public class ProductsFilterAdapter extends BaseAdapter {

    /**
     * Fixed per adapter; chooses the layout and holder type for every cell in getView.
     */
    enum FilterType {
        DEFAULT,
        COLOR_FILTER,
    }

    private List<FilterItem> items;
    private LayoutInflater inflater;
    private FilterType filterType;
    private SelectionListener listener;
    /**
     * Only ever set to true in this class, when a SELECTED item is drawn, so it reports whether
     * any selected item has been drawn so far.
     */
    private boolean anySelected = false;

    public ProductsFilterAdapter(Context context, List<FilterItem> items, FilterType filterType,
                                 SelectionListener listener) {
        this.filterType = filterType;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getFilterItem(i);
    }

    public FilterItem getFilterItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        SizeHolder sizeHolder = null;
        ColorHolder colorHolder = null;

        FilterItem filterItem = items.get(position);

        if (filterType == FilterType.DEFAULT) {
            // A null view means there is no cell to recycle, so one is inflated and its holder
            // stored as the tag; otherwise that earlier tag is read back.
            if (null == view) {
                view = inflater.inflate(R.layout.item_filter_text_view, viewGroup, false);
                SizeViews sizeViews = new SizeViews();
                sizeHolder = new SizeHolder();
                // ButterKnife fills SizeViews.sizeFilterText, and the holder keeps just that
                // reference.
                ButterKnife.bind(sizeViews, view);
                sizeHolder.textView = sizeViews.sizeFilterText;
                view.setTag(sizeHolder);
            } else {
                sizeHolder = (SizeHolder) view.getTag();
            }

            if ("ENABLED".equals(getFilterItem(position).getFilterItemStatus())) {
                sizeHolder.textView.setSelectableAndAlpha(true);
            }
            // ENABLED and DISABLED clear the selected state because a recycled cell may have shown
            // a selected item before.
            if ("ENABLED".equals(getFilterItem(position).getFilterItemStatus())) {
                sizeHolder.textView.setSelected(false);
                sizeHolder.textView.setSelectableAndAlpha(true);
            } else if ("DISABLED".equals(getFilterItem(position).getFilterItemStatus())) {
                sizeHolder.textView.setSelected(false);
                sizeHolder.textView.setSelectableAndAlpha(false);
            } else if ("SELECTED".equals(getFilterItem(position).getFilterItemStatus())) {
                sizeHolder.textView.setSelected(true);
                sizeHolder.textView.setSelectableAndAlpha(true);
                anySelected = true;
            }

            sizeHolder.textView.setText(getFilterItem(position).getTitle());
            if (null != filterItem) {
                sizeHolder.textView.setText(filterItem.getTitle());
                // The item's value is kept as the text view's own tag, separate from the holder
                // tag on the cell's root view.
                sizeHolder.textView.setTag(filterItem.getValue());
            }
        } else if (filterType == FilterType.COLOR_FILTER) {
            if (null == view) {
                view = inflater.inflate(R.layout.item_color_filter, viewGroup, false);
                colorHolder = new ColorHolder();
                ColorViews colorViews = new ColorViews();
                ButterKnife.bind(colorViews, view);
                colorHolder.colorImage = colorViews.colorFilterImageView;
                view.setTag(colorHolder);
            } else {
                colorHolder = (ColorHolder) view.getTag();
            }
            // The cell's root view is cast to ColorFilterItem and carries the selected and
            // selectable state, while the holder's image view shows the icon.
            ColorFilterItem colorFilterImageView = (ColorFilterItem) view;
            if ("ENABLED".equals(getFilterItem(position).getFilterItemStatus())) {
                colorFilterImageView.setSelected(false);
                colorFilterImageView.setSelectable(true);
            } else if ("DISABLED".equals(getFilterItem(position).getFilterItemStatus())) {
                colorFilterImageView.setSelected(false);
                colorFilterImageView.setSelectable(false);
            } else if ("SELECTED".equals(getFilterItem(position).getFilterItemStatus())) {
                colorFilterImageView.setSelected(true);
                colorFilterImageView.setSelectable(true);
                anySelected = true;
            }
            // Cleared first so a recycled cell does not show the previous item's icon while the
            // new one loads.
            colorHolder.colorImage.setImageDrawable(null);
            ImageLoader.loadImage(view.getContext(), filterItem.getIconPath(), colorHolder.colorImage);
        }
        // Called on every getView, so the listener gets the running value after each cell is
        // drawn.
        listener.hasSelectedItem(anySelected);
        return view;
    }

    static class SizeHolder {
        FilterTextView textView;
    }

    static class ColorHolder {
        ColorFilterImageView colorImage;
    }

    class SizeViews {
        @BindView(R.id.size_filter_text)
        FilterTextView sizeFilterText;

    }

    class ColorViews {
        @BindView(R.id.color_image)
        ColorFilterImageView colorFilterImageView;

    }

    /**
     * Implemented by the adapter's owner to learn whether a selected filter item has been drawn.
     */
    interface SelectionListener {
        void hasSelectedItem(boolean hasSelected);
    }


}
