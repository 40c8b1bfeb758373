/*
 * A fragment ContextWrapper that hands out its own LayoutInflater, cloned into this wrapper, and
 * passes every other system service to the base context. It can be built from a context or from an
 * existing inflater, and each constructor registers a ViewLifecycleObserver on the fragment's
 * lifecycle.
 */
package hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import observers.ViewLifecycleObserver;

public final class FragmentContextWrapper extends ContextWrapper {
    public LayoutInflater inflater;
    public LayoutInflater baseInflater;

    public FragmentContextWrapper(Context context, Fragment fragment) {
        super(Objects.requireNonNull(context));
        // With no inflater supplied, getSystemService fetches one from the base context on first
        // use.
        this.baseInflater = null;
        fragment.getLifecycle().addObserver(new ViewLifecycleObserver(this));
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(Objects.requireNonNull(Objects.requireNonNull(baseInflater).getContext()));
        this.baseInflater = baseInflater;
        fragment.getLifecycle().addObserver(new ViewLifecycleObserver(this));
    }

    @Override
    public final Object getSystemService(String s) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(s)) {
            return this.getBaseContext().getSystemService(s);
        }
        // The clone is made once and cached, so later calls return the same inflater.
        if (this.inflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) this.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            // Views inflated through the clone receive this wrapper as their context.
            this.inflater = this.baseInflater.cloneInContext((Context) this);
        }
        return this.inflater;
    }
}
