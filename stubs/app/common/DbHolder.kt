// Stand-in for a library's holder of its database configuration (app.callbacks.DispatchLambda kind 11
// sets it).
package app.common

import sqlite.DbConfig

class DbHolder {
    var db: DbConfig? = null
}
