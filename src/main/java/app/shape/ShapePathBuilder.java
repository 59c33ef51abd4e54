/*
 * Builds an Android Path outline for a rectangle from a Material ShapeAppearanceModel, one corner
 * and one edge at a time, clockwise from the top right. buildPath first computes each corner's
 * local path and two matrices per index: one places the corner on its bounds corner, the other
 * places the following edge at that corner's end. Only then does a second pass append corner,
 * edge, corner and so on to the caller's path, because each edge needs the next corner's start.
 * Edges that overlap the placed corners go into a separate interior path, which is unioned in at
 * the end. The Path, ShapePath, Matrix and array fields are reused across calls rather than
 * allocated per build.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

public class ShapePathBuilder
{
    /**
     * Index order throughout is 0 top right, 1 bottom right, 2 bottom left, 3 top left; each
     * corner path stays in corner-local coordinates until the matching transform maps it.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * edgeTransforms[i] places the edge that follows corner i, with its origin at corner i's
     * mapped end point.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    /**
     * tempPoint, cornerPoints and edgePoints are scratch values that each step overwrites, so
     * their contents only matter right after they are filled.
     */
    public final PointF tempPoint = new PointF();
    /**
     * Holds the edges diverted by the overlap test; it is closed and unioned into the output at
     * the end of buildPath.
     */
    public final Path interiorPath = new Path();
    public final Path boundsPath = new Path();
    public final ShapePath edgePath = new ShapePath();
    public final float[] cornerPoints = new float[2];
    public final float[] edgePoints = new float[2];
    public final Path edgeCornerPath = new Path();
    public final Path intersectionPath = new Path();
    /**
     * When false, the overlap test is skipped and every edge goes straight into the output path.
     */
    public boolean clipPathEnabled = true;
    
    // Receives each corner and edge path once it has been placed on the outline.
    public interface PathCallback {
        void onCornerPathCreated(ShapePath cornerPath, Matrix transform, int index);

        void onEdgePathCreated(ShapePath edgePath, Matrix transform, int index);
    }

    public ShapePathBuilder()
    {
        for (int i = 0; i < 4; i++)
        {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Rewinds path, so its previous contents are lost; listener may be null. interpolation is
     * passed unchanged to every corner and edge treatment, and each corner size is resolved
     * against bounds.
     */
    public void buildPath(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, PathCallback listener, Path path)
    {
        path.rewind();
        this.interiorPath.rewind();
        this.boundsPath.rewind();
        // the bounds rectangle, used to clip edges that overlap the corners
        this.boundsPath.addRect(bounds, Path.Direction.CW);

        for (int  index = 0; index < 4; ++index) {
            CornerSize cornerSize = null;
            switch (index) {
                case 0:
                    cornerSize = shapeAppearance.getTopRightCornerSize();
                    break;
                case 1:
                    cornerSize = shapeAppearance.getBottomRightCornerSize();
                    break;
                case 2:
                    cornerSize = shapeAppearance.getBottomLeftCornerSize();
                    break;
                case 3:
                    cornerSize = shapeAppearance.getTopLeftCornerSize();
            }

            CornerTreatment cornerTreatment = null;
            switch (index) {
                case 0:
                    cornerTreatment = shapeAppearance.getTopRightCorner();
                    break;
                case 1:
                    cornerTreatment = shapeAppearance.getBottomRightCorner();
                    break;
                case 2:
                    cornerTreatment = shapeAppearance.getBottomLeftCorner();
                    break;
                case 3:
                    cornerTreatment = shapeAppearance.getTopLeftCorner();
            }
            
            ShapePath shapePath = this.cornerPaths[index];
            // The treatment writes a 90 degree corner into the reused ShapePath in local
            // coordinates; the transforms below place it.
            cornerTreatment.getCornerPath(shapePath, 90.0F, interpolation, cornerSize.getCornerSize(bounds));

            // One quarter turn per index: 90, 180, 270 and 360 degrees for indices 0 to 3.
            float rotation = (float)((index + 1) * 90);
            this.cornerTransforms[index].reset();

            switch (index) {
                case 0: // top right
                    tempPoint.set(bounds.right, bounds.top);
                    break;
                case 1: // bottom right
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2: // bottom left
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3: // top left
                    tempPoint.set(bounds.left, bounds.top);
            }

            this.cornerTransforms[index].setTranslate(this.tempPoint.x, this.tempPoint.y);
            // setTranslate followed by preRotate rotates a local point about the origin first and
            // then moves it onto the bounds corner.
            this.cornerTransforms[index].preRotate(rotation);

            // The point held in the corner path's end, mapped into bounds coordinates, becomes
            // the origin of this index's edge transform.
            this.cornerPoints[0] = cornerPaths[index].endX;
            this.cornerPoints[1] = cornerPaths[index].endY;
            cornerTransforms[index].mapPoints(cornerPoints);

            // With the same rotation, the edge's local x axis runs along the side that leads to
            // the next corner.
            this.edgeTransforms[index].reset();
            this.edgeTransforms[index].setTranslate(this.cornerPoints[0], this.cornerPoints[1]);
            this.edgeTransforms[index].preRotate(rotation);
        }

        // This has to be a separate pass: the edge after corner i reads corner i+1's path and
        // transform, and the edge after corner 3 reads corner 0's, so all of them must already be
        // set.
        for (int index = 0; index < 4; ++index) {
            setCornerPathAndTransform(index, listener, path);
            setEdgePathAndTransform(index, shapeAppearance, interpolation, bounds, listener, path);
        }

        path.close();
        this.interiorPath.close();
        // The union runs only when some edge was diverted, so the usual case skips a boolean path
        // operation.
        if (!interiorPath.isEmpty()) {
            path.op(interiorPath, Path.Op.UNION);
        }

    }

    private void setCornerPathAndTransform(int index, PathCallback listener, Path path) {
        this.cornerPoints[0] = this.cornerPaths[index].startX;
        this.cornerPoints[1] = this.cornerPaths[index].startY;
        this.cornerTransforms[index].mapPoints(this.cornerPoints);
        // Corner 0 opens the contour; each later corner joins with a straight line from where the
        // previous edge ended.
        if (index == 0) {
            path.moveTo(this.cornerPoints[0], this.cornerPoints[1]);
        } else {
            path.lineTo(this.cornerPoints[0], this.cornerPoints[1]);
        }

       this.cornerPaths[index].applyToPath(this.cornerTransforms[index], path);
       if (listener != null) {
           listener.onCornerPathCreated(this.cornerPaths[index], this.cornerTransforms[index], index);
       }
    }

    private void setEdgePathAndTransform(int index, ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds, PathCallback listener, Path path) {
        int nextIndex = (index + 1) % 4;
        this.cornerPoints[0] = this.cornerPaths[index].endX;
        this.cornerPoints[1] = this.cornerPaths[index].endY;
        this.cornerTransforms[index].mapPoints(this.cornerPoints);
        this.edgePoints[0] = this.cornerPaths[nextIndex].startX;
        this.edgePoints[1] = this.cornerPaths[nextIndex].startY;
        this.cornerTransforms[nextIndex].mapPoints(this.edgePoints);
        // Straight distance from this corner's end to the next corner's start, less 0.001 and
        // never negative: ends 80 apart give 79.999, and ends that coincide give 0.
        float edgeLength = Math.max((float)Math.hypot(this.cornerPoints[0] - this.edgePoints[0], this.cornerPoints[1] - this.edgePoints[1]) - 0.001F, 0.0F);
        this.cornerPoints[0] = this.cornerPaths[index].endX;
        this.cornerPoints[1] = this.cornerPaths[index].endY;
        this.cornerTransforms[index].mapPoints(this.cornerPoints);
        // Indices 1 and 3 (bottom and top edges) use the horizontal distance from the bounds
        // centre, the others the vertical one; with bounds 0 to 100 wide and the corner end at x
        // 90, that is 40.
        float centerDistance = index == 1 || index == 3 ? Math.abs(bounds.centerX() - this.cornerPoints[0]) : Math.abs(bounds.centerY() - this.cornerPoints[1]);
        // The edge starts at the local origin, which edgeTransforms[index] maps onto this corner's
        // end.
        this.edgePath.reset(0.0F, 0.0F, 270.0F, 0.0F);

        // edge after each corner: 0 right, 1 bottom, 2 left, 3 top
        (index == 1 ? shapeAppearance.getBottomEdge() : index == 2 ? shapeAppearance.getLeftEdge() : index == 3 ? shapeAppearance.getTopEdge() : shapeAppearance.getRightEdge())
                .getEdgePath(edgeLength, centerDistance, interpolation, this.edgePath);
        this.edgeCornerPath.reset();
        // The edge is first drawn alone into a scratch path so it can be tested against the two
        // corners it joins.
        this.edgePath.applyToPath(this.edgeTransforms[index], this.edgeCornerPath);
        if (this.clipPathEnabled && (this.intersectsBounds(this.edgeCornerPath, index) || this.intersectsBounds(this.edgeCornerPath, nextIndex))) {
            this.edgeCornerPath.op(this.edgeCornerPath, this.boundsPath, Path.Op.DIFFERENCE);
            this.cornerPoints[0] = this.edgePath.startX;
            this.cornerPoints[1] = this.edgePath.startY;
            this.edgeTransforms[index].mapPoints(this.cornerPoints);
            // A diverted edge starts its own contour in interiorPath at its mapped start instead
            // of continuing the main outline.
            this.interiorPath.moveTo(this.cornerPoints[0], this.cornerPoints[1]);
            this.edgePath.applyToPath(this.edgeTransforms[index], this.interiorPath);
        } else {
            this.edgePath.applyToPath(this.edgeTransforms[index], path);
        }

        if (listener != null) {
            listener.onEdgePathCreated(this.edgePath, this.edgeTransforms[index], index);
        }
    }

    /**
     * Places corner index into intersectionPath, then intersects the given path with it in place,
     * so afterwards the caller's path holds only the overlap.
     */
    public final boolean intersectsBounds(Path edge, int index) {
        this.intersectionPath.reset();
        this.cornerPaths[index].applyToPath(this.cornerTransforms[index], this.intersectionPath);
        RectF pathBounds = new RectF();
        edge.computeBounds(pathBounds, true);
        this.intersectionPath.computeBounds(pathBounds, true);
        edge.op(this.intersectionPath, Path.Op.INTERSECT);
        edge.computeBounds(pathBounds, true);
        // RectF.isEmpty is true when width or height is zero or negative, so true comes back
        // whenever the overlap has positive width and height.
        return !pathBounds.isEmpty() || pathBounds.width() > 1.0F && pathBounds.height() > 1.0F;
    }

    public static class InstanceHolder {
        /**
         * Created by class initialization the first time InstanceHolder is accessed, and shared by
         * every caller that uses it.
         */
        public static final ShapePathBuilder instance = new ShapePathBuilder();
    }
}
