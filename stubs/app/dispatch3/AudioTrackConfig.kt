// Stand-in for ExoPlayer's audio track configuration, handed to the release listener with the
// released track (app.notification.TaskRunnable kind 3).
package app.dispatch3

class AudioTrackConfig
