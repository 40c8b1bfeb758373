/*
 * Static typed readers for values stored in Android Bundles under fixed string keys, plus a setter
 * that applies a LineBreakConfig to a StaticLayout builder. Each reader calls the class-taking
 * getParcelable or getParcelableArrayList overloads, which were added in API level 33, so callers
 * must run on that level or higher. A reader returns null when its key has no mapping. Some keys
 * are shared by several readers, and some element types by several keys, so the method chosen must
 * match both the key and the type written by whoever filled the bundle.
 */
package app.text.layout;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;
import com.lcw.feature.checkout.presentation.pelsabex.result.data.PelsaBexWishListData;
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel;
import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel;
import com.lcw.feature.product.domain.model.product.FilterExpandableUiModel;
import com.lcw.feature.product.domain.model.product.FilterUiModel;
import com.lcw.feature.product.domain.model.product.KeyValueClass;
import com.lcw.feature.product.domain.model.product.ProductItemUiModel;
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel;
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel;
import com.lcw.feature.widget.PopupDialogArgs;
import com.lcw.feature.widget.popupwithedittext.PopupWithEdittextArgs;
import com.lcw.feature.widget.spannablepopup.SpannablePopupArgs;

import java.util.ArrayList;

public abstract class BundleExtras {

   public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
      builder.setLineBreakConfig(config);
   }

   /**
    * Returns Object, so callers cast to PelsaBexWishListData themselves.
    */
   public static Object getPelsaBexWishList(Bundle bundle) {
      return bundle.getParcelable("KEY_SELECTED_WISH_LIST_DATA", PelsaBexWishListData.class);
   }

   /**
    * POPUP_DIALOG_ARGS is shared with getGarmeRixArgs and getPopupDialogArgs. The class
    * passed must match the type actually stored under that key for the popup being opened.
    */
   public static Object getPopupWithEditTextArgs(Bundle bundle) {
      return bundle.getParcelable("POPUP_DIALOG_ARGS", PopupWithEdittextArgs.class);
   }

   public static Object getGarmeRixArgs(Bundle bundle) {
      // Expects SpannablePopupArgs under the shared popup key.
      return bundle.getParcelable("POPUP_DIALOG_ARGS", SpannablePopupArgs.class);
   }

   public static Object getProductItem(Bundle bundle) {
      // Single ProductItemUiModel under PRODUCT_ITEM_UI_MODEL; the caller casts the returned
      // Object.
      return bundle.getParcelable("PRODUCT_ITEM_UI_MODEL", ProductItemUiModel.class);
   }

   public static ArrayList getQuickFilters(Bundle bundle) {
      return bundle.getParcelableArrayList("QuickFilters", QuickFilterUiModel.class);
   }

   public static ArrayList getFilterOptions(Bundle bundle) {
      // FilterOptions and AppliedFilters hold the same element type, so swapping the two keys
      // would still compile but would read the wrong list.
      return bundle.getParcelableArrayList("FilterOptions", FilterUiModel.class);
   }

   public static ArrayList getAppliedFilters(Bundle bundle) {
      return bundle.getParcelableArrayList("AppliedFilters", FilterUiModel.class);
   }

   public static ArrayList getScrollableProductCards(Bundle bundle) {
      // The key "list" is generic, so the bundle must not use it for any other list.
      return bundle.getParcelableArrayList("list", ScrollableProductCardUiModel.class);
   }

   public static ArrayList getInvoiceList(Bundle bundle) {
      // ARG_INVOICE_LIST and ARG_ADDRESS_LIST both hold AddressUiModel lists; only the key decides
      // which list is read.
      return bundle.getParcelableArrayList("ARG_INVOICE_LIST", AddressUiModel.class);
   }

   public static Object getSimplifiedCollectionItem(Bundle bundle) {
      return bundle.getParcelable("SIMPLIFIED_COLLECTION_ITEM", SimplifiedCollectionUiModel.class);
   }

   /**
    * Expects PopupDialogArgs under the same shared key as the other two popup readers.
    */
   public static Object getPopupDialogArgs(Bundle bundle) {
      return bundle.getParcelable("POPUP_DIALOG_ARGS", PopupDialogArgs.class);
   }

    public static ArrayList getSelectedFiltersInfo(Bundle bundle) {
      // Elements are KeyValueClass, unlike the filter lists above that hold FilterUiModel.
      return bundle.getParcelableArrayList("SelectedFiltersInfo", KeyValueClass.class);
   }

   public static ArrayList getFilterExpandableOptions(Bundle bundle) {
      // Expandable filters use an upper-case key, unlike the other filter keys here.
      return bundle.getParcelableArrayList("FILTER_EXPANDABLE_OPTIONS", FilterExpandableUiModel.class);
   }

   public static ArrayList getAddressList(Bundle bundle) {
      return bundle.getParcelableArrayList("ARG_ADDRESS_LIST", AddressUiModel.class);
   }

   public static Object getYearSelection(Bundle bundle) {
      // The year selection is a single value, not a list, under the key YEAR.
      return bundle.getParcelable("YEAR", YearSelectionUiModel.class);
   }

   public static ArrayList getProductBoxes(Bundle bundle) {
      return bundle.getParcelableArrayList("Products", ProductBoxUiModel.class);
   }


}
