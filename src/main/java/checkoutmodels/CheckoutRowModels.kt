package checkoutmodels

/** The models of the checkout's option, info and action rows, as their rows hand them to their taps. */
class OptionModel

class InfoModel

class ActionModel
