package app.quicklook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.R;

import app.analytics.fragment.BaseFragment;
import app.di.DependencyGraph;
import app.di.MessagingComponent;
import app.navigation2.AppNavigator;
import components.ComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import hilt.FragmentContextWrapper;

/**
 * The Hilt base of the bottom sheets and dialogs that pass it a layout index: it gives the sheet
 * its layout, wraps its context and injects the fields of BaseFragment (the analytics delegate,
 * the navigator and the analytics tracker) from the fragment's component, read the way the other
 * Hilt bases read them (the component as a MessagingComponent).
 */
public abstract class LayoutFragmentBase extends BaseFragment implements ComponentProvider {
  public final int layoutIndex;
  public FragmentContextWrapper componentContext;
  public boolean hasBaseContext;
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected;

  public LayoutFragmentBase(int layoutIndex) {
    super(layoutResource(layoutIndex));
    this.layoutIndex = layoutIndex;
  }

  /** A sheet that names no index and inflates no layout through the base. */
  public LayoutFragmentBase() {
    this(-1);
  }

  /** The layout of each index that a sheet passes; any other index has no layout (0). */
  private static int layoutResource(int layoutIndex) {
    switch (layoutIndex) {
      case 0: return R.layout.fragment_quick_look;
      case 2: return R.layout.phone_number_bottom_sheet;
      case 4: return R.layout.bottom_sheet_image_source;
      case 10: return R.layout.bottom_sheet_year_picker;
      case 26: return R.layout.dialog_insider_data_sharing;
      case 8: return R.layout.bottom_sheet_edit_collection;
      case 27: return R.layout.fragment_address_selection_bottom_sheet;
      case 29: return R.layout.bottom_sheet_address_entity_selection;
      case 30: return R.layout.fragment_update_store_address;
      case 1: return R.layout.fragment_add_store_address;
      case 14: return R.layout.fragment_share_bottom_sheet;
      case 24: return R.layout.fragment_no_stock;
      case 18: return R.layout.bottom_sheet_simplified_collection;
      case 20: return R.layout.fragment_explore_garment;
      case 3: return R.layout.bottom_sheet_create_collection;
      case 5: return R.layout.fragment_pickpoint;
      case 7: return R.layout.bottom_sheet_coupons;
      case 25: return R.layout.fragment_cancel_order_reason_dialog;
      case 23: return R.layout.bottom_sheet_showcase;
      case 9: return R.layout.bottom_sheet_similar_products;
      case 16: return R.layout.fragment_pelsa_bex;
      default: return 0;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** Injects BaseFragment's fields once per instance, from the fragment's component. */
  public void injectMembers() {
    if (injected) {
      return;
    }
    injected = true;
    MessagingComponent component = (MessagingComponent) generatedComponent();
    analyticsDelegateImpl = component.buildMessagingComponent();
    DependencyGraph graph = component.appModule;
    navigator = (AppNavigator) graph.httpClientFactory.get();
    lcwAnalytics = graph.createRepository();
    // The add-address sheet's own injected field: the app's strings.
    // The quick look's size mapper.
    if (this instanceof QuickLookFragment) {
      ((QuickLookFragment) this).quickLookSizeComponentMapper = new app.checkout.mapping.CommerceModelMapper();
    }
    // The out-of-stock sheet's strings, e-mail rule and app settings.
    if (this instanceof app.nostock.NoStockFragment) {
      app.nostock.NoStockFragment sheet = (app.nostock.NoStockFragment) this;
      sheet.stringResourceManager = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
      sheet.emailValidator = new app.validation.TextFieldValidator(new app.validation2.ErrorMessageProvider(sheet.stringResourceManager), 0);
      sheet.configManager = (app.config2.ConfigRepository) graph.verifierProvider.get();
    }
    // The store pickup form's receiver name rule (a name and a surname) and strings.
    if (this instanceof app.checkout.address8.AddStoreAddressFragment) {
      app.checkout.address8.AddStoreAddressFragment form = (app.checkout.address8.AddStoreAddressFragment) this;
      form.localizedStrings = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
      form.textFieldValidator = new app.validation.TextFieldValidator(new app.validation2.ErrorMessageProvider(form.localizedStrings), 2);
    }
    // The store address sheet's receiver name rule (a name and a surname).
    if (this instanceof app.feature.state.UpdateStoreAddressFragment) {
      ((app.feature.state.UpdateStoreAddressFragment) this).nameValidator = new app.validation.TextFieldValidator(
          new app.validation2.ErrorMessageProvider((app.locale.LocalizedStrings) graph.localizedStringsProvider.get()), 2);
    }
    // The new IBAN sheet's strings.
    if (this instanceof app.checkout.returns.AddNewIbanBottomSheetFragment) {
      ((app.checkout.returns.AddNewIbanBottomSheetFragment) this).stringResourceManager = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
    }
    // The wish list sheets' strings.
    if (this instanceof pelsabex.PelsaBexFragment) {
      ((pelsabex.PelsaBexFragment) this).stringResourceManager = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
    }
    if (this instanceof taltatia.PelsaBexResultFragment) {
      ((taltatia.PelsaBexResultFragment) this).stringResources = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
    }
    // The product showcase sheet's strings (its product cards' texts).
    if (this instanceof app.product.ProductShowcaseSheet) {
      ((app.product.ProductShowcaseSheet) this).localizedStrings = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
    }
    // The pick point screen's strings (its pick point list's working hours, its dialogs).
    if (this instanceof app.address2.PickPointMapFragment) {
      ((app.address2.PickPointMapFragment) this).stringResourceManager = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
    }
    if (this instanceof checkout.address2.AddAddressFragment) {
      ((checkout.address2.AddAddressFragment) this).stringResourceManager = (app.locale.LocalizedStrings) graph.localizedStringsProvider.get();
    }
  }
}
