// Stand-in for data binding's protected inverse listener of ViewDataBinding (the shrinker named it
// androidx.databinding.p_2 and its onChange() n(); the library keeps the class nested and protected,
// so the app's top-level listeners can't extend it; this one, in its package, can): it hands a change
// of the observed property, or of all properties, on to n(), and setBindingInverseListener takes it.
package androidx.databinding;

public abstract class p_2 extends ViewDataBinding.PropertyChangedInverseListener {

    public final int propertyId;

    public p_2(int propertyId) {
        super(propertyId);
        this.propertyId = propertyId;
    }

    public abstract void n();

    @Override
    public void onChange() {
        n();
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        if (propertyId == this.propertyId || propertyId == 0) {
            n();
        }
    }
}
