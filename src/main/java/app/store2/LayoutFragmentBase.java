/*
 * Runs one fragment base class for thirty screen types, where the int given to the constructor
 * picks the layout resource and the branch taken by every lifecycle override. On attach,
 * getContext and the two onAttach overloads wrap the host context in a FragmentContextWrapper,
 * cache it in componentContext and then call injectMembers. injectMembers fills the concrete
 * subclass's fields from the component that z0 returns. z0 creates one FragmentComponentManager
 * per instance, using double-checked locking on lock, and every later lookup reuses it. The
 * wrapper is built once and never replaced, and the injected flag stops a second injection, so a
 * repeated attach only re-runs the activity check in onAttach(Activity).
 */
package app.store2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belrator.android.R;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.auth3.AuthFragment;
import app.auth3.CheckoutEffect_GeneratedInjector;
import pelsabex.wishlist.PelsaBexWishListFragment;
import app.pelsabex.PelsaBexWishListFragment_GeneratedInjector;
import app.checkout.address5.AddressListFragment;
import app.checkout.address5.AddressListFragment_GeneratedInjector;
import app.checkout.address7.OrderDetailEditAddressFragment;
import app.checkout.address7.OrderDetailEditAddressFragment_GeneratedInjector;
import app.checkout.returns.ReturnOptionFragment;
import app.checkout.returns.ReturnOptionFragment_GeneratedInjector;
import app.checkout.sync.ProductEvaluationFragment;
import app.checkout.sync.ProductEvaluationFragment_GeneratedInjector;
import app.checkout.userinfo.UserInfoComponent;
import app.checkout.userinfo.UserInfoFragment;
import app.clarification.ClarificationComponent;
import clarification.ClarificationTextFragment;
import app.collection.detail.CollectionDetailFragment;
import app.collection.detail.UiMarker;
import app.config.prefs.ConfigPreferencesStore;
import app.config2.ConfigRepository;
import app.detail.BriroDexFragment;
import app.detail.BriroDexFragment_GeneratedInjector;
import app.di.DependencyGraph;
import app.di.MessagingComponent;
import app.favorite.ui.FavoriteContainerFragment;
import app.favorite.ui.FavoriteContainerFragment_GeneratedInjector;
import app.forgotpassword.PreForgotPasswordFragment;
import app.forgotpassword.PreForgotPasswordFragment_GeneratedInjector;
import app.home.HomeFragment2;
import app.home.HomeFragment2_GeneratedInjector;
import app.home.LandingPageFragment;
import app.home.LandingPageFragment_GeneratedInjector;
import app.home.presentation.HomeTabFragment;
import app.home.presentation.HomeTabFragment_GeneratedInjector;
import app.locale.LocalizedStrings;
import app.navigation2.AppNavigator;
import app.ordertracking.OrderTrackingComponent_GeneratedInjector;
import app.ordertracking.OrderTrackingFragment;
import app.product2.CombineListFragment;
import app.product2.CombineListFragment_GeneratedInjector;
import app.session.DispatchTouchEventManager;
import app.session.FragmentTouchObserver;
import app.session4.CustomerSessionStore;
import velnerio.VelneRioFragment;
import app.velnerio.VelneRioFragment_GeneratedInjector;
import app.speech.SpeechSearchFragment;
import app.speech.SpeechSearchFragment_GeneratedInjector;
import app.splash.BottomNavigationStateManager;
import app.store.map.StoreMapFragment;
import app.store.map.StoreMapFragment_GeneratedInjector;
import app.subcategory.SubcategoryFragment;
import app.subcategory.SubcategoryFragment_GeneratedInjector;
import app.ui.animation.DropOldestFlowHolder;
import orderdetail.ui.OrderDetailFragment;
import app.orderdetail.ui.OrderDetailFragment_GeneratedInjector;
import app.checkoutstate.CheckoutSavedState;
import pelriro.PelriRoFragment;
import pelriro.PelriRoFragment_GeneratedInjector;
import app.captcha2.CaptchaDependencies;
import changepassword.ChangePasswordFragment;
import changepassword.ChangePasswordFragment_GeneratedInjector;
import norbevel.NorbeVelFragment;
import norbevel.NorbeVelFragment_GeneratedInjector;
import evaluation2.ProductEvaluationSuccessFragment;
import evaluation2.ProductEvaluationSuccessFragment_GeneratedInjector;
import orderconfirmation.OrderConfirmationFragment;
import orderconfirmation.OrderConfirmationFragment_GeneratedInjector;
import product.filter.FilterFragment;
import product.filter.FilterFragment_GeneratedInjector;
import productlist.ProductListFragment;
import productlist.ProductListFragment_GeneratedInjector;
import locale.LocaleHelper;
import components.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import hilt.FragmentContextWrapper;

/**
 * Holds the behavior of all screens in one class keyed by layoutIndex, so each concrete fragment
 * extends it and passes its own index. injectMembers casts this to the subclass that matches the
 * index, so a mismatch fails with ClassCastException at the first attach. Implementing
 * ComponentProvider lets outside code reach the dependency component through generatedComponent
 * without knowing the index.
 */
public abstract class LayoutFragmentBase extends BaseAnalyticsFragment implements ComponentProvider {
  /**
   * Set once by the constructor and read by every switch in the class. layoutResource and
   * getContext list index 29 as a case of its own. Both onAttach overloads,
   * getDefaultViewModelProviderFactory, onGetLayoutInflater, injectMembers and z0 reach 29 through
   * their default or fall-through path. An out-of-range value such as 40 gets the store stock
   * status layout from layoutResource, but the ensureContextH and ChangePasswordFragment path
   * everywhere else.
   */
  public final int layoutIndex;

