/*
 * Holds what image loading needs: a base path that gets a trailing slash, the header map as given,
 * and the application context of the view behind the drawable callback, if it is a view.
 */
package app.image5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageSource {
    public final Context context;
    public final Map headers;
    public final String baseUrl;

    public ImageSource(Drawable.Callback callback, String str, Map map) {
        // The base path always ends with a slash unless it is empty
        if (TextUtils.isEmpty(str) || str.charAt(str.length() - 1) == '/') {
            this.baseUrl = str;
        } else {
            // For example "img" becomes "img/"; a null path passes the isEmpty check above and
            // stays null.
            this.baseUrl = str.concat("/");
        }
        this.headers = map;
        // Callbacks that are not views leave the context null.
        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext().getApplicationContext();
    }

    public static final Object lock = new Object();
}
