/*
 * Checks ShapePathBuilder's outline of a 200 by 100 rectangle under Robolectric's native graphics,
 * where paths, measures and regions compute real geometry. outline builds the path for one uniform
 * corner size and counts the corner and edge callbacks in created. region rasterises a path inside
 * a clip a little larger than the bounds, so membership can be probed point by point.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Region;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapePathBuilderTest {

    private final RectF bounds = new RectF(0, 0, 200, 100);
    /**
     * Index 0 counts corner callbacks and index 1 counts edge callbacks; each test gets a fresh
     * instance, so both start at zero.
     */
    private final int[] created = new int[2];

    private Path outline(float cornerSize) {
        ShapeAppearanceModel model = new ShapeAppearanceModel().withCornerSize(cornerSize);
        Path path = new Path();
        new ShapePathBuilder().buildPath(model, 1f, bounds, new ShapePathBuilder.PathCallback() {
            @Override
            public void onCornerPathCreated(ShapePath cornerPath, Matrix transform, int index) {
                created[0]++;
            }

            @Override
            public void onEdgePathCreated(ShapePath edgePath, Matrix transform, int index) {
                created[1]++;
            }
        }, path);
        return path;
    }

    private static Region region(Path path) {
        Region region = new Region();
        // The clip reaches 10 beyond each side, so the whole outline fits and nothing is trimmed.
        region.setPath(path, new Region(-10, -10, 210, 110));
        return region;
    }

    @Test
    public void roundedCornersGiveOneClosedOutline() {
        Path path = outline(20);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        assertEquals(bounds, pathBounds);

        PathMeasure measure = new PathMeasure(path, false);
        assertTrue(measure.isClosed());
        // Straight parts are 200 - 2*20 = 160 and 100 - 2*20 = 60, twice each, and the four
        // quarter arcs of radius 20 make one full circle: 440 + 125.66 ≈ 565.7, with a tolerance
        // of 2 for the curve approximation.
        assertEquals(2 * (160 + 60) + 2 * Math.PI * 20, measure.getLength(), 2);
        // false here means the outline is one single contour.
        assertFalse(measure.nextContour());

        Region region = region(path);
        assertTrue(region.contains(100, 50));
        // Points 2 px in from each corner lie outside the radius-20 arcs, so the corners really
        // are cut.
        assertFalse(region.contains(2, 2));
        assertFalse(region.contains(197, 2));
        assertFalse(region.contains(197, 97));
        assertFalse(region.contains(2, 97));
        assertEquals(4, created[0]);
        assertEquals(4, created[1]);
    }

    @Test
    public void sharpCornersGiveTheWholeRectangle() {
        Path path = outline(0);
        // A zero radius leaves the plain perimeter 2 * (200 + 100) = 600.
        assertEquals(600, new PathMeasure(path, false).getLength(), 0.5);
        Region region = region(path);
        // Points near the corners are inside, unlike in the rounded case.
        assertTrue(region.contains(1, 1));
        assertTrue(region.contains(198, 98));
    }
}
