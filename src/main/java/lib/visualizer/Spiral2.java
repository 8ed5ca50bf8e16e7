/*
 * Builds a cloud of width points for one of many parametric shapes, chosen by the number passed as
 * length, and exposes them as a flat x,y,z float array. It also builds a texel byte array with a
 * fixed 8-byte pattern per point. All the building happens in the constructor: it fills coords
 * point by point, copies coords into vertices, then calls createTexels. The getters then hand out
 * these arrays. The colour array is built by createColors, which alternates two rgb colours in 12
 * bytes per point, and getColors returns whatever that method last stored.
 */
package lib.visualizer;

import java.util.Random;

public class Spiral2 {
    /**
     * Set once from width in the constructor, it bounds both the number of rows written into
     * coords and the flattening loop.
     */
    int totalN;//number of points in the shape
    /**
     * One row of three floats per point, filled in the order the shape loop visits c.
     */
    float[][] coords;//x,y,z coordinates of each point
    float[] vertices;// flat array of all points (x, y, z of the first point, then of the second...)
    /**
     * Holds colorsLength bytes after createColors has run and is null before that.
     */
    byte[] colors;
    /**
     * Seeded from the current time in the constructor, so each instance gets a different sequence.
     */
    Random rand;
    /**
     * The 12 bytes form four rgb sets, which createColors alternates between its two colours.
     */
    int colorsLength;//12 colour bytes per point
    int texelLength;//how many bytes needed to represent texels
    /**
     * Counts the rows of coords written so far, so after the constructor it equals the number of
     * points stored.
     */
    int verticeCounter = 0;
    byte[] texels;//holding all the texels which are 0's or 1's only

