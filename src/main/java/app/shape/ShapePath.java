package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A piece of an outline in its own frame: a start point (a, b), an end point (c, d) and the line
 * and arc operations that lead from one to the other.
 */
public class ShapePath {

    public float a;
    public float b;
    public float c;
    public float d;
    public final List<Consumer<Path>> operations = new ArrayList<>();

    /** Starts over at (startX, startY) with no operations; the angles are not needed by lines and arcs. */
    public void e(float startX, float startY, float angle, float sweep) {
        a = startX;
        b = startY;
        c = startX;
        d = startY;
        operations.clear();
    }

    public void lineTo(float x, float y) {
        operations.add(path -> path.lineTo(x, y));
        c = x;
        d = y;
    }

    /** Adds the arc of the oval in left, top, right, bottom from startAngle over sweepAngle. */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        RectF oval = new RectF(left, top, right, bottom);
        operations.add(path -> path.arcTo(oval, startAngle, sweepAngle, false));
        double end = Math.toRadians(startAngle + sweepAngle);
        c = oval.centerX() + oval.width() / 2 * (float) Math.cos(end);
        d = oval.centerY() + oval.height() / 2 * (float) Math.sin(end);
    }

    /**
     * Applies the operations, moved by transform, to path, going on from its current point. The
     * path is taken into this frame, extended, and taken back.
     */
    public void c(Matrix transform, Path path) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        path.transform(inverse);
        for (Consumer<Path> operation : operations) {
            operation.accept(path);
        }
        path.transform(transform);
    }
}
