package masterpassdata

/**
 * The MasterPass repository as the merged use-case lambda reads it (app.checkout.flows
 * .MultiStepSuspendLambda kind 4): the service its token request goes to.
 */
open class MasterPassRepository(val service: Any?)
