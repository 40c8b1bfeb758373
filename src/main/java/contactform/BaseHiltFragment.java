/*
 * Gives a family of fragment screens one shared base that picks a layout, builds a context wrapper
 * and injects dependencies, all chosen by the integer index passed to the constructor. On attach,
 * the fragment wraps the host context once through ensureContextWrapper and then runs
 * injectMembers. injectMembers asks generatedComponent for the Hilt component, casts it and this
 * fragment to the types fixed for the index, and fills the subclass fields. The component comes
 * from a single lazily created FragmentComponentManager guarded by componentLock, and the injected
 * flag limits injection to once per instance. getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances, so callers and inflated views see a context tied to this
 * fragment.
 */
package contactform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.R;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.address4.AddressFragmentFactory;
import barcode.BarcodeComponent;
import app.barcode.BarcodeScannerFragment;
import app.cache.holder.CacheHolder;
import camera.EvaluationCameraComponent;
import app.camera.EvaluationCameraFragment;
import app.camera.EvaluationImageProcessor;
import app.captcha2.CaptchaDependencies;
import app.categories.ui.CategoriesFragment;
import app.categories.ui.NavigationRoute;
import app.checkout.editinfo.EditUserInfoFragment;
import app.checkout.editinfo.ProfileCommand;
import app.checkout.mapping.CommerceModelMapper;
import completereturn.CheckoutEvent;
import app.checkout.ui.CompleteReturnFragment;
import app.calberel.CalbeRelFragment;
import app.calberel.ProductDetailAction;
import config.ConfigPreferences;
import config.FitSystemManager;
import contactinfo.ContactInfoComponent;
import app.contact.ContactInfoViewModel;
import app.contactform.ContactFormCallbacks;
import app.contactform.LoginFragment;
import discounts.MyDiscountsComponent;
import app.coroutine.tasks.MyDiscountsFragment;
import deleteaccount.DeleteAccountComponent;
import app.deleteaccount.DeleteAccountFragment;
import app.di.DependencyGraph;
import app.di.MessagingComponent;
import pelriro.PelriRoComponent;
import app.pelriro.PelriRoFragment;
import giftcard.GiftCardTabComponent;
import app.giftcard3.GiftCardTabFragment;
import giftcard.GiftCardTransactionComponent;
import app.giftcard3.GiftCardTransactionFragment;
import giftcard.MyGiftCardComponent;
import app.giftcard3.MyGiftCardFragment;
import app.locale.LocalizedStrings;
import app.navigation2.AppNavigator;
import commentsphoto.CommentsPhotoComponent;
import app.precheckout.commentsphoto.CommentsPhotoFragment;
import app.precheckout.navigation.CategoryFragment;
import app.precheckout.navigation.PrecheckoutEvent;
import app.product.state.ProductContent;
import app.product.state.SearchResultFragment;
import app.productdetail2.ProductDetailFragment;
import app.productdetail2.ScreenEffect;
import commentsort.AllCommentSortComponent;
import app.selection.AllCommentSortFragment;
import app.selectproduct.SearchEffect;
import app.selectproduct.SelectProductFragment;
import app.splash.BottomNavigationStateManager;
import storestock.StoreStockSizeComponent;
import app.storestock.StoreStockSizeFragment;
import app.ui.actions.SharedFavoriteFragment;
import app.ui.actions.UiSignal;
import app.util4.CryptoHelper;
import app.validation.TextFieldValidator;
import app.validation2.ErrorMessageProvider;
import app.country.view.CountryAction;
import app.country.view.CountryFragment;
import accountform.FormEvent;
import accountform.GiftCardFragment;
import notifications.NotificationsComponent;
import checkout.notifications.NotificationsFragment;
import myevaluation.EvaluationComponent;
import comment.evaluation.EvaluationFragment;
import evaluation.EvaluationsComponent;
import evaluation.EvaluationsFragment;
import favorites.ui.FavoritesFragment;
import favorites.ui.Marker2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.FragmentContextWrapper;
import returnexchange.ProductReturnExchangeFragment;
import returnexchange.ReturnExchangeComponent;
import sync.ListSyncState;
import scanner.ScannerConfig;
import components.ComponentProvider;
import locale.LocaleHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Serves as ComponentProvider through generatedComponent, which injectMembers also uses. Most
 * lifecycle entry points are final here, so a subclass cannot skip the wrapper and injection
 * steps. The subclass must be the fragment type that its fragmentIndex names, because every
 * injection branch casts this to one fixed class.
 */
public abstract class BaseHiltFragment extends BaseAnalyticsFragment implements ComponentProvider {

    // Selects which fragment type, layout and injection this base serves.
    public final int fragmentIndex;
    /**
     * Built at most once, by the first ensureContextWrapper call that finds it null, around
     * super.getContext() at that moment. After that it stays set for the life of the instance, and
     * getContext returns this same object on every later call.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Written only in the same step that builds contextWrapper, so a true value implies
     * contextWrapper is already non-null. When true, getContext still returns the wrapper after
     * the superclass context has gone null, for example after detach; when false, getContext
     * returns null in that state.
     */
    public boolean contextWrapperNeeded;
    /**
     * Volatile so that the unlocked null check in the componentManager accessors sees either null
     * or a fully constructed manager. Without it, another thread could observe a partly built
     * object. Every accessor reads and writes this one field.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Used only as the monitor for creating componentManager. It is final and allocated in the
     * constructor, so it exists before any accessor can run.
     */
    public final Object componentLock;
    /**
     * Guards injectMembers. It is set true before any dependency is read, so a second attach or a
     * direct call leaves the already injected fields untouched.
     */
    public boolean injected;

