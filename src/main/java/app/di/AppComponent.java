package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.transition.n0_2;

import app.deeplink2.DeeplinkRouter;
import app.home.HomeNavigationContributor;
import app.locale.LocalizedStrings;
import app.nav.country.CountryScreenInitializer;
import app.navigation2.AppNavigator;
import app.navigation2.NavigationContributor;
import app.session.DispatchTouchEventManager;
import app.session4.CustomerSessionStore;
import app.splash.BottomNavigationStateManager;
import app.tutorial.navigation.TutorialNavigationConfigurer;
import app.ui.animation.ConflatedFlowHolder;
import app.ui.animation.FlowChannelHolder;
import app.worker2.SyncScope;

import buildinfo.BuildType;

import com.belrator.android.ui.MainActivity;

import config.FitSystemManager;

import country.CountryHelper;

import java.util.Set;

import locale.LocaleHelper;

import scope.EventDispatcher;

import app.core.AppHelpers;

import app.misc.HolderAdapter;

import app.viewmodel2.ViewModelEntryPoint;

import collect.CollectionChecks;
import collect.ImmutableKeyMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import hilt.FragmentBuilderEntryPoint;
import hilt.ViewBuilderEntryPoint;

import hilt.generated.ComponentTag;

import inject.ClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Component built from a DependencyGraph, a parent ProviderComponent and the activity.
 * Its three providers are created once per instance.
 */
public final class AppComponent implements ActivityComponent, app.gallery.ActivityInjector, app.deeplink.SuperAppListener, ViewModelEntryPoint, FragmentBuilderEntryPoint, ViewBuilderEntryPoint, ComponentTag {
    public final ProviderComponent parentComponent;
    public final DependencyGraph appModule;
    public final Activity dependencies;
    public final AppComponent self = this;
    public final Provider primaryProvider;
    public final Provider secondaryProvider;
    public final Provider tertiaryProvider;

    public AppComponent(DependencyGraph dependencyGraph, ProviderComponent providerComponent, Activity activity) {
        // Each SwitchingProvider gets a distinct index (0, 1, 2), and the index picks what that
        // provider returns. `this` is passed before appModule, parentComponent and dependencies
        // are assigned. The providers must not read those fields while they are being built, or
        // they will see null.
        this.primaryProvider = DoubleCheck.provider(new SwitchingProvider(dependencyGraph, this, 0, 0));
        this.secondaryProvider = DoubleCheck.provider(new SwitchingProvider(dependencyGraph, this, 1, 0));
        this.tertiaryProvider = DoubleCheck.provider(new SwitchingProvider(dependencyGraph, this, 2, 0));
        this.appModule = dependencyGraph;
        this.parentComponent = providerComponent;
        this.dependencies = activity;
    }

    /**
     * Builds the component of one fragment; Hilt's FragmentComponentManager calls it.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new MessagingComponent(appModule, parentComponent, self, fragment);
            }
        };
    }

    /**
     * Sets MainActivity's injected fields: the graph's singletons, the activity-scoped objects of
     * this component's providers, and the navigation contributors that build its graph.
     */
    @Override
    public final void injectActivity(MainActivity activity) {
        DependencyGraph graph = this.appModule;
        activity.localeHelper = (LocaleHelper) graph.getLocaleHelper().get();
        activity.basketManager = (SyncScope) graph.getLogSink().get();
        activity.stringResourceManager = (LocalizedStrings) graph.getHttpClientProvider().get();
        activity.buildType = (BuildType) this.primaryProvider.get();
        activity.countryHelper = (CountryHelper) graph.getCountryHelper().get();
        activity.deeplinkManager = graph.createVerifier();
        activity.dispatchTouchEventManager = (DispatchTouchEventManager) this.secondaryProvider.get();
        activity.zendeMexStateManager = (EventDispatcher) graph.getJsonProvider().get();
        activity.navigator = (AppNavigator) graph.getHttpClientFactory().get();
        activity.homeDefaultSuperAppBus = (ConflatedFlowHolder) graph.getRepositoryProvider().get();
        activity.homeTooltipBus = (FlowChannelHolder) graph.getDeviceInfoProvider().get();
        activity.fitSystemManager = (FitSystemManager) this.tertiaryProvider.get();
        activity.authManager = (CustomerSessionStore) graph.getAuthManager().get();
        activity.bottomNavigationStateManager = (BottomNavigationStateManager) graph.getClock().get();
        activity.navProviderList = Set.<NavigationContributor>of(
                new HomeNavigationContributor(),
                new TutorialNavigationConfigurer(),
                new CountryScreenInitializer());
    }

