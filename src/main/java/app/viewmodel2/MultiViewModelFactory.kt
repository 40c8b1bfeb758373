/*
 * Creates view models through one of three paths chosen by kind, with payload holding what that
 * path needs. For kind 0, a builds a fresh view model component from a component builder and the
 * request's extras. It looks the requested class up in a 141-entry map of providers keyed by class
 * name, or falls back to an assisted factory run through a creation callback taken from the
 * extras, then registers a Closeable on the result. Kind 1 matches the class against an array of
 * initializers. Any other kind builds a retained component and returns an object made from it and
 * the extras. The factory keeps no state beyond kind and payload, both fixed at construction.
 */
package app.viewmodel2

import androidx.appcompat.app.u0_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.v0_2
import androidx.transition.n0_2
import bindings.ComponentModule
import app.backnav.p_2
import di.ActivityRetainedComponentImpl
import di.SingletonComponentImpl
import di.ViewModelComponentImpl
import facet.FacetMapper
import injection.ViewModelComponentBuilder
import java.io.Closeable
import modules.ViewModelModule
import app.common3.m_2
import app.viewmodel2.e_2
import app.viewmodel2.f_2
import app.viewmodel2.g_2
import pk.t_2
import product.SimilarProductListBottomSheetFactory

class MultiViewModelFactory : e1_2 {
    // Selects the creation path: 0 = Hilt view model component, 1 = initializers, else = retained component
    val kind: Int
    /**
     * Typed as Any, but its real type must suit kind: a ViewModelComponentBuilder for 0, an array
     * of initializers for 1 and a p_2 for anything else, or the cast in a throws
     * ClassCastException.
     */
    val payload: Any

