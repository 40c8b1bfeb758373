// Stand-in for a shrunk Volley request subclass (outside code, not served), as
// app.scatter.MultiActionLambda (kind 17) cancels it: it is the fc.i request.
package jg

import fc.i
import fc.j_2

open class a(listener: j_2?) : i(listener)
