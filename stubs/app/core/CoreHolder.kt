// Stand-in for a library's holder of the object that owns a callback (SwitchRunnable kinds 0 and 25
// read the owner: an event source, a barcode scan's state).
package app.core

class CoreHolder(var owner: Any?)
