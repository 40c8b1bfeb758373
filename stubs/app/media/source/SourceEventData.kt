// Stand-in for media3's media load data, handed on to a media source event listener as it is.
package app.media.source

class SourceEventData
