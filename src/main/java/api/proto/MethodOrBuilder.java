package api.proto;

import com.google.protobuf.l4_2;

/**
 * Adds no members to l4_2.
 */
public interface MethodOrBuilder extends l4_2 {
}
