/*
 * Shared base fragment for the checkout, collection and tutorial screens, with behaviour chosen by
 * the kind passed to the constructor. On attach it calls the superclass first, then lazily wraps
 * the host context in a FragmentContextWrapper, then injects dependencies once. Those dependencies
 * come from a component that is itself created lazily under a lock. getContext and
 * onGetLayoutInflater hand out wrappers instead of the raw context, so lookups and inflated views
 * see the fragment's component. The subclass must match kind, because injection casts this to
 * CheckoutFragment, CollectionFragment or TutorialFragment.
 */
package app.checkout6;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belrator.android.R;

import app.analytics.fragment.BaseAnalyticsFragment;
import app.collection2.CollectionEvent;
import collection.CollectionFragment;
import components.ComponentProvider;
import app.di.DependencyGraph;
import app.di.MessagingComponent;
import locale.LocaleHelper;
import app.locale.LocalizedStrings;
import app.navigation2.AppNavigator;
import app.onboarding.OnboardingEvent;
import app.onboarding.TutorialFragment;
import app.payment2.PaymentViewModel;
import app.session.FragmentTouchObserver;
import state.ToggleState;
import analytics.AnalyticsTracker;
import app.validation.TextFieldValidator;
import app.validation2.ErrorMessageProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import hilt.FragmentContextWrapper;
import scope.EventDispatcher;

public abstract class HiltFragment extends BaseAnalyticsFragment implements ComponentProvider {
    /**
     * Created once by the ensure methods from super.getContext() and then reused. Both getContext
     * and the onAttach(Activity) check depend on it.
     */
    public FragmentContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context is
     * gone. It is read from FragmentGetContextFix once, when the wrapper is first made.
     */
    public boolean wrapperEnabled;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads without each read taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor held only while componentManager is being created.
     */
    public final Object lock;
    // 0 = checkout, 1 = collection, anything else = tutorial
    public final int kind;
    /**
     * Set before the first injection. Both onAttach overloads call injectFragment, so this flag
     * keeps the fields from being assigned a second time.
     */
    public boolean injectionDone;

    public HiltFragment(final int kind) {
        // Layout by kind: 1 gives the collection layout, 2 the tutorial layout, and every other
        // value the checkout layout.
        super(kind == 1 ? R.layout.fragment_collection : kind == 2 ? R.layout.fragment_tutorial : R.layout.fragment_checkout);
        this.kind = kind;
        wrapperEnabled = false;
        lock = new Object();
        injectionDone = false;
    }

