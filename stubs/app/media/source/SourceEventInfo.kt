// Stand-in for media3's load event info, handed on to a media source event listener as it is.
package app.media.source

class SourceEventInfo
