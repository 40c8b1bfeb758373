/*
 * Supplies shared dependency-injection plumbing for screens told apart only by the constructor's
 * integer index, 0 to 29. The index picks the layout and the branch taken in each overridden hook;
 * outside inject, every hook's branches do the same work. onAttach drives the flow: the base
 * fragment attaches, the matching ensureContext method caches a context wrapper, then inject asks
 * generatedComponent for the lazily built component, casts this instance to the screen type for
 * its index and fills its fields. The hooks share that wrapper, the contextAllowed flag, the
 * component manager with its lock, and the injected flag that lets injection run once.
 */
package app.checkout.address;

import app.locale.LocalizedStrings;
import app.splash.BottomNavigationStateManager;
import app.session.FragmentTouchObserver;
import prefs.DigitalStylistPref;
import preferences.AppPreferences;
import preferences.SearchHistoryManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.R;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.checkout.event.BasketFragment;
import app.checkout.event.CheckoutSideEffect;
import app.checkout.orderlist.OrderListFragment;
import app.checkout.orderlist.UiEvent;
import app.action.OrderReturnFragment;
import app.action.UiEffect;
import app.comments.AllCommentsFragment;
import app.comments.ProductDetailEffect;
import app.functions.ProductEvent;
import app.functions.WaitingEvaluationFragment;
import app.di.DependencyGraph;
import app.di.MessagingComponent;
import app.session4.CustomerSessionStore;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.flow.FlowBuilders;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.register.PhoneCodeMarker;
import app.register.RegisterFragment;
import app.language.LanguageDependencies;
import app.language.LanguageFragment;
import app.webview.WebViewComponent;
import app.webview.WebViewFragment;
import pelriro.profile.PelriRoProfileDependencies;
import pelriro.profile.PelriRoProfileFragment;
import app.home.bottomnav.RegionDependencies;
import app.home.bottomnav.RegionFragment;
import app.auth.ForgotPasswordDependencies;
import app.auth.ForgotPasswordFragment;
import app.resetpassword.AuthUiEvent;
import app.resetpassword.ResetPasswordFragment;
import app.weltenix.WelteNixDependencies;
import app.weltenix.WelteNixFragment;
import app.comment.filter.FilterEvent2;
import app.comment.filter.CommentFilterFragment;
import app.account.MyAccountDependencies;
import app.account.MyAccountFragment;
import app.collection.ui.CollectionEvent;
import app.collection.ui.EditCollectionFragment;
import app.clarification.GuestDependencies;
import app.clarification.GuestFragment;
import app.phoneverification.ProfileState;
import app.phoneverification.PhoneVerificationFragment;
import checkout.savedcards.SavedCardsDependencies;
import checkout.savedcards.SavedCardsFragment;
import lormevex.LormeVexDependencies;
import lormevex.LormeVexFragment;
import search.SearchDependencies;
import search.SearchFragment;
import help.NavigationEvent;
import help.HelpFragment;
import app.savedfilters.SavedFiltersDependencies;
import app.savedfilters.SavedFiltersFragment;
import app.outfit.OutfitCombinesDependencies;
import app.outfit.OutfitCombinesFragment;
import app.imagesearch.PhotoSearchFragment;
import app.imagesearch.Sentinel;
import checkout.help.ConsumerProtectionFragment;
import checkout.help.ScreenContract;
import app.favorite.FavoriteManager;
import editfavorite.EditFavoriteDependencies;
import editfavorite.EditFavoriteFragment;
import app.productdescription.ProductDescriptionDependencies;
import app.productdescription.ProductDescriptionFragment;
import app.masterpass.MasterpassWebViewDependencies;
import app.masterpass.MasterpassWebViewFragment;
import components.ComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.FragmentContextWrapper;
import photosearch.PhotoSearchHelper;

/**
 * Shared Hilt-style base for many screens; the index picks the layout and the fragment that gets injected.
 */
public abstract class HiltBaseFragment extends BaseAnalyticsFragment implements ComponentProvider {

    /**
     * Holds the Hilt manager that builds this fragment's component. It starts null and is filled
     * once, under lock, by generatedComponent; being volatile, a thread that reads a non-null
     * value outside the lock also sees the manager fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set once in the constructor and final, so every switch in this class takes the same branch
     * for a given instance. Values 0 to 28 have their own cases in every switch; 29 and any other
     * value reach the default branches of inject, generatedComponent, getContext and the other
     * hooks.
     */
    public final int fragmentIndex;

    /**
     * Cached context wrapper, built from the inherited context by whichever ensureContext method
     * runs first. Nothing in this class clears it, so getContext keeps returning this same object,
     * and onAttach(Activity) unwraps it to find the activity of an earlier attach.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built. While false, getContext returns
     * null once the inherited context is gone; while true, it keeps returning the cached wrapper.
     * Within this class it only turns true in the same step that sets componentContext, so a true
     * value comes with a wrapper.
     */
    public boolean contextAllowed;
    /**
     * Monitor for creating componentManager. It is final and per instance, so concurrent first
     * calls on one fragment serialize on it without blocking other fragments.
     */
    public final Object lock;

    /**
     * Guards inject: the first call sets it before any cast or assignment, and later calls skip
     * the whole branch. Nothing here resets it, so re-attaching the same instance keeps the fields
     * from the first injection.
     */
    public boolean injected;

