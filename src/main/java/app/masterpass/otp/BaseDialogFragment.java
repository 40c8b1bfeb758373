/*
 * Gives a family of dialog fragments one shared base that wires them to a dependency component,
 * with a subclass's constructor index choosing its layout, the subclass it is cast to, and the
 * fields set on it. On attach, each index builds a context wrapper bound to this fragment and then
 * injects dependencies once, pulling a navigator and, for some indexes, localized strings or a
 * session store from the component. The component comes from a lazily created
 * FragmentComponentManager guarded by double-checked locking, so it is built on first demand and
 * reused for the life of the instance. getContext and the layout inflater hand out wrapped
 * contexts tied to this fragment, and the view model factory is wrapped by
 * DefaultViewModelFactories. The wrapper must exist before injection runs, which is why both
 * onAttach overloads set it up before calling injectDependencies.
 */
package app.masterpass.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.R;

import app.activation.OtpFragment;
import app.activation.OtpFragmentInjector;
import app.barcode.BarcodeNotFoundFragment;
import app.barcode.BarcodeNotFoundFragmentInjector;
import app.barcode.CameraPermissionDialog;
import app.barcode.CameraPermissionDialogInjector;
import components.ComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di.MessagingComponent;
import app.dialog3.UnsavedInfoDialogFragment;
import app.dialog3.UnsavedInfoDialogFragmentInjector;
import explore.result.ExploreResultFragment;
import app.explore.result.ExploreResultFragmentInjector;
import app.flow.FlowBuilders;
import app.giftcard.NewGiftCardDialogFragment;
import app.giftcard.NewGiftCardDialogFragmentInjector;
import app.home.ForceUpdateDialogFragment;
import app.home.ForceUpdateDialogFragmentInjector;
import app.locale.LocalizedStrings;
import app.logout.LogoutDialogFragment;
import app.logout.LogoutDialogFragmentInjector;
import app.navigation2.AppNavigator;
import app.nostock.NoStockResultFragment;
import app.nostock.NoStockResultFragmentInjector;
import app.profile.ProfileEditDialogFragment;
import app.profile.ProfileEditDialogFragmentInjector;
import app.session4.CustomerSessionStore;
import app.stock.BasketNoStockDialogFragment;
import app.stock.BasketNoStockDialogFragmentInjector;
import app.store.map.LocationPermissionDialogFragment;
import app.store.map.LocationPermissionDialogFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import contactpermission.ContactPermissionDialogFragment;
import contactpermission.ContactPermissionDialogFragmentInjector;
import feature.notifications.NotificationsDialogFragment;
import feature.notifications.NotificationsDialogFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.FragmentContextWrapper;
import permissiondialog.DataPermissionDialogFragment;
import permissiondialog.DataPermissionDialogFragmentInjector;
import ui.error.GeneralErrorDialogFragment;
import ui.error.GeneralErrorDialogFragmentInjector;

/**
 * Shared base for the dialog fragments whose injectors are imported above. A subclass is known
 * only by fragmentIndex, which picks its layout, the cast used on attach and the fields injected
 * into it. As a ComponentProvider, it hands out its dependency component through
 * generatedComponent.
 */
public abstract class BaseDialogFragment extends app.analytics.fragment.BaseDialogFragment implements ComponentProvider {

    // Chosen by each subclass; selects the layout and which dependencies get injected.
    public final int fragmentIndex;
    /**
     * Stays null until the first onAttach or getContext call builds it, and is reused from then on
     * because every builder method checks for null first. It wraps the superclass context, not
     * this class's overridden getContext, and is what getContext returns while it is set.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Stays false until the wrapper is first built, then holds the result of Hilt's flag check on
     * the context available at that moment. In getContext, true lets the stored wrapper be
     * returned even after the superclass context has become null.
     */
    public boolean disableGetContext;
    /**
     * Volatile so that a thread that reads a non-null value in the unlocked first check also sees
     * a fully constructed manager, which the double-checked locking in the lazy getters depends
     * on.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set once per instance and never reset in this class, so a fragment injects at most once even
     * if it is attached again later.
     */
    public boolean injected = false;

