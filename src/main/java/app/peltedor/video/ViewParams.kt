package app.peltedor.video

import sizing.SizeInfo

/** The resolved size of the bar under the name its settings' builder reads it by. */
typealias ViewParams = SizeInfo
