/*
 * Runs one of two sends on whichever thread executes it, chosen by taskId. Before each step it
 * asks CrashReporter.isIgnored about the class involved and skips the step when that returns true.
 * Any Throwable from a step is caught and passed to CrashReporter.reportCrash under that class, so
 * nothing escapes run.
 */
package app.background;

import app.crashreport.CrashReporter;
import app.events.AddressListEvent;
import app.immutable.CollectionUtils;
import connection.CardPointInfoSerializer;
import connection.ConnectionEvents;

import java.util.List;

public final class BackgroundTask implements Runnable {
    // Selects which send runs: 0 sends through AmountInfoDto, any other value through CardPointInfoSerializer.
    public final int taskId;

    public final String key;

    public final AddressListEvent callback;

    public BackgroundTask(String key, AddressListEvent callback, int taskId) {
        this.taskId = taskId;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                if (!CrashReporter.isIgnored(AmountInfoDto.class)) {
                    try {
                        AmountInfoDto.instance.send(key, callback);
                    } catch (Throwable e) {
                        CrashReporter.reportCrash(e, AmountInfoDto.class);
                    }
                }
                break;
            }
            default: {
                if (!CrashReporter.isIgnored(ConnectionEvents.class)) {
                    try {
                        // Failures while building the address list are filed under
                        // ConnectionEvents. If ConnectionEvents is ignored, this branch is skipped
                        // whole, so the card point send never happens even when
                        // CardPointInfoSerializer itself is not ignored.
                        List addresses = CollectionUtils.toList(callback);
                        if (!CrashReporter.isIgnored(CardPointInfoSerializer.class)) {
                            try {
                                // The inner catch files send failures under
                                // CardPointInfoSerializer, so they never reach the outer
                                // ConnectionEvents catch.
                                CardPointInfoSerializer.instance.send(key, 2, addresses);
                            } catch (Throwable e) {
                                CrashReporter.reportCrash(e, CardPointInfoSerializer.class);
                            }
                        }
                    } catch (Throwable e) {
                        CrashReporter.reportCrash(e, ConnectionEvents.class);
                    }
                }
                break;
            }
        }
    }
}
