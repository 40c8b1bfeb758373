/*
 * Names the three standard line terminators: CR, CRLF and LF.
 */
package app.io3;

public enum LineEnding {

    CR, CRLF, LF;
}
