package b.b.f;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/** RxJava 2's plugins (io.reactivex.plugins.RxJavaPlugins) under the shrinker's names, as v1 calls them: a sets the error handler. */
public final class a_2 {

    private a_2() {
    }

    public static void a(Consumer<? super Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
