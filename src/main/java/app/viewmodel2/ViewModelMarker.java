/*
 * Empty interface that declares no methods and extends no other type.
 */
package app.viewmodel2;

public interface ViewModelMarker {}
