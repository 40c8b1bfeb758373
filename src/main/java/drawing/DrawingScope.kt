package drawing

import graphics.CanvasHolder

/** What a drawing is done on: the canvas, and the size (width and height float bits packed in a Long). */
class DrawContext(val canvas: CanvasHolder)

class DrawingScope(val drawContext: DrawContext, val size: Long)
