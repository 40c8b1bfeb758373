// Stand-in for the navigation library's route builder parameter kind (a route argument written as a
// path segment or as a query parameter), as app.editor.MultiActionHandler (kind 3) picks it.
package routing

enum class ParamKind { PATH, QUERY }
