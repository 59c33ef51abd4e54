package app.shape;

/**
 * A straight edge.
 */
public class EdgeTreatment {

    /** Draws the edge from the path's start along its x axis for length. */
    public void b(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }
}