  /**
   * Takes the screen index and resolves it to a layout before the superclass is built, then sets
   * up the injection state. The index is not checked, so any int is accepted and anything outside
   * 0 to 29 takes the fallback paths.
   */
  public LayoutFragmentBase(int type) {
    // layoutResource is static because no instance member may be used before the superclass
    // constructor returns. The resolved id is the only value this class hands to the superclass.
    super(layoutResource(type));
    // Assigned only after super returns, so any code the superclass constructor runs would still
    // read the default 0 in this field.
    layoutIndex = type;
    // Starting false means getContext returns null whenever the host context is absent, until a
    // wrapper has been built while FragmentGetContextFix reported the fix as disabled.
    hasBaseContext = false;
    // The single monitor for every double-checked creation of componentManager. It is final and
    // created here, so every path that creates the manager locks on the same object.
    lock = new Object();
    // Guards injectMembers. Once it turns true it never goes back to false for this instance, so
    // each fragment object is injected at most once.
    injected = false;
  }

  // Layout for each fragment type; any other type falls back to the store stock status screen.
  private static int layoutResource(int type) {
    // Example: type 17 yields R.layout.fragment_speech_search and type 21 yields
    // R.layout.fragment_filter. Each case returns directly, so no value falls through into its
    // neighbor's layout.
    switch(type){
      case 0:
        return R.layout.fragment_store_stock_status;
      case 1:
        return R.layout.fragment_clarification_text;
      case 2:
        return R.layout.fragment_order_tracking;
      case 3:
        return R.layout.fragment_shop_to_look;
      case 4:
        return R.layout.fragment_lcw_money;
      case 5:
        return R.layout.fragment_home;
      case 6:
        return R.layout.fragment_landing_page;
      case 7:
        return R.layout.fragment_product_list;
      case 8:
        return R.layout.fragment_product_evaluation;
      case 9:
        return R.layout.fragment_order_return_option;
      case 10:
        return R.layout.fragment_user_info;
      case 11:
        return R.layout.fragment_subcategory;
      case 12:
        return R.layout.fragment_customer_purchased;
      case 13:
        return R.layout.fragment_favorite_container;
      case 14:
        return R.layout.fragment_address_list;
      case 15:
        return R.layout.fragment_buy_for_me_wishlist;
      case 16:
        return R.layout.fragment_home_tab;
      case 17:
        return R.layout.fragment_speech_search;
      case 18:
        return R.layout.fragment_map;
      case 19:
        return R.layout.fragment_order_confirmation;
      case 20:
        return R.layout.fragment_collection_detail;
      case 21:
        return R.layout.fragment_filter;
      case 22:
        return R.layout.fragment_pre_forgot_password;
      case 23:
        return R.layout.fragment_order_detail;
      case 24:
        return R.layout.fragment_combine_list;
      case 25:
        return R.layout.fragment_auth;
      case 26:
        return R.layout.fragment_order_detail_edit_address;
      case 27:
        return R.layout.fragment_digital_stylist;
      case 28:
        return R.layout.fragment_product_evaluation_success;
      case 29:
        return R.layout.fragment_change_password;
    }
    // Reached for negative values and anything above 29, for instance -1 or 30. These share index
    // 0's layout, while layoutIndex keeps the raw value and steers the other switches to the
    // branch used for 29.
    return R.layout.fragment_store_stock_status;
  }

