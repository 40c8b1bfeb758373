/*
 * Immutable trie-backed map: put derives a new map from the root node's put result, builder()
 * opens a PersistentMapBuilder on this map, and the lookup overrides turn keys or values of other
 * types into a miss instead of a cast failure.
 */
package app.snapshot;

import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.y2_2;

import app.immutablemap.TrieMap;
import app.immutablemap.TrieMapBuilder;
import app.immutablemap.TrieNode;

/**
 * Persistent map backed by a trie whose keys are {@code s1_2} and values {@code y2_2}.
 */
public final class PersistentHashMap extends TrieMap implements p1_2 {

  public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);

  public PersistentHashMap(TrieNode node, int size) {
    super(node, size);
  }

  /** Returns a map with the given entry, or this map when the trie is unchanged. */
  public final PersistentHashMap put(s1_2 key, y2_2 value) {
    int hash = key.hashCode();

    androidx.recyclerview.widget.y2_2 result =
        this.node.put(hash, key, value, 0);

    // A null result means the trie did not change, so the same instance comes back; otherwise
    // result.c is the new root and result.b is added to the size, e.g. size 3 with b of 1 gives 4.
    return result == null ? this :
        new PersistentHashMap((TrieNode) result.c, this.size + result.b);
  }

  @Override
  public final TrieMapBuilder builder() {
    PersistentMapBuilder builder = new PersistentMapBuilder(this);
    // Setting base lets the first build() return this very map when nothing was edited.
    builder.base = this;
    return builder;
  }

  @Override
  public final Object get(Object obj) {
    return !(obj instanceof s1_2) ? null :
        super.get((s1_2) obj);
  }

  @Override
  public final boolean containsKey(Object obj) {
    return !(obj instanceof s1_2) ? false :
        super.containsKey((s1_2) obj);
  }

  @Override
  public final boolean containsValue(Object obj) {
    return !(obj instanceof y2_2) ? false :
        super.containsValue((y2_2) obj);
  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    return !(key instanceof s1_2) ? defaultValue :
        super.getOrDefault((s1_2) key, (y2_2) defaultValue);
  }
}
