/*
 * Writes text as a quoted JSON string, escaping by lookup tables indexed by character code; codes
 * from 0x5d up pass through unchanged.
 */
package app.json

val escapeTable = arrayOfNulls<String>(0x5d).apply {
  for(char in 0..0x1f) {
    this[char] = with(StringBuilder()) {
      append("\\u")
      append((char shr 0xc).toHexDigit())
      append((char shr 8).toHexDigit())
      append((char shr 4).toHexDigit())
      append(char.toHexDigit())
      toString()
    }
  }

  this['"'.code   ] = "\\\""
  this['\\'.code ] = "\\\\"
  this['\t'.code] = "\\t"
  this['\b'.code] = "\\b"
  this['\n'.code] = "\\n"
  this['\r'.code] = "\\r"
  this['\u000c'.code] = "\\f"
}

/**
 * Holds 1 for controls, or the letter after the backslash in a short escape.
 */
val escapeFlags = ByteArray(0x5d).also {
  for(char in 0..0x1f)
    it[char] = 1

  it['"'.code   ] = '"'.code.toByte();
  it['\\'.code ] = '\\'.code.toByte();
  it['\t'.code] = 't'.code.toByte();
  it['\b'.code] = 'b'.code.toByte();
  it['\n'.code] = 'n'.code.toByte();
  it['\r'.code] = 'r'.code.toByte();
  it['\u000c'.code] = 'f'.code.toByte();
}

/**
 * Uses the low four bits; 10..15 map via 'W' to 'a'..'f'.
 */
fun Int.toHexDigit(): Char
  = ((if(this and 0x0f < 10) '0'.code else 'W'.code) + (this and 0x0f)).toChar()

fun java.lang.StringBuilder.appendEscaped(value: String) {
  this.append('"')
  val escapes = escapeTable
  var index = 0
  value.forEachIndexed { pos, codeChar ->
    val code = codeChar.code
    if(code < escapes.size && escapes[code] != null) {
      this.append(value, index, pos)
      this.append(escapes[code])
      index = pos + 1
    }
  }

  // index is nonzero after any escape, so zero means copy value whole.
  if(index != 0)
    this.append(value, index, value.length)
  else this.append(value)

  this.append('"')
}
