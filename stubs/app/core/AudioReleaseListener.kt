// Stand-in for ExoPlayer's audio sink listener that is told, on its handler's thread, when an audio
// track released in the background is gone (app.notification.TaskRunnable kind 3 posts to it).
package app.core

interface AudioReleaseListener
