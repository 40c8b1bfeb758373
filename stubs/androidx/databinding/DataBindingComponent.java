// Stand-in for the interface that the data-binding compiler generates into every app that uses data
// binding (no compiler runs here). The app declares no instance binding adapters, so it has no members;
// ViewDataBinding's constructors and DataBindingUtil take it as the bindings' component.
package androidx.databinding;

public interface DataBindingComponent {
}
