// Stand-in for a library holder of a LiveData (SwitchRunnable kind 12 stops an observer of it).
package app.state

import androidx.lifecycle.LiveData

class LiveDataHolder(val liveData: LiveData<*>)
