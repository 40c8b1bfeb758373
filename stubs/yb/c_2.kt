// Stand-in for Compose UI's shrunk draw transform of a canvas draw scope (CanvasDrawScope's
// asDrawTransform), as app.scatter.MultiActionLambda (kind 14) reads its draw context (a_3).
@file:Suppress("ClassName")

package yb

class c_2(@JvmField val a_3: Any?)
