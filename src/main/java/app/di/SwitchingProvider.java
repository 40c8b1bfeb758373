package app.di;

import app.address4.AddressFragmentFactory;
import app.captcha2.CaptchaDependencies;
import app.captcha2.LocationModule;
import app.locale.LanguageSettings;
import app.session.DispatchTouchEventManager;
import app.session4.CustomerSessionStore;
import app.session.FragmentTouchObserver;

import buildinfo.BuildType;

import config.FitSystemManager;

import dagger.internal.Provider;

import scanner.ScannerConfig;
import sync.ListSyncState;

import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;

/**
 * The activity and fragment components' switching provider: [id] picks the scoped object it
 * builds. For the activity: 0 its build type, 1 its touch-event manager, 2 its system-window
 * manager, 3 the captcha's inputs, 4 an analytics tracker. For a fragment: 0 the observer that registers the fragment with the activity's
 * touch-event manager, 1 the barcode screen's scan state, 2 its scanner settings.
 */
public final class SwitchingProvider implements Provider {
    public final DependencyGraph appModule;
    public final AppComponent activityComponent;
    public final MessagingComponent fragmentComponent;
    public final int id;

    public SwitchingProvider(DependencyGraph appModule, AppComponent activityComponent, int id, int unused) {
        this.appModule = appModule;
        this.activityComponent = activityComponent;
        this.fragmentComponent = null;
        this.id = id;
    }

    public SwitchingProvider(AppComponent activityComponent, MessagingComponent fragmentComponent, int id) {
        this.appModule = null;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
        this.id = id;
    }

    @Override
    public Object get() {
        if (fragmentComponent != null) {
            switch (id) {
                case 0:
                    return new FragmentTouchObserver(fragmentComponent.fragment, (DispatchTouchEventManager) activityComponent.secondaryProvider.get());
                case 1:
                    return new ListSyncState();
                case 2:
                    return new ScannerConfig();
                default:
                    throw new AssertionError(id);
            }
        }
        switch (id) {
            case 0:
                return BuildType.RELEASE;
            case 1:
                return new DispatchTouchEventManager(activityComponent.dependencies);
            case 2:
                return new FitSystemManager();
            case 3:
                return new CaptchaDependencies(Dispatchers.getIO(), (LanguageSettings) appModule.localeHelper.get(),
                        new AddressFragmentFactory(0), new LocationModule(Json.Default),
                        appModule.getComponentHolder().getContext(), (CustomerSessionStore) appModule.authManager.get());
            case 4:
                return appModule.createRepository();
            default:
                throw new AssertionError(id);
        }
    }
}
