/*
 * Iterable whose iterator depends on kind: 1 gives a SequenceIterator, 0 a FileTreeWalkIterator,
 * and any other value a FileTreeWalkIterator built through its byte-tagged constructor. The File
 * constructor fixes kind 0 with TOP_DOWN as config.
 */
package app.file2;

import app.iteration.Traversable;

import app.scatter.SequenceIterator;

import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.Iterator;

public final class FileTreeWalk implements Traversable {
    public final int kind;
    public final Object root;
    public final Object config;

    /**
     * config is untyped, holding the function here and a walk direction when built from a File.
     */
    public FileTreeWalk(int kind, Function1 function1, Object root) {
        this.kind = kind;
        this.root = root;
        this.config = function1;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new FileTreeWalkIterator(this);
            case 1:
                return new SequenceIterator(this);
            default:
                return new FileTreeWalkIterator(this, (byte) 0);
        }
    }

    public FileTreeWalk(File file) {
        kind = 0;
        FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
        this.root = file;
        config = direction;
    }
}
