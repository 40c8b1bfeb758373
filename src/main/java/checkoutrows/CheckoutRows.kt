package checkoutrows

import checkoutmodels.ActionModel
import checkoutmodels.InfoModel
import checkoutmodels.OptionModel

/** The checkout's option, info and action rows: each runs [onClick] with its model. */
class OptionRow(val onClick: (OptionModel) -> Unit)

class InfoRow(val onClick: (InfoModel) -> Unit)

class ActionRow(val onClick: (ActionModel) -> Unit)
