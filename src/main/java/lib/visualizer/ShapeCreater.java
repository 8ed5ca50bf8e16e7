package lib.visualizer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * The galaxy's 18 star shapes (sp1 to sp19, no sp11) and its textures. Texture i is uploaded
 * from the drawable galaxy_i; 19 to 21 are the sky layers, the others star sprites.
 */
public class ShapeCreater {

	/**
	 * Spiral2 shape number and step of sp1 to sp19, the step fitting 1200 points to about
	 * 2000 units.
	 */
	private static final float[][] SHAPES = {
			{1, 286f}, {6, 3.15e-4f}, {7, 1.52e-3f}, {8, 9.5e-4f}, {13, 1.52e-3f}, {23, 2.2e-6f},
			{24, 3.4e-6f}, {25, 1.52e-3f}, {27, 1.5e-3f}, {28, 9.6e-4f}, {30, 1.52e-3f},
			{31, 1.53e-3f}, {38, 9.6e-4f}, {42, 9.6e-4f}, {52, 2.38f}, {54, 3.13f}, {59, 2.38f},
			{61, 2.38f}};

	static Spiral2 sp1, sp2, sp3, sp4, sp5, sp6, sp7, sp8, sp9, sp10,
			sp12, sp13, sp14, sp15, sp16, sp17, sp18, sp19;

	static int[] textures = new int[44];

	Bitmap bitmap3, bitmap12, bitmap13, bitmap14, bitmap15, bitmap16,
			bitmap19, bitmap20, bitmap21, bitmap28, bitmap43;

	public void createShapes(int vertices) {
		Spiral2[] sp = new Spiral2[SHAPES.length];
		for (int i = 0; i < sp.length; i++) {
			sp[i] = new Spiral2(vertices, SHAPES[i][0], SHAPES[i][1], 1);
		}
		sp1 = sp[0]; sp2 = sp[1]; sp3 = sp[2]; sp4 = sp[3]; sp5 = sp[4]; sp6 = sp[5];
		sp7 = sp[6]; sp8 = sp[7]; sp9 = sp[8]; sp10 = sp[9]; sp12 = sp[10]; sp13 = sp[11];
		sp14 = sp[12]; sp15 = sp[13]; sp16 = sp[14]; sp17 = sp[15]; sp18 = sp[16]; sp19 = sp[17];
	}

	/**
	 * Uploads every galaxy_i drawable as texture i of the current GL context, filtered linearly.
	 */
	public void loadGLTexture(GL10 gl, Context context) {
		Resources res = context.getResources();
		Bitmap[] bitmaps = new Bitmap[textures.length];
		gl.glGenTextures(textures.length, textures, 0);
		for (int i = 0; i < textures.length; i++) {
			int id = res.getIdentifier("galaxy_" + i, "drawable", context.getPackageName());
			if (id == 0) continue;
			bitmaps[i] = BitmapFactory.decodeResource(res, id);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmaps[i], 0);
		}
		bitmap3 = bitmaps[3]; bitmap12 = bitmaps[12]; bitmap13 = bitmaps[13]; bitmap14 = bitmaps[14];
		bitmap15 = bitmaps[15]; bitmap16 = bitmaps[16]; bitmap19 = bitmaps[19]; bitmap20 = bitmaps[20];
		bitmap21 = bitmaps[21]; bitmap28 = bitmaps[28]; bitmap43 = bitmaps[43];
	}
}
