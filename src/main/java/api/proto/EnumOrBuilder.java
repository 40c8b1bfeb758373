package api.proto;

import com.google.protobuf.l4_2;

/**
 * Adds no members to l4_2.
 */
public interface EnumOrBuilder extends l4_2 {
}