    /**
     * The index fixes the layout here. Later it fixes the context hook, the component accessor and
     * the injection branch. The layout and injection tables differ only in how they spell their
     * fallbacks: index 0 gets the contact form layout through layoutFor's default and the contact
     * form injection through case 0, and index 29 gets the country layout through case 29 and the
     * country injection through the default branch.
     */
    public BaseHiltFragment(int fragmentIndex) {
        // layoutFor is static, so it can run inside the super argument before any field of this
        // instance is assigned. The superclass receives only the resource id.
        super(layoutFor(fragmentIndex));
        // Assigned after super returns. Any superclass code that runs during construction
        // therefore sees the default value 0, not the real index.
        this.fragmentIndex = fragmentIndex;
        // Stays false until ensureContextWrapper first builds a wrapper. Until then, getContext
        // returns null whenever the superclass context is null.
        this.contextWrapperNeeded = false;
        // Allocated per instance, so two fragments never contend for the same lock when creating
        // their component managers.
        this.componentLock = new Object();
        // Cleared here so the first attach always runs the injection branch once.
        this.injected = false;
    }

    /**
     * Maps the index to a layout resource id by a plain switch. For example, 7 yields
     * R.layout.fragment_my_discounts and 29 yields R.layout.fragment_country. Index 0 has no case
     * of its own.
     */
    private static int layoutFor(int fragmentIndex) {
        switch (fragmentIndex) {
            case 1: return R.layout.fragment_notifications;
            case 2: return R.layout.fragment_digital_stylist_product;
            case 3: return R.layout.fragment_contact_info;
            case 4: return R.layout.fragment_comments_photo;
            case 5: return R.layout.fragment_product_detail;
            case 6: return R.layout.fragment_search_result;
            case 7: return R.layout.fragment_my_discounts;
            case 8: return R.layout.fragment_barcode;
            case 9: return R.layout.fragment_favorite;
            case 10: return R.layout.fragment_product_return_exchange;
            case 11: return R.layout.fragment_evaluation_camera;
            case 12: return R.layout.fragment_combine_suggestion;
            case 13: return R.layout.fragment_delete_account;
            case 14: return R.layout.fragment_select_product;
            case 15: return R.layout.fragment_categories;
            case 16: return R.layout.fragment_all_comment_sort;
            case 17: return R.layout.fragment_shared_favorite;
            case 18: return R.layout.fragment_evaluations;
            case 19: return R.layout.fragment_login;
            case 20: return R.layout.fragment_gift_card_tab;
            case 21: return R.layout.fragment_gift_card_transaction;
            case 22: return R.layout.fragment_my_gift_card;
            case 23: return R.layout.fragment_complete_return;
            case 24: return R.layout.fragment_edit_user_info;
            case 25: return R.layout.fragment_store_stock_size;
            case 26: return R.layout.fragment_my_evaluation;
            case 27: return R.layout.fragment_buy_gift_card;
            case 28: return R.layout.fragment_category;
            case 29: return R.layout.fragment_country;
            // Reached for index 0 and for any value outside 1 through 29, such as 30 or -1, all of
            // which get the contact form layout.
            default: return R.layout.fragment_contact_form;
        }
    }

