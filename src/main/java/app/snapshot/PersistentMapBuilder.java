/*
 * Mutable editing view over a PersistentHashMap; build() turns the current trie into a map, and
 * the lookup and remove overrides return null, false or the default for keys or values of other
 * types.
 */
package app.snapshot;

import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.y2_2;

import app.immutablemap.TrieMap;
import app.immutablemap.TrieMapBuilder;
import app.ownership.OwnershipToken;

/**
 * Mutable builder for {@link PersistentHashMap}.
 */
public final class PersistentMapBuilder extends TrieMapBuilder {

  /**
   * Map last built by this builder; returned again while the root node is unchanged.
   */
  public PersistentHashMap base;

  /**
   * Creates a builder for the provided base map.
   */
  public PersistentMapBuilder(TrieMap map) {
    super(map);
  }

  @Override
  public final PersistentHashMap build() {
    PersistentHashMap built;
    // Nodes are compared by identity: if no edit replaced the root, the last built map is returned
    // instead of a new one.
    if (this.node == this.base.node) {
      built = this.base;
    } else {
      // A fresh ownership token replaces the builder's own before the current node is wrapped in
      // the new map.
      ownership = new OwnershipToken();
      built = new PersistentHashMap(this.node, size);
    }

    // Remembering the result makes back-to-back build calls with no edits in between return the
    // same instance.
    this.base = built;
    return built;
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

  @Override
  public final Object remove(Object obj) {
    return !(obj instanceof s1_2) ? null :
        super.remove((s1_2) obj);
  }

}
