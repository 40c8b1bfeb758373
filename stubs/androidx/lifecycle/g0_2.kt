// Part of the Microsoft Clarity stand-in (see com/microsoft/clarity/Clarity.kt): the lifecycle
// library object (shrunk name) that the capture manager's posted step is handed
// (app.dispatch10.DispatchRunnable kind 4). Nothing of it is read, as Clarity records nothing here.
@file:Suppress("ClassName")

package androidx.lifecycle

class g0_2
