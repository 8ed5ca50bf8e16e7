package lib.visualizer;

/**
 * A sphere as rings of points from pole to pole, each ring vlin points around, in the order
 * TheLibrary.createIndices(hlin, vlin) joins them: hlin cells give hlin / (2 * vlin) + 1 rings.
 * The fourth constructor argument and the second argument of create and createDetailedTexture
 * are not used.
 */
public class SphereSmooth {
	private final int rings;
	private final int ringPoints;
	private final float radius;
	private float[] vertices;
	private float[] texels;

	public SphereSmooth(int hlin, int vlin, float radius, float x) {
		this.ringPoints = vlin;
		this.rings = Math.max(2, hlin / (2 * vlin) + 1);
		this.radius = radius;
	}

	/**
	 * Builds the points with the texture spread once over the sphere.
	 */
	public void create(int detail, int x) {
		build(1);
	}

	/**
	 * Builds the points with the texture repeated detail times in each direction.
	 */
	public void createDetailedTexture(int detail, int x) {
		build(detail);
	}

	private void build(int repeat) {
		vertices = new float[rings * ringPoints * 3];
		texels = new float[rings * ringPoints * 2];
		for (int r = 0; r < rings; r++) {
			double theta = Math.PI * r / (rings - 1);
			for (int k = 0; k < ringPoints; k++) {
				double phi = 2 * Math.PI * k / ringPoints;
				int i = r * ringPoints + k;
				vertices[i * 3] = (float) (radius * Math.sin(theta) * Math.cos(phi));
				vertices[i * 3 + 1] = (float) (radius * Math.cos(theta));
				vertices[i * 3 + 2] = (float) (radius * Math.sin(theta) * Math.sin(phi));
				texels[i * 2] = repeat * (float) k / ringPoints;
				texels[i * 2 + 1] = repeat * (float) r / (rings - 1);
			}
		}
	}

	public float[] getVertices() {
		return vertices;
	}

	public float[] getTexels() {
		return texels;
	}
}
