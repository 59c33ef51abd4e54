package app.corner;

import app.shape.ShapePath;

/**
 * A rounded corner. It is drawn in the frame of a top left corner: the corner point at the origin,
 * the outline coming up the y axis and leaving along the x axis.
 */
public class CornerTreatment {

    /** Resets shapePath to this corner; size 0 gives a sharp corner with no operations. */
    public void b(ShapePath shapePath, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        shapePath.e(0, radius, 180, 180 - angle);
        if (radius > 0) {
            shapePath.addArc(0, 0, 2 * radius, 2 * radius, 180, angle);
        }
    }
}
