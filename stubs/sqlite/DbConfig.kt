// Stand-in for a SQLite library's database configuration (its file name and version).
package sqlite

class DbConfig(val name: String?, val version: Int)