    /**
     * A dedicated monitor per instance, used only to serialize the first creation of
     * componentManager so two threads cannot each build a separate manager.
     */
    public final Object componentLock;

    /**
     * The index must be one that injectDependencies casts to the same concrete subclass that calls
     * this constructor; for example, a ProfileEditDialogFragment must pass 1.
     */
    public BaseDialogFragment(int fragmentIndex) {
        // The layout is resolved in a static helper because the superclass constructor has to run
        // before any field of this instance, including fragmentIndex, can be assigned.
        super(layoutResId(fragmentIndex));
        this.fragmentIndex = fragmentIndex;
        this.disableGetContext = false;
        // The lock object is created in the constructor, so it exists before any lifecycle
        // callback can reach the lazy component getters.
        this.componentLock = new Object();
        // Repeats the field initializer; injection has not run at construction time whichever way
        // the flag is set.
        this.injected = false;
    }

    /**
     * Maps an index to a layout resource, taking the index as a parameter rather than reading the
     * field, because it runs during the superclass constructor call.
     */
    private static int layoutResId(int fragmentIndex) {
        // Index 0 has no case here and takes the default layout, while 16 is the only index above
        // 15 with its own layout. A value such as 17 or -1 also falls to the default branch.
        switch (fragmentIndex) {
            case 1:
                return R.layout.ds_profile_edit_dialog_fragment;
            case 2:
                return R.layout.fragment_notifications_dialog;
            case 3:
                return R.layout.fragment_barcode_not_found;
            case 4:
                return R.layout.fragment_camera_permission;
            case 5:
                return R.layout.fragment_basket_no_stock_dialog;
            case 6:
                return R.layout.dialog_fragment_logout;
            case 7:
                return R.layout.fragment_explore_result;
            case 8:
                return R.layout.dialog_fragment_new_gift_card;
            case 9:
                return R.layout.dialog_fragment_unsaved_info;
            case 10:
                return R.layout.force_update_dialog_fragment;
            case 11:
                return R.layout.fragment_otp;
            case 12:
                return R.layout.dialog_fragment_contact_permission;
            case 13:
                return R.layout.dialog_fragment_general_error;

            case 14:
                return R.layout.dialog_fragment_data_permission;
            case 15:
                return R.layout.fragment_location_permission;
            case 16:
                // 16 is the value that lands in the default branch of injectDependencies and casts
                // to NoStockResultFragment, and here it gets that fragment's layout explicitly.
                return R.layout.fragment_no_stock_result;
            // Reached by index 0, whose injection case casts to MasterPassDialogFragment, and by
            // any value not listed above.
            default:
                return R.layout.dialog_fragment_master_pass;
        }
    }