    /**
     * Final so that subclasses always get the factory built by DefaultViewModelFactories. The helper
     * receives this fragment and the superclass default factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The subclass cannot override this, so every screen built on this base resolves view
        // models through the same factory chain.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass holds no context and no wrapper was flagged as
        // needed. Example: before the first attach, super.getContext() is null and the flag is
        // false, so callers get null rather than a wrapper around nothing.
        if (super.getContext() == null && !contextWrapperNeeded) {
            return null;
        }
        // Reaching here means either the superclass context is present or the flag is true, and a
        // true flag implies the wrapper already exists. So the hook either builds the wrapper from
        // a real context or does nothing.
        ensureContextWrapper();
        // Returns the stored wrapper rather than the raw host context, so callers of getContext
        // always see the fragment-bound wrapper.
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass must attach first so that super.getContext() returns the host context
        // before ensureContextWrapper wraps it.
        super.onAttach(activity);
        // Copied into a local so that the state check reads one consistent value.
        FragmentContextWrapper cw = contextWrapper;
        // A fragment attached again to a different activity fails here with the message below. The
        // existing wrapper would otherwise keep pointing at the first activity. A first attach,
        // where the wrapper is null, always passes.
        Preconditions.checkState(
            cw == null || FragmentComponentManager.findActivity(cw) == activity,
            "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
        // Builds the wrapper on the first attach only. On a later attach to the same activity, the
        // existing wrapper is kept.
        ensureContextWrapper();
        // Injection follows the wrapper build, so the component manager is created only once the
        // fragment is attached. The injected flag turns every attach after the first into a no-op.
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload runs the same wrapper and injection steps as the Activity overload but
        // skips the same-activity check. Its guards still make repeated calls harmless.
        super.onAttach(context);
        // Builds the wrapper from the context the superclass has just recorded, so it needs the
        // super call above to run first.
        ensureContextWrapper();
        // Injects once, and only after the wrapper exists, in the same order as the Activity
        // overload.
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Takes the inflater the superclass would use and keeps it as the base for the clone.
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Creates a fresh FragmentContextWrapper on every call and does not store it in
        // contextWrapper. Views inflated through the clone get this fragment-bound wrapper as
        // their context.
        return base.cloneInContext(new FragmentContextWrapper(base, this));
    }

    @Override
    public final Object generatedComponent() {
        // Every caller, including injectMembers, ends up in the single componentManager field, so
        // repeated calls return the component from the same manager.
        return resolveComponent();
    }

    // Each fragment type prepares its context wrapper through its own hook.
    private void ensureContextWrapper() {
        // Dispatches to the hook for the index. Index 29, like any value past 28 or below 0, falls
        // to the country hook. All thirty hooks have identical bodies, so the effect does not
        // depend on which branch runs.
        switch (fragmentIndex) {
            case 0: { initContactFormContext(); break; }
            case 1: { initNotificationsContext(); break; }
            case 2: { initPelriRoContext(); break; }
            case 3: { initContactInfoContext(); break; }
            case 4: { initCommentsPhotoContext(); break; }
            case 5: { initProductDetailContext(); break; }
            case 6: { initSearchResultContext(); break; }
            case 7: { initMyDiscountsContext(); break; }
            case 8: { initBarcodeContext(); break; }
            case 9: { initFavoriteContext(); break; }
            case 10: { initReturnExchangeContext(); break; }
            case 11: { initEvaluationCameraContext(); break; }
            case 12: { initCalbeRelContext(); break; }
            case 13: { initDeleteAccountContext(); break; }
            case 14: { initSelectProductContext(); break; }
            case 15: { initCategoriesContext(); break; }
            case 16: { initAllCommentSortContext(); break; }
            case 17: { initSharedFavoriteContext(); break; }
            case 18: { initEvaluationsContext(); break; }
            case 19: { initLoginContext(); break; }
            case 20: { initGiftCardTabContext(); break; }
            case 21: { initGiftCardTransactionContext(); break; }
            case 22: { initMyGiftCardContext(); break; }
            case 23: { initCompleteReturnContext(); break; }
            case 24: { initEditUserInfoContext(); break; }
            case 25: { initStoreStockSizeContext(); break; }
            case 26: { initMyEvaluationContext(); break; }
            case 27: { initBuyGiftCardContext(); break; }
            case 28: { initCategoryContext(); break; }
            default: { initCountryContext(); break; }
        }
    }

    /**
     * Hook for index 0. It builds the wrapper once from the current superclass context, then
     * records whether FragmentGetContextFix reports the fix disabled for that context, which sets
     * whether getContext keeps returning the wrapper after detach.
     */
    public void initContactFormContext() {
        // The null check makes repeat calls from getContext and onAttach cheap no-ops that keep
        // the first wrapper.
        if (contextWrapper == null) {
            // Wraps whatever super.getContext() holds right now. onAttach calls this after the
            // superclass attach, so the host context is present there.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // The flag is read from the same superclass context the wrapper was built on, and only
            // on this first build, so later context changes do not alter it.
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 1, with the same single build and flag read as initContactFormContext.
     */
    public void initNotificationsContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 2. It builds once and records the FragmentGetContextFix result the same way.
     */
    public void initPelriRoContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 3. Like the others, it leaves an existing wrapper in place.
     */
    public void initContactInfoContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 4, with the same guarded one-time build.
     */
    public void initCommentsPhotoContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 5, with the same guarded one-time build and flag read.
     */
    public void initProductDetailContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 6, identical to the other hooks.
     */
    public void initSearchResultContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 7. It keeps the first wrapper on repeat calls.
     */
    public void initMyDiscountsContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 8, with the same guarded build.
     */
    public void initBarcodeContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 9, with the same guarded build.
     */
    public void initFavoriteContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 10, with the same guarded build and flag read.
     */
    public void initReturnExchangeContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 11, with the same guarded build.
     */
    public void initEvaluationCameraContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 12, with the same guarded build.
     */
    public void initCalbeRelContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 13, with the same guarded build.
     */
    public void initDeleteAccountContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 14, with the same guarded build.
     */
    public void initSelectProductContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 15, with the same guarded build.
     */
    public void initCategoriesContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 16, with the same guarded build.
     */
    public void initAllCommentSortContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 17, with the same guarded build.
     */
    public void initSharedFavoriteContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 18, with the same guarded build.
     */
    public void initEvaluationsContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 19, with the same guarded build.
     */
    public void initLoginContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 20, with the same guarded build.
     */
    public void initGiftCardTabContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 21, with the same guarded build.
     */
    public void initGiftCardTransactionContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 22, with the same guarded build.
     */
    public void initMyGiftCardContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 23, with the same guarded build.
     */
    public void initCompleteReturnContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 24, with the same guarded build.
     */
    public void initEditUserInfoContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 25, with the same guarded build.
     */
    public void initStoreStockSizeContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 26, with the same guarded build.
     */
    public void initMyEvaluationContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 27, with the same guarded build.
     */
    public void initBuyGiftCardContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hook for index 28, with the same guarded build.
     */
    public void initCategoryContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Reached for index 29 and for every index that has no case in ensureContextWrapper. It builds
     * the wrapper the same way as the other hooks.
     */
    public void initCountryContext() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Picks an accessor by index: 0, 1, 2 and the default use componentManager(), and 3 through 28
     * use the numbered ones. Every accessor returns the same field, so the component obtained does
     * not depend on which branch runs.
     */
    private Object resolveComponent() {
        switch (fragmentIndex) {
            case 0: return componentManager().generatedComponent();
            case 1: return componentManager().generatedComponent();
            case 2: return componentManager().generatedComponent();
            case 3: return componentManager3().generatedComponent();
            case 4: return componentManager4().generatedComponent();
            case 5: return componentManager5().generatedComponent();
            case 6: return componentManager6().generatedComponent();
            case 7: return componentManager7().generatedComponent();
            case 8: return componentManager8().generatedComponent();
            case 9: return componentManager9().generatedComponent();
            case 10: return componentManager10().generatedComponent();
            case 11: return componentManager11().generatedComponent();
            case 12: return componentManager12().generatedComponent();
            case 13: return componentManager13().generatedComponent();
            case 14: return componentManager14().generatedComponent();
            case 15: return componentManager15().generatedComponent();
            case 16: return componentManager16().generatedComponent();
            case 17: return componentManager17().generatedComponent();
            case 18: return componentManager18().generatedComponent();
            case 19: return componentManager19().generatedComponent();
            case 20: return componentManager20().generatedComponent();
            case 21: return componentManager21().generatedComponent();
            case 22: return componentManager22().generatedComponent();
            case 23: return componentManager23().generatedComponent();
            case 24: return componentManager24().generatedComponent();
            case 25: return componentManager25().generatedComponent();
            case 26: return componentManager26().generatedComponent();
            case 27: return componentManager27().generatedComponent();
            case 28: return componentManager28().generatedComponent();
            default: return componentManager().generatedComponent();
        }
    }

    /**
     * Lazily creates the manager with double-checked locking. The first, unlocked read keeps the
     * common path free of locking once the manager exists.
     */
    private FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Only the creating path takes the lock, which serialises threads that all saw null.
            synchronized (componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // between the first check and acquiring the lock. Without this check, two managers
                // could be built and one overwritten.
                if (componentManager == null) {
                    // The manager is bound to this fragment. Its component is built when
                    // generatedComponent is first called on it.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Always non-null here, whichever path was taken.
        return componentManager;
    }

    /**
     * Accessor for index 3, with the same double-checked creation on the shared field as
     * componentManager.
     */
    private FragmentComponentManager componentManager3() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 4. It shares the field and lock, so at most one manager exists per
     * instance.
     */
    private FragmentComponentManager componentManager4() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 5, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager5() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 6, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager6() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 7, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager7() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 8, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager8() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 9, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager9() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 10, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager10() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 11, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager11() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 12, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager12() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 13, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager13() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 14, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager14() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 15, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager15() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 16, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager16() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 17, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager17() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 18, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager18() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 19, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager19() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 20, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager20() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 21, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager21() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 22, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager22() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 23, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager23() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 24, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager24() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 25, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager25() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 26, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager26() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 27, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager27() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Accessor for index 28, with the same double-checked creation.
     */
    private FragmentComponentManager componentManager28() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Public and final, so it can also be called outside onAttach. The injected flag still limits
     * it to one run. Every branch sets analyticsDelegate, navigator and analytics the same way,
     * then adds the extra fields that screen needs. Any cast that does not match the runtime types
     * throws ClassCastException during attach.
     */
    public final void injectMembers() {
        switch (fragmentIndex) {
            case 0: {
                // A second call, for example from a later attach, leaves the fields set by the
                // first call as they are.
                if (injected) {
                    break;
                }
                // Set before any dependency is fetched. If a cast below throws, the flag stays
                // true, and a later attach does not retry the injection.
                injected = true;
                // Goes through generatedComponent and resolveComponent, which creates the manager
                // on first use. The component must implement ContactFormComponent.
                ContactFormComponent contactformComponent = (ContactFormComponent) generatedComponent();
                // Valid only when the runtime class is ContactFormFragment, the type index 0
                // stands for.
                ContactFormFragment contactformFragment = (ContactFormFragment) this;
                // The same component object must also be a MessagingComponent, which supplies
                // buildMessagingComponent, appModule and, in some branches, further providers.
                MessagingComponent MessagingComponent = (MessagingComponent) contactformComponent;
                // analyticsDelegate comes straight from the messaging component, before the
                // dependency graph is read, as in every other branch.
                contactformFragment.analyticsDelegate = MessagingComponent.buildMessagingComponent();
                // appModule is the dependency graph that supplies the navigator, analytics and
                // most of the extra fields below.
                DependencyGraph DependencyGraph = MessagingComponent.appModule;
                // The httpClientFactory provider's value is cast to AppNavigator. A provider that
                // yields another type fails here during attach, in this and every other branch.
                contactformFragment.navigator = (AppNavigator) DependencyGraph.httpClientFactory.get();
                // analytics is produced by a factory method on the graph rather than by a provider
                // get().
                contactformFragment.analytics = DependencyGraph.createRepository();
                // The httpClientProvider value is cast to LocalizedStrings and stored as tracker.
                // Several other branches store the same provider's value as stringResourceManager.
                contactformFragment.tracker = (LocalizedStrings) DependencyGraph.httpClientProvider.get();
                // Kind 5 goes to the order number field. Each of the three validators calls
                // localeProvider.get() separately rather than sharing one fetched value.
                contactformFragment.orderNumberValidator = new TextFieldValidator((ErrorMessageProvider) DependencyGraph.localeProvider.get(), 5);
                // The email (kind 0) and full name (kind 1) checks, as the gift card form's base gives them.
                contactformFragment.emailValidator = new TextFieldValidator((ErrorMessageProvider) DependencyGraph.localeProvider.get(), 0);
                // Built with the same provider and kind 1, matching secondaryRouter in branch 27.
                contactformFragment.fullNameValidator = new TextFieldValidator((ErrorMessageProvider) DependencyGraph.localeProvider.get(), 1);
                // Breaking out here keeps the contact form branch from falling into the
                // notifications branch.
                break;
            }
            // Index 1 expects a NotificationsComponent that is also a MessagingComponent, and a
            // NotificationsFragment.
            case 1: {
                if (injected) {
                    break;
                }
                // Marked before the component is fetched, as in branch 0.
                injected = true;
                NotificationsComponent notificationsComponent = (NotificationsComponent) generatedComponent();
                NotificationsFragment notificationsFragment = (NotificationsFragment) this;
                MessagingComponent MessagingComponent2 = (MessagingComponent) notificationsComponent;
                notificationsFragment.analyticsDelegate = MessagingComponent2.buildMessagingComponent();
                DependencyGraph DependencyGraph3 = MessagingComponent2.appModule;
                notificationsFragment.navigator = (AppNavigator) DependencyGraph3.httpClientFactory.get();
                notificationsFragment.analytics = DependencyGraph3.createRepository();
                // config comes from the graph's createVerifier, the same factory that branch 7
                // uses for listener.
                notificationsFragment.config = DependencyGraph3.createVerifier();
                break;
            }
            // Index 2 expects PelriRoComponent and PelriRoFragment.
            case 2: {
                if (injected) {
                    break;
                }
                injected = true;
                PelriRoComponent pelriroComponent = (PelriRoComponent) generatedComponent();
                PelriRoFragment pelriroFragment = (PelriRoFragment) this;
                MessagingComponent MessagingComponent3 = (MessagingComponent) pelriroComponent;
                pelriroFragment.analyticsDelegate = MessagingComponent3.buildMessagingComponent();
                DependencyGraph DependencyGraph4 = MessagingComponent3.appModule;
                pelriroFragment.navigator = (AppNavigator) DependencyGraph4.httpClientFactory.get();
                pelriroFragment.analytics = DependencyGraph4.createRepository();
                // stringResourceManager takes the httpClientProvider value cast to
                // LocalizedStrings, the same source branch 0 uses for tracker.
                pelriroFragment.stringResourceManager = (LocalizedStrings) DependencyGraph4.httpClientProvider.get();
                break;
            }
            // Index 3 casts this to ContactInfoViewModel, so the runtime object must be of that
            // type for the branch to run.
            case 3: {
                if (injected) {
                    break;
                }
                injected = true;
                ContactInfoComponent contactinfoComponent = (ContactInfoComponent) generatedComponent();
                ContactInfoViewModel contactinfoViewModel = (ContactInfoViewModel) this;
                MessagingComponent MessagingComponent4 = (MessagingComponent) contactinfoComponent;
                contactinfoViewModel.analyticsDelegate = MessagingComponent4.buildMessagingComponent();
                DependencyGraph DependencyGraph6 = MessagingComponent4.appModule;
                contactinfoViewModel.navigator = (AppNavigator) DependencyGraph6.httpClientFactory.get();
                contactinfoViewModel.analytics = DependencyGraph6.createRepository();
                // The address factory is constructed here with argument 0, not taken from the
                // graph, so each injection gets its own instance.
                contactinfoViewModel.addressFragmentFactory = new AddressFragmentFactory(0);
                // The LocalizedStrings value is fetched only after the three common fields are
                // set.
                contactinfoViewModel.stringResourceManager = (LocalizedStrings) DependencyGraph6.httpClientProvider.get();
                break;
            }
            // Index 4 expects CommentsPhotoComponent and CommentsPhotoFragment.
            case 4: {
                if (injected) {
                    break;
                }
                injected = true;
                CommentsPhotoComponent commentsphotoComponent = (CommentsPhotoComponent) generatedComponent();
                CommentsPhotoFragment commentsphotoFragment = (CommentsPhotoFragment) this;
                MessagingComponent MessagingComponent5 = (MessagingComponent) commentsphotoComponent;
                commentsphotoFragment.analyticsDelegate = MessagingComponent5.buildMessagingComponent();
                DependencyGraph DependencyGraph8 = MessagingComponent5.appModule;
                commentsphotoFragment.navigator = (AppNavigator) DependencyGraph8.httpClientFactory.get();
                commentsphotoFragment.analytics = DependencyGraph8.createRepository();
                // Fetched from the same provider that feeds stringResourceManager in branches 2,
                // 3, 5, 9, 16, 20, 23 and 25.
                commentsphotoFragment.stringResourceManager = (LocalizedStrings) DependencyGraph8.httpClientProvider.get();
                break;
            }
            // Index 5 expects the component to be a ScreenEffect and the fragment to be a
            // ProductDetailFragment.
            case 5: {
                if (injected) {
                    break;
                }
                injected = true;
                ScreenEffect screeneffect = (ScreenEffect) generatedComponent();
                ProductDetailFragment productdetailFragment = (ProductDetailFragment) this;
                MessagingComponent MessagingComponent6 = (MessagingComponent) screeneffect;
                productdetailFragment.analyticsDelegate = MessagingComponent6.buildMessagingComponent();
                DependencyGraph DependencyGraph10 = MessagingComponent6.appModule;
                productdetailFragment.navigator = (AppNavigator) DependencyGraph10.httpClientFactory.get();
                productdetailFragment.analytics = DependencyGraph10.createRepository();
                productdetailFragment.stringResourceManager = (LocalizedStrings) DependencyGraph10.httpClientProvider.get();
                // userProvider must yield ConfigPreferences, or this cast fails during attach.
                productdetailFragment.insetsHelper = (ConfigPreferences) DependencyGraph10.userProvider.get();
                // The mapper is constructed directly with argument 0, so it does not depend on the
                // graph.
                productdetailFragment.sizeComponentMapper = new CommerceModelMapper(0);
                // fitSystemManager is read from appComponent on the messaging component rather
                // than from appModule, so that provider must be reachable there.
                productdetailFragment.fitSystemManager = (FitSystemManager) MessagingComponent6.appComponent.tertiaryProvider.get();
                break;
            }
            // Index 6 sets only the three common fields, with the component cast to
            // ProductContent.
            case 6: {
                if (injected) {
                    break;
                }
                injected = true;
                ProductContent productcontent = (ProductContent) generatedComponent();
                SearchResultFragment searchresultFragment = (SearchResultFragment) this;
                MessagingComponent MessagingComponent7 = (MessagingComponent) productcontent;
                searchresultFragment.analyticsDelegate = MessagingComponent7.buildMessagingComponent();
                DependencyGraph DependencyGraph11 = MessagingComponent7.appModule;
                searchresultFragment.navigator = (AppNavigator) DependencyGraph11.httpClientFactory.get();
                searchresultFragment.analytics = DependencyGraph11.createRepository();
                break;
            }
            // Index 7 expects MyDiscountsComponent and MyDiscountsFragment.
            case 7: {
                if (injected) {
                    break;
                }
                injected = true;
                MyDiscountsComponent mydiscountsComponent = (MyDiscountsComponent) generatedComponent();
                MyDiscountsFragment mydiscountsFragment = (MyDiscountsFragment) this;
                MessagingComponent MessagingComponent8 = (MessagingComponent) mydiscountsComponent;
                mydiscountsFragment.analyticsDelegate = MessagingComponent8.buildMessagingComponent();
                DependencyGraph DependencyGraph12 = MessagingComponent8.appModule;
                mydiscountsFragment.navigator = (AppNavigator) DependencyGraph12.httpClientFactory.get();
                mydiscountsFragment.analytics = DependencyGraph12.createRepository();
                // listener is built by createVerifier, the factory that branch 1 uses for config.
                mydiscountsFragment.listener = DependencyGraph12.createVerifier();
                break;
            }
            // Index 8 expects BarcodeComponent and BarcodeScannerFragment.
            case 8: {
                if (injected) {
                    break;
                }
                injected = true;
                BarcodeComponent barcodeComponent = (BarcodeComponent) generatedComponent();
                BarcodeScannerFragment barcodescannerFragment = (BarcodeScannerFragment) this;
                MessagingComponent MessagingComponent9 = (MessagingComponent) barcodeComponent;
                barcodescannerFragment.analyticsDelegate = MessagingComponent9.buildMessagingComponent();
                DependencyGraph DependencyGraph13 = MessagingComponent9.appModule;
                barcodescannerFragment.navigator = (AppNavigator) DependencyGraph13.httpClientFactory.get();
                barcodescannerFragment.analytics = DependencyGraph13.createRepository();
                // secondProvider is read from the messaging component itself, not from appModule,
                // and its value must be a ListSyncState.
                barcodescannerFragment.barcodeScanner = (ListSyncState) MessagingComponent9.secondProvider.get();
                // thirdProvider also comes from the messaging component. Its value must be a
                // ScannerConfig or the cast fails.
                barcodescannerFragment.scannerConfig = (ScannerConfig) MessagingComponent9.thirdProvider.get();
                break;
            }
            // Index 9 expects the component to be a Marker2 and the fragment to be a
            // FavoritesFragment.
            case 9: {
                if (injected) {
                    break;
                }
                injected = true;
                Marker2 marker = (Marker2) generatedComponent();
                FavoritesFragment favoritesFragment = (FavoritesFragment) this;
                MessagingComponent MessagingComponent10 = (MessagingComponent) marker;
                favoritesFragment.analyticsDelegate = MessagingComponent10.buildMessagingComponent();
                DependencyGraph DependencyGraph14 = MessagingComponent10.appModule;
                favoritesFragment.navigator = (AppNavigator) DependencyGraph14.httpClientFactory.get();
                favoritesFragment.analytics = DependencyGraph14.createRepository();
                // Same userProvider and ConfigPreferences cast as branch 5, here stored as
                // userManager.
                favoritesFragment.userManager = (ConfigPreferences) DependencyGraph14.userProvider.get();
                favoritesFragment.stringResourceManager = (LocalizedStrings) DependencyGraph14.httpClientProvider.get();
                // The clock provider's value must be a BottomNavigationStateManager for this cast
                // to succeed.
                favoritesFragment.bottomNavigationStateManager = (BottomNavigationStateManager) DependencyGraph14.clock.get();
                break;
            }
            // Index 10 sets only the common fields, for ProductReturnExchangeFragment.
            case 10: {
                if (injected) {
                    break;
                }
                injected = true;
                ReturnExchangeComponent returnexchangeComponent = (ReturnExchangeComponent) generatedComponent();
                ProductReturnExchangeFragment productreturnexchangeFragment = (ProductReturnExchangeFragment) this;
                MessagingComponent MessagingComponent11 = (MessagingComponent) returnexchangeComponent;
                productreturnexchangeFragment.analyticsDelegate = MessagingComponent11.buildMessagingComponent();
                DependencyGraph DependencyGraph15 = MessagingComponent11.appModule;
                productreturnexchangeFragment.navigator = (AppNavigator) DependencyGraph15.httpClientFactory.get();
                productreturnexchangeFragment.analytics = DependencyGraph15.createRepository();
                break;
            }
            // Index 11 expects EvaluationCameraComponent and EvaluationCameraFragment.
            case 11: {
                if (injected) {
                    break;
                }
                injected = true;
                EvaluationCameraComponent evaluationcameraComponent = (EvaluationCameraComponent) generatedComponent();
                EvaluationCameraFragment evaluationcameraFragment = (EvaluationCameraFragment) this;
                MessagingComponent MessagingComponent12 = (MessagingComponent) evaluationcameraComponent;
                evaluationcameraFragment.analyticsDelegate = MessagingComponent12.buildMessagingComponent();
                DependencyGraph DependencyGraph16 = MessagingComponent12.appModule;
                evaluationcameraFragment.navigator = (AppNavigator) DependencyGraph16.httpClientFactory.get();
                evaluationcameraFragment.analytics = DependencyGraph16.createRepository();
                // The cookieStore provider's value is cast to EvaluationImageProcessor, so that
                // provider must yield that type.
                evaluationcameraFragment.imageProcessor = (EvaluationImageProcessor) DependencyGraph16.cookieStore.get();
                break;
            }
            // Index 12 expects the component to be a ProductDetailAction and the fragment to be a
            // CalbeRelFragment, and sets only the common fields.
            case 12: {
                if (injected) {
                    break;
                }
                injected = true;
                ProductDetailAction productdetailAction = (ProductDetailAction) generatedComponent();
                CalbeRelFragment fragment = (CalbeRelFragment) this;
                MessagingComponent MessagingComponent13 = (MessagingComponent) productdetailAction;
                fragment.analyticsDelegate = MessagingComponent13.buildMessagingComponent();
                DependencyGraph DependencyGraph18 = MessagingComponent13.appModule;
                fragment.navigator = (AppNavigator) DependencyGraph18.httpClientFactory.get();
                fragment.analytics = DependencyGraph18.createRepository();
                break;
            }
            // Index 13 expects DeleteAccountComponent and DeleteAccountFragment.
            case 13: {
                if (injected) {
                    break;
                }
                injected = true;
                DeleteAccountComponent component = (DeleteAccountComponent) generatedComponent();
                DeleteAccountFragment deleteFragment = (DeleteAccountFragment) this;
                MessagingComponent messaging = (MessagingComponent) component;
                deleteFragment.analyticsDelegate = messaging.buildMessagingComponent();
                DependencyGraph dep = messaging.appModule;
                deleteFragment.navigator = (AppNavigator) dep.httpClientFactory.get();
                deleteFragment.analytics = dep.createRepository();
                // dispatcher is read through appComponent on the messaging component, like
                // fitSystemManager in branch 5, and must be a CaptchaDependencies.
                deleteFragment.dispatcher = (CaptchaDependencies) messaging.appComponent.captchaDependencies.get();
                break;
            }
            // Index 14 expects the component to be a SearchEffect and the fragment to be a
            // SelectProductFragment, and sets only the common fields.
            case 14: {
                if (injected) {
                    break;
                }
                injected = true;
                SearchEffect searchEffect = (SearchEffect) generatedComponent();
                SelectProductFragment selectFragment = (SelectProductFragment) this;
                MessagingComponent messaging2 = (MessagingComponent) searchEffect;
                selectFragment.analyticsDelegate = messaging2.buildMessagingComponent();
                DependencyGraph dep2 = messaging2.appModule;
                selectFragment.navigator = (AppNavigator) dep2.httpClientFactory.get();
                selectFragment.analytics = dep2.createRepository();
                break;
            }
            // Index 15 expects the component to be a NavigationRoute and the fragment to be a
            // CategoriesFragment.
            case 15: {
                if (injected) {
                    break;
                }
                injected = true;
                NavigationRoute navRoute = (NavigationRoute) generatedComponent();
                CategoriesFragment catFragment = (CategoriesFragment) this;
                MessagingComponent messaging3 = (MessagingComponent) navRoute;
                catFragment.analyticsDelegate = messaging3.buildMessagingComponent();
                DependencyGraph dep3 = messaging3.appModule;
                catFragment.navigator = (AppNavigator) dep3.httpClientFactory.get();
                catFragment.analytics = dep3.createRepository();
                break;
            }
            // Index 16 expects AllCommentSortComponent and AllCommentSortFragment, and adds
            // stringResourceManager.
            case 16: {
                if (injected) {
                    break;
                }
                injected = true;
                AllCommentSortComponent comp = (AllCommentSortComponent) generatedComponent();
                AllCommentSortFragment frag = (AllCommentSortFragment) this;
                MessagingComponent m = (MessagingComponent) comp;
                frag.analyticsDelegate = m.buildMessagingComponent();
                DependencyGraph d = m.appModule;
                frag.navigator = (AppNavigator) d.httpClientFactory.get();
                frag.analytics = d.createRepository();
                frag.stringResourceManager = (LocalizedStrings) d.httpClientProvider.get();
                break;
            }
            // Index 17 expects the component to be a UiSignal and the fragment to be a
            // SharedFavoriteFragment.
            case 17: {
                if (injected) {
                    break;
                }
                injected = true;
                UiSignal signal = (UiSignal) generatedComponent();
                SharedFavoriteFragment sharedFrag = (SharedFavoriteFragment) this;
                MessagingComponent ms = (MessagingComponent) signal;
                sharedFrag.analyticsDelegate = ms.buildMessagingComponent();
                DependencyGraph ds = ms.appModule;
                sharedFrag.navigator = (AppNavigator) ds.httpClientFactory.get();
                sharedFrag.analytics = ds.createRepository();
                break;
            }
            // Index 18 expects EvaluationsComponent and EvaluationsFragment.
            case 18: {
                if (injected) {
                    break;
                }
                injected = true;
                EvaluationsComponent evals = (EvaluationsComponent) generatedComponent();
                EvaluationsFragment evalsFragment = (EvaluationsFragment) this;
                MessagingComponent me = (MessagingComponent) evals;
                evalsFragment.analyticsDelegate = me.buildMessagingComponent();
                DependencyGraph de = me.appModule;
                evalsFragment.navigator = (AppNavigator) de.httpClientFactory.get();
                evalsFragment.analytics = de.createRepository();
                // The tokenStore provider's value is cast to CacheHolder and stored as
                // colorPicker.
                evalsFragment.colorPicker = (CacheHolder) de.tokenStore.get();
                break;
            }
            // Index 19 expects the component to be a ContactFormCallbacks and the fragment to be a
            // LoginFragment.
            case 19: {
                if (injected) {
                    break;
                }
                injected = true;
                ContactFormCallbacks cb = (ContactFormCallbacks) generatedComponent();
                LoginFragment loginFragment = (LoginFragment) this;
                MessagingComponent mc = (MessagingComponent) cb;
                loginFragment.analyticsDelegate = mc.buildMessagingComponent();
                DependencyGraph dc = mc.appModule;
                loginFragment.navigator = (AppNavigator) dc.httpClientFactory.get();
                loginFragment.analytics = dc.createRepository();
                // Uses the same appComponent captchaDependencies provider as branch 13, here
                // stored as viewModelFactory.
                loginFragment.viewModelFactory = (CaptchaDependencies) mc.appComponent.captchaDependencies.get();
                break;
            }
            // Index 20 expects GiftCardTabComponent and GiftCardTabFragment, and adds
            // stringResourceManager.
            case 20: {
                if (injected) {
                    break;
                }
                injected = true;
                GiftCardTabComponent giftTab = (GiftCardTabComponent) generatedComponent();
                GiftCardTabFragment giftTabFragment = (GiftCardTabFragment) this;
                MessagingComponent mgt = (MessagingComponent) giftTab;
                giftTabFragment.analyticsDelegate = mgt.buildMessagingComponent();
                DependencyGraph dgt = mgt.appModule;
                giftTabFragment.navigator = (AppNavigator) dgt.httpClientFactory.get();
                giftTabFragment.analytics = dgt.createRepository();
                giftTabFragment.stringResourceManager = (LocalizedStrings) dgt.httpClientProvider.get();
                break;
            }
            // Index 21 expects GiftCardTransactionComponent and GiftCardTransactionFragment, and
            // sets only the common fields.
            case 21: {
                if (injected) {
                    break;
                }
                injected = true;
                GiftCardTransactionComponent transComp = (GiftCardTransactionComponent) generatedComponent();
                GiftCardTransactionFragment transFragment = (GiftCardTransactionFragment) this;
                MessagingComponent mtc = (MessagingComponent) transComp;
                transFragment.analyticsDelegate = mtc.buildMessagingComponent();
                DependencyGraph dtc = mtc.appModule;
                transFragment.navigator = (AppNavigator) dtc.httpClientFactory.get();
                transFragment.analytics = dtc.createRepository();
                break;
            }
            // Index 22 expects MyGiftCardComponent and MyGiftCardFragment, and sets only the
            // common fields.
            case 22: {
                if (injected) {
                    break;
                }
                injected = true;
                MyGiftCardComponent myGift = (MyGiftCardComponent) generatedComponent();
                MyGiftCardFragment myGiftFragment = (MyGiftCardFragment) this;
                MessagingComponent mmg = (MessagingComponent) myGift;
                myGiftFragment.analyticsDelegate = mmg.buildMessagingComponent();
                DependencyGraph dmg = mmg.appModule;
                myGiftFragment.navigator = (AppNavigator) dmg.httpClientFactory.get();
                myGiftFragment.analytics = dmg.createRepository();
                break;
            }
            // Index 23 expects the component to be a CheckoutEvent and the fragment to be a
            // CompleteReturnFragment.
            case 23: {
                if (injected) {
                    break;
                }
                injected = true;
                CheckoutEvent checkoutEvent = (CheckoutEvent) generatedComponent();
                CompleteReturnFragment completeReturnFragment = (CompleteReturnFragment) this;
                MessagingComponent mco = (MessagingComponent) checkoutEvent;
                completeReturnFragment.analyticsDelegate = mco.buildMessagingComponent();
                DependencyGraph dco = mco.appModule;
                completeReturnFragment.navigator = (AppNavigator) dco.httpClientFactory.get();
                completeReturnFragment.analytics = dco.createRepository();
                completeReturnFragment.stringResourceManager = (LocalizedStrings) dco.httpClientProvider.get();
                break;
            }
            // Index 24 expects the component to be a ProfileCommand and the fragment to be an
            // EditUserInfoFragment.
            case 24: {
                if (injected) {
                    break;
                }
                injected = true;
                ProfileCommand profileCommand = (ProfileCommand) generatedComponent();
                EditUserInfoFragment editUserFragment = (EditUserInfoFragment) this;
                MessagingComponent mcp = (MessagingComponent) profileCommand;
                editUserFragment.analyticsDelegate = mcp.buildMessagingComponent();
                DependencyGraph dcp = mcp.appModule;
                editUserFragment.navigator = (AppNavigator) dcp.httpClientFactory.get();
                editUserFragment.analytics = dcp.createRepository();
                LocaleHelper editUserInfoLocaleHelper = (LocaleHelper) dcp.localeHelper.get();
                break;
            }
            // Index 25 expects StoreStockSizeComponent and StoreStockSizeFragment.
            case 25: {
                if (injected) {
                    break;
                }
                injected = true;
                StoreStockSizeComponent storeStock = (StoreStockSizeComponent) generatedComponent();
                StoreStockSizeFragment storeStockFragment = (StoreStockSizeFragment) this;
                MessagingComponent mss = (MessagingComponent) storeStock;
                storeStockFragment.analyticsDelegate = mss.buildMessagingComponent();
                DependencyGraph dss = mss.appModule;
                storeStockFragment.navigator = (AppNavigator) dss.httpClientFactory.get();
                storeStockFragment.analytics = dss.createRepository();
                // A new CryptoHelper is constructed with no arguments and stored as
                // sizeComponentMapper, independent of the graph.
                storeStockFragment.sizeComponentMapper = new CryptoHelper();
                storeStockFragment.stringResourceManager = (LocalizedStrings) dss.httpClientProvider.get();
                break;
            }
            // Index 26 expects EvaluationComponent and EvaluationFragment, and sets only the
            // common fields.
            case 26: {
                if (injected) {
                    break;
                }
                injected = true;
                EvaluationComponent evaluationComp = (EvaluationComponent) generatedComponent();
                EvaluationFragment evaluationFragment = (EvaluationFragment) this;
                MessagingComponent mev = (MessagingComponent) evaluationComp;
                evaluationFragment.analyticsDelegate = mev.buildMessagingComponent();
                DependencyGraph dev = mev.appModule;
                evaluationFragment.navigator = (AppNavigator) dev.httpClientFactory.get();
                evaluationFragment.analytics = dev.createRepository();
                break;
            }
            // Index 27 expects the component to be a FormEvent and the fragment to be a
            // GiftCardFragment.
            case 27: {
                if (injected) {
                    break;
                }
                injected = true;
                FormEvent formEvent = (FormEvent) generatedComponent();
                GiftCardFragment giftCardFragment = (GiftCardFragment) this;
                MessagingComponent mfe = (MessagingComponent) formEvent;
                // The delegate is held in a local of type com.google.firebase.messaging.t_2 and
                // assigned two lines later. The fields still end up the same as in the other
                // branches.
                com.google.firebase.messaging.t_2 analyticsDelegate = mfe.buildMessagingComponent();
                DependencyGraph dfe = mfe.appModule;
                giftCardFragment.analyticsDelegate = analyticsDelegate;
                giftCardFragment.navigator = (AppNavigator) dfe.httpClientFactory.get();
                giftCardFragment.analytics = dfe.createRepository();
                // Same provider and kind 0 as emailValidator in branch 0, stored here as router.
                giftCardFragment.router = new TextFieldValidator((ErrorMessageProvider) dfe.localeProvider.get(), 0);
                // Kind 1, as for fullNameValidator in branch 0. Each validator gets its own
                // localeProvider.get() result.
                giftCardFragment.secondaryRouter = new TextFieldValidator((ErrorMessageProvider) dfe.localeProvider.get(), 1);
                break;
            }
            // Index 28 expects the component to be a PrecheckoutEvent and the fragment to be a
            // CategoryFragment.
            case 28: {
                if (injected) {
                    break;
                }
                injected = true;
                PrecheckoutEvent precheckoutEvent = (PrecheckoutEvent) generatedComponent();
                CategoryFragment categoryFragment = (CategoryFragment) this;
                MessagingComponent mpr = (MessagingComponent) precheckoutEvent;
                categoryFragment.analyticsDelegate = mpr.buildMessagingComponent();
                DependencyGraph dpr = mpr.appModule;
                categoryFragment.navigator = (AppNavigator) dpr.httpClientFactory.get();
                categoryFragment.analytics = dpr.createRepository();
                break;
            }
            // Handles index 29 and any index with no case above, such as 30 or -1. The runtime
            // fragment must then be a CountryFragment, or the cast below fails.
            default: {
                if (injected) {
                    break;
                }
                injected = true;
                // The component must be a CountryAction that is also a MessagingComponent.
                CountryAction countryAction = (CountryAction) generatedComponent();
                CountryFragment countryFragment = (CountryFragment) this;
                MessagingComponent mcf = (MessagingComponent) countryAction;
                countryFragment.analyticsDelegate = mcf.buildMessagingComponent();
                DependencyGraph dcf = mcf.appModule;
                countryFragment.navigator = (AppNavigator) dcf.httpClientFactory.get();
                // Like every branch, this sets the three common fields after the one-time guard.
                countryFragment.analytics = dcf.createRepository();
                BottomNavigationStateManager bottomNavigationStateManager = (BottomNavigationStateManager) dcf.clock.get();
                break;
            }
        }
    }
}
