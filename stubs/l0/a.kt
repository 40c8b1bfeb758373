// Stand-in for CameraX's camera state under the shrinker's name (app.callbacks2.DispatchTask kind 17
// reads the presence source's state as it).
package l0

class a