    /**
     * Builds the wrapper on the first call only. Both reads use super.getContext() because calling
     * this class's getContext would route back through the switch and into this method again. If
     * the wrapper already exists, nothing changes, including the flag.
     */
    public void ensureContextWrapper0() {
        if (contextWrapper == null) {
            // The wrapper is built from the host context the superclass holds at this moment, so
            // the first call must come after the fragment is attached for the base context to be
            // non-null.
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper's creation; later changes to the flag's source
            // are not picked up for this instance.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureContextWrapper0 for index 1. Every index from 0 to 15 and the default
     * path has its own copy, so any change to how the wrapper is built has to be made in each
     * copy.
     */
    public void ensureContextWrapper1() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used only by the index 2 branches of onAttach and getContext.
     */
    public void ensureContextWrapper2() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper3() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper4() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper5() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper6() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper7() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper8() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used only by the index 9 branches of onAttach and getContext.
     */
    public void ensureContextWrapper9() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper10() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper11() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper12() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper13() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapper14() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used only by the index 15 branches of onAttach and getContext.
     */
    public void ensureContextWrapper15() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Used by every index without its own case in onAttach and getContext, that is, 16 and any
     * value outside 0 to 15.
     */
    public void ensureContextWrapperDefault() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Final, so subclasses cannot reorder the steps: the superclass attaches first, then the
     * wrapper is ensured, then fields are injected.
     */
    @Override
    public final void onAttach(Context context) {
        // Runs first so that super.getContext() returns the new host context by the time the
        // wrapper is built from it.
        super.onAttach(context);
        // Every branch builds the same wrapper, and the index only chooses which copy of the
        // builder method runs.
        switch (fragmentIndex) {
            case 0:
                ensureContextWrapper0();
                break;
            case 1:
                ensureContextWrapper1();
                break;
            case 2:
                ensureContextWrapper2();
                break;
            case 3:
                ensureContextWrapper3();
                break;
            case 4:
                ensureContextWrapper4();
                break;
            case 5:
                ensureContextWrapper5();
                break;
            case 6:
                ensureContextWrapper6();
                break;
            case 7:
                ensureContextWrapper7();
                break;
            case 8:
                ensureContextWrapper8();
                break;
            case 9:
                ensureContextWrapper9();
                break;
            case 10:
                ensureContextWrapper10();
                break;
            case 11:
                ensureContextWrapper11();
                break;
            case 12:
                ensureContextWrapper12();
                break;
            case 13:
                ensureContextWrapper13();
                break;
            case 14:
                ensureContextWrapper14();
                break;
            case 15:
                ensureContextWrapper15();
                break;
            default:
                ensureContextWrapperDefault();
                break;
        }
        // Runs after the wrapper exists, so any code reached during injection that calls
        // getContext gets the wrapper. The injected flag makes this call a no-op if the Activity
        // overload has already injected.
        injectDependencies();
    }

    /**
     * The Activity overload of the framework callback. It adds a check that the fragment is not
     * being attached to a different activity from the one its wrapper was built for, then follows
     * the same wrapper and injection steps as the Context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        // The superclass attaches before the check so that the host context is in place for the
        // wrapper build that follows.
        super.onAttach(activity);
        switch (fragmentIndex) {
            case 0:
                // The condition holds on a first attach, when no wrapper exists yet, and on a
                // re-attach to the same activity, which Hilt's findActivity recovers by unwrapping
                // the stored wrapper. Because the wrapper is never cleared, attaching an instance
                // to a second activity makes the condition false.
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper0();
                break;
            case 1:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper1();
                break;
            case 2:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper2();
                break;
            case 3:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper3();
                break;
            case 4:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper4();
                break;
            case 5:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper5();
                break;
            case 6:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper6();
                break;
            case 7:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper7();
                break;
            case 8:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper8();
                break;
            case 9:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper9();
                break;
            case 10:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper10();
                break;
            case 11:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper11();
                break;
            case 12:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper12();
                break;
            case 13:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper13();
                break;
            case 14:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper14();
                break;
            case 15:
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper15();
                break;
            default:
                // The same check for index 16 and every unlisted index, paired with the default
                // wrapper builder.
                FlowBuilders.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapperDefault();
                break;
        }
        // If the Context overload reaches this method as well for the same attach, the second
        // injectDependencies call returns at once because the flag is already set.
        injectDependencies();
    }

    /**
     * Used only for index 13, through generatedComponent.
     */
    private Object lazyComponentManager13() {
        // The first check runs without the lock, so calls after the manager exists pay only a
        // volatile read.
        if (this.componentManager == null) {
            // Only threads that saw null contend for the lock.
            synchronized (this.componentLock) {
                // Checked again under the lock because another thread may have created the manager
                // while this one was waiting.
                if (this.componentManager == null) {
                    // Hilt's FragmentComponentManager builds the component from the host
                    // activity's component, so the fragment must already be attached;
                    // injectDependencies meets this because it is called from onAttach after
                    // super.onAttach.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager builds the component on the first call and hands the same one out after.
        return this.componentManager.generatedComponent();
    }

    /**
     * Same steps as lazyComponentManager13. Each index in generatedComponent calls only its own
     * copy, so a change must be repeated in every copy and in the inline default branch.
     */
    private Object lazyComponentManager4() {
        // Unlocked fast path, as in lazyComponentManager13.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second check under the lock, so at most one manager is stored per instance.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns whatever the shared manager produces; every index uses the same componentManager
        // field.
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 10.
     */
    private Object lazyComponentManager10() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 14.
     */
    private Object lazyComponentManager14() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 5.
     */
    private Object lazyComponentManager5() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 3.
     */
    private Object lazyComponentManager3() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 6.
     */
    private Object lazyComponentManager6() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 7.
     */
    private Object lazyComponentManager7() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 15.
     */
    private Object lazyComponentManager15() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 11.
     */
    private Object lazyComponentManager11() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 12.
     */
    private Object lazyComponentManager12() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 8.
     */
    private Object lazyComponentManager8() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Used only for index 9.
     */
    private Object lazyComponentManager9() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * The ComponentProvider entry point and the source of the component that injectDependencies
     * casts. Every branch ends at the same manager field, so the index changes which copy of the
     * locking code runs, not which component is returned.
     */
    @Override
    public final Object generatedComponent() {
        // Indexes 0, 1, 2, 16 and any value outside 0 to 15 have no case here and take the inline
        // default branch.
        switch (fragmentIndex) {
            case 3:
                return lazyComponentManager3();
            case 4:
                return lazyComponentManager4();
            case 5:
                return lazyComponentManager5();
            case 6:
                return lazyComponentManager6();
            case 7:
                return lazyComponentManager7();
            case 8:
                return lazyComponentManager8();
            case 9:
                return lazyComponentManager9();
            case 10:
                return lazyComponentManager10();
            case 11:
                return lazyComponentManager11();
            case 12:
                return lazyComponentManager12();
            case 13:
                return lazyComponentManager13();
            case 14:
                return lazyComponentManager14();
            case 15:
                return lazyComponentManager15();
            default:
                // The same double-checked creation as the lazy getters, written inline for the
                // indexes without a case.
                if (this.componentManager == null) {
                    synchronized (this.componentLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // Once the manager exists, repeated calls return the component it has already
                // built, so injection and any other caller share one component.
                return this.componentManager.generatedComponent();
        }
    }

    /**
     * Overrides the framework getter so callers get the wrapper instead of the raw host context.
     * Final, so subclasses cannot bypass the wrapper.
     */
    @Override
    public final Context getContext() {
        // Every branch runs the same steps, and only the copy of the wrapper builder called
        // differs.
        switch (fragmentIndex) {
            case 0:
                // Example: with no host context and the flag false, this returns null, matching a
                // detached fragment. With the flag true, the wrapper already exists because the
                // flag is only set when it is built, so the next steps return the stored wrapper
                // even though the superclass context is null.
                if (super.getContext() == null && !disableGetContext) return null;
                // Builds the wrapper lazily if getContext is called after attach but before
                // onAttach reached the builder.
                ensureContextWrapper0();
                // Returns the stored instance, so repeated calls within one attachment give the
                // same object.
                return contextWrapper;
            case 1:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper1();
                return contextWrapper;
            case 2:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper2();
                return contextWrapper;
            case 3:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper3();
                return contextWrapper;
            case 4:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper4();
                return contextWrapper;
            case 5:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper5();
                return contextWrapper;
            case 6:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper6();
                return contextWrapper;
            case 7:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper7();
                return contextWrapper;
            case 8:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper8();
                return contextWrapper;
            case 9:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper9();
                return contextWrapper;
            case 10:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper10();
                return contextWrapper;
            case 11:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper11();
                return contextWrapper;
            case 12:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper12();
                return contextWrapper;
            case 13:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper13();
                return contextWrapper;
            case 14:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper14();
                return contextWrapper;
            case 15:
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapper15();
                return contextWrapper;
            default:
                // Same rule for index 16 and unlisted indexes.
                if (super.getContext() == null && !disableGetContext) return null;
                ensureContextWrapperDefault();
                return contextWrapper;
        }
    }

    /**
     * Final, so every subclass inflates views through an inflater whose context is tied to this
     * fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (fragmentIndex) {
            case 0: {
                // Takes the inflater the superclass would have used, which carries its host
                // context.
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // A new wrapper is built around the inflater on each call instead of reusing
                // contextWrapper, and cloneInContext returns a new inflater, leaving the original
                // one unchanged for other users.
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
            // Index 16 and unlisted indexes get the same wrapped inflater.
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
            }
        }
    }

    /**
     * The default factory from super is passed to DefaultViewModelFactories together with this
     * fragment instead of being returned directly. Every index takes the same path, so the switch
     * adds no per-index behaviour.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories returns a factory that can build view models through
        // the fragment's component and falls back to the delegate from super for the others.
        switch (fragmentIndex) {
            case 0:
                // The superclass factory is requested on each call and passed in as the fallback.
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
            default:
                // Index 16 and unlisted indexes take the same wrapped factory.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    // Runs once per instance; the navigator is always fetched, and some fragments get extra fields set.
    public final void injectDependencies() {
        // The cast of `this` in each case must name the subclass that passed this index. A
        // subclass built with a mismatched index throws ClassCastException here during onAttach.
        // The component from generatedComponent must implement that index's injector interface
        // and be the fragment component (MessagingComponent), because each case casts it to both.
        switch (fragmentIndex) {
            // Index 0 maps to MasterPassDialogFragment and its injector; apart from setting the
            // flag, this case sets no field on the fragment.
            case 0:
                // The flag is set before the component is fetched. If generatedComponent or a
                // cast throws, the fragment stays marked as injected, and later attaches will not
                // retry. The flag also turns a second call into a no-op when both onAttach
                // overloads run for one attach.
                if (!injected) {
                    injected = true;
                    // Calling generatedComponent here may create the component manager on first
                    // use, so the lazy creation path runs during attach.
                    MasterPassDialogFragmentInjector injector = (MasterPassDialogFragmentInjector) generatedComponent();
                    MasterPassDialogFragment frag = (MasterPassDialogFragment) this;
                    // Every case asks the component's app module for a navigator through its
                    // provider, and the value stays in a local variable.
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                }
                return;
            // Index 1 casts to ProfileEditDialogFragment and, like 0, 2, 5, 7, 8 and 10, assigns
            // no field.
            case 1:
                if (!injected) {
                    injected = true;
                    ProfileEditDialogFragmentInjector injector = (ProfileEditDialogFragmentInjector) generatedComponent();
                    ProfileEditDialogFragment frag = (ProfileEditDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                }
                return;
            // Index 2 is for NotificationsDialogFragment, with the navigator fetch as the only
            // step after the casts.
            case 2:
                if (!injected) {
                    injected = true;
                    NotificationsDialogFragmentInjector injector = (NotificationsDialogFragmentInjector) generatedComponent();
                    NotificationsDialogFragment frag = (NotificationsDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                }
                return;
            // Index 3, BarcodeNotFoundFragment, is the first case that also writes a field on the
            // fragment.
            case 3:
                if (!injected) {
                    injected = true;
                    BarcodeNotFoundFragmentInjector injector = (BarcodeNotFoundFragmentInjector) generatedComponent();
                    BarcodeNotFoundFragment frag = (BarcodeNotFoundFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    // Assigns the localized strings provided by the app module to the subclass's
                    // stringResourceManager field. The same assignment appears for indexes 4, 6,
                    // 9, 11, 12, 13, 14 and 15, so each of those subclasses must declare a field
                    // with that name and a LocalizedStrings-compatible type.
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Index 4, CameraPermissionDialog, gets the navigator fetch plus
            // stringResourceManager.
            case 4:
                if (!injected) {
                    injected = true;
                    CameraPermissionDialogInjector injector = (CameraPermissionDialogInjector) generatedComponent();
                    CameraPermissionDialog frag = (CameraPermissionDialog) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Index 5, BasketNoStockDialogFragment, gets only the navigator fetch.
            case 5:
                if (!injected) {
                    injected = true;
                    BasketNoStockDialogFragmentInjector injector = (BasketNoStockDialogFragmentInjector) generatedComponent();
                    BasketNoStockDialogFragment frag = (BasketNoStockDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                }
                return;
            // Index 6, LogoutDialogFragment, gets the navigator fetch plus stringResourceManager.
            case 6:
                if (!injected) {
                    injected = true;
                    LogoutDialogFragmentInjector injector = (LogoutDialogFragmentInjector) generatedComponent();
                    LogoutDialogFragment frag = (LogoutDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Index 7 casts to ExploreResultFragment, whose class comes from the explore.result
            // package while its injector comes from app.explore.result.
            case 7:
                if (!injected) {
                    injected = true;
                    ExploreResultFragmentInjector injector = (ExploreResultFragmentInjector) generatedComponent();
                    ExploreResultFragment frag = (ExploreResultFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                }
                return;
            // Index 8, NewGiftCardDialogFragment, gets only the navigator fetch.
            case 8:
                if (!injected) {
                    injected = true;
                    NewGiftCardDialogFragmentInjector injector = (NewGiftCardDialogFragmentInjector) generatedComponent();
                    NewGiftCardDialogFragment frag = (NewGiftCardDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                }
                return;
            // Index 9, UnsavedInfoDialogFragment, gets the navigator fetch plus
            // stringResourceManager.
            case 9:
                if (!injected) {
                    injected = true;
                    UnsavedInfoDialogFragmentInjector injector = (UnsavedInfoDialogFragmentInjector) generatedComponent();
                    UnsavedInfoDialogFragment frag = (UnsavedInfoDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Index 10, ForceUpdateDialogFragment, gets only the navigator fetch.
            case 10:
                if (!injected) {
                    injected = true;
                    ForceUpdateDialogFragmentInjector injector = (ForceUpdateDialogFragmentInjector) generatedComponent();
                    ForceUpdateDialogFragment frag = (ForceUpdateDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                }
                return;
            // Index 11, OtpFragment from the activation package, gets the navigator fetch plus
            // stringResourceManager.
            case 11:
                if (!injected) {
                    injected = true;
                    OtpFragmentInjector injector = (OtpFragmentInjector) generatedComponent();
                    OtpFragment frag = (OtpFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Index 12, ContactPermissionDialogFragment, gets the navigator fetch plus
            // stringResourceManager.
            case 12:
                if (!injected) {
                    injected = true;
                    ContactPermissionDialogFragmentInjector injector = (ContactPermissionDialogFragmentInjector) generatedComponent();
                    ContactPermissionDialogFragment frag = (ContactPermissionDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Index 13 is the only case that sets two fields on its fragment.
            case 13:
                if (!injected) {
                    injected = true;
                    GeneralErrorDialogFragmentInjector injector = (GeneralErrorDialogFragmentInjector) generatedComponent();
                    GeneralErrorDialogFragment frag = (GeneralErrorDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                    // The session store comes from the same app module, and the subclass stores it
                    // in a field named authManager, which must accept a CustomerSessionStore.
                    frag.authManager = (CustomerSessionStore) ((MessagingComponent) injector).appModule.customerSessionStoreProvider.get();
                }
                return;
            // Index 14, DataPermissionDialogFragment, gets the navigator fetch plus
            // stringResourceManager.
            case 14:
                if (!injected) {
                    injected = true;
                    DataPermissionDialogFragmentInjector injector = (DataPermissionDialogFragmentInjector) generatedComponent();
                    DataPermissionDialogFragment frag = (DataPermissionDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Index 15, LocationPermissionDialogFragment, gets the navigator fetch plus
            // stringResourceManager.
            case 15:
                if (!injected) {
                    injected = true;
                    LocationPermissionDialogFragmentInjector injector = (LocationPermissionDialogFragmentInjector) generatedComponent();
                    LocationPermissionDialogFragment frag = (LocationPermissionDialogFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    frag.stringResourceManager = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
            // Reached by 16 and by any index outside 0 to 15, all of which are cast to
            // NoStockResultFragment, so only that subclass can use such an index without the cast
            // throwing.
            default:
                if (!injected) {
                    injected = true;
                    NoStockResultFragmentInjector injector = (NoStockResultFragmentInjector) generatedComponent();
                    NoStockResultFragment frag = (NoStockResultFragment) this;
                    AppNavigator nav = (AppNavigator) ((MessagingComponent) injector).appModule.appNavigatorProvider.get();
                    // This subclass receives the localized strings in a field named stringProvider
                    // rather than stringResourceManager, so renaming either field means updating
                    // its own case here.
                    frag.stringProvider = (LocalizedStrings) ((MessagingComponent) injector).appModule.localizedStringsProvider.get();
                }
                return;
        }
    }
}
