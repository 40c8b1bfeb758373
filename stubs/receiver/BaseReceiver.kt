// Stand-in for Huawei Location Kit's base broadcast receiver (no registry serves the kit), which
// location.cache.FileCacheStore registers and unregisters; its receivers are in src/main/java/receiver.
package receiver

import android.content.BroadcastReceiver

abstract class BaseReceiver : BroadcastReceiver()
