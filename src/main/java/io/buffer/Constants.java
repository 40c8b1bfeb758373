/*
 * Empty final class in the buffer package; it declares no members.
 */
package io.buffer;

public final class Constants {

}