    /**
     * Serves the default branches, that is index 29 and any index without its own case. Like each
     * ensureContext method it builds the wrapper only while componentContext is null, so calls
     * from getContext and both onAttach overloads after the first cost only that check.
     */
    public void ensureContext29() {
        if (componentContext == null) {
            // The inherited getContext is called instead of this class's override, which would
            // route back through getContext's switch into these helpers; the inherited call
            // returns the host context as the base fragment holds it.
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            // Read after the wrapper exists and from the same inherited context; the result
            // decides whether getContext may keep handing out the wrapper once the inherited
            // context has become null.
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 28, whose layout is fragment_edit_favorite. Example: the first attach of
     * such a fragment builds the wrapper here; a second call from the other onAttach overload sees
     * a non-null field and leaves wrapper and flag unchanged.
     */
    public void ensureContext28() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 27, the basket layout. All ensureContext methods write the same two fields,
     * so whichever of them runs first for an instance fixes the wrapper; the index only decides
     * which of these identical helpers gets called.
     */
    public void ensureContext27() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 26. If getContext runs before onAttach while the inherited context is
     * already present, the wrapper is built through this method from getContext, and onAttach
     * later finds it ready and does nothing here.
     */
    public void ensureContext26() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 25, the photo search layout. The wrapper combines the inherited context
     * with this fragment, so code asking the fragment for its context through getContext receives
     * the wrapper rather than the bare host context.
     */
    public void ensureContext25() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 24, the outfit combines layout. getContext reaches it only when the
     * inherited context is present or a wrapper already exists, and onAttach only after the base
     * fragment has attached, so the build step reads a present context.
     */
    public void ensureContext24() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 23. Nothing in this class sets componentContext back to null, so for one
     * instance the body after the check runs at most once and the flag is read at most once.
     */
    public void ensureContext23() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 22, the help layout. The flag is evaluated with the inherited context at
     * the moment the wrapper is built; what FragmentGetContextFix reports afterwards has no effect
     * on this instance, since the flag is not read again.
     */
    public void ensureContext22() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 21, the search layout. Example: onAttach(Context) on a search fragment
     * calls super.onAttach, then this method, which stores a wrapper around the now-available host
     * context, and only then inject.
     */
    public void ensureContext21() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 20. It returns nothing; callers read componentContext afterwards, as
     * getContext does right after calling it.
     */
    public void ensureContext20() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 19, the saved cards layout. Same body as every ensureContext method:
     * wrapper first, flag second, both skipped once a wrapper exists.
     */
    public void ensureContext19() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 18, the phone verification layout. onAttach(Activity) compares the existing
     * wrapper's activity with the new one before calling this, so the comparison sees the wrapper
     * from the earlier attach, never one made for the current attach.
     */
    public void ensureContext18() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 17. contextAllowed is written only in these helpers and only together with
     * the wrapper, so a fragment whose wrapper was never built keeps it false, and getContext
     * returns null for it whenever the inherited context is null.
     */
    public void ensureContext17() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 16, the edit collection layout. The two assignments run in this order, so
     * the flag is not set while componentContext is still null.
     */
    public void ensureContext16() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 15, the my account layout. onGetLayoutInflater does not use the wrapper
     * cached here; it builds a separate wrapper around the inflater on each of its calls.
     */
    public void ensureContext15() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 14, the comments filter layout. It is public, so code outside this class
     * can also trigger the build; any later caller here then receives that same wrapper.
     */
    public void ensureContext14() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 13, the cargo tracking layout. The null check makes the method idempotent:
     * calling it twice in a row leaves exactly the state produced by the first call.
     */
    public void ensureContext13() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 12, the reset password layout. On re-attach to the same activity, onAttach
     * calls this again and it does nothing, so the wrapper from the first attach is kept.
     */
    public void ensureContext12() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 11, the forgot password layout. The wrapper built here is what getContext
     * returns from then on in this class, except while the inherited context is null and
     * contextAllowed is false.
     */
    public void ensureContext11() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 10, the region layout. getContext for this index calls it only when the
     * inherited context is non-null or contextAllowed is true; in the second case a wrapper
     * already exists, so the build is skipped.
     */
    public void ensureContext10() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 9, the digital stylist profile layout. onAttach runs it after
     * super.onAttach, when the host is attached and the inherited context can be read.
     */
    public void ensureContext9() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 8. It writes the same shared fields as every other helper, so calling the
     * helper of a different index would have the same effect; the per-index copies only mirror the
     * switch branches.
     */
    public void ensureContext8() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 7, the register layout. onAttach creates the wrapper before inject runs, so
     * a getContext call made during injection would already see it.
     */
    public void ensureContext7() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 6, the language layout. Example: with the inherited context present and no
     * wrapper yet, one call leaves componentContext non-null and contextAllowed equal to the value
     * FragmentGetContextFix reports.
     */
    public void ensureContext6() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 5, the all comments layout. The field is checked before the inherited
     * context is read, so a call after detach does not read the missing context when a wrapper
     * already exists.
     */
    public void ensureContext5() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 4, the order return layout. From onAttach(Activity) it is reached only
     * after that method has handed its activity comparison to FlowBuilders.checkState.
     */
    public void ensureContext4() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 3, a web view layout. Its callers are the index 3 branches of getContext,
     * onAttach(Context) and onAttach(Activity).
     */
    public void ensureContext3() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 2, the waiting evaluation layout. A fragment of index 2 attached twice gets
     * one wrapper and one flag read, both from the first attach.
     */
    public void ensureContext2() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 1, the order list layout. Nothing in the body depends on the index; only
     * the caller's branch selects this copy.
     */
    public void ensureContext1() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Helper for index 0, the order detail address layout. The wrapper and flag it sets are read
     * back by getContext and compared by onAttach(Activity) on later attaches.
     */
    public void ensureContext0() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            contextAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Passes the layout for the index to the base fragment's constructor and records the index
     * that every later switch reads. The index must match the concrete subclass, because inject
     * casts this instance by it.
     */
    public HiltBaseFragment(int i) {
        // layoutFor is static because it runs inside super(...), before any field of this instance
        // is assigned. Example: index 21 passes R.layout.fragment_search.
        super(layoutFor(i));
        this.fragmentIndex = i;
        // Starts false, so getContext returns null until a wrapper exists or the inherited context
        // is present.
        this.contextAllowed = false;
        // Created eagerly so the double-checked creation in generatedComponent has a non-null
        // monitor from the first call.
        this.lock = new Object();
        // Starts false so the first inject call after attach runs the branch for this index.
        this.injected = false;
    }
    /**
     * Maps the index to the layout resource id given to the base fragment; each of 0 to 29 has its
     * own entry. Example: 21 returns R.layout.fragment_search and inject's case 21 expects a
     * SearchFragment, so layout and injected type come from the same number.
     */
    private static int layoutFor(int index) {
        switch (index) {
            // Index 0 pairs this layout with OrderDetailAddressChildFragment in inject.
            case 0: return R.layout.fragment_order_detail_address_child;
            case 1: return R.layout.fragment_order_list;
            case 2: return R.layout.fragment_waiting_evaluation;
            case 3: return R.layout.fragment_masterpass_webview;
            case 4: return R.layout.fragment_order_return;
            case 5: return R.layout.fragment_all_comments;
            case 6: return R.layout.fragment_language;
            case 7: return R.layout.fragment_register;
            // Index 8 uses the mobile express web view layout; inject treats the same index as a
            // WebViewFragment.
            case 8: return R.layout.fragment_mobile_express_wv;
            // Index 9 uses the digital stylist profile layout and is injected as
            // PelriRoProfileFragment with a DigitalStylistPref.
            case 9: return R.layout.fragment_digital_stylist_profile;
            case 10: return R.layout.fragment_region;
            case 11: return R.layout.fragment_forgot_password;
            case 12: return R.layout.fragment_reset_password;
            // Index 13's cargo tracking layout is paired with WelteNixFragment in inject.
            case 13: return R.layout.fragment_cargo_tracking;
            case 14: return R.layout.fragment_comments_filter;
            case 15: return R.layout.fragment_my_account;
            case 16: return R.layout.fragment_edit_collection;
            case 17: return R.layout.fragment_guest;
            case 18: return R.layout.fragment_phone_verification;
            case 19: return R.layout.fragment_my_saved_cards;
            // Index 20's product campaign layout is paired with LormeVexFragment in inject.
            case 20: return R.layout.fragment_product_campaign;
            case 21: return R.layout.fragment_search;
            case 22: return R.layout.fragment_help;
            case 23: return R.layout.fragment_saved_filters;
            case 24: return R.layout.fragment_outfit_combines;
            case 25: return R.layout.fragment_photo_search;
            case 26: return R.layout.fragment_consumer_protection;
            // Index 27's basket layout goes with BasketFragment, the branch of inject that fills
            // the most fields.
            case 27: return R.layout.fragment_basket;
            case 28: return R.layout.fragment_edit_favorite;
            // Index 29 has a case here but reaches the default branch in inject and in the other
            // switches, where ProductDescriptionFragment is expected.
            case 29: return R.layout.fragment_product_description;
            default: return R.layout.fragment_order_detail_address_child;
        }
    }

    /** Field injection for the concrete fragment selected by the index; runs once. */
    public final void inject() {
        // The index passed to the constructor decides which concrete fragment type this instance
        // is cast to. It must therefore match the real subclass, and it must match the layout
        // chosen in layoutFor for the same number. Every case follows the same order: first the
        // messaging component, then the graph values (analytics, navigator), then the extras
        // specific to that screen.
        switch (fragmentIndex) {
            // Index 0 pairs with fragment_order_detail_address_child. Beyond the three fields
            // every branch fills, it sets stringResourceManager from the graph's localized strings
            // provider.
            case 0: {
                // Skips everything once injected is true. Both onAttach overloads call inject and
                // onAttach can run again on re-attach, so without this check the fields would be
                // reassigned with new graph values each time.
                if (!this.injected) {
                    this.injected = true;
                    // Two casts must both hold: the component must implement CheckoutDependencies
                    // and must also be a MessagingComponent. Otherwise a ClassCastException is
                    // thrown here, after the flag has already been set.
                    CheckoutDependencies dependencies = (CheckoutDependencies) this.generatedComponent();
                    // For index 0 the concrete subclass must be OrderDetailAddressChildFragment.
                    // Any other subclass built with index 0 fails at this cast.
                    OrderDetailAddressChildFragment addressFragment = (OrderDetailAddressChildFragment) this;
                    // The same component object is viewed as a MessagingComponent to reach its
                    // members; the screen-specific cast above only checks the component's type.
                    MessagingComponent component = (MessagingComponent) dependencies;
                    // analyticsDelegate comes from the messaging component itself; analytics and
                    // navigator come from its graph.
                    addressFragment.analyticsDelegate = component.messagingComponent();
                    // The graph is read once into a local and used for the remaining assignments
                    // of this branch.
                    DependencyGraph graph = component.graph;
                    addressFragment.analytics = graph.createRepository();
                    addressFragment.navigator = graph.navigator();
                    // The provider result is cast to LocalizedStrings before assignment; the same
                    // provider also feeds stringResourceManager or stringResources in eight other
                    // branches.
                    addressFragment.stringResourceManager = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 1 pairs with fragment_order_list; the component must be a UiEvent and the
            // instance an OrderListFragment. Only the three shared fields are set, so the cast
            // result is held as BaseAnalyticsFragment, though the cast still checks the concrete
            // type.
            case 1: {
                if (!this.injected) {
                    this.injected = true;
                    UiEvent dependencies = (UiEvent) this.generatedComponent();
                    BaseAnalyticsFragment orderListFragment = (OrderListFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    orderListFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    orderListFragment.analytics = graph.createRepository();
                    orderListFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 2 pairs with fragment_waiting_evaluation: a ProductEvent component and a
            // WaitingEvaluationFragment instance, which also receives stringResourceManager.
            case 2: {
                if (!this.injected) {
                    this.injected = true;
                    ProductEvent dependencies = (ProductEvent) this.generatedComponent();
                    WaitingEvaluationFragment waitingEvaluationFragment = (WaitingEvaluationFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    waitingEvaluationFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    waitingEvaluationFragment.analytics = graph.createRepository();
                    waitingEvaluationFragment.navigator = graph.navigator();
                    waitingEvaluationFragment.stringResourceManager = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 3 pairs with its web view layout; the component must implement the web view
            // dependencies interface named in the cast and the instance must be the matching web
            // view fragment. Only the three shared fields are set.
            case 3: {
                if (!this.injected) {
                    this.injected = true;
                    MasterpassWebViewDependencies dependencies = (MasterpassWebViewDependencies) this.generatedComponent();
                    BaseAnalyticsFragment masterpassWebViewFragment = (MasterpassWebViewFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    masterpassWebViewFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    masterpassWebViewFragment.analytics = graph.createRepository();
                    masterpassWebViewFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 4 pairs with fragment_order_return: a UiEffect component and an
            // OrderReturnFragment instance, plus stringResourceManager.
            case 4: {
                if (!this.injected) {
                    this.injected = true;
                    UiEffect dependencies = (UiEffect) this.generatedComponent();
                    OrderReturnFragment orderReturnFragment = (OrderReturnFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    orderReturnFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    orderReturnFragment.analytics = graph.createRepository();
                    orderReturnFragment.navigator = graph.navigator();
                    orderReturnFragment.stringResourceManager = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 5 pairs with fragment_all_comments: a ProductDetailEffect component and an
            // AllCommentsFragment instance, plus stringResourceManager.
            case 5: {
                if (!this.injected) {
                    this.injected = true;
                    ProductDetailEffect dependencies = (ProductDetailEffect) this.generatedComponent();
                    AllCommentsFragment allCommentsFragment = (AllCommentsFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    allCommentsFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    allCommentsFragment.analytics = graph.createRepository();
                    allCommentsFragment.navigator = graph.navigator();
                    allCommentsFragment.stringResourceManager = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 6 pairs with fragment_language: a LanguageDependencies component and a
            // LanguageFragment instance, with only the shared fields.
            case 6: {
                if (!this.injected) {
                    this.injected = true;
                    LanguageDependencies dependencies = (LanguageDependencies) this.generatedComponent();
                    BaseAnalyticsFragment languageFragment = (LanguageFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    languageFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    languageFragment.analytics = graph.createRepository();
                    languageFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 7 pairs with fragment_register: a PhoneCodeMarker component and a
            // RegisterFragment instance, plus an eventTracker.
            case 7: {
                if (!this.injected) {
                    this.injected = true;
                    PhoneCodeMarker dependencies = (PhoneCodeMarker) this.generatedComponent();
                    RegisterFragment registerFragment = (RegisterFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    registerFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    registerFragment.analytics = graph.createRepository();
                    registerFragment.navigator = graph.navigator();
                    // eventTracker is drawn from the activity-level component's provider, not from
                    // the graph; index 12 fills captchaDependencies from this same provider.
                    registerFragment.eventTracker = component.activityComponent.eventTrackerProvider.get();
                }
                break;
            }
            // Index 8 pairs with the mobile express web view layout: a WebViewComponent and a
            // WebViewFragment instance, with only the shared fields.
            case 8: {
                if (!this.injected) {
                    this.injected = true;
                    WebViewComponent dependencies = (WebViewComponent) this.generatedComponent();
                    BaseAnalyticsFragment webViewFragment = (WebViewFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    webViewFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    webViewFragment.analytics = graph.createRepository();
                    webViewFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 9 must be a PelriRoProfileFragment, and its component must implement
            // PelriRoProfileDependencies. It also receives the stylist preferences from the
            // graph.
            case 9: {
                if (!this.injected) {
                    this.injected = true;
                    PelriRoProfileDependencies dependencies = (PelriRoProfileDependencies) this.generatedComponent();
                    PelriRoProfileFragment pelriRoProfileFragment = (PelriRoProfileFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    pelriRoProfileFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    pelriRoProfileFragment.analytics = graph.createRepository();
                    pelriRoProfileFragment.navigator = graph.navigator();
                    // The preference object is built fresh on each injection from the context held
                    // by the graph's component holder, not from this fragment's wrapper context.
                    pelriRoProfileFragment.pelriRoPref = new DigitalStylistPref(graph.getComponentHolder().getContext());
                }
                break;
            }
            // Index 10 pairs with fragment_region: RegionDependencies and RegionFragment, with
            // only the shared fields.
            case 10: {
                if (!this.injected) {
                    this.injected = true;
                    RegionDependencies dependencies = (RegionDependencies) this.generatedComponent();
                    BaseAnalyticsFragment regionFragment = (RegionFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    regionFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    regionFragment.analytics = graph.createRepository();
                    regionFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 11 pairs with fragment_forgot_password: ForgotPasswordDependencies and
            // ForgotPasswordFragment, with only the shared fields.
            case 11: {
                if (!this.injected) {
                    this.injected = true;
                    ForgotPasswordDependencies dependencies = (ForgotPasswordDependencies) this.generatedComponent();
                    BaseAnalyticsFragment forgotPasswordFragment = (ForgotPasswordFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    forgotPasswordFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    forgotPasswordFragment.analytics = graph.createRepository();
                    forgotPasswordFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 12 pairs with fragment_reset_password: an AuthUiEvent component and a
            // ResetPasswordFragment instance, which gets two extra fields after the shared three.
            case 12: {
                if (!this.injected) {
                    this.injected = true;
                    AuthUiEvent dependencies = (AuthUiEvent) this.generatedComponent();
                    ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    resetPasswordFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    resetPasswordFragment.analytics = graph.createRepository();
                    resetPasswordFragment.navigator = graph.navigator();
                    // The captcha's inputs come from the activity-level component, the customer
                    // session from the graph.
                    resetPasswordFragment.captchaDependencies = component.activityComponent.eventTrackerProvider.get();
                    // The session store provider's result is cast to CustomerSessionStore before
                    // assignment, as the other provider results in this method are cast to their
                    // field types.
                    resetPasswordFragment.customerSessionStore = (CustomerSessionStore) graph.customerSessionStoreProvider.get();
                }
                break;
            }
            // Index 13 must be a WelteNixFragment, and its component must implement
            // WelteNixDependencies. The localized strings go into stringResources, not
            // stringResourceManager.
            case 13: {
                if (!this.injected) {
                    this.injected = true;
                    WelteNixDependencies dependencies = (WelteNixDependencies) this.generatedComponent();
                    WelteNixFragment welteNixFragment = (WelteNixFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    welteNixFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    welteNixFragment.analytics = graph.createRepository();
                    welteNixFragment.navigator = graph.navigator();
                    welteNixFragment.stringResources = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 14 pairs with fragment_comments_filter: a FilterEvent2 component and a
            // CommentFilterFragment instance; like indexes 13 and 20 it stores localized strings
            // in stringResources.
            case 14: {
                if (!this.injected) {
                    this.injected = true;
                    FilterEvent2 dependencies = (FilterEvent2) this.generatedComponent();
                    CommentFilterFragment commentFilterFragment = (CommentFilterFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    commentFilterFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    commentFilterFragment.analytics = graph.createRepository();
                    commentFilterFragment.navigator = graph.navigator();
                    commentFilterFragment.stringResources = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 15 pairs with fragment_my_account: MyAccountDependencies and
            // MyAccountFragment, with only the shared fields.
            case 15: {
                if (!this.injected) {
                    this.injected = true;
                    MyAccountDependencies dependencies = (MyAccountDependencies) this.generatedComponent();
                    BaseAnalyticsFragment myAccountFragment = (MyAccountFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    myAccountFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    myAccountFragment.analytics = graph.createRepository();
                    myAccountFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 16 pairs with fragment_edit_collection: a CollectionEvent component and an
            // EditCollectionFragment instance, which also gets bottom navigation state.
            case 16: {
                if (!this.injected) {
                    this.injected = true;
                    CollectionEvent dependencies = (CollectionEvent) this.generatedComponent();
                    EditCollectionFragment editCollectionFragment = (EditCollectionFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    editCollectionFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    editCollectionFragment.analytics = graph.createRepository();
                    editCollectionFragment.navigator = graph.navigator();
                    // The field here is named bottomNavigationState; index 28 takes the same
                    // provider into a field named bottomNavigationStateManager.
                    editCollectionFragment.bottomNavigationState = (BottomNavigationStateManager) graph.bottomNavigationStateManagerProvider.get();
                }
                break;
            }
            // Index 17 pairs with fragment_guest: GuestDependencies and GuestFragment, with only
            // the shared fields.
            case 17: {
                if (!this.injected) {
                    this.injected = true;
                    GuestDependencies dependencies = (GuestDependencies) this.generatedComponent();
                    BaseAnalyticsFragment guestFragment = (GuestFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    guestFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    guestFragment.analytics = graph.createRepository();
                    guestFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 18 pairs with fragment_phone_verification: a ProfileState component and a
            // PhoneVerificationFragment instance, with only the shared fields.
            case 18: {
                if (!this.injected) {
                    this.injected = true;
                    ProfileState dependencies = (ProfileState) this.generatedComponent();
                    BaseAnalyticsFragment phoneVerificationFragment = (PhoneVerificationFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    phoneVerificationFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    phoneVerificationFragment.analytics = graph.createRepository();
                    phoneVerificationFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 19 pairs with fragment_my_saved_cards: SavedCardsDependencies and
            // SavedCardsFragment, with only the shared fields.
            case 19: {
                if (!this.injected) {
                    this.injected = true;
                    SavedCardsDependencies dependencies = (SavedCardsDependencies) this.generatedComponent();
                    BaseAnalyticsFragment savedCardsFragment = (SavedCardsFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    savedCardsFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    savedCardsFragment.analytics = graph.createRepository();
                    savedCardsFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 20 must be a LormeVexFragment, and its component must implement
            // LormeVexDependencies. The localized strings go into stringResources.
            case 20: {
                if (!this.injected) {
                    this.injected = true;
                    LormeVexDependencies dependencies = (LormeVexDependencies) this.generatedComponent();
                    LormeVexFragment lormeVexFragment = (LormeVexFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    lormeVexFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    lormeVexFragment.analytics = graph.createRepository();
                    lormeVexFragment.navigator = graph.navigator();
                    lormeVexFragment.stringResources = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 21 pairs with fragment_search: SearchDependencies and SearchFragment, plus a
            // deeplinkManager.
            case 21: {
                if (!this.injected) {
                    this.injected = true;
                    SearchDependencies dependencies = (SearchDependencies) this.generatedComponent();
                    SearchFragment searchFragment = (SearchFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    searchFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    searchFragment.analytics = graph.createRepository();
                    searchFragment.navigator = graph.navigator();
                    // deeplinkManager comes from a graph method call rather than a provider field,
                    // the same way analytics and navigator do.
                    searchFragment.deeplinkManager = graph.deeplinkManager();
                }
                break;
            }
            // Index 22 pairs with fragment_help: a NavigationEvent component and a HelpFragment
            // instance, with only the shared fields.
            case 22: {
                if (!this.injected) {
                    this.injected = true;
                    NavigationEvent dependencies = (NavigationEvent) this.generatedComponent();
                    BaseAnalyticsFragment helpFragment = (HelpFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    helpFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    helpFragment.analytics = graph.createRepository();
                    helpFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 23 pairs with fragment_saved_filters: SavedFiltersDependencies and
            // SavedFiltersFragment, with only the shared fields.
            case 23: {
                if (!this.injected) {
                    this.injected = true;
                    SavedFiltersDependencies dependencies = (SavedFiltersDependencies) this.generatedComponent();
                    BaseAnalyticsFragment savedFiltersFragment = (SavedFiltersFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    savedFiltersFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    savedFiltersFragment.analytics = graph.createRepository();
                    savedFiltersFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 24 pairs with fragment_outfit_combines: OutfitCombinesDependencies and
            // OutfitCombinesFragment, plus stringResourceManager.
            case 24: {
                if (!this.injected) {
                    this.injected = true;
                    OutfitCombinesDependencies dependencies = (OutfitCombinesDependencies) this.generatedComponent();
                    OutfitCombinesFragment outfitCombinesFragment = (OutfitCombinesFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    outfitCombinesFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    outfitCombinesFragment.analytics = graph.createRepository();
                    outfitCombinesFragment.navigator = graph.navigator();
                    outfitCombinesFragment.stringResourceManager = (LocalizedStrings) graph.localizedStringsProvider.get();
                }
                break;
            }
            // Index 25 pairs with fragment_photo_search: a Sentinel component and a
            // PhotoSearchFragment instance.
            case 25: {
                if (!this.injected) {
                    this.injected = true;
                    Sentinel dependencies = (Sentinel) this.generatedComponent();
                    PhotoSearchFragment photoSearchFragment = (PhotoSearchFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    photoSearchFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    photoSearchFragment.analytics = graph.createRepository();
                    photoSearchFragment.navigator = graph.navigator();
                    // The helper is constructed here with the argument 0 instead of coming from
                    // the graph, so each injected photo search fragment gets its own instance.
                    photoSearchFragment.helper = new PhotoSearchHelper(0);
                }
                break;
            }
            // Index 26 pairs with fragment_consumer_protection: a ScreenContract component and a
            // ConsumerProtectionFragment instance, with only the shared fields.
            case 26: {
                if (!this.injected) {
                    this.injected = true;
                    ScreenContract dependencies = (ScreenContract) this.generatedComponent();
                    BaseAnalyticsFragment consumerProtectionFragment = (ConsumerProtectionFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    consumerProtectionFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    consumerProtectionFragment.analytics = graph.createRepository();
                    consumerProtectionFragment.navigator = graph.navigator();
                }
                break;
            }
            // Index 27 pairs with fragment_basket: a CheckoutSideEffect component and a
            // BasketFragment instance. It fills six fields beyond the shared three, more than any
            // other branch.
            case 27: {
                if (!this.injected) {
                    this.injected = true;
                    CheckoutSideEffect dependencies = (CheckoutSideEffect) this.generatedComponent();
                    BasketFragment basketFragment = (BasketFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    basketFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    basketFragment.analytics = graph.createRepository();
                    basketFragment.navigator = graph.navigator();
                    // The touch observer comes from the fragment-level component, while the rest
                    // come from the graph. navigator2 takes the search history manager and router
                    // takes the app preferences, built here (the graph has no provider of either).
                    basketFragment.dispatchTouchEventDelegate = (FragmentTouchObserver) component.fragmentTouchObserverProvider.get();
                    basketFragment.stringResourceManager = (LocalizedStrings) graph.localizedStringsProvider.get();
                    // Built per injection around a newly created favorite option store from the
                    // graph, with null as the second constructor argument, so each basket fragment
                    // instance gets its own FavoriteManager.
                    basketFragment.favoriteManager = new FavoriteManager(graph.createFavoriteOptionStore(), null);
                    // tracker is the only value in this branch taken from a provider without a
                    // cast.
                    basketFragment.tracker = graph.trackerProvider.get();
                    basketFragment.navigator2 = new SearchHistoryManager();
                    basketFragment.router = new AppPreferences(graph.createHeaderProvider());
                }
                break;
            }
            // Index 28 pairs with fragment_edit_favorite: EditFavoriteDependencies and
            // EditFavoriteFragment, plus the bottom navigation state manager.
            case 28: {
                if (!this.injected) {
                    this.injected = true;
                    EditFavoriteDependencies dependencies = (EditFavoriteDependencies) this.generatedComponent();
                    EditFavoriteFragment editFavoriteFragment = (EditFavoriteFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    editFavoriteFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    editFavoriteFragment.analytics = graph.createRepository();
                    editFavoriteFragment.navigator = graph.navigator();
                    editFavoriteFragment.bottomNavigationStateManager = (BottomNavigationStateManager) graph.bottomNavigationStateManagerProvider.get();
                }
                break;
            }
            // Index 29, and any index without its own case, lands here; the instance must be a
            // ProductDescriptionFragment and the component a ProductDescriptionDependencies. Only
            // the shared fields are set.
            default: {
                if (!this.injected) {
                    this.injected = true;
                    ProductDescriptionDependencies dependencies = (ProductDescriptionDependencies) this.generatedComponent();
                    BaseAnalyticsFragment productDescriptionFragment = (ProductDescriptionFragment) this;
                    MessagingComponent component = (MessagingComponent) dependencies;
                    productDescriptionFragment.analyticsDelegate = component.messagingComponent();
                    DependencyGraph graph = component.graph;
                    productDescriptionFragment.analytics = graph.createRepository();
                    productDescriptionFragment.navigator = graph.navigator();
                }
                break;
            }
        }
    }

    /**
     * Returns the component that inject casts to each screen's dependency interface. The
     * FragmentComponentManager is created lazily on the first call and reused afterwards; each
     * call then asks that manager for the component. Every branch has this same body because there
     * is one manager field per instance.
     */
    @Override
    public final Object generatedComponent() {
        // The index is final, so one instance takes the same branch on every call; the branches
        // differ only in local variable names.
        switch (fragmentIndex) {
            case 0: {
                // Fast path: once a manager exists, no lock is taken.
                if (this.componentManager == null) {
                    Object lock = this.lock;
                    // The lock makes creation single: if two threads both saw null above, the one
                    // that enters second finds the field already set by the first.
                    synchronized (lock) {
                        // Second check inside the lock; without it the waiting thread would create
                        // a second manager and overwrite the first.
                        if (this.componentManager == null) {
                            // The manager receives this fragment so it can build the component for
                            // it.
                            FragmentComponentManager fragmentComponentManager = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager;
                        }
                    }
                }
                // The volatile field is read again here; on every path through this branch it is
                // non-null by this point.
                return this.componentManager.generatedComponent();
            }
            // Index 1 repeats index 0's lazy creation; lock2 is a local copy of the same lock
            // field, so all branches synchronize on one monitor per instance.
            case 1: {
                if (this.componentManager == null) {
                    Object lock2 = this.lock;
                    synchronized (lock2) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager2 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager2;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // For index 2 the component returned here is later cast by inject to ProductEvent and
            // MessagingComponent.
            case 2: {
                if (this.componentManager == null) {
                    Object lock3 = this.lock;
                    synchronized (lock3) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager3 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager3;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 3: {
                if (this.componentManager == null) {
                    Object lock4 = this.lock;
                    synchronized (lock4) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager4 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager4;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // Index 4 fills the same manager field, so a later call on the same instance takes the
            // fast path.
            case 4: {
                if (this.componentManager == null) {
                    Object lock5 = this.lock;
                    synchronized (lock5) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager5 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager5;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 5: {
                if (this.componentManager == null) {
                    Object lock6 = this.lock;
                    synchronized (lock6) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager6 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager6;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 6: {
                if (this.componentManager == null) {
                    Object lock7 = this.lock;
                    synchronized (lock7) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager7 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager7;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 7: {
                if (this.componentManager == null) {
                    Object lock8 = this.lock;
                    synchronized (lock8) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager8 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager8;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 8: {
                if (this.componentManager == null) {
                    Object lock9 = this.lock;
                    synchronized (lock9) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager9 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager9;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // Index 9: the component must expose PelriRoProfileDependencies for inject's cast;
            // this method itself does no casting.
            case 9: {
                if (this.componentManager == null) {
                    Object lock10 = this.lock;
                    synchronized (lock10) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager10 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager10;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 10: {
                if (this.componentManager == null) {
                    Object lock11 = this.lock;
                    synchronized (lock11) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager11 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager11;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 11: {
                if (this.componentManager == null) {
                    Object lock12 = this.lock;
                    synchronized (lock12) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager12 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager12;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 12: {
                if (this.componentManager == null) {
                    Object lock13 = this.lock;
                    synchronized (lock13) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager13 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager13;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // Index 13 likewise; if this runs on two threads at once, only one
            // FragmentComponentManager is created.
            case 13: {
                if (this.componentManager == null) {
                    Object lock14 = this.lock;
                    synchronized (lock14) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager14 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager14;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 14: {
                if (this.componentManager == null) {
                    Object lock15 = this.lock;
                    synchronized (lock15) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager15 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager15;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 15: {
                if (this.componentManager == null) {
                    Object lock16 = this.lock;
                    synchronized (lock16) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager16 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager16;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 16: {
                if (this.componentManager == null) {
                    Object lock17 = this.lock;
                    synchronized (lock17) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager17 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager17;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 17: {
                if (this.componentManager == null) {
                    Object lock18 = this.lock;
                    synchronized (lock18) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager18 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager18;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 18: {
                if (this.componentManager == null) {
                    Object lock19 = this.lock;
                    synchronized (lock19) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager19 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager19;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // Index 19 follows the same pattern; the component is not stored in this class, only
            // the manager that yields it.
            case 19: {
                if (this.componentManager == null) {
                    Object lock20 = this.lock;
                    synchronized (lock20) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager20 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager20;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 20: {
                if (this.componentManager == null) {
                    Object lock21 = this.lock;
                    synchronized (lock21) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager21 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager21;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 21: {
                if (this.componentManager == null) {
                    Object lock22 = this.lock;
                    synchronized (lock22) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager22 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager22;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 22: {
                if (this.componentManager == null) {
                    Object lock23 = this.lock;
                    synchronized (lock23) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager23 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager23;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 23: {
                if (this.componentManager == null) {
                    Object lock24 = this.lock;
                    synchronized (lock24) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager24 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager24;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 24: {
                if (this.componentManager == null) {
                    Object lock25 = this.lock;
                    synchronized (lock25) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager25 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager25;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // Index 25's branch; the returned object must be a Sentinel for inject's cast to pass.
            case 25: {
                if (this.componentManager == null) {
                    Object lock26 = this.lock;
                    synchronized (lock26) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager26 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager26;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 26: {
                if (this.componentManager == null) {
                    Object lock27 = this.lock;
                    synchronized (lock27) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager27 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager27;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // For the basket index 27 the returned component must satisfy both CheckoutSideEffect
            // and MessagingComponent, which inject checks by casting.
            case 27: {
                if (this.componentManager == null) {
                    Object lock28 = this.lock;
                    synchronized (lock28) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager28 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager28;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            case 28: {
                if (this.componentManager == null) {
                    Object lock29 = this.lock;
                    synchronized (lock29) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager29 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager29;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
            // Default branch for 29 and unmatched indexes, with the same lazy creation.
            default: {
                if (this.componentManager == null) {
                    Object lock30 = this.lock;
                    synchronized (lock30) {
                        if (this.componentManager == null) {
                            FragmentComponentManager fragmentComponentManager30 = new FragmentComponentManager(this);
                            this.componentManager = fragmentComponentManager30;
                        }
                    }
                }
                return this.componentManager.generatedComponent();
            }
        }
    }

    /**
     * Returns the cached wrapper instead of the inherited context. Example trace: before attach
     * the inherited context is null and contextAllowed false, so the result is null; after
     * onAttach the wrapper exists and is returned; once the inherited context is null again, the
     * result is null if contextAllowed is false and the same wrapper if it is true.
     */
    @Override
    public final Context getContext() {
        // The branches differ only in which ensureContext helper they call, and every helper
        // writes the same fields.
        switch (fragmentIndex) {
            case 0: {
                Context contextWrapper = null;
                // The empty branch leaves contextWrapper at null. With short-circuit evaluation,
                // contextAllowed is only consulted when the inherited context is null.
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    // Reached when the inherited context is present, which may build the wrapper
                    // on a call made before onAttach, or when contextAllowed is true, in which
                    // case a wrapper already exists and is returned unchanged.
                    ensureContext0();
                    contextWrapper = this.componentContext;
                }
                // May be null; callers must handle that before the first attach and, while
                // contextAllowed is false, whenever the inherited context is null.
                return contextWrapper;
            }
            case 1: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext1();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 2: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext2();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 3: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext3();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 4: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext4();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 5: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext5();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 6: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext6();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 7: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext7();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 8: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext8();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            // Example for index 9: with contextAllowed true, a call made after the inherited
            // context turns null still returns the wrapper built at attach.
            case 9: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext9();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 10: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext10();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 11: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext11();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 12: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext12();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            // Index 13 follows the same rule through ensureContext13.
            case 13: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext13();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 14: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext14();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 15: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext15();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 16: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext16();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 17: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext17();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 18: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext18();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 19: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext19();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 20: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext20();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 21: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext21();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 22: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext22();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 23: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext23();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 24: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext24();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 25: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext25();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 26: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext26();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            // Index 27 uses ensureContext27; a basket fragment's result follows the same rules as
            // index 0.
            case 27: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext27();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            case 28: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext28();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
            // Default branch: index 29 and unmatched indexes use ensureContext29.
            default: {
                Context contextWrapper = null;
                if (super.getContext() == null && !this.contextAllowed) {
                } else {
                    ensureContext29();
                    contextWrapper = this.componentContext;
                }
                return contextWrapper;
            }
        }
    }

    /**
     * Passes this fragment and the inherited default factory to Hilt's DefaultViewModelFactories
     * and returns the factory it builds, used for view models requested from this fragment without
     * an explicit factory. Every branch makes the identical call, so the index has no effect here.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (fragmentIndex) {
            case 0: {
                // The inherited factory is fetched on each call and handed over as the delegate.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 2: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 3: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 4: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 5: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 6: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 7: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 8: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 9: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 10: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 11: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 12: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 13: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 14: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 15: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 16: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 17: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 18: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 19: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            // Index 20 makes the same call; nothing about the LormeVex screen changes the factory.
            case 20: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 21: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 22: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 23: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 24: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 25: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 26: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 27: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 28: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            default: {
                // The default branch for 29 and unmatched values makes the same call.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }

    /**
     * Attach hook for the context path. Order matters: the base fragment attaches first so the
     * inherited context exists, then the wrapper is built from it, then inject fills the screen's
     * fields before this method returns.
     */
    @Override
    public final void onAttach(Context context) {
        switch (fragmentIndex) {
            case 0: {
                // With the stock androidx implementation this call also forwards to
                // onAttach(Activity) when the host is an activity, so the override below may run
                // first and do the wrapper build and injection; the two calls that follow then
                // find componentContext set and injected true and return at once.
                super.onAttach(context);
                // Built before inject, so the wrapper is in place when the fields are filled.
                ensureContext0();
                // inject switches on the same index, so a fragment constructed with 0 gets the
                // case 0 injection here.
                inject();
                break;
            }
            case 1: {
                super.onAttach(context);
                ensureContext1();
                inject();
                break;
            }
            case 2: {
                super.onAttach(context);
                ensureContext2();
                inject();
                break;
            }
            case 3: {
                super.onAttach(context);
                ensureContext3();
                inject();
                break;
            }
            case 4: {
                super.onAttach(context);
                ensureContext4();
                inject();
                break;
            }
            case 5: {
                super.onAttach(context);
                ensureContext5();
                inject();
                break;
            }
            case 6: {
                super.onAttach(context);
                ensureContext6();
                inject();
                break;
            }
            case 7: {
                super.onAttach(context);
                ensureContext7();
                inject();
                break;
            }
            case 8: {
                super.onAttach(context);
                ensureContext8();
                inject();
                break;
            }
            // Index 9 follows the same order; the DigitalStylistPref it receives is built during
            // this inject call.
            case 9: {
                super.onAttach(context);
                ensureContext9();
                inject();
                break;
            }
            case 10: {
                super.onAttach(context);
                ensureContext10();
                inject();
                break;
            }
            case 11: {
                super.onAttach(context);
                ensureContext11();
                inject();
                break;
            }
            case 12: {
                super.onAttach(context);
                ensureContext12();
                inject();
                break;
            }
            // Index 13 follows the same order; its cargo tracking layout was already fixed through
            // the constructor.
            case 13: {
                super.onAttach(context);
                ensureContext13();
                inject();
                break;
            }
            case 14: {
                super.onAttach(context);
                ensureContext14();
                inject();
                break;
            }
            case 15: {
                super.onAttach(context);
                ensureContext15();
                inject();
                break;
            }
            case 16: {
                super.onAttach(context);
                ensureContext16();
                inject();
                break;
            }
            case 17: {
                super.onAttach(context);
                ensureContext17();
                inject();
                break;
            }
            case 18: {
                super.onAttach(context);
                ensureContext18();
                inject();
                break;
            }
            case 19: {
                super.onAttach(context);
                ensureContext19();
                inject();
                break;
            }
            case 20: {
                super.onAttach(context);
                ensureContext20();
                inject();
                break;
            }
            case 21: {
                super.onAttach(context);
                ensureContext21();
                inject();
                break;
            }
            case 22: {
                super.onAttach(context);
                ensureContext22();
                inject();
                break;
            }
            case 23: {
                super.onAttach(context);
                ensureContext23();
                inject();
                break;
            }
            case 24: {
                super.onAttach(context);
                ensureContext24();
                inject();
                break;
            }
            case 25: {
                super.onAttach(context);
                ensureContext25();
                inject();
                break;
            }
            case 26: {
                super.onAttach(context);
                ensureContext26();
                inject();
                break;
            }
            // Index 27: the basket fragment's six extra fields are filled by this inject call on
            // first attach.
            case 27: {
                super.onAttach(context);
                ensureContext27();
                inject();
                break;
            }
            case 28: {
                super.onAttach(context);
                ensureContext28();
                inject();
                break;
            }
            // Index 29 and unmatched values: same order, using ensureContext29 and inject's
            // default branch.
            default: {
                super.onAttach(context);
                ensureContext29();
                inject();
                break;
            }
        }
    }

    /**
     * Attach hook for the activity path. Before building or reusing the wrapper it checks that an
     * earlier attach, if any, was to the same activity, then follows the same ensureContext and
     * inject steps as the context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (fragmentIndex) {
            case 0: {
                super.onAttach(activity);
                // Read before ensureContext runs, so on a re-attach it still holds the wrapper
                // from the earlier attach.
                FragmentContextWrapper fragmentContextWrapper = this.componentContext;
                // True when there is no earlier wrapper, or when the activity found by unwrapping
                // the old wrapper is this same activity object; false only when the fragment was
                // attached before to a different activity. The comparison uses reference equality.
                boolean z10 = fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
                // The result and its message go to FlowBuilders.checkState before the wrapper or
                // the injected fields are touched in this branch.
                FlowBuilders.checkState(z10, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // On a first attach this builds the wrapper; on a permitted re-attach it does
                // nothing because the old wrapper is kept.
                ensureContext0();
                // On a first attach through onAttach(Context) this call does the injection and the
                // later one there becomes the no-op; on re-attach both are no-ops.
                inject();
                break;
            }
            // Index 1 runs the same activity comparison, unwrapping its own cached wrapper.
            case 1: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper2 = this.componentContext;
                boolean z11 = fragmentContextWrapper2 == null || FragmentComponentManager.findActivity(fragmentContextWrapper2) == activity;
                FlowBuilders.checkState(z11, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext1();
                inject();
                break;
            }
            case 2: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper3 = this.componentContext;
                boolean z12 = fragmentContextWrapper3 == null || FragmentComponentManager.findActivity(fragmentContextWrapper3) == activity;
                FlowBuilders.checkState(z12, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext2();
                inject();
                break;
            }
            case 3: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper4 = this.componentContext;
                boolean z13 = fragmentContextWrapper4 == null || FragmentComponentManager.findActivity(fragmentContextWrapper4) == activity;
                FlowBuilders.checkState(z13, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext3();
                inject();
                break;
            }
            case 4: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper5 = this.componentContext;
                boolean z14 = fragmentContextWrapper5 == null || FragmentComponentManager.findActivity(fragmentContextWrapper5) == activity;
                FlowBuilders.checkState(z14, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext4();
                inject();
                break;
            }
            case 5: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper6 = this.componentContext;
                boolean z15 = fragmentContextWrapper6 == null || FragmentComponentManager.findActivity(fragmentContextWrapper6) == activity;
                FlowBuilders.checkState(z15, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext5();
                inject();
                break;
            }
            case 6: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper7 = this.componentContext;
                boolean z16 = fragmentContextWrapper7 == null || FragmentComponentManager.findActivity(fragmentContextWrapper7) == activity;
                FlowBuilders.checkState(z16, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext6();
                inject();
                break;
            }
            case 7: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper8 = this.componentContext;
                boolean z17 = fragmentContextWrapper8 == null || FragmentComponentManager.findActivity(fragmentContextWrapper8) == activity;
                FlowBuilders.checkState(z17, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext7();
                inject();
                break;
            }
            case 8: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper9 = this.componentContext;
                boolean z18 = fragmentContextWrapper9 == null || FragmentComponentManager.findActivity(fragmentContextWrapper9) == activity;
                FlowBuilders.checkState(z18, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext8();
                inject();
                break;
            }
            // Index 9: a profile fragment attached again to a different activity yields false
            // here.
            case 9: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper10 = this.componentContext;
                boolean z19 = fragmentContextWrapper10 == null || FragmentComponentManager.findActivity(fragmentContextWrapper10) == activity;
                FlowBuilders.checkState(z19, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext9();
                inject();
                break;
            }
            case 10: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper11 = this.componentContext;
                boolean z20 = fragmentContextWrapper11 == null || FragmentComponentManager.findActivity(fragmentContextWrapper11) == activity;
                FlowBuilders.checkState(z20, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext10();
                inject();
                break;
            }
            case 11: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper12 = this.componentContext;
                boolean z21 = fragmentContextWrapper12 == null || FragmentComponentManager.findActivity(fragmentContextWrapper12) == activity;
                FlowBuilders.checkState(z21, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext11();
                inject();
                break;
            }
            case 12: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper13 = this.componentContext;
                boolean z22 = fragmentContextWrapper13 == null || FragmentComponentManager.findActivity(fragmentContextWrapper13) == activity;
                FlowBuilders.checkState(z22, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext12();
                inject();
                break;
            }
            case 13: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper14 = this.componentContext;
                boolean z23 = fragmentContextWrapper14 == null || FragmentComponentManager.findActivity(fragmentContextWrapper14) == activity;
                FlowBuilders.checkState(z23, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext13();
                inject();
                break;
            }
            case 14: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper15 = this.componentContext;
                boolean z24 = fragmentContextWrapper15 == null || FragmentComponentManager.findActivity(fragmentContextWrapper15) == activity;
                FlowBuilders.checkState(z24, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext14();
                inject();
                break;
            }
            case 15: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper16 = this.componentContext;
                boolean z25 = fragmentContextWrapper16 == null || FragmentComponentManager.findActivity(fragmentContextWrapper16) == activity;
                FlowBuilders.checkState(z25, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext15();
                inject();
                break;
            }
            case 16: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper17 = this.componentContext;
                boolean z26 = fragmentContextWrapper17 == null || FragmentComponentManager.findActivity(fragmentContextWrapper17) == activity;
                FlowBuilders.checkState(z26, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext16();
                inject();
                break;
            }
            case 17: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper18 = this.componentContext;
                boolean z27 = fragmentContextWrapper18 == null || FragmentComponentManager.findActivity(fragmentContextWrapper18) == activity;
                FlowBuilders.checkState(z27, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext17();
                inject();
                break;
            }
            case 18: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper19 = this.componentContext;
                boolean z28 = fragmentContextWrapper19 == null || FragmentComponentManager.findActivity(fragmentContextWrapper19) == activity;
                FlowBuilders.checkState(z28, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext18();
                inject();
                break;
            }
            case 19: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper20 = this.componentContext;
                boolean z29 = fragmentContextWrapper20 == null || FragmentComponentManager.findActivity(fragmentContextWrapper20) == activity;
                FlowBuilders.checkState(z29, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext19();
                inject();
                break;
            }
            // Index 20 follows the same check and steps.
            case 20: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper21 = this.componentContext;
                boolean z30 = fragmentContextWrapper21 == null || FragmentComponentManager.findActivity(fragmentContextWrapper21) == activity;
                FlowBuilders.checkState(z30, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext20();
                inject();
                break;
            }
            case 21: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper22 = this.componentContext;
                boolean z31 = fragmentContextWrapper22 == null || FragmentComponentManager.findActivity(fragmentContextWrapper22) == activity;
                FlowBuilders.checkState(z31, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext21();
                inject();
                break;
            }
            case 22: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper23 = this.componentContext;
                boolean z32 = fragmentContextWrapper23 == null || FragmentComponentManager.findActivity(fragmentContextWrapper23) == activity;
                FlowBuilders.checkState(z32, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext22();
                inject();
                break;
            }
            case 23: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper24 = this.componentContext;
                boolean z33 = fragmentContextWrapper24 == null || FragmentComponentManager.findActivity(fragmentContextWrapper24) == activity;
                FlowBuilders.checkState(z33, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext23();
                inject();
                break;
            }
            case 24: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper25 = this.componentContext;
                boolean z34 = fragmentContextWrapper25 == null || FragmentComponentManager.findActivity(fragmentContextWrapper25) == activity;
                FlowBuilders.checkState(z34, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext24();
                inject();
                break;
            }
            case 25: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper26 = this.componentContext;
                boolean z35 = fragmentContextWrapper26 == null || FragmentComponentManager.findActivity(fragmentContextWrapper26) == activity;
                FlowBuilders.checkState(z35, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext25();
                inject();
                break;
            }
            case 26: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper27 = this.componentContext;
                boolean z36 = fragmentContextWrapper27 == null || FragmentComponentManager.findActivity(fragmentContextWrapper27) == activity;
                FlowBuilders.checkState(z36, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext26();
                inject();
                break;
            }
            // Index 27: a basket fragment moved to another activity yields a false condition here.
            case 27: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper28 = this.componentContext;
                boolean z37 = fragmentContextWrapper28 == null || FragmentComponentManager.findActivity(fragmentContextWrapper28) == activity;
                FlowBuilders.checkState(z37, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext27();
                inject();
                break;
            }
            case 28: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper29 = this.componentContext;
                boolean z38 = fragmentContextWrapper29 == null || FragmentComponentManager.findActivity(fragmentContextWrapper29) == activity;
                FlowBuilders.checkState(z38, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext28();
                inject();
                break;
            }
            // Default branch for 29 and unmatched indexes, with the same check and steps.
            default: {
                super.onAttach(activity);
                FragmentContextWrapper fragmentContextWrapper30 = this.componentContext;
                boolean z39 = fragmentContextWrapper30 == null || FragmentComponentManager.findActivity(fragmentContextWrapper30) == activity;
                FlowBuilders.checkState(z39, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContext29();
                inject();
                break;
            }
        }
    }

    /**
     * Returns an inflater whose context is a new FragmentContextWrapper around the inherited
     * inflater and this fragment, so views inflated through it see that wrapper as their context.
     * A new wrapper and a new cloned inflater are made on every call; the cached componentContext
     * is not used here.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (fragmentIndex) {
            case 0: {
                // cloneInContext leaves the inherited inflater unchanged and returns a copy bound
                // to the wrapper.
                LayoutInflater oncloneInContext = super.onGetLayoutInflater(bundle);
                // Unlike the ensureContext helpers, this wrapper is built from the inflater itself
                // rather than from a Context.
                return oncloneInContext.cloneInContext(new FragmentContextWrapper(oncloneInContext, this));
            }
            case 1: {
                LayoutInflater onCloneInContext = super.onGetLayoutInflater(bundle);
                return onCloneInContext.cloneInContext(new FragmentContextWrapper(onCloneInContext, this));
            }
            case 2: {
                LayoutInflater onCloneInContext2 = super.onGetLayoutInflater(bundle);
                return onCloneInContext2.cloneInContext(new FragmentContextWrapper(onCloneInContext2, this));
            }
            case 3: {
                LayoutInflater onCloneInContext3 = super.onGetLayoutInflater(bundle);
                return onCloneInContext3.cloneInContext(new FragmentContextWrapper(onCloneInContext3, this));
            }
            case 4: {
                LayoutInflater onCloneInContext4 = super.onGetLayoutInflater(bundle);
                return onCloneInContext4.cloneInContext(new FragmentContextWrapper(onCloneInContext4, this));
            }
            case 5: {
                LayoutInflater onCloneInContext5 = super.onGetLayoutInflater(bundle);
                return onCloneInContext5.cloneInContext(new FragmentContextWrapper(onCloneInContext5, this));
            }
            case 6: {
                LayoutInflater onCloneInContext6 = super.onGetLayoutInflater(bundle);
                return onCloneInContext6.cloneInContext(new FragmentContextWrapper(onCloneInContext6, this));
            }
            case 7: {
                LayoutInflater onCloneInContext7 = super.onGetLayoutInflater(bundle);
                return onCloneInContext7.cloneInContext(new FragmentContextWrapper(onCloneInContext7, this));
            }
            case 8: {
                LayoutInflater onCloneInContext8 = super.onGetLayoutInflater(bundle);
                return onCloneInContext8.cloneInContext(new FragmentContextWrapper(onCloneInContext8, this));
            }
            case 9: {
                LayoutInflater onCloneInContext9 = super.onGetLayoutInflater(bundle);
                return onCloneInContext9.cloneInContext(new FragmentContextWrapper(onCloneInContext9, this));
            }
            case 10: {
                LayoutInflater onCloneInContext10 = super.onGetLayoutInflater(bundle);
                return onCloneInContext10.cloneInContext(new FragmentContextWrapper(onCloneInContext10, this));
            }
            case 11: {
                LayoutInflater onCloneInContext11 = super.onGetLayoutInflater(bundle);
                return onCloneInContext11.cloneInContext(new FragmentContextWrapper(onCloneInContext11, this));
            }
            case 12: {
                LayoutInflater onCloneInContext12 = super.onGetLayoutInflater(bundle);
                return onCloneInContext12.cloneInContext(new FragmentContextWrapper(onCloneInContext12, this));
            }
            case 13: {
                LayoutInflater onCloneInContext13 = super.onGetLayoutInflater(bundle);
                return onCloneInContext13.cloneInContext(new FragmentContextWrapper(onCloneInContext13, this));
            }
            case 14: {
                LayoutInflater onCloneInContext14 = super.onGetLayoutInflater(bundle);
                return onCloneInContext14.cloneInContext(new FragmentContextWrapper(onCloneInContext14, this));
            }
            case 15: {
                LayoutInflater onCloneInContext15 = super.onGetLayoutInflater(bundle);
                return onCloneInContext15.cloneInContext(new FragmentContextWrapper(onCloneInContext15, this));
            }
            case 16: {
                LayoutInflater onCloneInContext16 = super.onGetLayoutInflater(bundle);
                return onCloneInContext16.cloneInContext(new FragmentContextWrapper(onCloneInContext16, this));
            }
            case 17: {
                LayoutInflater onCloneInContext17 = super.onGetLayoutInflater(bundle);
                return onCloneInContext17.cloneInContext(new FragmentContextWrapper(onCloneInContext17, this));
            }
            case 18: {
                LayoutInflater onCloneInContext18 = super.onGetLayoutInflater(bundle);
                return onCloneInContext18.cloneInContext(new FragmentContextWrapper(onCloneInContext18, this));
            }
            case 19: {
                LayoutInflater onCloneInContext19 = super.onGetLayoutInflater(bundle);
                return onCloneInContext19.cloneInContext(new FragmentContextWrapper(onCloneInContext19, this));
            }
            case 20: {
                LayoutInflater onCloneInContext20 = super.onGetLayoutInflater(bundle);
                return onCloneInContext20.cloneInContext(new FragmentContextWrapper(onCloneInContext20, this));
            }
            case 21: {
                LayoutInflater onCloneInContext21 = super.onGetLayoutInflater(bundle);
                return onCloneInContext21.cloneInContext(new FragmentContextWrapper(onCloneInContext21, this));
            }
            case 22: {
                LayoutInflater onCloneInContext22 = super.onGetLayoutInflater(bundle);
                return onCloneInContext22.cloneInContext(new FragmentContextWrapper(onCloneInContext22, this));
            }
            case 23: {
                LayoutInflater onCloneInContext23 = super.onGetLayoutInflater(bundle);
                return onCloneInContext23.cloneInContext(new FragmentContextWrapper(onCloneInContext23, this));
            }
            case 24: {
                LayoutInflater onCloneInContext24 = super.onGetLayoutInflater(bundle);
                return onCloneInContext24.cloneInContext(new FragmentContextWrapper(onCloneInContext24, this));
            }
            case 25: {
                LayoutInflater onCloneInContext25 = super.onGetLayoutInflater(bundle);
                return onCloneInContext25.cloneInContext(new FragmentContextWrapper(onCloneInContext25, this));
            }
            case 26: {
                LayoutInflater onCloneInContext26 = super.onGetLayoutInflater(bundle);
                return onCloneInContext26.cloneInContext(new FragmentContextWrapper(onCloneInContext26, this));
            }
            // Index 27 makes the same fresh wrapper and clone as index 0.
            case 27: {
                LayoutInflater onCloneInContext27 = super.onGetLayoutInflater(bundle);
                return onCloneInContext27.cloneInContext(new FragmentContextWrapper(onCloneInContext27, this));
            }
            case 28: {
                LayoutInflater onCloneInContext28 = super.onGetLayoutInflater(bundle);
                return onCloneInContext28.cloneInContext(new FragmentContextWrapper(onCloneInContext28, this));
            }
            // Default branch for 29 and unmatched indexes, with the same steps.
            default: {
                LayoutInflater onCloneInContext29 = super.onGetLayoutInflater(bundle);
                return onCloneInContext29.cloneInContext(new FragmentContextWrapper(onCloneInContext29, this));
            }
        }
    }

}
