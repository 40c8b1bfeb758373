/*
 * Parses one shape object, possibly wrapped in an array, into ShapeData: a start vertex, a closed
 * flag and a list of cubic path segments. The object's vertex list and its in-tangent and
 * out-tangent lists are read with the given scale. Tangents are offsets that are added to their
 * vertex to give the control points of each segment. A single shared INSTANCE serves all callers,
 * since parsing keeps no state between calls.
 */
package shape;

import android.graphics.PointF;

import app.file.CardPointInfoSerializer;
import app.json.Options;
import app.alias.PointUtils;
import shape.model.ShapeData;
import shape.segment.PathSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * The index of each key is what selectName returns, so "c" maps to case 0 (closed), "v" to 1
   * (vertices), "i" to 2 (in tangents) and "o" to 3 (out tangents).
   */
  public static final Options KEYS = Options.of("c", "v", "i", "o");

  @Override public final Object parse(CardPointInfoSerializer reader, float scale) {
    // 1: the shape data is wrapped in an array
    if (reader.peek() == 1) {
      reader.beginArray();
    }
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    // closed defaults to false when "c" is absent, whereas the three lists are required.
    boolean closed = false;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(KEYS)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointListParser.parseList(reader, scale);
          break;
        case 2:
          inTangents = PointListParser.parseList(reader, scale);
          break;
        case 3:
          outTangents = PointListParser.parseList(reader, scale);
          break;
        default:
          // Unknown keys are skipped together with their values, so extra fields do not break
          // parsing.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // 2: end of the wrapping array
    if (reader.peek() == 2) {
      reader.endArray();
    }

    // A missing list is an error even when the vertex list is empty.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    if (pointsArray.isEmpty()) {
      // An empty vertex list gives an open shape at (0, 0) with no segments, even when "c" was
      // true.
      return new ShapeData(new PointF(), false, Collections.<PathSegment>emptyList());
    }

    int length = pointsArray.size();
    PointF vertex = pointsArray.get(0);
    // The capacity covers the length minus 1 open segments plus the one closing segment.
    List<PathSegment> pathSegments = new ArrayList<>(length);
    // Segment i runs from vertex i-1 to vertex i. Example: v0=(0,0), out0=(10,0), v1=(20,20),
    // in1=(0,-10) gives controls (10,0) and (20,10) and end point (20,20). Both tangent lists must
    // be at least as long as the vertex list, or get throws IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF point = pointsArray.get(i);

      int previousPointIndex = i - 1;
      PathSegment pathSegment = new PathSegment(
          PointUtils.add(pointsArray.get(previousPointIndex), outTangents.get(previousPointIndex)),
          PointUtils.add(point, inTangents.get(i)),
          point
      );
      pathSegments.add(pathSegment);
    }

    // The closing segment goes from the last vertex back to the first, using the last out tangent
    // and the first in tangent. With a single vertex it loops from that vertex to itself.
    if (closed) {
      PointF point = pointsArray.get(0);
      PathSegment pathSegment = new PathSegment(
          PointUtils.add(pointsArray.get(length - 1), outTangents.get(length - 1)),
          PointUtils.add(point, inTangents.get(0)),
          point
      );
      pathSegments.add(pathSegment);
    }

    // vertex is the start point; each segment carries only its own end point, so the path is
    // rebuilt starting from this point.
    return new ShapeData(vertex, closed, pathSegments);
  }
}
