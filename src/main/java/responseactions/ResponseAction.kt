package responseactions

import app.network.model.BaseResponse

/** The action that an answer's status code asks for: [kind] tells which (a warning to confirm, a redirect). */
class ResponseAction(val body: BaseResponse, val kind: Int)