    /**
     * Builds the wrapper only on the first call; later calls keep the old wrapper even if the base
     * context changes. super.getContext is used because the overridden getContext calls back into
     * this method and would recurse while componentContext is still null.
     */
    public void ensureCollectionContext() {
        if (componentContext == null) {
            final var baseContext = super.getContext();
            componentContext = new FragmentContextWrapper(baseContext, this);
            wrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same steps as ensureCollectionContext. The three variants differ only in which kind branch
     * calls them.
     */
    public void ensureTutorialContext() {
        if (componentContext == null) {
            final var baseContext = super.getContext();
            componentContext = new FragmentContextWrapper(baseContext, this);
            wrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureCheckoutContext() {
        if (componentContext == null) {
            final var baseContext = super.getContext();
            componentContext = new FragmentContextWrapper(baseContext, this);
            wrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Pulls each field from the component and its appModule graph. Because this is cast to the
     * concrete fragment class, a kind that does not match the subclass fails with
     * ClassCastException on first attach.
     */
    public final void injectFragment() {
        switch (kind) {
            case 0:
                if (!injectionDone) {
                    injectionDone = true;
                    // generatedComponent creates the component manager if needed, so this can be
                    // the call that first creates it.
                    HiltComponentOwner checkoutEvent = (HiltComponentOwner) generatedComponent();
                    CheckoutFragment checkoutFragment = (CheckoutFragment) this;
                    MessagingComponent messagingComponent = (MessagingComponent) checkoutEvent;
                    checkoutFragment.analyticsDelegate = messagingComponent.buildMessagingComponent();
                    DependencyGraph dependencyGraph = messagingComponent.appModule;
                    checkoutFragment.navigator = (AppNavigator) dependencyGraph.httpClientFactory.get();
                    checkoutFragment.analytics = dependencyGraph.createRepository();
                    checkoutFragment.stringResourceManager = (LocalizedStrings) dependencyGraph.httpClientProvider.get();
                    PaymentViewModel paymentViewModel = (PaymentViewModel) dependencyGraph.eventProvider.get();
                    checkoutFragment.imageLoader = (LocaleHelper) dependencyGraph.localeHelper.get();
                    checkoutFragment.analyticsTracker = (AnalyticsTracker) messagingComponent.appComponent.analyticsTrackerProvider.get();
                    checkoutFragment.paymentHandler = (EventDispatcher) dependencyGraph.jsonProvider.get();
                    checkoutFragment.dispatchTouchEventDelegate = (FragmentTouchObserver) messagingComponent.firstProvider.get();
                    // The validator is constructed here rather than taken from a provider, so each
                    // injected fragment gets its own instance.
                    checkoutFragment.dialogController = new TextFieldValidator((ErrorMessageProvider) dependencyGraph.localeProvider.get(), 4);
                }
                break;
            case 1:
                if (!injectionDone) {
                    injectionDone = true;
                    // Collection screens receive the shared navigator, analytics and strings
                    // fields, plus toggleState from settingsProvider.
                    CollectionEvent collectionEvent = (CollectionEvent) generatedComponent();
                    CollectionFragment collectionFragment = (CollectionFragment) this;
                    MessagingComponent messagingComponent = (MessagingComponent) collectionEvent;
                    collectionFragment.analyticsDelegate = messagingComponent.buildMessagingComponent();
                    DependencyGraph dependencyGraph = messagingComponent.appModule;
                    collectionFragment.navigator = (AppNavigator) dependencyGraph.httpClientFactory.get();
                    collectionFragment.analytics = dependencyGraph.createRepository();
                    collectionFragment.stringResourceManager = (LocalizedStrings) dependencyGraph.httpClientProvider.get();
                    collectionFragment.toggleState = (ToggleState) dependencyGraph.settingsProvider.get();
                }
                break;
            default:
                if (!injectionDone) {
                    injectionDone = true;
                    // Tutorial screens receive only the analytics delegate, the navigator and the
                    // analytics repository.
                    OnboardingEvent event = (OnboardingEvent) generatedComponent();
                    BaseAnalyticsFragment tutorialEvent = (TutorialFragment) this;
                    MessagingComponent messagingComponent = (MessagingComponent) event;
                    tutorialEvent.analyticsDelegate = messagingComponent.buildMessagingComponent();
                    DependencyGraph dependencyGraph = messagingComponent.appModule;
                    tutorialEvent.navigator = (AppNavigator) dependencyGraph.httpClientFactory.get();
                    tutorialEvent.analytics = dependencyGraph.createRepository();
                }
                break;
        }
    }

    @Override
    public final Context getContext() {
        switch (kind) {
            case 0:
                // Returns null only when the base context is gone and wrapperEnabled is false. For
                // example, after detach with wrapperEnabled true, the existing wrapper is still
                // returned.
                if (super.getContext() == null && !wrapperEnabled) {
                    return null;
                } else {
                    ensureCheckoutContext();
                    return componentContext;
                }
            case 1:
                if (super.getContext() == null && !wrapperEnabled) {
                    return null;
                } else {
                    ensureCollectionContext();
                    return componentContext;
                }
            default:
                if (super.getContext() == null && !wrapperEnabled) {
                    return null;
                } else {
                    ensureTutorialContext();
                    return componentContext;
                }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (kind) {
            case 0:
                // Every branch wraps the superclass factory in Hilt's fragment factory; only the
                // kind switch differs.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    @Override
    public final void onAttach(Context context) {
        switch (kind) {
            case 0:
                // super.onAttach runs first so the base context exists before the wrapper is built
                // from it, and the wrapper exists before injection reads the component.
                super.onAttach(context);
                ensureCheckoutContext();
                injectFragment();
                break;
            case 1:
                super.onAttach(context);
                ensureCollectionContext();
                injectFragment();
                break;
            default:
                super.onAttach(context);
                ensureTutorialContext();
                injectFragment();
                break;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (kind) {
            case 0:
                final var onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                // Each call makes a new wrapper around the inflater and clones the inflater with
                // it, so inflated views get the component-aware context.
                return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
            case 1:
                final var onGetLayoutInflater_ = super.onGetLayoutInflater(bundle);
                return onGetLayoutInflater_.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater_, this));
            default:
                final var layoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                // Double-checked locking: the unlocked null test skips the lock once the manager
                // exists, and the test inside the lock stops two threads from both creating one.
                if (componentManager == null) {
                    synchronized(lock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                // The manager is created once per fragment instance, and every later call returns
                // its component.
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized(lock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            default:
                if (componentManager == null) {
                    synchronized(lock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        switch (kind) {
            case 0:
                super.onAttach(activity);
                // Throws IllegalStateException if a wrapper already exists and belongs to a
                // different activity, because the wrapper is never rebuilt. A first attach passes
                // because componentContext is still null.
                Preconditions.checkState(componentContext == null
                                || FragmentComponentManager.findActivity(componentContext)
                                == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
                ensureCheckoutContext();
                injectFragment();
                break;
            case 1:
                super.onAttach(activity);
                Preconditions.checkState(componentContext == null
                                || FragmentComponentManager.findActivity(componentContext)
                                == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
                ensureCollectionContext();
                injectFragment();
                break;
            default:
                super.onAttach(activity);
                Preconditions.checkState(componentContext == null
                                || FragmentComponentManager.findActivity(componentContext)
                                == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
                ensureTutorialContext();
                injectFragment();
                break;
        }
    }
}
