// Stand-in for Huawei AGC crash reporting's shrunk file ordering (outside code, not served): kind 1
// orders crash files oldest first, as app.runner.BackgroundTask (kind 11) keeps the newest ten.
package com.huawei.agconnect.crash.internal;

import java.io.File;
import java.util.Comparator;

public class a implements Comparator<File> {
    private final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
