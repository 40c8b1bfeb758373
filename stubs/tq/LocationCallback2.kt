// Stand-in for Huawei Location Kit's platform location listener (no registry serves the kit; the
// shrinker named it tq.LocationCallback2): the listener its native provider registers.
package tq

import android.location.LocationListener

interface LocationCallback2 : LocationListener