    /**
     * Lets the caller choose the path directly; nothing here checks that payload suits kind, so a
     * mismatch shows only when a is first called.
     */
    constructor(payload: Any, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /** Creates a [MultiViewModelFactory] with multiple initializers associated with this factory. */
    constructor(vararg initializers: o6.e_2<*>) {
        // The vararg array itself becomes payload. An empty call leaves no initializers, so every
        // later request fails in a.
        this.kind = 1
        this.payload = initializers
    }

    /**
     * Returns an instance for modelClass or throws; the branches differ in how they find it, and
     * the else branch does not read modelClass at all.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : b1_2> a(modelClass: Class<T>, extras: o6.d_2): T {
        when (kind) {
            0 -> {
                // Made once per call before the component, so the Closeable registered at the end
                // refers to this call's instance.
                val lifecycle = g_2()
                // Throws ClassCastException unless kind 0 was paired with a
                // ViewModelComponentBuilder.
                val builder = payload as ViewModelComponentBuilder
                // Taken from this request's extras and passed as the last constructor argument, so
                // each component gets the handle for its own request.
                val savedStateHandle: SavedStateHandle = v0_2.b(extras)
                // The builder's components are cast to their concrete Impl classes, and every
                // other argument is a new instance built with a fixed value, so each call yields a
                // separate component.
                val component = ViewModelComponentImpl(
                    builder.singletonComponent as SingletonComponentImpl,
                    builder.activityRetainedComponent as ActivityRetainedComponentImpl,
                    SimilarProductListBottomSheetFactory(0),
                    j40.a(0),
                    FacetMapper(0),
                    ViewModelModule(25),
                    ComponentModule(0),
                    j80.a(0),
                    savedStateHandle
                )
                // Fetched through gu.a.e against e_2 and then cast down to ViewModelComponentImpl,
                // which requires the returned object to be that class; its provider fields fill
                // the map below.
                val viewModelComponent = (gu.a.e(e_2::class.java, component) as e_2) as ViewModelComponentImpl
                // 141 is both the expected size given here and the capacity of the map below, and
                // equals the number of entries put into it.
                t_2.c(141, "expectedSize")
                // View model providers keyed by view model class name
                val providers = n0_2(141)
                // Keys must equal Class.name of the requested view model, because the lookup after
                // this list uses modelClass.name. Adding a view model means adding a line here and
                // raising both 141 values.
                providers.o("e00.s", viewModelComponent.e00sProvider)
                providers.o("pz.b0", viewModelComponent.pzb0Provider)
                providers.o("o20.c0", viewModelComponent.o20c0Provider)
                providers.o("t70.m", viewModelComponent.t70mProvider)
                providers.o("zz.g0", viewModelComponent.zzg0Provider)
                providers.o("ok0.q", viewModelComponent.ok0qProvider)
                providers.o("y80.j", viewModelComponent.y80jProvider)
                providers.o("uz.b0", viewModelComponent.uzb0Provider)
                providers.o("xz.j", viewModelComponent.xzjProvider)
                providers.o("nd0.c", viewModelComponent.nd0cProvider)
                providers.o("bd0.q0", viewModelComponent.bd0q0Provider)
                providers.o("wu.x", viewModelComponent.wuxProvider)
                providers.o("y10.n1", viewModelComponent.y10n1Provider)
                providers.o("kc0.c0", viewModelComponent.kc0c0Provider)
                providers.o("m20.i", viewModelComponent.m20iProvider)
                providers.o("h20.z2", viewModelComponent.h20z2Provider)
                providers.o("r20.s", viewModelComponent.r20sProvider)
                providers.o("p20.c0", viewModelComponent.p20c0Provider)
                providers.o("x20.t", viewModelComponent.x20tProvider)
                providers.o("v20.a", viewModelComponent.v20aProvider)
                providers.o("q40.l0", viewModelComponent.q40l0Provider)
                providers.o("x60.n", viewModelComponent.x60nProvider)
                providers.o("d60.v", viewModelComponent.d60vProvider)
                providers.o("nc0.x", viewModelComponent.nc0xProvider)
                providers.o("qc0.j", viewModelComponent.qc0jProvider)
                providers.o("z20.j0", viewModelComponent.z20j0Provider)
                providers.o("z30.m4", viewModelComponent.z30m4Provider)
                providers.o("qk0.l", viewModelComponent.qk0lProvider)
                providers.o("we0.c1", viewModelComponent.we0c1Provider)
                providers.o("ze0.j0", viewModelComponent.ze0j0Provider)
                providers.o("lg0.y", viewModelComponent.lg0yProvider)
                providers.o("xc0.s", viewModelComponent.xc0sProvider)
                providers.o("v00.k", viewModelComponent.v00kProvider)
                providers.o("dd0.t", viewModelComponent.dd0tProvider)
                providers.o("jd0.r", viewModelComponent.jd0rProvider)
                providers.o("p70.v", viewModelComponent.p70vProvider)
                providers.o("h10.n", viewModelComponent.h10nProvider)
                providers.o("i00.o0", viewModelComponent.i00o0Provider)
                providers.o("j10.e0", viewModelComponent.j10e0Provider)
                providers.o("qd0.u", viewModelComponent.qd0uProvider)
                providers.o("g40.s", viewModelComponent.g40sProvider)
                providers.o("cf0.q", viewModelComponent.cf0qProvider)
                providers.o("e40.j", viewModelComponent.e40jProvider)
                providers.o("ud0.a1", viewModelComponent.ud0a1Provider)
                providers.o("fe0.w", viewModelComponent.fe0wProvider)
                providers.o("m80.c0", viewModelComponent.m80c0Provider)
                providers.o("y60.c0", viewModelComponent.y60c0Provider)
                providers.o("ie0.a0", viewModelComponent.ie0a0Provider)
                providers.o("ce0.y", viewModelComponent.ce0yProvider)
                providers.o("yd0.b0", viewModelComponent.yd0b0Provider)
                providers.o("gf0.v", viewModelComponent.gf0vProvider)
                providers.o("ef0.l0", viewModelComponent.ef0l0Provider)
                providers.o("hf0.e0", viewModelComponent.hf0e0Provider)
                providers.o("p80.c1", viewModelComponent.p80c1Provider)
                providers.o("l00.y", viewModelComponent.l00yProvider)
                providers.o("o00.k", viewModelComponent.o00kProvider)
                providers.o("oe0.v", viewModelComponent.oe0vProvider)
                providers.o("se0.w", viewModelComponent.se0wProvider)
                providers.o("qe0.t", viewModelComponent.qe0tProvider)
                providers.o("ue0.q", viewModelComponent.ue0qProvider)
                providers.o("kf0.j1", viewModelComponent.kf0j1Provider)
                providers.o("wh0.c0", viewModelComponent.wh0c0Provider)
                providers.o("d10.w", viewModelComponent.d10wProvider)
                providers.o("p40.t", viewModelComponent.p40tProvider)
                providers.o("p40.c0", viewModelComponent.p40c0Provider)
                providers.o("g10.z", viewModelComponent.g10zProvider)
                providers.o("vf0.q0", viewModelComponent.vf0q0Provider)
                providers.o("sf0.r0", viewModelComponent.sf0r0Provider)
                providers.o("r70.a", viewModelComponent.r70aProvider)
                providers.o("e70.d", viewModelComponent.e70dProvider)
                providers.o("xf0.m", viewModelComponent.xf0mProvider)
                providers.o("sf0.l1", viewModelComponent.sf0l1Provider)
                providers.o("zf0.i", viewModelComponent.zf0iProvider)
                providers.o("bg0.u", viewModelComponent.bg0uProvider)
                providers.o("s40.p", viewModelComponent.s40pProvider)
                providers.o("pq0.a0", viewModelComponent.pq0a0Provider)
                providers.o("w40.i0", viewModelComponent.w40i0Provider)
                providers.o("a40.b0", viewModelComponent.a40b0Provider)
                providers.o("b40.j", viewModelComponent.b40jProvider)
                providers.o("c40.n", viewModelComponent.c40nProvider)
                providers.o("k40.v", viewModelComponent.k40vProvider)
                providers.o("q00.d0", viewModelComponent.q00d0Provider)
                providers.o("p40.y0", viewModelComponent.p40y0Provider)
                providers.o("f50.u", viewModelComponent.f50uProvider)
                providers.o("r40.k", viewModelComponent.r40kProvider)
                providers.o("wk0.l0", viewModelComponent.wk0l0Provider)
                providers.o("wk0.n0", viewModelComponent.wk0n0Provider)
                providers.o("k50.f", viewModelComponent.k50fProvider)
                providers.o("i50.k", viewModelComponent.i50kProvider)
                providers.o("w50.h0", viewModelComponent.w50h0Provider)
                providers.o("a60.m0", viewModelComponent.a60m0Provider)
                providers.o("y50.k", viewModelComponent.y50kProvider)
                providers.o("x50.k1", viewModelComponent.x50k1Provider)
                providers.o("a80.s0", viewModelComponent.a80s0Provider)
                providers.o("t70.l0", viewModelComponent.t70l0Provider)
                providers.o("b70.i0", viewModelComponent.b70i0Provider)
                providers.o("r10.q", viewModelComponent.r10qProvider)
                providers.o("t10.b0", viewModelComponent.t10b0Provider)
                providers.o("ge0.d0", viewModelComponent.ge0d0Provider)
                providers.o("y70.b", viewModelComponent.y70bProvider)
                providers.o("b20.f", viewModelComponent.b20fProvider)
                providers.o("f20.b0", viewModelComponent.f20b0Provider)
                providers.o("gg0.b0", viewModelComponent.gg0b0Provider)
                providers.o("ch0.n", viewModelComponent.ch0nProvider)
                providers.o("e80.s0", viewModelComponent.e80s0Provider)
                providers.o("x10.n", viewModelComponent.x10nProvider)
                providers.o("fh0.q", viewModelComponent.fh0qProvider)
                providers.o("hh0.q", viewModelComponent.hh0qProvider)
                providers.o("jg0.b2", viewModelComponent.jg0b2Provider)
                providers.o("z00.v", viewModelComponent.z00vProvider)
                providers.o("t00.h0", viewModelComponent.t00h0Provider)
                providers.o("sh0.w0", viewModelComponent.sh0w0Provider)
                providers.o("kh0.t", viewModelComponent.kh0tProvider)
                providers.o("al0.d0", viewModelComponent.al0d0Provider)
                providers.o("z70.k", viewModelComponent.z70kProvider)
                providers.o("ci0.m", viewModelComponent.ci0mProvider)
                providers.o("d20.x", viewModelComponent.d20xProvider)
                providers.o("g80.f0", viewModelComponent.g80f0Provider)
                providers.o("ji0.x", viewModelComponent.ji0xProvider)
                providers.o("fi0.p0", viewModelComponent.fi0p0Provider)
                providers.o("mi0.x", viewModelComponent.mi0xProvider)
                providers.o("nn0.v", viewModelComponent.nn0vProvider)
                providers.o("oi0.h", viewModelComponent.oi0hProvider)
                providers.o("w60.o", viewModelComponent.w60oProvider)
                providers.o("nf0.z", viewModelComponent.nf0zProvider)
                providers.o("qh0.k", viewModelComponent.qh0kProvider)
                providers.o("ri0.l0", viewModelComponent.ri0l0Provider)
                providers.o("el0.s", viewModelComponent.el0sProvider)
                providers.o("gl0.y", viewModelComponent.gl0yProvider)
                providers.o("qf0.o", viewModelComponent.qf0oProvider)
                providers.o("vi0.s", viewModelComponent.vi0sProvider)
                providers.o("ph0.w", viewModelComponent.ph0wProvider)
                providers.o("qh0.u0", viewModelComponent.qh0u0Provider)
                providers.o("uc0.o", viewModelComponent.uc0oProvider)
                providers.o("i30.k", viewModelComponent.i30kProvider)
                providers.o("zi0.u", viewModelComponent.zi0uProvider)
                providers.o("b00.l", viewModelComponent.b00lProvider)
                providers.o("t80.e0", viewModelComponent.t80e0Provider)
                providers.o("b10.m0", viewModelComponent.b10m0Provider)
                providers.o("il0.j", viewModelComponent.il0jProvider)
                providers.o("le0.n", viewModelComponent.le0nProvider)
                // A class missing from the map yields null rather than an error; the checks below
                // decide whether that is allowed. Example: modelClass.name "e00.s" returns the
                // e00sProvider put above.
                val provider = providers.g().get(modelClass.name) as pv0.a?
                val callbackKey = f_2.d
                // An absent key gives null; a present value must be a one-argument function or the
                // cast throws.
                val creationCallback = extras.a_3.get(callbackKey) as ((Any?) -> Any?)?
                gu.a.e(e_2::class.java, component) as e_2
                // Keyed by the Class object itself, not by its name as the provider map is.
                val assistedFactory = pk.e1_2.g.get(modelClass)
                val viewModel: b1_2
                // Only two combinations succeed. With no assisted factory there must be a provider
                // and no callback; with an assisted factory there must be a callback and no
                // provider. Example: factory null, callback null and provider found returns
                // provider.get(), while a factory together with a found provider throws
                // AssertionError.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as b1_2
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the view model
                    // itself, or the cast throws.
                    viewModel = creationCallback.invoke(assistedFactory) as b1_2
                }
                // Notify the retained lifecycle when the view model is cleared
                val closeable = Closeable { lifecycle.a() }
                // When the view model's a_3 is null, the Closeable is never registered and
                // lifecycle.a() is never reached from here.
                val impl: m_2? = viewModel.a_3
                if (impl != null) {
                    // When impl.a_3 is true, the Closeable goes straight to m_2.a instead of into
                    // the set. Otherwise it is added to impl.d while holding impl.b's monitor,
                    // which orders it against other code locking the same object.
                    if (impl.a_3) {
                        m_2.a(closeable)
                    } else {
                        // impl.b must be a j40.a and impl.d a LinkedHashSet, or these casts throw
                        // ClassCastException.
                        synchronized(impl.b as j40.a) {
                            (impl.d as LinkedHashSet<Closeable>).add(closeable)
                        }
                    }
                }
                // Unchecked cast: a mismatch between the built object and T surfaces only where
                // the caller uses the result.
                return viewModel as T
            }
            1 -> {
                // Compared as a KClass, so each initializer's class key must be the Kotlin class
                // of the request.
                val kClass = modelClass.kotlin
                val initializers = payload as Array<out o6.e_2<*>>
                // If several initializers share a class, the first in the array wins and the rest
                // are ignored.
                val initializer = initializers.firstOrNull { it.a == kClass }
                // The matching initializer is called with the extras; a null result is treated the
                // same as no match.
                val viewModel = if (initializer != null) initializer.b.invoke(extras) as b1_2? else null
                // Throws IllegalArgumentException when no initializer matched or it returned null.
                // Example: requesting a class absent from the array gives "No initializer set for
                // given class" followed by its qualified name.
                requireNotNull(viewModel) {
                    "No initializer set for given class ${kClass.qualifiedName}"
                }
                return viewModel as T
            }
            else -> {
                // A new holder is made from this request's extras on every call, with a byte 0 as
                // the second argument.
                val savedStateHandleHolder = u0_2(extras, 0.toByte())
                // payload must be a p_2 and the value fetched from it a SingletonComponentImpl, or
                // the casts throw; its singletonComponent field seeds the retained component.
                val singletonComponent = (ut.c_2.c(payload as p_2, ou0.c_2::class.java) as ou0.c_2 as SingletonComponentImpl).singletonComponent
                // A new retained component per call, so objects returned from this branch share
                // none.
                val retainedComponent = ActivityRetainedComponentImpl(singletonComponent)
                // modelClass plays no part here; whatever ou0.d_2 builds is returned as T through
                // an unchecked cast.
                return ou0.d_2(retainedComponent, savedStateHandleHolder) as T
            }
        }
    }
}
