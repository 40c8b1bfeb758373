/*
 * Gives the three consent fragments their Hilt wiring, with fragmentType choosing the layout in
 * the constructor and the branch in each override. On attach the fragment wraps its base context
 * in a FragmentContextWrapper once (componentManager), creates or reuses the fragment component
 * under lock, and casts it to the entry point for its type. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and the view model factory is wrapped too, so lookups go through that
 * component. getContext returns null until attach has given the fragment a base context or made
 * the wrapper.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.R;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import hilt.FragmentContextWrapper;
import components.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.loading.BaseFragment;

public abstract class ConsentBaseFragment extends BaseFragment implements ComponentProvider {
    /**
     * Valid values are 0 (web view), 1 (consent info) and 2 (policy settings); the constructor
     * sends any value other than 1 and 2 to the web view layout, while the switches below send
     * anything other than 0 and 1 down the policy branch, so layout and branch match only for 0 to
     * 2.
     */
    public final int fragmentType;
    /**
     * Null until the first attach or getContext after attach; made once, and onAttach(Activity)
     * checks that a later attach is to the same activity.
     */
    public FragmentContextWrapper componentManager;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Read from the base context when the wrapper is made; decides whether getContext still
     * returns the wrapper once the fragment's own context is null.
     */
    public boolean injectionAllowed;
    /**
     * Guards the one-time creation of generatedComponentManager.
     */
    public final Object lock;
    /**
     * Set on first attach so the entry point is fetched once per instance, even if onAttach runs
     * again.
     */
    public boolean injected;

    public ConsentBaseFragment(int fragmentType) {
        // Example: fragmentType 2 gives fragment_policy_settings, 1 gives fragment_consent_info,
        // and 0 or any other value gives the web view layout.
        super(fragmentType == 1 ? R.layout.fragment_consent_info : fragmentType == 2 ? R.layout.fragment_policy_settings : R.layout.fragment_app_consent_web_view);
        this.fragmentType = fragmentType;
        // Starts false, so getContext returns null while the fragment has no base context and no
        // wrapper yet.
        this.injectionAllowed = false;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Makes the wrapper only on the first call; later calls keep the first wrapper and flag, so
     * the context present at that first call is the one wrapped.
     */
    public void initComponentContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            this.injectionAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as initComponentContext; the three differ only in which fragmentType branch calls
     * them.
     */
    public void initComponentContextForSettings() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            this.injectionAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void initComponentContextForPolicy() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            this.injectionAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Before attach there is no base context and the flag is still false, so null comes back;
     * otherwise the wrapper is made if needed and returned, identically in all three branches.
     */
    @Override
    public final Context getContext() {
        // Branching based on fragmentType for specific context logic
        switch (this.fragmentType) {
            case 0: { // fragment_app_consent_web_view
                FragmentContextWrapper ctx;
                if (super.getContext() == null && !this.injectionAllowed) {
                    ctx = null;
                } else {
                    initComponentContext();
                    ctx = this.componentManager;
                }
                return ctx != null ? ctx : null;
            }
            case 1: { // fragment_consent_info
                FragmentContextWrapper ctx;
                if (super.getContext() == null && !this.injectionAllowed) {
                    ctx = null;
                } else {
                    initComponentContextForSettings();
                    ctx = this.componentManager;
                }
                return ctx != null ? ctx : null;
            }
            default: { // fragment_policy_settings
                FragmentContextWrapper ctx;
                if (super.getContext() == null && !this.injectionAllowed) {
                    ctx = null;
                } else {
                    initComponentContextForPolicy();
                    ctx = this.componentManager;
                }
                return ctx != null ? ctx : null;
            }
        }
    }

    /**
     * Wraps the default factory so view models are built through the fragment's Hilt component;
     * each branch does the same.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.fragmentType) {
            case 0: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            default: {
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }

    /**
     * super.onAttach runs first so a base context exists to wrap, then the wrapper is made, then
     * the component is fetched once. The cast of this to the branch's subclass throws
     * ClassCastException if a subclass passes a fragmentType that does not match it.
     */
    @Override
    public final void onAttach(Context context) {
        switch (this.fragmentType) {
           // 0 → AppConsentWebViewFragment
            case 0: {
                super.onAttach(context);
                initComponentContext();
                if (!injected) {
                    injected = true;
                    // The cast requires the component from generatedComponent to implement this
                    // branch's entry point type.
                    PerformanceConsentEntryPoint entryPoint = (PerformanceConsentEntryPoint) generatedComponent();
                    AppConsentWebViewFragment fragment = (AppConsentWebViewFragment) this;
                    entryPoint.getClass();
                    
                }
                break;
            }
           // 1 → ConsentInfoFragment
            case 1: {
                super.onAttach(context);
                initComponentContextForSettings();
                if (!injected) {
                    injected = true;
                    FunctionalConsentEntryPoint entryPoint = (FunctionalConsentEntryPoint) generatedComponent();
                    ConsentInfoFragment fragment = (ConsentInfoFragment) this;
                    entryPoint.getClass();
                    
                }
                break;
            }
           // else → PolicySettingsFragment
            default: {
                super.onAttach(context);
                initComponentContextForPolicy();
                if (!injected) {
                    injected = true;
                    AdvertisingConsentEntryPoint entryPoint = (AdvertisingConsentEntryPoint) generatedComponent();
                    PolicySettingsFragment fragment = (PolicySettingsFragment) this;
                    entryPoint.getClass();
                }
            }
        }
        
    }

    /**
     * Clones the inflater around a new wrapper on each call, so views inflated for this fragment
     * get a fragment-bound context; unlike componentManager, this wrapper is not kept.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.fragmentType) {
            case 0: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                return inflater;
            }
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                return inflater;
            }
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(bundle);
                inflater = inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
                return inflater;
            }
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * check inside the lock stops two threads from each creating one; the manager then supplies
     * the component itself.
     */
    @Override
    public final Object generatedComponent() {
        // Branching based on fragmentType for specific return behavior
        switch (this.fragmentType) {
            case 0: { // AppConsentWebViewFragment
                if (generatedComponentManager == null) {
                    synchronized (lock) {
                        if (generatedComponentManager == null) {
                            generatedComponentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return generatedComponentManager.generatedComponent();
            }
            case 1: { // ConsentInfoFragment
                if (generatedComponentManager == null) {
                    synchronized (lock) {
                        if (generatedComponentManager == null) {
                            generatedComponentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return generatedComponentManager.generatedComponent();
            }
            default: { // PolicySettingsFragment
                if (generatedComponentManager == null) {
                    synchronized (lock) {
                        if (generatedComponentManager == null) {
                            generatedComponentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return generatedComponentManager.generatedComponent();
            }
        }
    }

    /**
     * The state check throws with the quoted message when a wrapper already exists for a different
     * activity, e.g. the same instance attached to a new activity; on first attach
     * componentManager is null and the check passes.
     */
    @Override
    public final void onAttach(Activity activity) {
        // Branching based on fragmentType for specific activity handling and generatedComponent
        switch (this.fragmentType) {
            case 0: { // AppConsentWebViewFragment
                super.onAttach(activity);
                FragmentContextWrapper ctx = this.componentManager;
                Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentContext();
                if (!injected) {
                    injected = true;
                    PerformanceConsentEntryPoint injector = (PerformanceConsentEntryPoint) generatedComponent();
                    AppConsentWebViewFragment fragment = (AppConsentWebViewFragment) this;
                    injector.getClass();
                }
                break;
            }
            case 1: { // ConsentInfoFragment
                super.onAttach(activity);
                FragmentContextWrapper ctx = this.componentManager;
                Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentContextForSettings();
                if (!injected) {
                    injected = true;
                    FunctionalConsentEntryPoint injector = (FunctionalConsentEntryPoint) generatedComponent();
                    ConsentInfoFragment fragment = (ConsentInfoFragment) this;
                    injector.getClass();
                }
                break;
            }
            default: { // PolicySettingsFragment
                super.onAttach(activity);
                FragmentContextWrapper ctx = this.componentManager;
                Preconditions.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                initComponentContextForPolicy();
                if (!injected) {
                    injected = true;
                    AdvertisingConsentEntryPoint injector = (AdvertisingConsentEntryPoint) generatedComponent();
                    PolicySettingsFragment fragment = (PolicySettingsFragment) this;
                    injector.getClass();
                }
            }
        }
        
    }
}
