// Stand-in for a data binding's holder of the LiveData it observes (SwitchRunnable kind 18 binds one).
package app.binding

import androidx.lifecycle.LiveData

class ConfigurationHolder {
    var liveData: LiveData<*>? = null
        private set

    companion object {
        fun bind(holder: ConfigurationHolder, liveData: LiveData<*>?) {
            holder.liveData = liveData
        }
    }
}
