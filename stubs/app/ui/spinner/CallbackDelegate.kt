// Stand-in for a player SDK's callback of a scheduled load (the load, the session it serves and its kind).
package app.ui.spinner

class CallbackDelegate(val load: Any?, val session: Any?, val kind: Int)
