package app.deeplink;

import com.belrator.android.ui.MainActivityInjector;

/**
 * The activity component's injector of MainActivity, under the name the component lists.
 */
public interface SuperAppListener extends MainActivityInjector {
}
