/*
 * Click action for home items: when invoked it reports the item model to the adapter's callback as
 * a HomeComponentListener, with an item type picked by the kind code, the adapter's selected
 * position and the adapter's extra value as the component kind.
 */
package holder;

import com.lcw.feature.precheckout.domain.model.home.ItemUiModel;

import app.checkout.adapter2.CheckoutAdapter;
import app.home.component.ComponentKind;
import kotlin.jvm.functions.Function0;
import app.home.ui.HomeComponentListener;
import app.home.ui.ItemType;
import kotlin.Unit;

public final class ItemClickAction implements Function0<Unit> {
    // Selects the item type reported for the click
    public final int kind;
    public final CheckoutAdapter widgetHost;
    public final ItemUiModel model;

    /**
     * The adapter itself is held, so its callback must implement HomeComponentListener and its
     * extra must be a ComponentKind or null, or each invoke throws a ClassCastException.
     */
    public ItemClickAction(CheckoutAdapter checkoutAdapter, ItemUiModel itemUiModel, int kind) {
        this.kind = kind;
        this.widgetHost = checkoutAdapter;
        this.model = itemUiModel;
    }

    @Override
    public final Unit invoke() {
        // Position and component kind are read from the adapter when the click fires, not when the
        // action is built, so they reflect the adapter's state at that moment.
        switch (this.kind) {
            case 0:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.BantBannerItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            case 1:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.FiveBannerItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            case 2:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.FooterItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            case 3:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.HorizontalShowCaseItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            // Kinds 3 and 4 both report a horizontal showcase item.
            case 4:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.HorizontalShowCaseItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            // A story widget reports a story widget item; every other component, including a null
            // extra, reports a mobile brands item.
            case 5: {
                HomeComponentListener listener = (HomeComponentListener) widgetHost.callback;
                ComponentKind extra = (ComponentKind) widgetHost.extra;
                listener.onItemClick(model, extra == ComponentKind.STORY_WIDGET ? ItemType.StoryWidgetItem : ItemType.MobileBrandsItem, widgetHost.selectedPosition, extra);
                break;
            }
            case 6:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.ListWidgetItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            case 7:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.QuickSearchItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            case 8:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.ShowCaseItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            // Kinds 8 and 9 both report a showcase item.
            case 9:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.ShowCaseItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            case 10:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.ShowCaseSeeAll, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            case 11:
                ((HomeComponentListener) widgetHost.callback).onItemClick(model, ItemType.SpecialCollectionItem, widgetHost.selectedPosition, (ComponentKind) widgetHost.extra);
                break;
            // Every other code, such as a negative value or anything above 11, behaves exactly
            // like kind 5.
            default: {
                HomeComponentListener listener = (HomeComponentListener) widgetHost.callback;
                ComponentKind extra = (ComponentKind) widgetHost.extra;
                listener.onItemClick(model, extra == ComponentKind.STORY_WIDGET ? ItemType.StoryWidgetItem : ItemType.MobileBrandsItem, widgetHost.selectedPosition, extra);
                break;
            }
        }
        // Returns Unit because the class implements the Kotlin no-argument function type.
        return Unit.INSTANCE;
    }
}