  /**
   * Creates componentManager on first use and returns that manager's component; z0 sends index 3
   * here. The outer null test lets later calls skip the monitor entirely. The inner test stops a
   * second manager from being made when two threads pass the outer test together. volatile on the
   * field makes a thread that reads a non-null reference see a fully built manager.
   */
  private final Object velneRioComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        // Checked again under the lock: a thread that waited on lock finds the manager set by the
        // first thread and reuses it. Because of this, the instance only ever owns one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The manager is never recreated, so every call on this instance reaches the same
    // FragmentComponentManager, whichever helper or switch branch led here.
    return componentManager.generatedComponent();
  }

  /**
   * Same lazy creation as velneRioComponent, reached from z0 for index 4. It writes the shared
   * componentManager field, so it returns whatever the other helpers would.
   */
  private final Object briroDexComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 5's route from z0. Its body matches the other helpers, so the home screen shares the one
   * manager and component.
   */
  private final Object homeComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Used by z0 for index 6. It creates the manager only if no earlier call on this instance did.
   */
  private final Object landingPageComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * z0 routes index 7 here. After the first creation, the unsynchronized null test lets it skip
   * the lock.
   */
  private final Object productListComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 8 path from z0, with the same double-checked creation on lock.
   */
  private final Object productEvaluationComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Reached from z0 for index 9. It returns the shared manager's component.
   */
  private final Object returnOptionComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 10's helper. The result is cast by injectMembers to UserInfoComponent, so the shared
   * component must implement that interface.
   */
  private final Object userInfoComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 11's helper in z0, identical to the others.
   */
  private final Object subcategoryComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * z0 calls this for index 12. It either creates the manager or reuses the existing one.
   */
  private final Object norbeVelComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 13 reaches the component through this helper. The same object is then used both as its
   * injector type and as MessagingComponent.
   */
  private final Object favoriteContainerComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Helper for index 14 with the same lock-and-recheck creation.
   */
  private final Object addressListComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Used for index 15. Like every helper, it never replaces a manager that already exists.
   */
  private final Object pelsaBexWishListComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 16's route to the shared component.
   */
  private final Object homeTabComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * z0 uses this for index 17.
   */
  private final Object speechSearchComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Helper for index 18, identical in body to the rest.
   */
  private final Object storeMapComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 19 path. The component it returns must serve as both the order confirmation injector and
   * MessagingComponent.
   */
  private final Object orderConfirmationComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 20's helper. injectMembers casts its result to UiMarker.
   */
  private final Object collectionDetailComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Reached for index 21.
   */
  private final Object filterComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 22's helper, with the same double-checked creation.
   */
  private final Object preForgotPasswordComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * z0 calls this for index 23.
   */
  private final Object orderDetailComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Helper for index 24.
   */
  private final Object combineListComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 25's route. injectMembers casts its result to CheckoutEffect_GeneratedInjector.
   */
  private final Object authComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Reached for index 26.
   */
  private final Object orderDetailEditAddressComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Index 27's helper, identical to the others.
   */
  private final Object pelriRoComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Last of the helpers, used for index 28. Index 29 and out-of-range values use the inline copy
   * in z0 instead.
   */
  private final Object productEvaluationSuccessComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Builds the FragmentContextWrapper at most once per instance. While componentContext is set the
   * body is skipped, so a later attach to a different host keeps the first wrapper. getContext and
   * both onAttach overloads use it for index 17. Within this class it is only reached after
   * super.onAttach or after getContext's null test, so super.getContext() is non-null on the first
   * build.
   */
  public void ensureContextA() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      // The fix flag is read only here, when the wrapper is first built, and stays fixed
      // afterwards. hasBaseContext can become true only together with componentContext becoming
      // non-null, so getContext never rebuilds from a missing host context. Example: if the call
      // returns true, getContext keeps returning this wrapper after detach instead of null.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Same body as ensureContextA. Index 1 uses it in getContext and both onAttach overloads.
   */
  public void ensureContextB() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Identical to ensureContextA and used for index 28. Which of these methods a branch calls does
   * not change the wrapper it produces.
   */
  public void ensureContextC() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 2, with the same build-once rule as ensureContextA.
   */
  public void ensureContextD() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 22's copy of the build-once wrapper step.
   */
  public void ensureContextE() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 25. A second call finds componentContext set and does nothing.
   */
  public void ensureContextF() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 15's copy. It records hasBaseContext only on the call that builds the wrapper.
   */
  public void ensureContextG() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 29 and for every out-of-range index by getContext and both onAttach overloads.
   */
  public void ensureContextH() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 14's copy of the same body.
   */
  public void ensureContextI() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 4.
   */
  public void ensureContextJ() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 18's copy. The wrapper keeps the host context seen on the first build.
   */
  public void ensureContextK() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 19.
   */
  public void ensureContextL() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 23's copy.
   */
  public void ensureContextM() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 26.
   */
  public void ensureContextN() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 9's copy, identical to ensureContextA.
   */
  public void ensureContextO() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 10.
   */
  public void ensureContextP() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 11's copy.
   */
  public void ensureContextQ() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 24.
   */
  public void ensureContextR() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 12's copy.
   */
  public void ensureContextS() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 27.
   */
  public void ensureContextT() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 13's copy.
   */
  public void ensureContextU() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 20.
   */
  public void ensureContextV() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 5's copy.
   */
  public void ensureContextW() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 6.
   */
  public void ensureContextX() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 16's copy.
   */
  public void ensureContextY() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 0, the same index whose layout also serves as the layout fallback.
   */
  public void ensureContextZ() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 7's copy.
   */
  public void ensureContextAa() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 21.
   */
  public void ensureContextAb() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Index 8's copy.
   */
  public void ensureContextAc() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Used for index 3. It is the last of the identical ensureContext methods.
   */
  public void ensureContextAd() {
    if (componentContext == null) {
      componentContext =
          new FragmentContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Cached wrapper around the host context. The first ensureContext call builds it, nothing in
   * this class replaces or clears it, and getContext hands it out directly.
   */
  public FragmentContextWrapper componentContext;
  /**
   * Created lazily by z0 or one of its helpers. volatile makes the unsynchronized null test read
   * the latest published reference, which the double-checked pattern depends on.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Shared monitor for creating componentManager. Holding it only around the create step keeps
   * later lookups free of locking.
   */
  public final Object lock;
  /**
   * Set to true by injectMembers before any dependency is fetched. If a cast or provider call then
   * throws, later attaches still skip injection rather than retry it.
   */
  public boolean injected;
  /**
   * Recorded from FragmentGetContextFix when the wrapper is built. When true, getContext returns
   * the wrapper even after the host context is gone.
   */
  public boolean hasBaseContext;

  /**
   * Hands out the wrapper in componentContext instead of the host's context, so callers of
   * getContext() on these fragments receive a FragmentContextWrapper. Being final, it cannot be overridden by a
   * subclass to return the host context directly.
   */
  @Override
  public final Context getContext() {
    // Every branch runs the same two steps and differs only in which of the identical
    // ensureContext methods it calls. The result depends on attach state, not on the index.
    switch(layoutIndex){
      case 0:
        // Returns null only when the fragment has no host context and no wrapper was built with
        // hasBaseContext true. Example: before the first attach both hold, so the result is null.
        // After an attach where the flag was reported true, a detached fragment still gets the
        // cached wrapper.
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        // Builds the wrapper if no earlier call did; otherwise the cached one is kept and
        // returned.
        ensureContextZ();
        return componentContext;
      case 1:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextB();
        return componentContext;
      case 2:
        // Index 2 follows the same null rule. Once a wrapper exists, a later host change does not
        // alter what this returns.
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextD();
        return componentContext;
      case 3:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextAd();
        return componentContext;
      case 4:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextJ();
        return componentContext;
      case 5:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        // For index 5 the wrapper comes from ensureContextW, which has the same body, so the
        // returned object is the one onAttach caches.
        ensureContextW();
        return componentContext;
      case 6:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextX();
        return componentContext;
      case 7:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextAa();
        return componentContext;
      case 8:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextAc();
        return componentContext;
      case 9:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextO();
        return componentContext;
      case 10:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextP();
        return componentContext;
      case 11:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextQ();
        return componentContext;
      case 12:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextS();
        return componentContext;
      case 13:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextU();
        return componentContext;
      case 14:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextI();
        return componentContext;
      case 15:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextG();
        return componentContext;
      case 16:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextY();
        return componentContext;
      case 17:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        // Index 17 uses ensureContextA, the same method both onAttach overloads call for this
        // index. getContext and attach therefore agree on the cached wrapper.
        ensureContextA();
        return componentContext;
      case 18:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextK();
        return componentContext;
      case 19:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextL();
        return componentContext;
      case 20:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextV();
        return componentContext;
      case 21:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextAb();
        return componentContext;
      case 22:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextE();
        return componentContext;
      case 23:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextM();
        return componentContext;
      case 24:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextR();
        return componentContext;
      case 25:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextF();
        return componentContext;
      case 26:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextN();
        return componentContext;
      case 27:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextT();
        return componentContext;
      case 28:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        ensureContextC();
        return componentContext;
      case 29:
        if (super.getContext() == null && !hasBaseContext) {
          return null;
        }
        // Index 29 calls ensureContextH, as does the fallback after the switch.
        ensureContextH();
        return componentContext;
    }
    // Reached only for indexes outside 0 to 29, and it behaves exactly like index 29.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextH();
    return componentContext;
  }

  /**
   * Attach path for hosts that deliver the Activity overload. Each branch calls super first,
   * checks that any wrapper left from an earlier attach belongs to this activity, builds the
   * wrapper if missing and then injects. If the check fails, nothing after it in the branch runs.
   */
  @Override
  public final void onAttach(Activity activity) {
    switch(layoutIndex){
      case 0: {
        super.onAttach(activity);
        // Read before ensureContextZ, so the check sees a wrapper from a previous attach rather
        // than one built for this call. On the first attach it is null and the check passes.
        FragmentContextWrapper contextWrapper = componentContext;
        // Preconditions.checkState receives true only in two cases: no wrapper exists yet, or FragmentComponentManager.findActivity of the
        // existing wrapper is this same activity instance. This is a reference comparison, not
        // equals. ensureContext never replaces a wrapper, so a fragment re-attached to a different
        // activity would otherwise keep returning the first activity's wrapper from getContext().
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextZ();
        // Runs only after the wrapper exists. A repeated attach finds injected already true and
        // assigns nothing.
        injectMembers();
        break;
      }
      case 1: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Index 1 runs the same super, check, ensure, inject sequence as index 0.
        ensureContextB();
        injectMembers();
        break;
      }
      case 2: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextD();
        injectMembers();
        break;
      }
      case 3: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextAd();
        injectMembers();
        break;
      }
      case 4: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextJ();
        injectMembers();
        break;
      }
      case 5: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextW();
        injectMembers();
        break;
      }
      case 6: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextX();
        injectMembers();
        break;
      }
      case 7: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextAa();
        injectMembers();
        break;
      }
      case 8: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextAc();
        injectMembers();
        break;
      }
      case 9: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextO();
        injectMembers();
        break;
      }
      case 10: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextP();
        injectMembers();
        break;
      }
      case 11: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextQ();
        injectMembers();
        break;
      }
      case 12: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextS();
        injectMembers();
        break;
      }
      case 13: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextU();
        injectMembers();
        break;
      }
      case 14: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextI();
        injectMembers();
        break;
      }
      case 15: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextG();
        injectMembers();
        break;
      }
      case 16: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextY();
        injectMembers();
        break;
      }
      case 17: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Index 17 ensures with ensureContextA, matching the call getContext makes for this index.
        ensureContextA();
        injectMembers();
        break;
      }
      case 18: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextK();
        injectMembers();
        break;
      }
      case 19: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextL();
        injectMembers();
        break;
      }
      case 20: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextV();
        injectMembers();
        break;
      }
      case 21: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextAb();
        injectMembers();
        break;
      }
      case 22: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextE();
        injectMembers();
        break;
      }
      case 23: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextM();
        injectMembers();
        break;
      }
      case 24: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextR();
        injectMembers();
        break;
      }
      case 25: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextF();
        injectMembers();
        break;
      }
      case 26: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextN();
        injectMembers();
        break;
      }
      case 27: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextT();
        injectMembers();
        break;
      }
      case 28: {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextC();
        injectMembers();
        break;
      }
      default: {
        // Covers index 29 and every out-of-range value, using ensureContextH as getContext does
        // for them.
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextH();
        // Injects as ChangePasswordFragment through injectMembers' default branch, so the instance
        // must be of that type.
        injectMembers();
      }
    }
  }

  /**
   * Context overload of attach: super first, then the wrapper, then injection, with no activity
   * check. ensureContext skips an existing wrapper and injectMembers skips once injected is true,
   * so if both overloads run for the same attach the work happens once.
   */
  @Override
  public final void onAttach(Context context) {
    switch(layoutIndex){
      case 0:
        // The superclass hook runs before the wrapper is built and before injection, so fields set
        // by injectMembers are still unset while super.onAttach executes.
        super.onAttach(context);
        ensureContextZ();
        // Injection follows the wrapper step in every branch, so by the time fields are filled,
        // getContext already returns the cached wrapper.
        injectMembers();
        break;
      case 1:
        super.onAttach(context);
        ensureContextB();
        injectMembers();
        break;
      case 2:
        super.onAttach(context);
        ensureContextD();
        injectMembers();
        break;
      case 3:
        super.onAttach(context);
        ensureContextAd();
        injectMembers();
        break;
      case 4:
        super.onAttach(context);
        ensureContextJ();
        injectMembers();
        break;
      case 5:
        super.onAttach(context);
        ensureContextW();
        injectMembers();
        break;
      case 6:
        super.onAttach(context);
        ensureContextX();
        injectMembers();
        break;
      case 7:
        super.onAttach(context);
        ensureContextAa();
        injectMembers();
        break;
      case 8:
        super.onAttach(context);
        ensureContextAc();
        injectMembers();
        break;
      case 9:
        super.onAttach(context);
        ensureContextO();
        injectMembers();
        break;
      case 10:
        super.onAttach(context);
        ensureContextP();
        injectMembers();
        break;
      case 11:
        super.onAttach(context);
        ensureContextQ();
        injectMembers();
        break;
      case 12:
        super.onAttach(context);
        ensureContextS();
        injectMembers();
        break;
      case 13:
        super.onAttach(context);
        ensureContextU();
        injectMembers();
        break;
      case 14:
        super.onAttach(context);
        ensureContextI();
        injectMembers();
        break;
      case 15:
        super.onAttach(context);
        ensureContextG();
        injectMembers();
        break;
      case 16:
        super.onAttach(context);
        ensureContextY();
        injectMembers();
        break;
      case 17:
        super.onAttach(context);
        // Index 17 pairs ensureContextA with injection as SpeechSearchFragment.
        ensureContextA();
        injectMembers();
        break;
      case 18:
        super.onAttach(context);
        ensureContextK();
        injectMembers();
        break;
      case 19:
        super.onAttach(context);
        ensureContextL();
        injectMembers();
        break;
      case 20:
        super.onAttach(context);
        ensureContextV();
        injectMembers();
        break;
      case 21:
        super.onAttach(context);
        ensureContextAb();
        injectMembers();
        break;
      case 22:
        super.onAttach(context);
        ensureContextE();
        injectMembers();
        break;
      case 23:
        super.onAttach(context);
        ensureContextM();
        injectMembers();
        break;
      case 24:
        super.onAttach(context);
        ensureContextR();
        injectMembers();
        break;
      case 25:
        super.onAttach(context);
        ensureContextF();
        injectMembers();
        break;
      case 26:
        super.onAttach(context);
        ensureContextN();
        injectMembers();
        break;
      case 27:
        super.onAttach(context);
        ensureContextT();
        injectMembers();
        break;
      case 28:
        super.onAttach(context);
        ensureContextC();
        injectMembers();
        break;
      // Index 29 and out-of-range values land here and take the same ensure and inject calls as
      // getContext's fallback.
      default:
        super.onAttach(context);
        ensureContextH();
        injectMembers();
        break;
    }
  }

  /**
   * Every branch returns the same expression, so the index has no effect here. The superclass
   * factory is fetched on each call and passed to DefaultViewModelFactories.getFragmentFactory together with this fragment.
   */
  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Nothing is cached in this class, so each call asks the superclass for its default factory
    // again and passes it to getFragmentFactory along with this fragment.
    switch(layoutIndex){
      case 0:
        // super.getDefaultViewModelProviderFactory() is evaluated as an argument, so it runs
        // before getFragmentFactory on every call.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 1:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 2:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 3:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 4:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 5:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 6:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 7:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 8:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 9:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 10:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 11:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 12:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 13:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 14:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 15:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 16:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 17:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 18:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 19:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 20:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 21:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 22:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 23:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 24:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 25:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 26:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 27:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
      case 28:
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    // Index 29 and out-of-range values take this path, the same expression as every case above.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Every branch is identical. Each call builds a new FragmentContextWrapper around the inflater, separate from
   * the cached componentContext. cloneInContext returns a new LayoutInflater bound to that wrapper
   * and leaves the superclass inflater unchanged. Only views inflated through the returned
   * inflater see the wrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    switch(layoutIndex){
      case 0: {
        // The superclass inflater is fetched first because the wrapper is built around it;
        // savedInstanceState is passed through unchanged.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper receives the inflater itself as its base, together with this fragment,
        // instead of the cached componentContext.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 1: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 2: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 3: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 4: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 5: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 6: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 7: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 8: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 9: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 10: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 11: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 12: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 13: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 14: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 15: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 16: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 17: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 18: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 19: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 20: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 21: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 22: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 23: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 24: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 25: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 26: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 27: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
      case 28: {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
      }
    }
    // Index 29 and out-of-range values use this copy of the same two steps.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  /**
   * Fills the concrete subclass's fields from the component returned by z0, once per instance.
   * Each branch sets injected, casts the component to the injector type for its screen, casts this
   * to the subclass and reuses the component as MessagingComponent. The component must implement
   * both interfaces and the instance must be that subclass, or a ClassCastException ends the
   * branch after injected is already true.
   */
  public final void injectMembers() {
    switch(layoutIndex){
      case 0:
        // A plain field test-and-set with no lock, done before any dependency is fetched.
        if (!injected) {
          injected = true;
          // z0 creates componentManager here if neither getContext nor an earlier lookup already
          // caused it.
          HomeViewModel_GeneratedInjector injector = ((HomeViewModel_GeneratedInjector) z0());
          // Index 0 must be a StoreStockStatusFragment, or this cast throws.
          StoreStockStatusFragment fragment = ((StoreStockStatusFragment) this);
          // dep and injector are the same reference under two types. The shared bindings are
          // reached through MessagingComponent rather than the per-screen interface.
          MessagingComponent dep = ((MessagingComponent) injector);
          // Every branch sets three fields in this order: analyticsDelegate from
          // dep.buildMessagingComponent(), navigator from depi.httpClientFactory cast to
          // AppNavigator, and analytics from depi.createRepository().
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          // depi is the appModule graph held by the component. Most later fetches in a branch go
          // through it, and a few go through dep directly.
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
        }
        break;
      case 1:
        if (!injected) {
          injected = true;
          // Index 1 uses ClarificationComponent as its injector type and then sets only the three
          // shared fields.
          ClarificationComponent injector = ((ClarificationComponent) z0());
          ClarificationTextFragment fragment = ((ClarificationTextFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
        }
        break;
      case 2:
        if (!injected) {
          injected = true;
          // Index 2 sets only the shared three fields on OrderTrackingFragment.
          OrderTrackingComponent_GeneratedInjector injector = ((OrderTrackingComponent_GeneratedInjector) z0());
          OrderTrackingFragment fragment = ((OrderTrackingFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
        }
        break;
      case 3:
        if (!injected) {
          injected = true;
          VelneRioFragment_GeneratedInjector injector = ((VelneRioFragment_GeneratedInjector) z0());
          VelneRioFragment fragment = ((VelneRioFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 3 adds one field beyond the shared three, a LocalizedStrings from
          // depi.httpClientProvider.
          fragment.stringResources = ((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 4:
        if (!injected) {
          injected = true;
          BriroDexFragment_GeneratedInjector injector = ((BriroDexFragment_GeneratedInjector) z0());
          BriroDexFragment fragment = ((BriroDexFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
        }
        break;
      case 5:
        if (!injected) {
          injected = true;
          HomeFragment2_GeneratedInjector injector = ((HomeFragment2_GeneratedInjector) z0());
          HomeFragment2 fragment = ((HomeFragment2) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 5 adds a LocalizedStrings in navigationHelper, then a DropOldestFlowHolder from
          // depi.cacheProvider and a LocaleHelper from depi.localeHelper.
          fragment.navigationHelper = ((LocalizedStrings) depi.httpClientProvider.get());
          depi.createVerifier();
          fragment.dataSource = ((DropOldestFlowHolder) depi.cacheProvider.get());
          fragment.tracker = ((LocaleHelper) depi.localeHelper.get());
        }
        break;
      case 6:
        if (!injected) {
          injected = true;
          LandingPageFragment_GeneratedInjector injector = ((LandingPageFragment_GeneratedInjector) z0());
          LandingPageFragment fragment = ((LandingPageFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 6 stores a LocalizedStrings and the value returned by depi.createVerifier(). A
          // factory method is called here rather than a provider's get.
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
          fragment.verifier = depi.createVerifier();
        }
        break;
      case 7:
        if (!injected) {
          injected = true;
          ProductListFragment_GeneratedInjector injector = ((ProductListFragment_GeneratedInjector) z0());
          ProductListFragment fragment = ((ProductListFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
          // Index 7 puts a CustomerSessionStore from depi.authManager in impressionTracker. The
          // same provider also fills fields on indexes 13, 19 and 20.
          fragment.impressionTracker = ((CustomerSessionStore) depi.authManager.get());
        }
        break;
      case 8:
        if (!injected) {
          injected = true;
          ProductEvaluationFragment_GeneratedInjector injector = ((ProductEvaluationFragment_GeneratedInjector) z0());
          ProductEvaluationFragment fragment = ((ProductEvaluationFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
          // Index 8 reads CheckoutSavedState from depi.sessionProvider and ConfigRepository from
          // depi.verifierProvider. Index 26 takes the same CheckoutSavedState binding.
          fragment.tempStore = ((CheckoutSavedState) depi.sessionProvider.get());
          fragment.imageLoader = ((ConfigRepository) depi.verifierProvider.get());
        }
        break;
      case 9:
        if (!injected) {
          injected = true;
          ReturnOptionFragment_GeneratedInjector injector = ((ReturnOptionFragment_GeneratedInjector) z0());
          ReturnOptionFragment fragment = ((ReturnOptionFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 9 adds only the LocalizedStrings binding.
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 10:
        if (!injected) {
          injected = true;
          UserInfoComponent injector = ((UserInfoComponent) z0());
          UserInfoFragment fragment = ((UserInfoFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          // Index 10 sets just the three shared fields.
          fragment.analytics = depi.createRepository();
        }
        break;
      case 11:
        if (!injected) {
          injected = true;
          SubcategoryFragment_GeneratedInjector injector = ((SubcategoryFragment_GeneratedInjector) z0());
          SubcategoryFragment fragment = ((SubcategoryFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          // Index 11 sets just the three shared fields on SubcategoryFragment.
          fragment.analytics = depi.createRepository();
        }
        break;
      case 12:
        if (!injected) {
          injected = true;
          NorbeVelFragment_GeneratedInjector injector = ((NorbeVelFragment_GeneratedInjector) z0());
          NorbeVelFragment fragment = ((NorbeVelFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 12 adds a BottomNavigationStateManager from depi.clock and a LocalizedStrings.
          // The clock provider fills the same field on indexes 13, 16 and 20.
          fragment.bottomNavigationStateManager = ((BottomNavigationStateManager) depi.clock.get());
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 13:
        if (!injected) {
          injected = true;
          FavoriteContainerFragment_GeneratedInjector injector = ((FavoriteContainerFragment_GeneratedInjector) z0());
          FavoriteContainerFragment fragment = ((FavoriteContainerFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 13 takes its FragmentTouchObserver from dep.firstProvider, which is on the
          // component rather than on depi; indexes 20 and 29 do the same.
          fragment.dispatchTouchEventDelegate = ((FragmentTouchObserver) dep.firstProvider.get());
          // tabController and tabSelector come from depi.userProvider and depi.authManager, cast
          // to ConfigPreferencesStore and CustomerSessionStore.
          fragment.tabController = ((ConfigPreferencesStore) depi.userProvider.get());
          fragment.tabSelector = ((CustomerSessionStore) depi.authManager.get());
          DispatchTouchEventManager dispManager = ((DispatchTouchEventManager) dep.appComponent.touchEventProvider.get());
          fragment.bottomNavigationStateManager = ((BottomNavigationStateManager) depi.clock.get());
        }
        break;
      case 14:
        if (!injected) {
          injected = true;
          AddressListFragment_GeneratedInjector injector = ((AddressListFragment_GeneratedInjector) z0());
          AddressListFragment fragment = ((AddressListFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          // Index 14 sets only the shared fields on AddressListFragment.
          fragment.analytics = depi.createRepository();
        }
        break;
      case 15:
        if (!injected) {
          injected = true;
          PelsaBexWishListFragment_GeneratedInjector injector = ((PelsaBexWishListFragment_GeneratedInjector) z0());
          PelsaBexWishListFragment fragment = ((PelsaBexWishListFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 15 adds the LocalizedStrings binding to PelsaBexWishListFragment.
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 16:
        if (!injected) {
          injected = true;
          HomeTabFragment_GeneratedInjector injector = ((HomeTabFragment_GeneratedInjector) z0());
          HomeTabFragment fragment = ((HomeTabFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 16 fills four extra fields: stringProvider, tracker from createVerifier(),
          // router from depi.cacheProvider and the clock-backed BottomNavigationStateManager.
          fragment.stringProvider = ((LocalizedStrings) depi.httpClientProvider.get());
          fragment.tracker = depi.createVerifier();
          fragment.router = ((DropOldestFlowHolder) depi.cacheProvider.get());
          fragment.bottomNavigationStateManager = ((BottomNavigationStateManager) depi.clock.get());
        }
        break;
      case 17:
        if (!injected) {
          injected = true;
          SpeechSearchFragment_GeneratedInjector injector = ((SpeechSearchFragment_GeneratedInjector) z0());
          SpeechSearchFragment fragment = ((SpeechSearchFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 17 adds a LocaleHelper from depi.localeHelper, the same provider index 5 uses
          // for its tracker.
          fragment.localeHelper = ((LocaleHelper) depi.localeHelper.get());
        }
        break;
      case 18:
        if (!injected) {
          injected = true;
          StoreMapFragment_GeneratedInjector injector = ((StoreMapFragment_GeneratedInjector) z0());
          // Index 18 names its fragment class with the full package path and sets only the shared
          // fields.
          app.store.map.StoreMapFragment fragment = ((app.store.map.StoreMapFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
        }
        break;
      case 19:
        if (!injected) {
          injected = true;
          OrderConfirmationFragment_GeneratedInjector injector = ((OrderConfirmationFragment_GeneratedInjector) z0());
          OrderConfirmationFragment fragment = ((OrderConfirmationFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
          // Index 19 adds dateKit from depi.createLocaleStore() and a CustomerSessionStore in
          // authManager.
          fragment.dateKit = depi.createLocaleStore();
          fragment.authManager = ((CustomerSessionStore) depi.authManager.get());
        }
        break;
      case 20:
        if (!injected) {
          injected = true;
          // Index 20 casts the component to UiMarker before reusing it as MessagingComponent, so
          // the component must implement both.
          UiMarker injector = ((UiMarker) z0());
          CollectionDetailFragment fragment = ((CollectionDetailFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          fragment.dispatchTouchEventDelegate = ((FragmentTouchObserver) dep.firstProvider.get());
          fragment.bottomNavigationStateManager = ((BottomNavigationStateManager) depi.clock.get());
          fragment.eventTracker = ((CustomerSessionStore) depi.authManager.get());
        }
        break;
      case 21:
        if (!injected) {
          injected = true;
          FilterFragment_GeneratedInjector injector = ((FilterFragment_GeneratedInjector) z0());
          FilterFragment fragment = ((FilterFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 21 adds the LocalizedStrings binding to FilterFragment.
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 22:
        if (!injected) {
          injected = true;
          PreForgotPasswordFragment_GeneratedInjector injector = ((PreForgotPasswordFragment_GeneratedInjector) z0());
          PreForgotPasswordFragment fragment = ((PreForgotPasswordFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          // Index 22 sets only the shared fields.
          fragment.analytics = depi.createRepository();
        }
        break;
      case 23:
        if (!injected) {
          injected = true;
          OrderDetailFragment_GeneratedInjector injector = ((OrderDetailFragment_GeneratedInjector) z0());
          OrderDetailFragment fragment = ((OrderDetailFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 23 adds the LocalizedStrings binding.
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 24:
        if (!injected) {
          injected = true;
          CombineListFragment_GeneratedInjector injector = ((CombineListFragment_GeneratedInjector) z0());
          CombineListFragment fragment = ((CombineListFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 24 stores the LocalizedStrings in stringResources.
          fragment.stringResources = ((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 25:
        if (!injected) {
          injected = true;
          // Index 25 casts the component to CheckoutEffect_GeneratedInjector but the instance to
          // AuthFragment. The two casts are independent, and both must succeed.
          CheckoutEffect_GeneratedInjector injector = ((CheckoutEffect_GeneratedInjector) z0());
          AuthFragment fragment = ((AuthFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
        }
        break;
      case 26:
        if (!injected) {
          injected = true;
          OrderDetailEditAddressFragment_GeneratedInjector injector = ((OrderDetailEditAddressFragment_GeneratedInjector) z0());
          OrderDetailEditAddressFragment fragment = ((OrderDetailEditAddressFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          fragment.stringResourceManager = ((LocalizedStrings) depi.httpClientProvider.get());
          // Index 26 adds LocalizedStrings and the CheckoutSavedState binding also used by index
          // 8.
          fragment.tempStore = ((CheckoutSavedState) depi.sessionProvider.get());
        }
        break;
      case 27:
        if (!injected) {
          injected = true;
          PelriRoFragment_GeneratedInjector injector = ((PelriRoFragment_GeneratedInjector) z0());
          PelriRoFragment fragment = ((PelriRoFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          // Index 27 hands the LocalizedStrings to the setter setTracker instead of writing a
          // field directly.
          fragment.setTracker((LocalizedStrings) depi.httpClientProvider.get());
        }
        break;
      case 28:
        if (!injected) {
          injected = true;
          ProductEvaluationSuccessFragment_GeneratedInjector injector = ((ProductEvaluationSuccessFragment_GeneratedInjector) z0());
          ProductEvaluationSuccessFragment fragment = ((ProductEvaluationSuccessFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          // Index 28 sets only the shared fields.
          fragment.analytics = depi.createRepository();
        }
        break;
      // Index 29 and any out-of-range value are injected as ChangePasswordFragment. This branch
      // adds the touch observer and a CaptchaDependencies from
      // dep.appComponent.captchaDependencies.
      default:
        if (!injected) {
          injected = true;
          ChangePasswordFragment_GeneratedInjector injector = ((ChangePasswordFragment_GeneratedInjector) z0());
          ChangePasswordFragment fragment = ((ChangePasswordFragment) this);
          MessagingComponent dep = ((MessagingComponent) injector);
          fragment.analyticsDelegate = dep.buildMessagingComponent();
          DependencyGraph depi = dep.appModule;
          fragment.navigator = ((AppNavigator) depi.httpClientFactory.get());
          fragment.analytics = depi.createRepository();
          fragment.dispatchTouchEventDelegate = ((FragmentTouchObserver) dep.firstProvider.get());
          fragment.captchaManager = ((CaptchaDependencies) dep.appComponent.captchaDependencies.get());
        }
        break;
    }
  }

  // Generated component methods.

  @Override
  public final Object generatedComponent() {
    // Delegates to z0, so callers through ComponentProvider get the same object that injectMembers
    // used.
    return z0();
  }

  /**
   * Public entry that injectMembers and generatedComponent use to reach the component. The return
   * type is Object, so each caller casts it to the interface it needs.
   */
  public final Object z0() {
    // Returns componentManager.generatedComponent(), creating the manager on first use. Indices 0 to 2 and the
    // fallback repeat the helper body inline; 3 to 28 go through the helpers. Every path shares
    // one manager, so the result does not depend on the index.
    switch(layoutIndex){
      // Index 0's inline copy runs the same outer test, lock and inner test as the helpers.
      case 0:
        if (componentManager == null) {
          synchronized (lock) {
            if (componentManager == null) {
              componentManager = new FragmentComponentManager(this);
            }
          }
        }
        return componentManager.generatedComponent();
      case 1:
        if (componentManager == null) {
          synchronized (lock) {
            if (componentManager == null) {
              componentManager = new FragmentComponentManager(this);
            }
          }
        }
        return componentManager.generatedComponent();
      case 2:
        if (componentManager == null) {
          synchronized (lock) {
            if (componentManager == null) {
              componentManager = new FragmentComponentManager(this);
            }
          }
        }
        return componentManager.generatedComponent();
      case 3:
        // Indexes 3 to 28 each call their own helper, and all helpers write the one
        // componentManager field.
        return velneRioComponent();
      case 4:
        return briroDexComponent();
      case 5:
        return homeComponent();
      case 6:
        return landingPageComponent();
      case 7:
        return productListComponent();
      case 8:
        return productEvaluationComponent();
      case 9:
        return returnOptionComponent();
      case 10:
        return userInfoComponent();
      case 11:
        return subcategoryComponent();
      case 12:
        return norbeVelComponent();
      case 13:
        return favoriteContainerComponent();
      case 14:
        return addressListComponent();
      case 15:
        return pelsaBexWishListComponent();
      case 16:
        return homeTabComponent();
      case 17:
        return speechSearchComponent();
      case 18:
        return storeMapComponent();
      case 19:
        return orderConfirmationComponent();
      case 20:
        return collectionDetailComponent();
      case 21:
        return filterComponent();
      case 22:
        return preForgotPasswordComponent();
      case 23:
        return orderDetailComponent();
      case 24:
        return combineListComponent();
      case 25:
        return authComponent();
      case 26:
        return orderDetailEditAddressComponent();
      case 27:
        return pelriRoComponent();
      case 28:
        return productEvaluationSuccessComponent();
    }
    // Index 29 and out-of-range values also use an inline copy, so they share the manager with
    // every other path.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
