/*
 * Renders a live wallpaper of textured point sprites whose positions morph between stored shapes,
 * drawn over optional textured background spheres. The constructor loads the shape vertex arrays,
 * per-vertex random tables and sphere buffers through initialize. onSurfaceCreated loads the
 * textures and onSurfaceChanged sets the projection; after that every onDrawFrame runs drawLT.
 * drawLT advances the rotation angles, takes alphas and sprite sizes from SettingsHandlerMG,
 * blends the two current shapes into vertexBufferLT, then lets colorsNoMusic draw the stars in the
 * style chosen by starColor and clouds draw the background. The morph counter, the colour ramp
 * direction flags and the shared sphere index and texture buffers carry over from one frame to the
 * next.
 */
package lib.visualizer;

import android.content.Context;
import android.opengl.GLU;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class GlRenderer implements GLWallpaperService.Renderer {
	
	/**
	 * Screen-height thirds set in onSurfaceChanged: upper is height/3 and lower is 2*height/3, so
	 * a height of 900 gives 300 and 600.
	 */
	int lower,upper;
	/**
	 * Morph direction. False counts morphcount up toward morphLength, and true counts it down to
	 * 0. Each flip happens right after the shape whose blend weight has reached zero is replaced.
	 */
	boolean down=false;
	/**
	 * Sprite sizes recomputed every frame in drawLT. halosize1 to halosize4 are fixed multiples of
	 * halosize that the star styles scale again for each layer.
	 */
	float coresize;
	float halosize;
	float halosize1, halosize2, halosize3, halosize4;
	/**
	 * morphcount is the current weight step of positionsM1 out of morphLength. initialize sets
	 * morphLength to 100, so one full blend in either direction takes 100 frames.
	 */
	int morphcount, morphLength;
	ShapeCreater sc;
	ColorVisualizerCosmos colorVisualizer;
	Random rand;
	/**
	 * Indices of the last random shapes given to slots M1 and M2. Each new pick for one slot is
	 * drawn so that it differs from the other slot's index.
	 */
	int chooser1, chooser2;
	/**
	 * Ramp directions for the per-vertex colour cycles in styles 42, 49 and 53. All three styles
	 * share these flags and they persist between frames, while the ramp values themselves restart
	 * at 0 on every frame.
	 */
	boolean dirRed=true;
    boolean dirGreen=false;
    boolean dirBlue=true;
	
	/**
	 * Depth of the star cloud's centre. The stars and every background layer are translated by
	 * this same amount, so they share one centre.
	 */
	float zplace=-5500;
	/**
	 * vertexBufferLT holds the blended star positions and is rewritten every frame. vertexBufferB
	 * and vertexBufferB2 are background spheres. textureBufferB and indiceBufferB are overwritten
	 * by each createSphereBackground call, so both spheres use the ones from the last call.
	 * textureBufferPoint supplies the star texture coordinates.
	 */
	FloatBuffer vertexBufferLT, vertexBufferB, vertexBufferB2, textureBufferB, textureBufferB2, textureBufferPoint;
	/**
	 * One vertex array per ShapeCreater shape. Each must hold at least
	 * SettingsHandlerMG.vertices*3 floats, because morphPositions reads that many from whichever
	 * two arrays are being blended.
	 */
	float[] thepositions0, thepositions1, thepositions2, thepositions3, thepositions4, thepositions5,
			thepositions6, thepositions7, thepositions8, thepositions9,
			thepositions11, thepositions12, thepositions13, thepositions14, thepositions15, thepositions16, thepositions17,
			thepositions18, thepositions19, thepositions20, thepositions21, thepositions22;
	/**
	 * The two shapes currently being blended. morphedPositions receives their weighted sum every
	 * frame.
	 */
	float[] positionsM1, positionsM2;
	float[] morphedPositions;
	/**
	 * Rotation angles in degrees, moved each frame by backgroundSpeed. angle, mangle2 and mangle3
	 * spin the background layers in clouds.
	 */
	float mangle, mangle2, mangle3, angle;
	/**
	 * Alphas for the halo, extra halo and core sprite layers. setAlphasNoMusic derives them from
	 * ttransparensAdjuster before each frame's drawing.
	 */
	float alphaCore, alphaHalo, alphaExtraHalo;
	double aB, aM, aT, totalB, totalM, totalT;
	/**
	 * Constant, linear and quadratic coefficients for GL point distance attenuation. They are
	 * passed again after every size change, so sprites shrink with eye distance.
	 */
	float[] spriteDistAtt={1,19,.005f};
	/**
	 * Per-vertex random buckets filled once by iniTextureNumbers. The star styles read them by
	 * vertex index, so each star keeps its colour or texture from frame to frame.
	 */
	int[] colorNumbers, colorNumbers2, colorNumbers3, textureNumbers0, textureNumbers2, textureNumbers3;
	short []indicesb;
	ShortBuffer indiceBufferB;
	double times=0;
	
	int equalizerSteps=5;
	float xplace=0;
	float start=0;
	/**
	 * Per-band levels for the five equalizer steps. A colour function multiplies rms[i] by
	 * normalizers[i] to get a channel value.
	 */
	float[] rms;
	float[] top;
	float[] normalizers;
	/**
	 * Colour channels written by the music colour functions. lots, lots2 and yellowToRed read the
	 * previous red before writing, so their results depend on the order of calls.
	 */
	float red=0,green=0,blue=0;
	/**
	 * averagesize is the mean of the surface width and height. rcounter gates checkForChange,
	 * which only fires once rcounter is above 100.
	 */
	int averagesize, averagesizeAdjusted, rcounter=0;
	/**
	 * Scripted colour scheme sequence for musicColorsVideo, indexed by changeCounter.
	 */
	int[] videoColorChooser;
	/**
	 * Set by checkForChange and cleared by the music colour choosers when they pick a new scheme.
	 */
	boolean change=false;
	int musicChooser=6;
	/**
	 * shapeFixedCounter steps through chooseShapePic while video is on. changeCounter counts
	 * colour changes and indexes videoColorChooser.
	 */
	int shapeFixedCounter, changeCounter;
	int hightreble=0;
	int lowtreble=0;
	int mid=0;
	int lightbass=0;
	int deepbass=0;
	/**
	 * The surface size is static, so every renderer instance shares it and it holds the last size
	 * any of them saw.
	 */
	static int thewidth,theheight;
	/**
	 * When true, the shapes follow the fixed chooseShapePic order before the code falls back to
	 * random picks.
	 */
	boolean video=true;
	int oldmusicChooser;
	/**
	 * Scale for sprite sizes, relative to a surface whose average side is 1040 pixels.
	 */
	float spriteCorrection;
	float oldrms1,oldrms2, mlInv;
	float rmsAlfa;
	private Context context;
	
	/**
	 * Builds the renderer. initialize runs before rms, top and normalizers are allocated, so
	 * initialize must not touch those arrays.
	 */
	public GlRenderer(Context c, ShapeCreater sc) {
		this.context=c;
		this.sc=sc;
		shapeFixedCounter=1;
		// Seeded from the clock, so the random shape, texture and colour picks differ between
		// runs.
		rand=new Random(System.currentTimeMillis());
		colorVisualizer= new ColorVisualizerCosmos(rand, 120,25);
		initialize();
        rms=new float[equalizerSteps];
        top=new float[equalizerSteps];
        normalizers=new float[equalizerSteps];
        videoColorChooser=new int[9];
        setVideoColors();
        initnormalizers();
    }
		
		/**
		 * Caches the shape arrays, allocates the blend storage and the star vertex buffer, picks
		 * the first two shapes, and builds the per-vertex tables and the point and background
		 * buffers. morphedPositions and the per-vertex tables are sized from
		 * SettingsHandlerMG.vertices at this moment. Later drawing indexes them by the current
		 * value, so that count must not grow afterwards.
		 */
		private void initialize(){
			thepositions0 = ShapeCreater.sp1.getVertices();
			thepositions1 =  ShapeCreater.sp2.getVertices();
			thepositions2 =  ShapeCreater.sp3.getVertices();
			thepositions3 =  ShapeCreater.sp4.getVertices();
			thepositions4 =  ShapeCreater.sp5.getVertices();
			thepositions5 =  ShapeCreater.sp6.getVertices();
			thepositions6 =  ShapeCreater.sp7.getVertices();
			thepositions7 =  ShapeCreater.sp8.getVertices();
			thepositions8 =  ShapeCreater.sp9.getVertices();
			thepositions9 =  ShapeCreater.sp10.getVertices();
			// Chooser index 10 in chooseShape1 and chooseShape2 maps to thepositions18, so these
			// arrays are not addressed by their number.
			thepositions11 =  ShapeCreater.sp12.getVertices();
			thepositions12 =  ShapeCreater.sp13.getVertices();
			thepositions13 =  ShapeCreater.sp14.getVertices();
			thepositions14 = ShapeCreater.sp15.getVertices();
			thepositions15 =  ShapeCreater.sp16.getVertices();
			thepositions16 =  ShapeCreater.sp17.getVertices();
			thepositions17 =  ShapeCreater.sp18.getVertices();
			thepositions18 =  ShapeCreater.sp19.getVertices();
			
			// Three floats per vertex, x, y and z. morphPositions fills every entry each frame.
			morphedPositions=new float[SettingsHandlerMG.vertices*3];
			
			// Direct buffer in native byte order, at 4 bytes per float. Its capacity is the length
			// of thepositions9, which must be at least morphedPositions.length, because
			// morphPositions writes the whole blend into it every frame.
			ByteBuffer bb = ByteBuffer.allocateDirect(thepositions9.length*4);
			bb.order(ByteOrder.nativeOrder());
			vertexBufferLT = bb.asFloatBuffer();
			vertexBufferLT.put(thepositions9);
			vertexBufferLT.position(0);
			
			// With video on, the random picks still run so that chooser1 and chooser2 get values.
			// The fixed picture order then replaces both shapes: picture 1 goes in slot M1 and
			// picture 0 in slot M2.
			if (video) {
				positionsM1 = chooseShape1();
				positionsM2 = chooseShape2();
				positionsM1 = chooseShapePic(1);
				positionsM2 = chooseShapePic(0);
			} else {
				positionsM1 = chooseShape1();
				positionsM2 = chooseShape2();
			}
			
			// morphcount starts at 0, so the first frame shows positionsM2 alone and the blend
			// climbs toward positionsM1. mlInv turns the per-step division into a multiply, 1/100
			// here.
			morphLength=100;
			mlInv=1.0f/morphLength;
			iniTextureNumbers();
			// Only the texture coordinates of this sphere are kept, in textureBufferPoint.
			int texsize=850;
			createPointTexture(texsize, 0);
			// Two background spheres. The first uses the plain layout at radius 4850. The second
			// is 10 units larger with detail 84, and its texture coordinates and indices overwrite
			// the first's in the shared fields.
			int wr=4850;
			vertexBufferB=createSphereBackground(wr, 0);
			int detail=84;
			wr+=10;
			vertexBufferB2=createSphereBackground(wr, detail);
			
			musicChooser=6;
			change=false;
		}
		
		/**
		 * Per-band gains for the five equalizer bands, applied as normalizers[i]*rms[i] in the
		 * colour functions.
		 */
		private void initnormalizers(){
			normalizers[0]=.012464f; 
			normalizers[1]=.0100960005f;
			normalizers[2]=.014928001f;
			normalizers[3]=.041824f;
			normalizers[4]=.03584f;		
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			sc.loadGLTexture(gl, context);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
		  
			gl.glClearDepthf(1.0f);
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		}
		
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			if(height == 0) { 						//Prevent A Divide By Zero By
				height = 1; 						//Making Height Equal One
			}
			// Thirds of the height; for example, a height of 1920 gives 640 and 1280.
			upper=height/3;
			lower=height*2/3;
			thewidth=width;
			theheight=height;
			// Example: a 1080 by 1920 surface gives averagesize 1500 and spriteCorrection of about
			// 1.44, so sprites come out about 44% larger than on a surface averaging 1040.
			averagesize= (thewidth+theheight)/2;
			spriteCorrection=averagesize/1040f;
			gl.glViewport(0, 0, width, height);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// 45-degree vertical field of view with near plane 3. The far plane at 88000 keeps the
			// far side of the background spheres, about 5500 plus a radius of about 4860, inside
			// the frustum.
			GLU.gluPerspective(gl, 45.0f, (float)width / (float)height, 3.0f, 88000.0f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}
		
		@Override
		public void onDrawFrame(GL10 gl) {
			// Each frame starts from a cleared buffer and an identity modelview, because drawLT
			// and clouds translate relative to it.
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			gl.glLoadIdentity();
			
				drawLT(gl);		
			}

		/**
		 * Order matters here. setAlphasNoMusic must run before colorsNoMusic reads the alphas.
		 * morphPositions must refill vertexBufferLT before GL is pointed at it, and the sprite
		 * sizes must be computed before colorsNoMusic uses them. Stars are drawn first and the
		 * background after. The client states enabled here are disabled at the end, except that
		 * clouds enables the texture-coordinate array, which stays enabled into later frames.
		 */
		public void drawLT(GL10 gl) {
			// The angles grow or shrink without bound, which glRotatef accepts. For example,
			// backgroundSpeed 10 adds 1.07 degrees per frame to angle and takes 1.12 from mangle.
			angle=(float) (angle+SettingsHandlerMG.backgroundSpeed*.107);
			mangle=(float) (mangle-SettingsHandlerMG.backgroundSpeed*.112);
			mangle2=(float) (mangle2-SettingsHandlerMG.backgroundSpeed*.092);
			mangle3=(float) (mangle3-SettingsHandlerMG.backgroundSpeed*.04);
			setAlphasNoMusic();
			GL11 g11=((GL11)gl);
			g11.glEnable(GL10.GL_TEXTURE_2D);
			g11.glEnable(GL11.GL_POINT_SPRITE_OES);
			g11.glEnableClientState(GL11.GL_POINT_SIZE_ARRAY_BUFFER_BINDING_OES);
			g11.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			// Coordinate replace has GL generate texture coordinates across each point sprite, so
			// every sprite shows its whole texture.
			g11.glTexEnvf(GL11.GL_POINT_SPRITE_OES, GL11.GL_COORD_REPLACE_OES, GL10.GL_TRUE);
			
			morphPositions();
			g11.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLT);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferPoint); 
			// Moves the modelview to the cloud centre. All star passes in colorsNoMusic draw
			// relative to this translation.
			g11.glTranslatef(xplace, 0.0f, zplace);
			// With sizeAdjust 0, the settings are scaled by the screen factor. Any other value
			// uses them as raw pixel sizes.
			if (SettingsHandlerMG.sizeAdjust==0) {
				halosize=SettingsHandlerMG.pointSizeAdjuster*spriteCorrection;
				coresize=SettingsHandlerMG.pointSizeCore*spriteCorrection;
			} else {
				halosize=SettingsHandlerMG.pointSizeAdjuster;
				coresize=SettingsHandlerMG.pointSizeCore;
			}
			// Fixed ratios of halosize; for example, halosize 10 gives 3.18, 12.23, 19.9 and 39.8.
			halosize1=halosize*.318f;
			halosize2=halosize*1.223f;
			halosize3=halosize*1.99f;
			halosize4=halosize*3.98f;
			// Fade threshold 0 and minimum size .001 let far sprites shrink almost to nothing
			// instead of being held at a larger size.
			g11.glPointParameterf(GL11.GL_POINT_FADE_THRESHOLD_SIZE, 0);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MIN, .001f);
			colorsNoMusic(gl);
			
			// Background 7 skips the sphere layers entirely, and values without a matching branch
			// in clouds draw no layer.
			if (SettingsHandlerMG.background!=7) clouds(gl);
			
			g11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			g11.glDisable(GL11.GL_POINT_SPRITE_OES);
			g11.glDisableClientState(GL11.GL_POINT_SIZE_ARRAY_BUFFER_BINDING_OES);
			g11.glDisable(GL10.GL_TEXTURE_2D);
			
		
		}
	
		/**
		 * Draws the stars in the style selected by starColor. Each style paints two or three
		 * layered passes over the same vertices, such as a wide faint halo, sometimes an extra
		 * halo, then a small core. Each pass sets the colour, the point size, an equal maximum
		 * size and the attenuation, then binds a texture and draws. A pass either draws all points
		 * in one call or loops per vertex to vary the bound texture or colour. A starColor with no
		 * branch draws no stars.
		 */
		private void colorsNoMusic(GL10 gl) {
			
			if (SettingsHandlerMG.starColor==3) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize1*10);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*10);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  {
					// A fresh draw for each vertex on every frame, so textures change from frame
					// to frame. Only buckets 0 to 5 bind a texture; any other bucket leaves the
					// earlier binding in place.
					int randomcolor=(RandomLibrary.Intervall(rand, 0, 60)/10);
					if (randomcolor==0) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
					else if (randomcolor==1) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[9]);
					else if (randomcolor==2) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
					else if (randomcolor==3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[3]);
					else if (randomcolor==4) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[8]);
					else if (randomcolor==5) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[5]);
					// One point per call, so that each vertex is drawn with the texture just bound
					// for it.
					g11.glDrawArrays(GL10.GL_POINTS, i, 1);
					
				}
				
				g11.glColor4f(1, 1, 1, alphaCore);
				g11.glPointSize(halosize1*2);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*2);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
					int randomcolor=(RandomLibrary.Intervall(rand, 0, 60)/10);
					if (randomcolor==0)g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[1]);
					else if (randomcolor==1) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[6]);
					else if (randomcolor==2) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[10]);
					else if (randomcolor==3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[11]);
					else if (randomcolor==4) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[4]);
					else if (randomcolor==5) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[12]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1);
				}
			
			  }
			else if (SettingsHandlerMG.starColor==4) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize );
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize1*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[6]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
				
			}else if (SettingsHandlerMG.starColor==5) {
				GL11 g11=((GL11)gl);
				g11.glPointSize(halosize1*9);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*9);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);


				for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
					g11.glColor4f(1, 1, 1,  alphaHalo);//white
					// Unlike style 3, the buckets come from textureNumbers0, which is filled once,
					// so each star keeps the same halo texture.
					int randomcolor= textureNumbers0[i];
					if (randomcolor==0) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
					else if (randomcolor==1) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[9]);
					else if (randomcolor==2) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
					else if (randomcolor==3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[3]);
					else if (randomcolor==4) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[8]);
					else if (randomcolor==5) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[5]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1);

				}
				
				g11.glPointSize(halosize1*1.5f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*1.5f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glColor4f(1, 1, 1,  alphaCore);//white
				
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
					// The core pass reads textureNumbers2, which is independent of
					// textureNumbers0, so a star's halo and core textures vary separately.
					int randomcolor= textureNumbers2[i];
					if (randomcolor==0)g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[1]);
					else if (randomcolor==1) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[6]);
					else if (randomcolor==2) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[10]);
					else if (randomcolor==3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[11]);
					else if (randomcolor==4) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[4]);
					else if (randomcolor==5) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[12]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1);
				}

			}
			else if (SettingsHandlerMG.starColor==10) {
				// r is 1 here, so palette entries 1 and 3 both draw white, and entries 2 and 4
				// both draw (1, 0, 1).
				float r=1;
				GL11 g11=((GL11)gl);

				g11.glPointSize(halosize*2.4f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*2.4f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
				{
					// Entries 0 to 7 pick a colour. Any other bucket sets no colour, so the vertex
					// keeps the colour of the vertex drawn before it.
					if (colorNumbers[i]==0)g11.glColor4f(1, 1, 0,  alphaHalo);//yellow
					else if (colorNumbers[i]==1)  g11.glColor4f(r, r, 1,  alphaHalo);
					else if (colorNumbers[i]==2) g11.glColor4f(r, 0, 1,  alphaHalo);
					else if (colorNumbers[i]==3) g11.glColor4f(1, 1, 1,  alphaHalo);//white
					else if (colorNumbers[i]==4) g11.glColor4f(1, 0, r,  alphaHalo);
					else if (colorNumbers[i]==5) g11.glColor4f(0, 0, 1,  alphaHalo);//blue
					else if (colorNumbers[i]==6) g11.glColor4f(1, 0.65f, 0,  alphaHalo);
					else if (colorNumbers[i]==7) g11.glColor4f(1, 0, 0, alphaHalo);

					g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[3]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1); }

					g11.glPointSize(halosize*.6f);
					g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*.6f);
					g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
					// The extra halo and core passes use the separate tables colorNumbers2 and
					// colorNumbers3, so one star's three layers can each have a different palette
					// colour.
					for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
					{
						if (colorNumbers2[i]==0)g11.glColor4f(1, 1, 0,  alphaExtraHalo);//yellow
						else if (colorNumbers2[i]==1)  g11.glColor4f(r, r, 1,  alphaExtraHalo);
						else if (colorNumbers2[i]==2) g11.glColor4f(r, 0, 1,  alphaExtraHalo);
						else if (colorNumbers2[i]==3) g11.glColor4f(1, 1, 1,  alphaExtraHalo);//white
						else if (colorNumbers2[i]==4) g11.glColor4f(1, 0, r,  alphaExtraHalo);
						else if (colorNumbers2[i]==5) g11.glColor4f(0, 0, 1,  alphaExtraHalo);//blue
						else if (colorNumbers2[i]==6) g11.glColor4f(1, 0.65f, 0,  alphaExtraHalo);
						else if (colorNumbers2[i]==7) g11.glColor4f(1, 0, 0, alphaExtraHalo);

						g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
						g11.glDrawArrays(GL10.GL_POINTS, i, 1);			}


					g11.glPointSize(halosize1*.6f);
					g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*.6f);
					g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);

					for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
					{
						if (colorNumbers3[i]==0)g11.glColor4f(1, 1, 0,  alphaCore);//yellow
						else if (colorNumbers3[i]==1)  g11.glColor4f(r, r, 1,  alphaCore);
						else if (colorNumbers3[i]==2) g11.glColor4f(r, 0, 1,  alphaCore);
						else if (colorNumbers3[i]==3) g11.glColor4f(1, 1, 1,  alphaCore);//white
						else if (colorNumbers3[i]==4) g11.glColor4f(1, 0, r,  alphaCore);
						else if (colorNumbers3[i]==5) g11.glColor4f(0, 0, 1,  alphaCore);//blue
						else if (colorNumbers3[i]==6) g11.glColor4f(1, 0.65f, 0,  alphaCore);
						else if (colorNumbers3[i]==7) g11.glColor4f(1, 0, 0, alphaCore);
						g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[1]);
						g11.glDrawArrays(GL10.GL_POINTS, i, 1);		}
					}
			else if (SettingsHandlerMG.starColor==15) {
				glowingPlasma((GL11) gl);
			}else if (SettingsHandlerMG.starColor==16) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*6);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*6);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
				
				g11.glColor4f(1, 1, 1,  alphaExtraHalo);//white
				g11.glPointSize(halosize);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
				
				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize1);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[1]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			}else if (SettingsHandlerMG.starColor==18) {
				float r=1;
				GL11 g11=((GL11)gl);
				g11.glPointSize(halosize*2.4f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*2.4f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				// Same palette passes as style 10, but the halo layer binds texture 2 instead of
				// texture 3.
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
				{
					if (colorNumbers[i]==0)g11.glColor4f(1, 1, 0,  alphaHalo);//yellow
					else if (colorNumbers[i]==1)  g11.glColor4f(r, r, 1,  alphaHalo);
					else if (colorNumbers[i]==2) g11.glColor4f(r, 0, 1,  alphaHalo);
					else if (colorNumbers[i]==3) g11.glColor4f(1, 1, 1,  alphaHalo);//white
					else if (colorNumbers[i]==4) g11.glColor4f(1, 0, r,  alphaHalo);
					else if (colorNumbers[i]==5) g11.glColor4f(0, 0, 1,  alphaHalo);//blue
					else if (colorNumbers[i]==6) g11.glColor4f(1, 0.65f, 0,  alphaHalo);
					else if (colorNumbers[i]==7) g11.glColor4f(1, 0, 0, alphaHalo);
					g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1); }

				g11.glPointSize(halosize*.6f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*.6f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
				{
					if (colorNumbers2[i]==0) g11.glColor4f(1, 1, 0,  alphaExtraHalo);//yellow
					else if (colorNumbers2[i]==1)  g11.glColor4f(r, r, 1,  alphaExtraHalo);
					else if (colorNumbers2[i]==2) g11.glColor4f(r, 0, 1,  alphaExtraHalo);
					else if (colorNumbers2[i]==3) g11.glColor4f(1, 1, 1,  alphaExtraHalo);//white
					else if (colorNumbers2[i]==4) g11.glColor4f(1, 0, r,  alphaExtraHalo);
					else if (colorNumbers2[i]==5) g11.glColor4f(0, 0, 1,  alphaExtraHalo);//blue
					else if (colorNumbers2[i]==6) g11.glColor4f(1, 0.65f, 0,  alphaExtraHalo);
					else if (colorNumbers2[i]==7) g11.glColor4f(1, 0, 0, alphaExtraHalo);
					g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1);			}


				g11.glPointSize(halosize1*.6f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*.6f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);

				for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
				{
					if (colorNumbers3[i]==0) g11.glColor4f(1, 1, 0,  alphaCore);//yellow
					else if (colorNumbers3[i]==1)  g11.glColor4f(r, r, 1,  alphaCore);
					else if (colorNumbers3[i]==2) g11.glColor4f(r, 0, 1,  alphaCore);
					else if (colorNumbers3[i]==3) g11.glColor4f(1, 1, 1,  alphaCore);//white
					else if (colorNumbers3[i]==4) g11.glColor4f(1, 0, r,  alphaCore);
					else if (colorNumbers3[i]==5) g11.glColor4f(0, 0, 1,  alphaCore);//blue
					else if (colorNumbers3[i]==6) g11.glColor4f(1, 0.65f, 0,  alphaCore);
					else if (colorNumbers3[i]==7) g11.glColor4f(1, 0, 0, alphaCore);
					g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[1]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1);		}
			}
			else if (SettingsHandlerMG.starColor==19) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo);//white
				g11.glPointSize(halosize );
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[3]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize1);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[4]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			}
			else if (SettingsHandlerMG.starColor==20) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*6);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*6);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);


				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			}
			else if (SettingsHandlerMG.starColor==21) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*6);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*6);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo);//white
				g11.glPointSize(halosize );
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);
				g11.glPointSize(halosize1*.65f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*.65f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[12]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			}	else if (SettingsHandlerMG.starColor==22) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*5);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*5);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[7]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);
				g11.glPointSize(halosize*1.2f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*1.2f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[27]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);


			}else  if (SettingsHandlerMG.starColor==25) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);

				for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
					int temp=textureNumbers2[i];
					// Buckets below 3 in textureNumbers2 get texture 0 and the rest get texture 7.
					// The same split chooses the textures in the next two passes, so a star stays
					// in one group across all its layers.
					if(temp<3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
					else g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[7]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1); }

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);
				g11.glPointSize(halosize );
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
					int temp=textureNumbers2[i];
					if(temp<3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
					else g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[8]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1); }

				g11.glColor4f(1, 1, 1,  alphaCore);
				g11.glPointSize(halosize1*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[6]);
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
					int temp=textureNumbers2[i];
					if(temp<3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[6]);
					else g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[12]);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1); }


			}else  if (SettingsHandlerMG.starColor==26) {
				mysticalPurple((GL11) gl);

			}
			else  if (SettingsHandlerMG.starColor==27) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize*6);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*6);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize1*1.5f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*1.5f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[12]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			}	else  if (SettingsHandlerMG.starColor==29) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize1*15);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*15);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[7]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize*1.3f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*1.3f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}else  if (SettingsHandlerMG.starColor==30) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[14]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==31) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==32) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==33) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[3]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==34) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[14]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==35) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}else  if (SettingsHandlerMG.starColor==36) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}else  if (SettingsHandlerMG.starColor==37) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[16]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}else  if (SettingsHandlerMG.starColor==38) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[16]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}else  if (SettingsHandlerMG.starColor==39) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[3]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[16]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==40) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[3]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==41) {
				GL11 g11=((GL11)gl);
				g11.glColor4f(1, 1, 1,  alphaHalo);//white
				g11.glPointSize(halosize4);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[14]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaExtraHalo*.8f);//white
				g11.glPointSize(halosize3);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glPointSize(halosize2*1.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize2*1.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[17]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
			}	else  if (SettingsHandlerMG.starColor==43) {
				colorFullG((GL11) gl);
			} else  if (SettingsHandlerMG.starColor==44) {
				GL11 g11=((GL11)gl);	
				g11.glPointSize(halosize1*13f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*13f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glColor4f(1, 1, 1, alphaHalo);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
				g11.glPointSize(halosize1*2.1f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*2.1f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glColor4f(1, 1, 1,  alphaCore);//white
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[23]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			} else  if (SettingsHandlerMG.starColor==45) {
				shiningOrange((GL11) gl);
			}else  if (SettingsHandlerMG.starColor==42) {
				// Core alpha is raised to 1.51 times alphaCore. The ramp values rr, gr and b
				// restart at 0 every frame, while the direction flags carry over.
				float ac=alphaCore;
				GL11 g11=((GL11)gl);
				g11.glPointSize(halosize1*15.7f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*15.7f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glColor4f(1, 1, 1, alphaHalo);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
				g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
				g11.glPointSize(coresize*9.0f);
				g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*9.0f);
				g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[24]);
				// Trace with all three flags true: vertex 0 gets rr .01, gr .0125 and b .008333,
				// giving the colour (.505, .006875, about .0058). Red climbs for about 100
				// vertices, green about 80 and blue about 120 before each turns around. Each turn
				// spends one vertex holding the value while the flag flips.
				float rr=0,gr=0,b=0;
				for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
					// each channel ramps up and down between 0 and 1 at its own rate
					if(dirRed){
		                if(rr<.99f){
		                    rr +=.01f;
		                }else{
		                    dirRed=false;
		                }
		            }else{
		                // If a flag is false when the frame starts, the first vertex finds its
		                // value at 0, which is not above the low threshold. That vertex flips the
		                // flag to true and leaves the value at 0.
		                if(rr>.01f){
		                    rr -=.01f;
		                }else{
		                	dirRed=true;
		                }
		            }
		  
		            if(dirGreen){
		                if(gr<.9875f){
		                    gr+=.0125f;

		                }else{
		                    dirGreen=false;
		                }
		            }else{
		                if(gr>.0125f){
		                    gr-=.0125f;
		                }else{
		                	dirGreen=true;
		                }
		            }        
		  
		            if(dirBlue){
		                if(b<.991667f){
		                    b+=.008333f;
		                }else{
		                	dirBlue=false;
		                }
		            }else{
		                if(b>.008333f){
		                    b-=.008333f;
		                }else{
		                	dirBlue=true;
		                }
		            }
		            // Red stays between .5 and 1, green is at most .55 and blue at most .7 of full
		            // intensity.
		            g11.glColor4f(.5f+.5f*rr, .55f*gr, .7f*b, 1.51f*ac);
					g11.glDrawArrays(GL10.GL_POINTS, i, 1);		}
			}else  if (SettingsHandlerMG.starColor==49) {
				drawPlei((GL11) gl);
			}else  if (SettingsHandlerMG.starColor==53) {
				drawCrystal((GL11) gl);
			}

		}
		
		
		
		/**
		 * First group: core, extra halo and halo alphas are .063, .0385 and .035 times
		 * ttransparensAdjuster, so 10 gives .63, .385 and .35. The second group sets only core and
		 * halo, so alphaExtraHalo keeps the value an earlier frame set, or 0 if none has. Every
		 * other style gets .09, .055 and .015.
		 */
		private void setAlphasNoMusic(){
			if (SettingsHandlerMG.starColor==16||SettingsHandlerMG.starColor==30||SettingsHandlerMG.starColor==25||SettingsHandlerMG.starColor==26
					||SettingsHandlerMG.starColor==49||SettingsHandlerMG.starColor==26||SettingsHandlerMG.starColor==18||SettingsHandlerMG.starColor==21||SettingsHandlerMG.starColor==30
					||SettingsHandlerMG.starColor==31||SettingsHandlerMG.starColor==33||SettingsHandlerMG.starColor==34||SettingsHandlerMG.starColor==35) {
				alphaCore=SettingsHandlerMG.ttransparensAdjuster*.063f;
				alphaExtraHalo=SettingsHandlerMG.ttransparensAdjuster*.0385f;
				alphaHalo=SettingsHandlerMG.ttransparensAdjuster*.035f;
			} else if (SettingsHandlerMG.starColor==15||SettingsHandlerMG.starColor==45||SettingsHandlerMG.starColor==29||SettingsHandlerMG.starColor==44||SettingsHandlerMG.starColor==27
					||SettingsHandlerMG.starColor==19||SettingsHandlerMG.starColor==20)	{
				alphaCore=SettingsHandlerMG.ttransparensAdjuster*.09f;
				alphaHalo=SettingsHandlerMG.ttransparensAdjuster*.025f;
			} else {
				alphaCore=SettingsHandlerMG.ttransparensAdjuster*.09f;
				alphaExtraHalo=SettingsHandlerMG.ttransparensAdjuster*.055f;
				alphaHalo=SettingsHandlerMG.ttransparensAdjuster*.015f;
			}
		}
		
		/**
		 * Music-mode alphas: core .09 and halo .025 times ttransparensAdjuster. The extra halo is
		 * left as it was.
		 */
		private void setAlphasMusic(){
			alphaCore=SettingsHandlerMG.ttransparensAdjuster*.09f;
			alphaHalo=SettingsHandlerMG.ttransparensAdjuster*.025f;
		}
		
		/**
		 * Flags a colour change when a level exceeds changeLimit and more than 100 counts have
		 * passed since the last change. Resetting rcounter to 0 starts the next wait, and the
		 * increment advances the video colour script.
		 */
		private void checkForChange(float value) {
			if (value>SettingsHandlerMG.changeLimit&&rcounter>100) {
				change=true;
				rcounter=0;
				changeCounter++;
			}
		}
		
		/**
		 * Scales a RandomLibrary.Intervall draw down by 10 to get a shape bucket. It draws again,
		 * by recursion, until the bucket differs from previousChooser, so the two slots never hold
		 * the same chooser index.
		 */
		private int getChooser(int previousChooser){
			int result=(RandomLibrary.Intervall(rand, 0, 180)/10);
			if (result!=previousChooser)return result;
			else return getChooser(previousChooser); 
		}
		
		/**
		 * Same redraw-until-different rule as getChooser, scaled from a draw in the 0 to 70
		 * interval, for the music colour scheme switch.
		 */
		private int getMusicChooser(int previousChooser){
			int result=(RandomLibrary.Intervall(rand, 0, 70)/10);
			if (result!=previousChooser)return result;
			else return getMusicChooser(previousChooser); 		
		}
		
		/**
		 * Linear blend per coordinate: with morphLength 100 and morphcount 25, the result is .25
		 * of M1 plus .75 of M2. The counter moves one step per frame. At each end, the shape with
		 * zero weight is replaced before the counter turns around, so a swap never makes the cloud
		 * jump.
		 */
		private void morphPositions()
		{for (int i=0; i<morphedPositions.length; i++) morphedPositions[i]=(morphcount*positionsM1[i]*mlInv)+(((morphLength-morphcount)*positionsM2[i]*mlInv));
		if (down) {
			// At morphcount == 0 the cloud shows M2 only, so M1 can be replaced unseen.
			if(morphcount<=0) 
				if(video&&(shapeFixedCounter<28)){
					shapeFixedCounter++;
					positionsM1 = chooseShapePic(shapeFixedCounter);
					down=false;
				} else {
					positionsM1 = chooseShape1();
					down=false;
				}
			else morphcount--;
		}
		else {
			// At the top, positionsM2 has weight 0 and can be replaced. Setting down makes the
			// counter walk back toward M2's new shape.
			if (morphcount>=morphLength) 
				if(video&&(shapeFixedCounter<28)){
					shapeFixedCounter++;
					positionsM2 = chooseShapePic(shapeFixedCounter);
					down=true;
				} else{
					positionsM2 = chooseShape2();
					down=true;
				}
			else morphcount++;
		}
		// put starts at position 0, which was restored on the previous frame. Resetting to 0 again
		// lets GL read the blend from the start.
		vertexBufferLT.put(morphedPositions);
		vertexBufferLT.position(0);
		}
		
		/**
		 * Random shape for slot M1, chosen to differ in index from slot M2's last pick. Index 0
		 * maps to thepositions17 and 17 to thepositions0, so index and array number do not line
		 * up.
		 */
		private float[] chooseShape1() {
			chooser1=getChooser(chooser2);
			switch (chooser1) {
			case 0:  return thepositions17;
			case 1:  return thepositions1;
			case 2:  return thepositions2;
			case 3:  return thepositions3;
			case 4:  return thepositions4;
			case 5:  return thepositions5;
			case 6:  return thepositions6;
			case 7:  return thepositions7;
			case 8:  return thepositions8;
			case 9:  return thepositions9;
			case 10: return thepositions18;
			case 11: return thepositions11;
			case 12: return thepositions12;
			case 13: return thepositions13;
			case 14: return thepositions14;
			case 15: return thepositions15;
			case 16: return thepositions16;
			case 17: return thepositions0;
			} return null;
		}
			
		/**
		 * Random shape for slot M2, with the same table as chooseShape1. Its index is kept
		 * different from chooser1.
		 */
		private float[] chooseShape2() {
			chooser2=getChooser(chooser1);
			switch (chooser2) {
			case 0:  return thepositions17;
			case 1:  return thepositions1;
			case 2:  return thepositions2;
			case 3:  return thepositions3;
			case 4:  return thepositions4;
			case 5:  return thepositions5;
			case 6:  return thepositions6;
			case 7:  return thepositions7;
			case 8:  return thepositions8;
			case 9:  return thepositions9;
			case 10: return thepositions18;
			case 11: return thepositions11;
			case 12: return thepositions12;
			case 13: return thepositions13;
			case 14: return thepositions14;
			case 15: return thepositions15;
			case 16: return thepositions16;
			case 17: return thepositions0;
			} return null;
		}	
		
		/**
		 * Fixed picture order used while video is on. Every odd position returns thepositions4, so
		 * the cloud passes through that shape between each of the other pictures. Positions 0 and
		 * 1 are used by initialize, and 2 through 28 by morphPositions.
		 */
		private float[] chooseShapePic(int position) {
			
			switch (position) {
			case 0:  return thepositions11;
			case 1:  return thepositions4;
			case 2:  return thepositions1;
			case 3:  return thepositions4;
			case 4:  return thepositions2;
			case 5:  return thepositions4;
			case 6:  return thepositions12;
			case 7:  return thepositions4;
			case 8:  return thepositions14;
			case 9:  return thepositions4;
			case 10: return thepositions5;
			case 11: return thepositions4;
			case 12: return thepositions2;
			case 13: return thepositions4;
			case 14: return thepositions17;
			case 15: return thepositions4;
			case 16: return thepositions6;
			case 17: return thepositions4;
			case 18: return thepositions0;
			case 19: return thepositions4;
			case 20: return thepositions3;
			case 21: return thepositions4;
			case 22: return thepositions7;
			case 23: return thepositions4;
			case 24: return thepositions13;
			case 25: return thepositions4;
			case 26: return thepositions15;
			case 27: return thepositions4;
			case 28: return thepositions16;
			case 29: return thepositions4;
			case 30: return thepositions4;
			case 31: return thepositions4;
			case 32: return thepositions4;
			case 33: return thepositions4;
			case 34: return thepositions4;
			case 35: return thepositions4;
			case 36: return thepositions4;
			case 37: return thepositions4;
			case 38: return thepositions4;
			case 39: return thepositions4;
			} return null;
		}
		
		/**
		 * Draws two passes through colorVisualizer: a halo with texture 15 at alphaHalo, then a
		 * core with texture 43 at alphaCore. Both take the musiccolor setting, with 60 turned into
		 * -1 before it is passed on.
		 */
		private void musicColors(GL11  g11){
		int musictype=SettingsHandlerMG.musiccolor;
		if(musictype==60) musictype=-1;
		else musictype=SettingsHandlerMG.musiccolor;
		
			g11.glPointSize(halosize1*15);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*15);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[15]);
			if(colorVisualizer!=null)colorVisualizer.paintStarCluster(g11, alphaHalo, SettingsHandlerMG.vertices, musictype, 7, false);
			
			g11.glPointSize(coresize*8);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*8);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[43]);
			if(colorVisualizer!=null)colorVisualizer.paintStarCluster(g11, alphaCore, SettingsHandlerMG.vertices, musictype, 7, false);
			}
		
		/**
		 * When change is set, picks a scheme different from the last one and clears the flag. The
		 * chosen scheme then writes red, green and blue for band i.
		 */
		private void musicColorsRandom(int i) {
			if (change) {
				musicChooser=getMusicChooser(oldmusicChooser);
			    oldmusicChooser=musicChooser;
				change=false;
			}
				switch (musicChooser) {
				case 0:yellowToBlue(i);
				break;
				case 1:greenToPurple(i);
				break;
				case 2:lots(i);
				break;
				case 3: yellowToRed(i);
				break;
				case 4: redToBlue(i);
				break;
				case 5: greenToRed(i);
				break;
				case 6: lots2(i);
				break;
			}
		}
		
		/**
		 * Follows videoColorChooser by changeCounter while changeCounter is 0 to 8, and switches
		 * to musicColorsRandom once it reaches 9. The random pick at the top still runs and clears
		 * change during the scripted part, so the random scheme in force afterwards is the last
		 * one drawn.
		 */
		private void musicColorsVideo(int i) {
			if (change) {
				musicChooser=getMusicChooser(oldmusicChooser);
			    oldmusicChooser=musicChooser;
				change=false;
			}
			if (changeCounter<videoColorChooser.length) {
				switch (videoColorChooser[changeCounter]) {
				case 0:yellowToBlue(i);
				break;
				case 1:greenToPurple(i);
				break;
				case 2:lots(i);
				break;
				case 3: yellowToRed(i);
				break;
				case 4: redToBlue(i);
				break;
				case 5: greenToRed(i);
				break;
				case 6: lots2(i);
				break;
			}
			} else {musicColorsRandom(i);}
		}
		
		/**
		 * Example: normalizer .012464 and rms 40 give red about .349, green .349*.67+.33, about
		 * .564, and blue about .651.
		 */
		public void yellowToBlue(int i) {
						red=normalizers[i]*rms[i]*.7f;
						green=red*.67f+.33f;
						blue=1f-red;
		}
		
		/**
		 * Red follows the scaled band level, green is its complement, and blue stays at 1.
		 */
		public void greenToPurple(int i) {
					red=normalizers[i]*rms[i]*.7f;
					green=1f-red;
					blue=1f;
		}
		
		/**
		 * Example: a level product of .5 gives blue .425, no green, and red .575.
		 */
		public void redToBlue(int i) {
				blue=normalizers[i]*rms[i]*.85f;
				green=0;
				red=1f-blue;
		}
		
		/**
		 * Reads the red left by the previous call before writing red. From red .2 it gives green
		 * .464 and red .8, and the next call gives green .866 and red .2, so repeated calls swing
		 * red between two values.
		 */
		private void lots(int i) {
				blue=normalizers[i]*rms[i];
				green=red*.67f+.33f;
				red=1f-red;
		}
		
		/**
		 * Green comes from the previous red, and only then does red become the complement of the
		 * band level.
		 */
		private void lots2(int i) {
				blue=normalizers[i]*rms[i];
				green=red*.67f+.33f;
				red=1f-blue;
		}
		
		/**
		 * Each call pulls red toward 1 as .67 of the old red plus .33, so from 0 it goes to .33
		 * and then to about .551. Green follows the band level and blue is its complement.
		 */
		private void yellowToRed(int i) {
						red=red*.67f+.33f;
						green=normalizers[i]*rms[i];
						blue=1f-green;
		}
		
		/**
		 * No blue. Green is .7 of the band level and red is its complement.
		 */
		public void greenToRed(int i) {
						blue=0;
						green=normalizers[i]*rms[i]*.7f;
						red=1f-green;
		}
		
		/**
		 * Script read by musicColorsVideo. Its values select lots2, redToBlue, greenToPurple,
		 * yellowToBlue, yellowToRed, redToBlue, lots2, lots and yellowToBlue in turn.
		 */
		private void setVideoColors() {
			videoColorChooser[0]=6;
			videoColorChooser[1]=4;
			videoColorChooser[2]=1;
			videoColorChooser[3]=0;
			videoColorChooser[4]=3;
			videoColorChooser[5]=4;
			videoColorChooser[6]=6;
			videoColorChooser[7]=2;
			videoColorChooser[8]=0;
		}
		
		/**
		 * Builds a SphereSmooth of the given radius and copies its texture coordinates into
		 * textureBufferPoint, which drawLT sets as the star texture-coordinate array. Detail 0
		 * uses create, and any other value uses createDetailedTexture.
		 */
		private final void createPointTexture(float radius, int detail)
	    {
	        SphereSmooth st=new SphereSmooth(10, 2, radius, 6);
	        
	        if (detail==0) st.create(detail, 0);
	        else           st.createDetailedTexture(detail, 0);
	        
	        float vertices[] = st.getVertices();
	        float texAr[] = st.getTexels();
	        
	        // GL reads these arrays straight from memory, so they are direct buffers in native
	        // byte order, at 4 bytes per float.
	        ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
	        vertexByteBuffer.order(ByteOrder.nativeOrder());

	        FloatBuffer vertexBuffer=vertexByteBuffer.asFloatBuffer();
	        vertexBuffer.put(vertices);
	        vertexBuffer.position(0);
	        
	        ByteBuffer textBuffer = ByteBuffer.allocateDirect(texAr.length * 4);
	        textBuffer.order(ByteOrder.nativeOrder());

	        textureBufferPoint = textBuffer.asFloatBuffer();
	        textureBufferPoint.put(texAr);
	        textureBufferPoint.position(0);	            
	    }
		
		/**
		 * Returns the sphere's vertex buffer but also overwrites textureBufferB, indicesb and
		 * indiceBufferB, so the sphere built last decides the texture coordinates and triangle
		 * indices for every background layer in clouds. The 400 by 20 line counts go to both
		 * SphereSmooth and TheLibrary.createIndices, and the two must agree for the indices to
		 * match the vertices.
		 */
		private final FloatBuffer createSphereBackground(float radius, int detail)
	    {
			int hlin=400;
			int vlin=20;
	        SphereSmooth st=new SphereSmooth(hlin, vlin, radius, 6);
	        if (detail==0) st.create(detail, 0);
	        else           st.createDetailedTexture(detail, 0);

	        float vertices[] = st.getVertices();
	        float texAr[] = st.getTexels();
	        
	        
	        ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
	        vertexByteBuffer.order(ByteOrder.nativeOrder());

	        FloatBuffer vertexBuffer=vertexByteBuffer.asFloatBuffer();
	        vertexBuffer.put(vertices);
	        vertexBuffer.position(0);
	        
	        ByteBuffer textBuffer = ByteBuffer.allocateDirect(texAr.length * 4);
	        textBuffer.order(ByteOrder.nativeOrder());

	        textureBufferB = textBuffer.asFloatBuffer();
	        textureBufferB.put(texAr);
	        textureBufferB.position(0);
	        
	        indicesb= TheLibrary.createIndices(hlin, vlin);

	        // Two bytes per short index. The indices are drawn as GL_UNSIGNED_SHORT, so they can
	        // address at most 65536 vertices.
	        ByteBuffer buf = ByteBuffer.allocateDirect(indicesb.length * 2);
	                buf.order(ByteOrder.nativeOrder());
	                indiceBufferB= buf.asShortBuffer();
	                indiceBufferB.put(indicesb);
	                indiceBufferB.position(0);       
	        
	       return vertexBuffer;
	    }
		
		/**
		 * Each layer resets the modelview and applies the same translation again, so one layer's
		 * rotations never carry into the next. Background 0 or 4 draws the tilted texture-21 shell
		 * and the still texture-19 shell. Background 1 draws only the tilted shell and 2 only the
		 * still one. Background 3 draws two texture-20 shells turning by angle and mangle2.
		 * Background 5 draws the tilted shell plus the turning pair, and 6 the still shell plus
		 * the turning pair. Background 8 draws two texture-19 shells turning by angle and mangle3.
		 */
		private void clouds(GL10 gl){
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

			if(SettingsHandlerMG.background==0||SettingsHandlerMG.background==1||SettingsHandlerMG.background==4||SettingsHandlerMG.background==5){
			gl.glColor4f(1, 1, 1, .4f);
			gl.glLoadIdentity();
			((GL11)gl).glTranslatef(xplace, 0.0f, zplace);
			// Tilt of 103 degrees about the axis (1, 0, 1). glRotatef normalizes the axis.
			gl.glRotatef(103, 1f, 0f, 1f);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[21]);
			// The larger, detailed sphere is drawn with textureBufferB and indiceBufferB, which
			// its own createSphereBackground call produced last.
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB2);		
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
		
		    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);}
			
			if(SettingsHandlerMG.background==0||SettingsHandlerMG.background==2||SettingsHandlerMG.background==4||SettingsHandlerMG.background==6){
				gl.glColor4f(1, 1, 1, .35f);
				gl.glLoadIdentity();
				((GL11)gl).glTranslatef(xplace, 0.0f, zplace);
				gl.glRotatef(90, 1f, 0f, 0f);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[19]);
			// vertexBufferB is paired with the second sphere's texture coordinates and indices.
			// Both spheres were built with the same 400 by 20 layout, which keeps these arrays
			// compatible.
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);		
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
			
		    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);}
		    
		    if(SettingsHandlerMG.background==3||SettingsHandlerMG.background==5||SettingsHandlerMG.background==6){
				gl.glColor4f(1, 1, 1, .35f);
				gl.glLoadIdentity();
				((GL11)gl).glTranslatef(xplace, 0.0f, zplace);
				gl.glRotatef(90, 1f, 0f, 0f);
				// angle grows while mangle2 shrinks at a different rate, so the two copies of
				// texture 20 turn against each other.
				gl.glRotatef(angle, 0f, 1f, 0f);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[20]);
		    	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);		
		    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
				
			    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
	
			    gl.glColor4f(1, 1, 1, .35f);
				gl.glLoadIdentity();
				((GL11)gl).glTranslatef(xplace, 0.0f, zplace);
				gl.glRotatef(90, 1f, 0f, 0f);
				gl.glRotatef(mangle2, 0f, 1f, 0f);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[20]);
		    	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);		
		    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
				
			    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
			} 
		    if(SettingsHandlerMG.background==8){
		    	gl.glColor4f(1, 1, 1, .4f);
				gl.glLoadIdentity();
				((GL11)gl).glTranslatef(xplace, 0.0f, zplace);
				gl.glRotatef(90, 1f, 0f, 0f);
				gl.glRotatef(angle, 0f, 1f, 0f);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[19]);
		    	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);		
		    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
				
			    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
	
			   		
		    	gl.glColor4f(1, 1, 1, .4f);
		    	gl.glLoadIdentity();
		    	((GL11)gl).glTranslatef(xplace, 0.0f, zplace);
		    	gl.glRotatef(90, 1f, 0f, 0f);
		    	// mangle3 shrinks more slowly than angle grows, so the two texture-19 copies turn
		    	// in opposite directions at different speeds.
		    	gl.glRotatef(mangle3, 0f, 1f, 0f);
		    	gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[19]);
		    	gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);		
		    	gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
				
			    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
		    } 
		    
		}
		
		/**
		 * Draws the halo in one call with texture 13, then the cores per vertex with textures
		 * chosen from textureNumbers3. Buckets 0 to 10 map to textures 22 to 32 in order, and any
		 * other bucket keeps the previous binding.
		 */
		private void colorFullG(GL11 g11) {
			g11.glPointSize(halosize1*16f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*16f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glColor4f(1, 1, 1, alphaHalo);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
			g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			g11.glPointSize(coresize*8f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*8f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);


			g11.glColor4f(1, 1, 1,  alphaCore);
			for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
				int randomcolor= textureNumbers3[i];
				if (randomcolor==0) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[22]);
				else if (randomcolor==1) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[23]);
				else if (randomcolor==2) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[24]);
				else if (randomcolor==3) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[25]);
				else if (randomcolor==4) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[26]);
				else if (randomcolor==5) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[27]);
				else if (randomcolor==6) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[28]);
				else if (randomcolor==7) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[29]);
				else if (randomcolor==8) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[30]);
				else if (randomcolor==9) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[31]);
				else if (randomcolor==10) g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[32]);
				g11.glDrawArrays(GL10.GL_POINTS, i, 1);		}
		}
		
		/**
		 * Two single-call passes: a texture-13 halo, then a texture-28 core. The core is sized
		 * from coresize rather than halosize, so it follows pointSizeCore.
		 */
		private void shiningOrange(GL11 g11) {
			g11.glPointSize(halosize1*14f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*14f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glColor4f(1, 1, 1, alphaHalo);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
			g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			g11.glPointSize(coresize*7.5f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*7.5f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);


			g11.glColor4f(1, 1, 1,  alphaCore);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[28]);
			g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);		}
		
		
		/**
		 * Wide texture-2 halo sized from halosize1, then a texture-11 core sized as coresize times
		 * 2.756 times 1.9, both drawn in single calls.
		 */
		private void mysticalPurple(GL11 g11) {
			g11.glColor4f(1, 1, 1, alphaHalo);
			g11.glPointSize(halosize1*15);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*15);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
			g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);

			g11.glColor4f(1, 1, 1,  alphaCore);//white
			g11.glPointSize(coresize*2.756f*1.9f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*2.756f*1.9f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[11]);
			g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
					}
		
		/**
		 * r is 0 here, so palette entries 1, 2 and 5 all give blue and entry 4 gives red. The halo
		 * uses a fixed alpha of .25 instead of alphaHalo.
		 */
		private void glowingPlasma(GL11 g11) {
			float r=0;
			g11.glPointSize(halosize1*11);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*11);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
			{
				if (colorNumbers[i]==0)g11.glColor4f(1, 1, 0,  .25f);//yellow
				else if (colorNumbers[i]==1)  g11.glColor4f(r, r, 1,   .25f);
				else if (colorNumbers[i]==2) g11.glColor4f(r, 0, 1,  .25f);
				else if (colorNumbers[i]==3) g11.glColor4f(1, 1, 1,   .25f);//white
				else if (colorNumbers[i]==4) g11.glColor4f(1, 0, r,  .25f);
				else if (colorNumbers[i]==5) g11.glColor4f(0, 0, 1, .25f);//blue
				else if (colorNumbers[i]==6) g11.glColor4f(1, 0.65f, 0,  .25f);
				else if (colorNumbers[i]==7) g11.glColor4f(1, 0, 0,   .25f);

				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				g11.glDrawArrays(GL10.GL_POINTS, i, 1);		}
			
			g11.glPointSize(coresize*2.756f*1.75f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*2.756f*1.75f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
			{
				if (colorNumbers3[i]==0)g11.glColor4f(1, 1, 0,  alphaCore);//yellow
				else if (colorNumbers3[i]==1)  g11.glColor4f(r, r, 1,  alphaCore);
				else if (colorNumbers3[i]==2) g11.glColor4f(r, 0, 1,  alphaCore);
				else if (colorNumbers3[i]==3) g11.glColor4f(1, 1, 1,  alphaCore);//white
				else if (colorNumbers3[i]==4) g11.glColor4f(1, 0, r,  alphaCore);
				else if (colorNumbers3[i]==5) g11.glColor4f(0, 0, 1,  alphaCore);//blue
				else if (colorNumbers3[i]==6) g11.glColor4f(1, 0.65f, 0,  alphaCore);
				else if (colorNumbers3[i]==7) g11.glColor4f(1, 0, 0, alphaCore);

				g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[11]);
				g11.glDrawArrays(GL10.GL_POINTS, i, 1);				}
		}
		
		/**
		 * Uses the same colour ramp as style 42, but directly as the halo colour, at 1.8 times
		 * alphaHalo. The core is a single white texture-24 pass. The direction flags are the same
		 * fields that style 42 and drawCrystal use, so switching styles carries the directions
		 * over.
		 */
		private void drawPlei(GL11 g11) {
			float ah=alphaHalo;
			g11.glPointSize(halosize1*13.4f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*13.4f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glColor4f(1, 1, 1, alphaHalo);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[15]);

			float r=0,g=0,b=0;
			for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
			{
				if(dirRed){
	                if(r<.99f){
	                    r +=.01f;
	                }else{
	                    dirRed=false;
	                }
	            }else{
	                if(r>.01f){
	                    r -=.01f;
	                }else{
	                	dirRed=true;
	                }
	            }
	  
	            if(dirGreen){
	                if(g<.9875f){
	                    g+=.0125f;

	                }else{
	                    dirGreen=false;
	                }
	            }else{
	                if(g>.0125f){
	                    g-=.0125f;
	                }else{
	                	dirGreen=true;
	                }
	            }        
	  
	            if(dirBlue){
	                if(b<.991667f){
	                    b+=.008333f;
	                }else{
	                	dirBlue=false;
	                }
	            }else{
	                if(b>.008333f){
	                    b-=.008333f;
	                }else{
	                	dirBlue=true;
	                }
	            }
				g11.glColor4f(r, g, b, 1.8f*ah);
				g11.glDrawArrays(GL10.GL_POINTS, i, 1);				}
			g11.glPointSize(coresize*2.756f*1.54f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*2.756f*1.54f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);

			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[24]);
			g11.glColor4f(1, 1, 1,  alphaCore);//white

			g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
		}
		
		
		
		/**
		 * The halo colour keeps red at 1, puts green between .6 and 1 on its ramp, and uses the
		 * blue ramp for blue, at 2.3 times alphaHalo. The red ramp still runs and so still moves
		 * dirRed, which styles 42 and 49 share.
		 */
		private void drawCrystal(GL11 g11) {
			float ah=alphaHalo;
			g11.glPointSize(halosize1*15f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*15f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);
			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[15]);
			float r=0,g=0,b=0;
			for ( int i = 0; i <SettingsHandlerMG.vertices; i++)  
			{    
				if(dirRed){
	                if(r<.99f){
	                    r +=.01f;
	                }else{
	                    dirRed=false;
	                }
	            }else{
	                if(r>.01f){
	                    r -=.01f;
	                }else{
	                	dirRed=true;
	                }
	            }
	  
	            if(dirGreen){
	                if(g<.9875f){
	                    g+=.0125f;

	                }else{
	                    dirGreen=false;
	                }
	            }else{
	                if(g>.0125f){
	                    g-=.0125f;
	                }else{
	                	dirGreen=true;
	                }
	            }        
	  
	            if(dirBlue){
	                if(b<.991667f){
	                    b+=.008333f;
	                }else{
	                	dirBlue=false;
	                }
	            }else{
	                if(b>.008333f){
	                    b-=.008333f;
	                }else{
	                	dirBlue=true;
	                }
	            }
				g11.glColor4f(1, .6f+.4f*g, b, 2.3f*ah);
				g11.glDrawArrays(GL10.GL_POINTS, i, 1);				}
			g11.glPointSize(coresize*2.756f*2.52f);
			g11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*2.756f*2.52f);
			g11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt, 0);

			g11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[28]);
			g11.glColor4f(1, 1, 1,  alphaCore);//white

			g11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);	}
		
		
		/**
		 * Lowers GLThread.sleepTime in steps of 5 while it is above 5; from 10 it reaches 5 and
		 * stops there.
		 */
		protected void increaseSpeed() {
			if (GLThread.sleepTime>5)GLThread.sleepTime-=5;
		}

		/**
		 * Raises GLThread.sleepTime in steps of 5 while it is below 200; from 195 it reaches 200
		 * and stops there.
		 */
		protected void decreaseSpeed() {
			if (GLThread.sleepTime<200)GLThread.sleepTime+=5;
		}
		
		/**
		 * Each table gets one bucket per vertex, drawn once. Texture tables 0 and 2 scale a draw
		 * from the 0 to 60 interval, table 3 from 0 to 110, and the colour tables from 0 to 80,
		 * each divided by 10. Those bucket counts match the texture and palette choices the
		 * drawing code tests for.
		 */
		private void iniTextureNumbers() {
			textureNumbers0=new int[SettingsHandlerMG.vertices];
			textureNumbers2=new int[SettingsHandlerMG.vertices];
			textureNumbers3=new int[SettingsHandlerMG.vertices];
			colorNumbers=new int[SettingsHandlerMG.vertices];
			colorNumbers2=new int[SettingsHandlerMG.vertices];
			colorNumbers3=new int[SettingsHandlerMG.vertices];
			
			for ( int i = 0; i <SettingsHandlerMG.vertices; i++) {
				textureNumbers0[i]=(RandomLibrary.Intervall(rand, 0, 60)/10);
				textureNumbers2[i]=(RandomLibrary.Intervall(rand, 0, 60)/10);
				textureNumbers3[i]=(RandomLibrary.Intervall(rand, 0, 110)/10);
				colorNumbers[i]=(RandomLibrary.Intervall(rand, 0, 80)/10);
				colorNumbers2[i]=(RandomLibrary.Intervall(rand, 0, 80)/10);
				colorNumbers3[i]=(RandomLibrary.Intervall(rand, 0, 80)/10);	}
		
			
		}


		public void release() {
			
		}



	}
