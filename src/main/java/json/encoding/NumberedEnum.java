/*
 * Lets an enum be written to JSON as its number instead of its name.
 */
package json.encoding;

public interface NumberedEnum {
    int getNumber();
}