    /**
     * Builds a new map on every call. It holds 141 string keys, each mapped to TRUE. The map is
     * wrapped with AppHelpers into a HolderAdapter.
     */
    public final HolderAdapter buildEnabledKeys() {
        // 141 is the exact number of keys added below. Adding or removing a key should update this
        // size hint and the n0_2 capacity together. The check rejects only negative sizes.
        CollectionChecks.checkNonNegative(141, "expectedSize");
        n0_2 holder = new n0_2(141);
        // One shared TRUE instance serves as the value for every key.
        Boolean bool = Boolean.TRUE;
        holder.o("e00.s", bool);
        holder.o("pz.b0", bool);
        holder.o("o20.c0", bool);
        holder.o("t70.m", bool);
        holder.o("zz.g0", bool);
        holder.o("ok0.q", bool);
        holder.o("y80.j", bool);
        holder.o("uz.b0", bool);
        holder.o("xz.j", bool);
        holder.o("nd0.c", bool);
        holder.o("bd0.q0", bool);
        holder.o("wu.x", bool);
        holder.o("y10.n1", bool);
        holder.o("kc0.c0", bool);
        holder.o("m20.i", bool);
        holder.o("h20.z2", bool);
        holder.o("r20.s", bool);
        holder.o("p20.c0", bool);
        holder.o("x20.t", bool);
        holder.o("v20.a", bool);
        holder.o("q40.l0", bool);
        holder.o("x60.n", bool);
        holder.o("d60.v", bool);
        holder.o("nc0.x", bool);
        holder.o("qc0.j", bool);
        holder.o("z20.j0", bool);
        holder.o("z30.m4", bool);
        holder.o("qk0.l", bool);
        holder.o("we0.c1", bool);
        holder.o("ze0.j0", bool);
        holder.o("lg0.y", bool);
        holder.o("xc0.s", bool);
        holder.o("v00.k", bool);
        holder.o("dd0.t", bool);
        holder.o("jd0.r", bool);
        holder.o("p70.v", bool);
        holder.o("h10.n", bool);
        holder.o("i00.o0", bool);
        holder.o("j10.e0", bool);
        holder.o("qd0.u", bool);
        holder.o("g40.s", bool);
        holder.o("cf0.q", bool);
        holder.o("e40.j", bool);
        holder.o("ud0.a1", bool);
        holder.o("fe0.w", bool);
        holder.o("m80.c0", bool);
        holder.o("y60.c0", bool);
        holder.o("ie0.a0", bool);
        holder.o("ce0.y", bool);
        holder.o("yd0.b0", bool);
        holder.o("gf0.v", bool);
        holder.o("ef0.l0", bool);
        holder.o("hf0.e0", bool);
        holder.o("p80.c1", bool);
        holder.o("l00.y", bool);
        holder.o("o00.k", bool);
        holder.o("oe0.v", bool);
        holder.o("se0.w", bool);
        holder.o("qe0.t", bool);
        holder.o("ue0.q", bool);
        holder.o("kf0.j1", bool);
        holder.o("wh0.c0", bool);
        holder.o("d10.w", bool);
        holder.o("p40.t", bool);
        holder.o("p40.c0", bool);
        holder.o("g10.z", bool);
        holder.o("vf0.q0", bool);
        holder.o("sf0.r0", bool);
        holder.o("r70.a", bool);
        holder.o("e70.d", bool);
        holder.o("xf0.m", bool);
        holder.o("sf0.l1", bool);
        holder.o("zf0.i", bool);
        holder.o("bg0.u", bool);
        holder.o("s40.p", bool);
        holder.o("pq0.a0", bool);
        holder.o("w40.i0", bool);
        holder.o("a40.b0", bool);
        holder.o("b40.j", bool);
        holder.o("c40.n", bool);
        holder.o("k40.v", bool);
        holder.o("q00.d0", bool);
        holder.o("p40.y0", bool);
        holder.o("f50.u", bool);
        holder.o("r40.k", bool);
        holder.o("wk0.l0", bool);
        holder.o("wk0.n0", bool);
        holder.o("k50.f", bool);
        holder.o("i50.k", bool);
        holder.o("w50.h0", bool);
        holder.o("a60.m0", bool);
        holder.o("y50.k", bool);
        holder.o("x50.k1", bool);
        holder.o("a80.s0", bool);
        holder.o("t70.l0", bool);
        holder.o("b70.i0", bool);
        holder.o("r10.q", bool);
        holder.o("t10.b0", bool);
        holder.o("ge0.d0", bool);
        holder.o("y70.b", bool);
        holder.o("b20.f", bool);
        holder.o("f20.b0", bool);
        holder.o("gg0.b0", bool);
        holder.o("ch0.n", bool);
        holder.o("e80.s0", bool);
        holder.o("x10.n", bool);
        holder.o("fh0.q", bool);
        holder.o("hh0.q", bool);
        holder.o("jg0.b2", bool);
        holder.o("z00.v", bool);
        holder.o("t00.h0", bool);
        holder.o("sh0.w0", bool);
        holder.o("kh0.t", bool);
        holder.o("al0.d0", bool);
        holder.o("z70.k", bool);
        holder.o("ci0.m", bool);
        holder.o("d20.x", bool);
        holder.o("g80.f0", bool);
        holder.o("ji0.x", bool);
        holder.o("fi0.p0", bool);
        holder.o("mi0.x", bool);
        holder.o("nn0.v", bool);
        holder.o("oi0.h", bool);
        holder.o("w60.o", bool);
        holder.o("nf0.z", bool);
        holder.o("qh0.k", bool);
        holder.o("ri0.l0", bool);
        holder.o("el0.s", bool);
        holder.o("gl0.y", bool);
        holder.o("qf0.o", bool);
        holder.o("vi0.s", bool);
        holder.o("ph0.w", bool);
        holder.o("qh0.u0", bool);
        holder.o("uc0.o", bool);
        holder.o("i30.k", bool);
        holder.o("zi0.u", bool);
        holder.o("b00.l", bool);
        holder.o("t80.e0", bool);
        holder.o("b10.m0", bool);
        holder.o("il0.j", bool);
        holder.o("le0.n", bool);
        // From here on the keys sit in an immutable map, so nothing can be added after this point.
        ImmutableKeyMap immutableMap = holder.g();
        ClassKeyMap keyMap = new ClassKeyMap(immutableMap);
        ProviderComponent providerComponent = this.parentComponent;
        DependencyGraph dependencyGraph = this.appModule;
        // AppHelpers receives the same graph and parent component that this component holds, not
        // copies of them.
        AppHelpers helpers = new AppHelpers(10, dependencyGraph, providerComponent);
        return new HolderAdapter(keyMap, helpers, false);
    }
}
