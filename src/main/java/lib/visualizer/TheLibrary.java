/*
 * Builds index, texel and color arrays for a triangle mesh. createIndices stitches rings of
 * stepCount vertices into a tube. It makes two triangles per ring vertex and repeats them ring
 * after ring. The quad helpers each repeat one fixed pattern per four-vertex quad. The methods
 * share no state, so callers must size the arrays consistently themselves.
 */
package lib.visualizer;

public class TheLibrary {

    /**
     * Returns cellCount * 3 indices. stepCount must be at least 1, because the ring-closing writes
     * below index back from the pattern's end.
     */
    public static short [] createIndices(int cellCount, int stepCount) {

        // create short array
        short [] _indices = new short[cellCount * 3];
        /**
         * Create Indices
         */
        // number of vertices per step
        int vertexCount = stepCount * 1;

        // indices per step: two triangles for each vertex of the step
        int cellVertex = vertexCount * 6;

        // the index pattern for one step
        int [] initialTriangleVertices = new int[cellVertex];
        // plot the triangles of one step
        int upFace = 0;
        // Each pass joins vertex u of one ring to the next ring with triangles (u, u+V, u+1+V) and
        // (u, u+1+V, u+1), where V is vertexCount.
        for (int i = 0; i < cellVertex; i += 6) {
            initialTriangleVertices[i + 0] = upFace;
            initialTriangleVertices[i + 1] = upFace + vertexCount;
            initialTriangleVertices[i + 2] = upFace + 1 + vertexCount;

            initialTriangleVertices[i + 3] = upFace;
            initialTriangleVertices[i + 4] = upFace + 1 + vertexCount;
            initialTriangleVertices[i + 5] = upFace + 1;
            upFace++;
        }

        // close the ring back to the first vertex of the step
        initialTriangleVertices[initialTriangleVertices.length - 1] = 0;
        // The last quad would point one past the ring, so these writes wrap it to the ring start.
        // With stepCount 4, the final group 3,7,8,3,8,4 becomes 3,7,4,3,4,0.
        initialTriangleVertices[initialTriangleVertices.length - 2] = vertexCount;
        initialTriangleVertices[initialTriangleVertices.length - 4] = vertexCount;

        // repeat the pattern, shifted by one step each time it wraps around
        short stepPosition = 0;
        // Copies the pattern across the whole array. If the length is not a multiple of the
        // pattern length, the final block is partial.
        for (int i = 0; i < _indices.length; i++) {
            if (i < _indices.length) {
                _indices[i] = (short)(initialTriangleVertices[i % initialTriangleVertices.length] + stepPosition * vertexCount);
            }
            // The step counter rises only after the first entry of the next block is written. That
            // entry therefore still carries the previous block's offset.
            if ((i % initialTriangleVertices.length == 0) && (i != 0)) {
                stepPosition = (short)(stepPosition + 1);
            }
        }

        // the first index of every following block starts at that step's first vertex
        int secondNumber = vertexCount;
        // Rewrites the first entry of each later block to k * vertexCount. With stepCount 4 and 48
        // indices, entry 24 goes from 0 to 4.
        for (int i = 0; i < _indices.length - initialTriangleVertices.length; i += initialTriangleVertices.length) {
            _indices[i + initialTriangleVertices.length] = (short)secondNumber;
            secondNumber += vertexCount;
        }
        return _indices;

    }


    public static short[] createQuadIndices(int quadCount) {

        // two triangles forming one quad
        short[] facesVertices = {
                0, 1, 2, 0, 2, 3,
        };

        // The array holds quadCount * 3 entries, six per quad. The bounds checks allow a partial
        // last group: quadCount 3 gives 9 entries, so the second group writes only 4,5,6.
        short[] indices = new short[quadCount * 3];
        int offset = 0;

        for (int x = 0; x < indices.length; x += facesVertices.length) {
            if (x + 0 < indices.length) {
                indices[x + 0] = (short) (facesVertices[0] + offset);
            }
            if (x + 1 < indices.length) {
                indices[x + 1] = (short) (facesVertices[1] + offset);
            }
            if (x + 2 < indices.length) {
                indices[x + 2] = (short) (facesVertices[2] + offset);
            }
            if (x + 3 < indices.length) {
                indices[x + 3] = (short) (facesVertices[3] + offset);
            }
            if (x + 4 < indices.length) {
                indices[x + 4] = (short) (facesVertices[4] + offset);
            }
            if (x + 5 < indices.length) {
                indices[x + 5] = (short) (facesVertices[5] + offset);
            }

            // Each quad uses four vertices, so quadCount 4 yields 0,1,2,0,2,3,4,5,6,4,6,7. The
            // short cast wraps offsets past 32767.
            offset += 4;

            offset = (short) offset;
        }

        return indices;
    }


    /**
     * Create texture coordinates for the quads
     */
    public static float[] createQuadTexels(int quadCount) {

        float[] texels = new float[quadCount * 2];

        float[] texArray = {0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 0.0f,
                1.0f, 1.0f};
        int index = 0;
        // Writes eight texels per step with no bounds checks. quadCount * 2 must be a multiple of
        // eight, or the last step throws.
        for (int x = 0; x < texels.length; x += 8) {

            texels[index + 0] = texArray[0];
            texels[index + 1] = texArray[1];
            texels[index + 2] = texArray[2];
            texels[index + 3] = texArray[3];
            texels[index + 4] = texArray[4];
            texels[index + 5] = texArray[5];
            texels[index + 6] = texArray[6];
            texels[index + 7] = texArray[7];

            index += 8;
        }

        return texels;
    }


    /**
     * Create Quad Colors
     */
    public static float[] createQuadColors(int quadCount) {
        float[] colors = new float[quadCount * 4];

        int index = 0;
        // x visits every element while index jumps by four, so only the first quarter of the
        // passes write. The checks skip the rest, and each vertex ends up with RGBA 1, 0.5, 0.5,
        // 0.5.
        for (int x = 0; x < colors.length; x++) {

            if (index + 0 < colors.length) {
                colors[index + 0] = 1.0f; //r
            }

            if (index + 1 < colors.length) {
                colors[index + 1] = 0.5f; //g
            }

            if (index + 2 < colors.length) {
                colors[index + 2] = 0.5f; //b
            }

            if (index + 3 < colors.length) {
                colors[index + 3] = 0.5f; //a
            }

            index += 4;
        }

        return colors;
    }

}
