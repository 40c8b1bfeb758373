// Stand-in for the Crashlytics task continuation that holds its controller (the library's own
// class is not served): the controller whose cached reports it sends once the settings arrive.
package app.core

class ControllerHolder(@JvmField val controller: Any?)
