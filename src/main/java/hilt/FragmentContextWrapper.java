package hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.j0_2;

import java.util.Objects;

import observers.ViewLifecycleObserver;

public final class FragmentContextWrapper extends ContextWrapper {
    public LayoutInflater inflater;
    public LayoutInflater baseInflater;

    /**
     * requireNonNull makes a null context fail at construction rather than on first use.
     */
    public FragmentContextWrapper(Context context, j0_2 fragment) {
        super(Objects.requireNonNull(context));
        this.baseInflater = null;
        fragment.getLifecycle().a(new ViewLifecycleObserver(this, 4));
    }

    /**
     * Keeps the given inflater, which is cloned later instead of fetching one from the base
     * context.
     */
    public FragmentContextWrapper(LayoutInflater baseInflater, j0_2 fragment) {
        super(Objects.requireNonNull(Objects.requireNonNull(baseInflater).getContext()));
        this.baseInflater = baseInflater;
        fragment.getLifecycle().a(new ViewLifecycleObserver(this, 4));
    }

    @Override
    public final Object getSystemService(String s) {
        // Only the layout inflater is intercepted. Every other service comes straight from the
        // base context.
        if (!"layout_inflater".equals(s)) {
            return this.getBaseContext().getSystemService(s);
        }
        // The clone is made once and cached. Cloning in this wrapper means inflated views receive
        // the wrapper as their context.
        if (this.inflater == null) {
            // When built from a Context, the base inflater is fetched lazily from the base context
            // here.
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) this.getBaseContext().getSystemService("layout_inflater");
            }
            this.inflater = this.baseInflater.cloneInContext((Context) this);
        }
        return this.inflater;
    }
}
