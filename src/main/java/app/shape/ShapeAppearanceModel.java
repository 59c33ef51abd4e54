package app.shape;

import app.corner.CornerTreatment;

/**
 * The treatments and sizes of a shape's corners and edges. Unset, the corners are sharp and the
 * edges straight.
 */
public class ShapeAppearanceModel {

    /** Corner treatments: top left, top right, bottom right, bottom left. */
    public CornerTreatment a = new CornerTreatment();
    public CornerTreatment b = new CornerTreatment();
    public CornerTreatment c = new CornerTreatment();
    public CornerTreatment d = new CornerTreatment();

    /** Corner sizes, in the same order. */
    public CornerSize e = new CornerSize(0);
    public CornerSize f = new CornerSize(0);
    public CornerSize g = new CornerSize(0);
    public CornerSize h = new CornerSize(0);

    /** Edge treatments: top, right, bottom, left. */
    public EdgeTreatment i = new EdgeTreatment();
    public EdgeTreatment j = new EdgeTreatment();
    public EdgeTreatment k = new EdgeTreatment();
    public EdgeTreatment l = new EdgeTreatment();
}
