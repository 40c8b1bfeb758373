package app.auth3

// Collects one of the view model's flows, chosen by forkId
suspend fun AuthScopeCollector(forkId: Int, authFragment: AuthFragment ){
    // Any forkId other than 0 or 1 collects secondaryFlow; collect suspends until cancelled.
    when(forkId){
        0 ->{
            authFragment.getViewModel().primaryFlow.collect(AuthScreenSync(0,authFragment))
        }
        1 ->{
            authFragment.getViewModel().effectFlow.collect(AuthEffectHandler(authFragment))
        }
        else ->{
            authFragment.getViewModel().secondaryFlow.collect(AuthScreenSync(1,authFragment))
        }
    }
}