    /*
     * Builds the points of the shape.
     * width is the number of points, length selects the shape formula, step scales the shape and opt is the
     * increment of the shape parameter between two points
     */
    public Spiral2(int width, double length, float step, int opt) {
        // Kept as a field so the guard in the shape loop and the flattening loop share one bound.
        this.totalN = width;
        coords = new float[width][3];//we are using xyz
        int shp = width;
        rand = new Random(System.currentTimeMillis());
        // For example, width = 100 gives 1200 colour bytes.
        colorsLength = width * 12;
        // For example, width = 100 gives 800 texel bytes, and because this is always a multiple of
        // 8 the pattern in createTexels fits exactly.
        texelLength = shp * 8;//8 texel bytes per point
        // Three floats per point, so width = 100 gives 300 floats.
        vertices = new float[width * 3];//x,y,z
        texels = new byte[(texelLength)];
        //compute the coordinates of every point for the selected shape
        double x = 0.0f, y = 0.0f, z = 0.4f;
        // This loop runs once, with i = 1, so every "i * step" factor below is step and every "i *
        // length * 0.01 * c" term is length * 0.01 * c. Shapes 2 to 5 then use a radius of step, and
        // shapes 1 and 64 shrink their radius from 5 * step as c grows.
        for (int i = 1; i < 2; i++) {
            // c takes the values 0, opt, 2*opt, ... while c < width*opt, so for a positive opt the
            // loop runs exactly width times. Because length is a double compared with ==, a value
            // such as 1.5, 35 or 63 matches no branch. In that case x, y and z keep their start
            // values and every point becomes (0, 0, 0.4).
            for (int c = 0; c < width * opt; c += opt) {
                if (length == 1) {
                    // With length = 1 the radius is (5 - 0.01*c)*step, which reaches zero at c =
                    // 500 and turns negative after that. The angle c*2*PI/50 completes one turn
                    // every 50 units of c, so with opt = 1 one turn spans 50 points. y repeats z,
                    // so the points lie in the plane y = z.
                    z = (Math.sin(c * 2 * Math.PI / 50) * (((5 - (i * length * 0.01 * c)) * step)));
                    x = (Math.cos(c * 2 * Math.PI / 50) * (((5 - (i * length * 0.01 * c)) * step)));
                    y = (Math.sin(c * 2 * Math.PI / 50) * (((5 - (i * length * 0.01 * c)) * step)));
                } else if (length == 2) {
                    // The radius is a constant step. At c = 0 the point is (step, 0, 0). tan grows
                    // very large near c = 12 and 13, where the angle is close to a quarter turn.
                    z = (Math.sin(c * 2f * Math.PI / 50) * (i * step));
                    x = (Math.cos(c * 2f * Math.PI / 50) * (i * step));
                    y = (Math.tan(c * 2f * Math.PI / 50) * (i * step));
                } else if (length == 3) {
                    // x and y are computed the same way, so every point lies in the plane x = y.
                    z = (Math.sin(c * 2f * Math.PI / 50) * (i * step));
                    x = (Math.cos(c * 2f * Math.PI / 50) * (i * step));
                    y = (Math.cos(c * 2f * Math.PI / 50) * (i * step));
                } else if (length == 4) {
                    z = (Math.sin(c * 2f * Math.PI / 50) * (i * step));
                    x = (Math.tan(c * 2f * Math.PI / 50) * (i * step));
                    y = (Math.tan(c * 2f * Math.PI / 50) * (i * step));
                } else if (length == 5) {
                    // This is shape 1 with a constant radius: y equals z, so the points form a
                    // flat circle of radius step.
                    z = (Math.sin(c * 2f * Math.PI / 50) * (i * step));
                    x = (Math.cos(c * 2f * Math.PI / 50) * (i * step));
                    y = (Math.sin(c * 2f * Math.PI / 50) * (i * step));
                } else if (length == 6) {
                    // The polynomial parts are int arithmetic that is only then scaled by step.
                    // For example, c = 2 gives z = (36 - 6)*step = 30*step, x = 15*step and y =
                    // 9*step.
                    z = (c * 9 * c - c * 3) * step;
                    x = (c * 9 - 3) * step;
                    y = (c * c * 3 - 3) * step;
                } else if (length == 7) {
                    // c*9 - c*3*c is zero at c = 0 and c = 3 and negative beyond that, so z flips
                    // sign as c grows. The radius c*step*width grows linearly with c.
                    z = (Math.sin(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 8) {
                    z = (c * 9 - c * 3 * c) * step;
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 9) {
                    // Dividing the angle by width instead of 50 makes c span one full turn over
                    // width units. With opt = 1, the whole shape is therefore one turn, with tan
                    // very large near c = width/4.
                    z = (Math.tan(c * 2f * Math.PI / width) * (c * step));
                    x = (Math.cos(c * 2f * Math.PI / width) * (c * step));
                    y = (Math.sin(c * 2f * Math.PI / width) * (c * step));
                } else if (length == 10) {
                    z = (Math.tan(c * 2f * Math.PI / width) * (c * step));
                    x = (Math.cos(c * 2f * Math.PI / width) * (c * step));
                    y = (Math.cos(c * 2f * Math.PI / width) * (c * step));
                } else if (length == 11) {
                    z = (c * 9 - c * 3 * c) * step;
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 12) {
                    z = (c * 9 - c * 3 * c) * step;
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 13) {
                    z = (Math.cos(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 14) {
                    z = (Math.tan(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 15) {
                    z = (Math.cos(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 16) {
                    z = (Math.tan(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 17) {
                    // The radius c*step grows from zero at c = 0. Here z uses cos while x and y
                    // share tan, so x always equals y.
                    z = (Math.cos(c * 2f * Math.PI / width) * (c * step));
                    x = (Math.tan(c * 2f * Math.PI / width) * (c * step));
                    y = (Math.tan(c * 2f * Math.PI / width) * (c * step));
                } else if (length == 18) {
                    z = (Math.tan(c * 2f * Math.PI / width) * (c * step));
                    x = (Math.sin(c * 2f * Math.PI / width) * (c * step));
                    y = (Math.sin(c * 2f * Math.PI / width) * (c * step));
                } else if (length == 19) {
                    z = (Math.cos(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 20) {
                    z = (Math.tan(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 21) {
                    z = (Math.sin(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 22) {
                    z = (Math.sin(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.sin(c * 2 * Math.PI / 50));
                } else if (length == 23) {
                    // c*c*c is int arithmetic and wraps once c passes 1290, because 1290 cubed is
                    // still below 2^31 but 1291 cubed is not. The radius for x and y is
                    // 1000000*step*c.
                    z = (c * c * c - c * 3 * c) * step;
                    x = (Math.sin(c * 2 * Math.PI / width) * ((1000000 * step * c)));
                    y = (Math.cos(c * 2 * Math.PI / width) * (1000000 * step * c));
                } else if (length == 24) {
                    // Only y follows a sine, with amplitude 100000*step*c. x is the int polynomial
                    // 3c^2 - 6c scaled by step, which is zero at c = 0 and c = 2.
                    z = (c * c * c - c * 3 * c) * step;
                    y = Math.sin(c * 2 * Math.PI / width) * (100000f * step * c);
                    x = ((c * c * 3 - c * 6) * step);
                } else if (length == 25) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.sin(c * 2 * Math.PI / 50));
                    x = (Math.cos(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 26) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.sin(c * 2 * Math.PI / 50));
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 27) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.sin(c * 2 * Math.PI / 50));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.sin(c * 2 * Math.PI / 50));
                } else if (length == 28) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.sin(c * 2 * Math.PI / 50);
                    x = ((c * step) * width * Math.sin(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 29) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 30) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.sin(c * 2 * Math.PI / 50));
                } else if (length == 31) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                    x = (Math.cos(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 32) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.tan(c * 2 * Math.PI / 50));
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 33) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.tan(c * 2 * Math.PI / 50));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = ((c * step) * width * Math.sin(c * 2 * Math.PI / 50));
                } else if (length == 34) {
                    z = ((c * 9 - (c * 3 * c)) * step * Math.tan(c * 2 * Math.PI / 50));
                    x = (Math.cos(c * 2 * Math.PI / 50) * ((c * step) * width));
                    y = (((c * step) * width) * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 36) {
                    // This is shape 24 with cos in place of sin for y.
                    z = (c * c * c - c * 3 * c) * step;
                    y = Math.cos(c * 2 * Math.PI / width) * (100000f * step * c);
                    x = ((c * c * 3 - c * 6) * step);
                } else if (length == 37) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.tan(c * 2 * Math.PI / 50);
                    x = ((c * step) * width * Math.sin(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 38) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50);
                    x = ((c * step) * width * Math.sin(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 42) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.sin(c * 2 * Math.PI / 50);
                    x = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 43) {
                    z = (Math.tan(c * 2 * Math.PI / 50) * ((c * 6 - (c * 3 * c)) * step));
                    x = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 44) {
                    z = (Math.sin(c * 2 * Math.PI / 50) * ((c * 6 - (c * 3 * c)) * step));
                    x = ((c * step) * width * Math.cos(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 45) {
                    z = (Math.sin(c * 2 * Math.PI / 50) * ((c * 6 - (c * 3 * c)) * step));
                    x = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 46) {
                    z = (Math.tan(c * 2 * Math.PI / 50) * ((c * 6 - (c * 3 * c)) * step));
                    x = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 47) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50);
                    x = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 48) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.sin(c * 2 * Math.PI / 50);
                    x = ((c * step) * width * Math.tan(c * 2 * Math.PI / 50));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.tan(c * 2 * Math.PI / 50));
                } else if (length == 49) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.sin(c * 2 * Math.PI / 50);
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * 9 - (c * 3 * c)) * step));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 50) {
                    z = (c * 9 - (c * 3 * c)) * step * Math.tan(c * 2 * Math.PI / 50);
                    x = (Math.tan(c * 2 * Math.PI / 50) * ((c * 9 - (c * 3 * c)) * step));
                    y = ((c * 9 - (c * 3 * c)) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 51) {
                    // z combines tan with the cubic c^3 - 3c^2 + 9c, while x and y share the
                    // radius (9c - 3c^2)*step.
                    z = (Math.tan(c * 2 * Math.PI / 50) * ((c * c * c - c * 3 * c + c * 9) * step));
                    x = (Math.sin(c * 2 * Math.PI / 50) * ((c * 9 - c * 3 * c) * step));
                    y = ((c * 9 - c * 3 * c) * step * Math.cos(c * 2 * Math.PI / 50));
                } else if (length == 53) {
                    // z rises by step for each unit of c, and x and y trace a circle of radius
                    // 10*step every 50 units. This gives a helix along z, and shape 62 computes
                    // the same points.
                    z = (c * step);
                    x = (Math.sin(c * 2f * Math.PI / 50) * ((10 * step)));
                    y = (Math.cos(c * 2f * Math.PI / 50) * ((10 * step)));
                } else if (length == 55) {
                    z = (c * step);
                    x = (Math.sin(c * 2f * Math.PI / 50) * ((10 * step)));
                    y = (Math.tan(c * 2f * Math.PI / 50) * ((10 * step)));
                } else if (length == 56) {
                    z = (c * step);
                    x = (Math.cos(c * 2f * Math.PI / 50) * ((10 * step)));
                    y = (Math.tan(c * 2f * Math.PI / 50) * ((10 * step)));
                } else if (length == 57) {
                    z = (c * step);
                    x = (Math.tan(c * 2f * Math.PI / 50) * ((10 * step)));
                    y = (Math.tan(c * 2f * Math.PI / 50) * ((10 * step)));
                } else if (length == 54) {
                    // The circle in x and y has radius 100*step, and z oscillates with an
                    // amplitude that grows as c*step.
                    z = (Math.cos(c * 2f * Math.PI / 50) * ((c * step)));
                    x = (Math.tan(c * 2f * Math.PI / 50) * ((100 * step)));
                    y = (Math.cos(c * 2f * Math.PI / 50) * ((100 * step)));
                } else if (length == 52) {
                    z = (c * step);
                    // Adding tan to sin stretches x sharply near each quarter turn, while y stays
                    // a circle of radius 10*step. Shape 58 scales the tan part by 0.3.
                    x = ((Math.sin(c * 2f * Math.PI / 50) + Math.tan(c * 2f * Math.PI / 50)) * ((10 * step)));
                    y = (Math.cos(c * 2f * Math.PI / 50) * ((10 * step)));
                } else if (length == 58) {
                    z = (c * step);
                    x = ((Math.sin(c * 2f * Math.PI / 50) + Math.tan(c * 2f * Math.PI / 50) * 0.3) * ((10 * step)));
                    y = (Math.cos(c * 2f * Math.PI / 50) * ((10 * step)));
                } else if (length == 59) {
                    // The angle 0f*... is exactly 0, so sin adds nothing to x and cos adds 3 to y.
                    // The circle of radius 100*step is therefore centred at y = 300*step.
                    x = (Math.sin(c * 2f * Math.PI / width) + Math.sin(0f * 2f * Math.PI / 50) * 3) * ((100 * step));
                    y = (Math.cos(c * 2f * Math.PI / width) + Math.cos(0f * 2f * Math.PI / 50) * 3) * ((100 * step));
                    z = (c * step);
                } else if (length == 60) {
                    // cos(0) adds 3 to x and tan(0) adds nothing to y, so the circle is centred at
                    // x = 300*step.
                    x = (Math.sin(c * 2f * Math.PI / width) + Math.cos(0f * 2f * Math.PI / 50) * 3) * ((100 * step));
                    y = (Math.cos(c * 2f * Math.PI / width) + Math.tan(0f * 2f * Math.PI / 50) * 3) * ((100 * step));
                    z = (c * step);
                } else if (length == 61) {
                    // sin(0) is 0, so this is a plain circle of radius 100*step around the z axis.
                    x = (Math.sin(c * 2f * Math.PI / width) + Math.sin(0f * 2f * Math.PI / 50) * 3) * ((100 * step));
                    y = (Math.cos(c * 2f * Math.PI / width) * ((100 * step)));
                    z = (c * step);
                } else if (length == 62) {
                    z = (c * step);
                    x = (Math.sin(c * 2f * Math.PI / 50) * ((10 * step)));
                    y = (Math.cos(c * 2f * Math.PI / 50) * ((10 * step)));
                } else if (length == 64) {
                    // With length = 64 the radius is (5 - 0.64*c)*step. For example, c = 0 gives
                    // 5*step and c = 5 gives 1.8*step, and the radius passes zero between c = 7
                    // and c = 8 (5 / 0.64 = 7.8125).
                    z = (Math.sin(c * 2f * Math.PI / 50) * ((5 - (i * length * 0.01 * c)) * step));
                    x = (Math.cos(c * 2f * Math.PI / 50) * ((5 - (i * length * 0.01 * c)) * step));
                    y = (Math.sin(c * 2f * Math.PI / 50) * ((5 - (i * length * 0.01 * c)) * step));
                }

                // Limits writes to the totalN rows of coords if the loops ever yield more than
                // width points.
                if (verticeCounter < totalN) {
                    coords[verticeCounter][0] = (float) x; //x - coordinate
                    coords[verticeCounter][1] = (float) y; //y-coordinate
                    coords[verticeCounter][2] = (float) z; //z- coordinate
                    verticeCounter++;
                }
            }
        }
        // v advances by three per point, so after the loop it equals 3*totalN.
        int v = 0;
        //convert vertices in arrays into a "vertex" array
        for (int i = 0; i < totalN; i++)//for every point
        {
            // Point i lands at indices 3i, 3i+1 and 3i+2. For example, point 2 fills indices 6, 7
            // and 8.
            vertices[v++] = coords[i][0]; //x coordinate
            vertices[v++] = coords[i][1]; //y coordinate
            vertices[v++] = coords[i][2]; //z coordinate
        }
        //fill the texel pattern
        createTexels();
    }

    /*
     * Fills the texels with a repeating pattern of 8 bytes: 0,0,1,0,0,1,1,1
     */
    //if pixel is 1 then we will display white, when it is 0, we will display black
    private final void createTexels() {
        // Each pass writes one 8-byte block, so point k owns bytes 8k to 8k+7.
        for (int i = 0; i < texelLength; i += 8) {
            // Because texelLength is a multiple of 8 and i stays at most texelLength - 8, every
            // one of these checks passes.
            if (i + 0 < texelLength)
                texels[i + 0] = 0;
            if (i + 1 < texelLength)
                texels[i + 1] = 0;
            if (i + 2 < texelLength)
                texels[i + 2] = 1;
            if (i + 3 < texelLength)
                texels[i + 3] = 0;
            if (i + 4 < texelLength)
                texels[i + 4] = 0;
            if (i + 5 < texelLength)
                texels[i + 5] = 1;
            if (i + 6 < texelLength)
                texels[i + 6] = 1;
            if (i + 7 < texelLength)
                texels[i + 7] = 1;
        }
    }

    /**
     * @return Gets the texel data for this object
     */
    public byte[] getTexels() {
        // Returns the array itself, so changes made by a caller are seen by this object.
        return texels;
    }

    /**
     * @return Gets the vertex information for this object
     */
    public float[] getVertices() {
        // Returns the array itself, laid out as x, y, z per point in the order the shape loop
        // produced the points.
        return vertices;
    }


    /**
     * Gets the colour information for this object
     */
    public byte[] getColors() {
        // Returns the field as it stands, which is null until createColors has assigned it.
        return colors;
    }

    /**
     * Creates the colour array, writing (r,g,b) sets that alternate between the two given colours.
     *
     * @param colorA Colour for the even sets
     * @param colorB Colour for the odd sets
     */
    private final void createColors(byte[] colorA, byte[] colorB) {
        // A new array is made on each call, so a second call replaces the colours rather than
        // adding to them.
        colors = new byte[colorsLength];
        int j = 0;
        // j grows by 3 per pass while i runs to colorsLength, so only the first colorsLength/3
        // passes write anything. Every later pass finds all its index checks false.
        for (int i = 0; i < colorsLength; i++) {
            // Each point has four sets, an even count, so every point gets A, B, A, B. For
            // example, with width = 1 bytes 0-2 and 6-8 come from colorA and bytes 3-5 and 9-11
            // from colorB.
            if (i % 2 == 0) {
                // These checks stop writes once j reaches colorsLength, which happens from pass
                // colorsLength/3 onwards. Each colour array must hold at least three bytes.
                if (j + 0 < colorsLength)
                    colors[j + 0] = colorA[0];
                if (j + 1 < colorsLength)
                    colors[j + 1] = colorA[1];
                if (j + 2 < colorsLength)
                    colors[j + 2] = colorA[2];
            } else {
                if (j + 0 < colorsLength)
                    colors[j + 0] = colorB[0];
                if (j + 1 < colorsLength)
                    colors[j + 1] = colorB[1];
                if (j + 2 < colorsLength)
                    colors[j + 2] = colorB[2];
            }
            // Moving j by 3 while i moves by 1 is what ties each pass to exactly one rgb set.
            j += 3;//step next set of r g b elements
        }
    }

}
