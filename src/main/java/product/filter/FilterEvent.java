package product.filter;

import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel;

/**
 * Base type for one-off filter screen events that FilterResultHandler consumes.
 */
public abstract class FilterEvent {

    /** The filter screen's taps that carry no data, as its view model receives them. */
    public static final FilterEvent Apply = new Named("Apply");
    public static final FilterEvent Close = new Named("Close");
    public static final FilterEvent NavigateBack = new Named("NavigateBack");
    public static final FilterEvent ClearAll = new Named("ClearAll");

    private static final class Named extends FilterEvent {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** Back was pressed: apply the choices or close without them. */
    public static final class OnBackPressed extends FilterEvent {
        public final boolean shouldApply;

        public OnBackPressed(boolean shouldApply) {
            this.shouldApply = shouldApply;
        }
    }

    /** A group's header was tapped (it opens or closes). */
    public static final class HeaderClick extends FilterEvent {
        public final FilterExpandableUiModel.HeaderUiModel header;

        public HeaderClick(FilterExpandableUiModel.HeaderUiModel header) {
            this.header = header;
        }
    }

    /** An option of a group was checked or unchecked. */
    public static final class OptionCheckChange extends FilterEvent {
        public final FilterExpandableUiModel.OptionUiModel option;
        public final boolean isChecked;

        public OptionCheckChange(FilterExpandableUiModel.OptionUiModel option, boolean isChecked) {
            this.option = option;
            this.isChecked = isChecked;
        }
    }

    /** A group's "all" option was checked or unchecked. */
    public static final class SelectAllChange extends FilterEvent {
        public final FilterExpandableUiModel.OptionUiModel option;
        public final boolean isChecked;

        public SelectAllChange(FilterExpandableUiModel.OptionUiModel option, boolean isChecked) {
            this.option = option;
            this.isChecked = isChecked;
        }
    }

    /** A sort option was chosen. */
    public static final class SortOptionClick extends FilterEvent {
        public final FilterExpandableUiModel.SortOptionUiModel option;

        public SortOptionClick(FilterExpandableUiModel.SortOptionUiModel option) {
            this.option = option;
        }
    }

    /** The price range was moved. */
    public static final class PriceRangeChange extends FilterEvent {
        public final float minPrice;
        public final float maxPrice;

        public PriceRangeChange(float minPrice, float maxPrice) {
            this.minPrice = minPrice;
            this.maxPrice = maxPrice;
        }
    }
}
