// Stand-in for a shrunk Compose UI node (outside code) as app.scatter.MultiActionLambda (kind 24)
// adds it to a k2.b_2 vector.
@file:Suppress("ClassName")

package u2

class n_2
