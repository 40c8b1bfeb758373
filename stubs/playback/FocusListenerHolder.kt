// Stand-in for media3's platform audio focus listener (AudioFocusManager's listener, private in the
// library) as app.editor.DispatchRunnable kinds 5 and 10 hand it a focus change: the object it
// reports to, the focus manager (kind 5) or a platform listener (kind 10).
package playback

class FocusListenerHolder(@JvmField val target: Any?)
