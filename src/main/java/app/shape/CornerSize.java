package app.shape;

import android.graphics.RectF;

/**
 * A corner size in pixels, the same for any bounds.
 */
public class CornerSize {

    public final float size;

    public CornerSize(float size) {
        this.size = size;
    }

    public float a(RectF bounds) {
        return size;
    }
}
