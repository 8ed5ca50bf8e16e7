/*
 * Draws a field of point-sprite stars whose positions blend linearly between two precomputed
 * shapes, swapping in a new target shape each time the blend reaches an end, with textured sphere
 * layers drawn as cloud backgrounds. surfaceCreated loads textures and sets fixed GL state, and
 * surfaceChanged sets the projection and a screen-based sprite scale. initialize must run before
 * the first frame because it fills the shape arrays, vertex buffers and per-vertex random tables
 * that every frame reads. Each frame, drawVisual clears the screen, calls drawLT and sleeps to
 * stretch the frame to loopDelay. drawLT picks alphas from music or settings, morphs positions
 * into vertexBufferLT and draws the layered passes of the selected star style.
 */
package lib.visualizer;

import android.content.Context;
import android.media.AudioManager;
import android.opengl.GLU;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Morphing star galaxy drawn as point sprites, with optional cloud backgrounds.
 */


public class MorphingGalaxy extends ThreeDVisual { 
	
	//variables
	public static int galaxyType=53;
	/**
	 * Static, so the last surfaceChanged of any instance sets it; together with thewidth it feeds
	 * averagesize.
	 */
	static int theheight;
	static int thewidth;
	
	//morph direction: true while morphcount counts down
	boolean down=false;
	
	//color fade directions
	boolean dirBlue = true;
	/**
	 * Direction flags for the three triangle-wave color channels used by style 42, drawCrystal and
	 * drawPlei. They are fields, so the direction left by one frame or style carries into the next
	 * call, while the channel values themselves restart at zero in each call.
	 */
	boolean dirGreen = false;
	boolean dirRed = true;
	
	//visualizer special variables
	
	float zplace;
	/**
	 * Horizontal offset of the whole scene; with zplace it is applied by glTranslatef after the
	 * gyroscope rotation, for the stars and for every cloud layer.
	 */
	float xplace;
	/**
	 * Cloud rotation angles in degrees, stepped every frame in drawLT by amounts scaled by
	 * backgroundSpeed; angle turns forward, mangle2 and mangle3 backward, and clouds uses angle,
	 * mangle2 and mangle3 as the spin of its layers.
	 */
	float mangle;
	float mangle2;
	float mangle3;
	float angle;
	float start;
	/**
	 * Constant, linear and quadratic terms for GL_POINT_DISTANCE_ATTENUATION, where the drawn size
	 * is the set size times sqrt(1/(a+b*d+c*d*d)). At an eye distance near 5500, the scene depth,
	 * the sum is 1+104500+151250 = 255751, a factor of about 0.002, so a point size of 1000 draws
	 * about 2 pixels wide before clamping between GL_POINT_SIZE_MIN and GL_POINT_SIZE_MAX.
	 */
	float[] spriteDistAtt = new float[] { 1.0f, 19.0f, 0.005f };
	
	//video mode: fixed shape sequence
	boolean video = true;
	
	//reload textures on next frame
	boolean reload = false;
	
	//alphas
	float alphaCore;
	/**
	 * Alpha of the middle pass in three-pass styles. setAlphasNoMusic sets it in only two of its
	 * three groups, so in the other group it keeps the value of an earlier call, which is zero
	 * before any call.
	 */
	float alphaExtraHalo;
	/**
	 * Alpha of the widest halo pass; setAlphasMusic and setAlphasNoMusic both scale it by
	 * ttransparensAdjuster.
	 */
	float alphaHalo;
	
	//point sizes
	float coresize;
	/**
	 * Base sprite size for the current frame, set in drawLT from pointSizeAdjuster, multiplied by
	 * spriteCorrection when sizeAdjust is 0 and by 0.8 while music drives the colors.
	 */
	float halosize;
	/**
	 * Derived sizes: halosize times 0.318, 1.223, 1.99 and 3.98. drawLT updates them after the
	 * star passes, so each frame draws with the previous frame's values and the first frame draws
	 * with all four at 0. For halosize 10 they become 3.18, 12.23, 19.9 and 39.8.
	 */
	float halosize1;
	float halosize2;
	float halosize3;
	float halosize4;
	
	//positions
	float[] thepositions0;
	/**
	 * Shape vertex arrays, x, y and z per star, fetched from ShapeCreater in initialize. The morph
	 * reads vertices*3 floats from whichever two arrays are current, so each must hold at least
	 * that many.
	 */
	float[] thepositions1;
	float[] thepositions2;
	float[] thepositions3;
	float[] thepositions4;
	float[] thepositions5;
	float[] thepositions6;
	float[] thepositions7;
	float[] thepositions8;
	float[] thepositions9;
	float[] thepositions11;
	float[] thepositions12;
	float[] thepositions13;
	float[] thepositions14;
	float[] thepositions15;
	float[] thepositions16;
	float[] thepositions17;
	float[] thepositions18;
	float[] thepositions19;
	float[] thepositions20;
	float[] thepositions21;
	float[] thepositions22;
	
	
	//texture numbers
	int[] textureNumbers0;
	/**
	 * Per-vertex texture choices fixed in initialize. textureNumbers0 picks halo textures in style
	 * 5; textureNumbers2 picks core textures in style 5 and drives the split in style 25;
	 * textureNumbers3 picks one of textures 22 to 32 in colorFullG.
	 */
	int[] textureNumbers2;
	int[] textureNumbers3;
	
	//color numbers
	int[] colorNumbers;
	/**
	 * Per-vertex color indices fixed in initialize: colorNumbers for the halo pass, colorNumbers2
	 * for the extra halo pass and colorNumbers3 for the core pass of styles 10 and 18.
	 * glowingPlasma also reads colorNumbers and colorNumbers3.
	 */
	int[] colorNumbers2;
	int[] colorNumbers3;
	
	//morph stuff
	
	private int screenOrientation;
	/**
	 * Mean of the surface width and height in pixels, set in surfaceChanged; a 1080 by 1920
	 * surface gives 1500.
	 */
	int averagesize;
	int averagesizeAdjusted;
	
	/**
	 * averagesize divided by 1040, so the 1500 example gives about 1.442; sprites scale with the
	 * screen through this value when sizeAdjust is 0.
	 */
	float spriteCorrection;
	
	/**
	 * Queried every frame with isMusicActive to choose between the music color path and the
	 * settings color path.
	 */
	AudioManager audiomanager;
	/**
	 * Seeded from the clock and shared by the shape picks, the per-vertex tables, the per-frame
	 * texture rolls of style 3 and ColorVisualizerCosmos.
	 */
	Random rand;
	
	/**
	 * Nine values filled with a fixed sequence by setVideoColors in the constructor.
	 */
	int[] videoColorChooser;
	
	
	int lower;
	int upper;
	/**
	 * Index of the shape last picked at random for positionsM1; chooser2 does the same for
	 * positionsM2. Each random pick rerolls until its index differs from the other one's, so a
	 * random pick never makes both blend ends the same recorded shape.
	 */
	int chooser1;
	int chooser2;
	
	int changeCounter;
	/**
	 * In video mode each swap advances it until it reaches 28; after that, swaps use random
	 * shapes.
	 */
	int shapeFixedCounter;    //position in the fixed video shape sequence
	
	/**
	 * Steps in one blend, set to 100 in initialize; morphcount runs between 0 and this value.
	 */
	int morphLength;
	/**
	 * Weight of positionsM1 counted in steps of mlInv: 0 shows positionsM2 alone and morphLength
	 * shows positionsM1 alone. As a field it starts at 0, so the first frame shows positionsM2.
	 */
	int morphcount;
	/**
	 * 1/morphLength, cached so the per-float blend multiplies instead of divides; 0.01 for a
	 * length of 100.
	 */
	float mlInv;
	/**
	 * Blended x, y and z output, sized vertices*3 in initialize and copied into vertexBufferLT
	 * every frame.
	 */
	float[] morphedPositions;
	/**
	 * The two blend ends. morphPositions replaces only the end whose weight has just reached zero,
	 * so a swap never makes the stars jump.
	 */
	float[] positionsM1;
	float[] positionsM2;
	
	/**
	 * Texel coordinates of the small point sphere, set as the texture coordinate pointer for the
	 * star draws.
	 */
	FloatBuffer textureBufferPoint;
	/**
	 * Background sphere of size 4850, drawn by every cloud layer except the one for backgrounds 0,
	 * 1, 4 and 5, which uses vertexBufferB2.
	 */
	FloatBuffer vertexBufferB;
	/**
	 * Texels of the last sphere built by createSphereBackground, used for both background spheres;
	 * both use the same 400 by 20 grid, so one set of texels and indices fits both.
	 */
	FloatBuffer textureBufferB;
	FloatBuffer textureBufferB2;
	FloatBuffer vertexBufferB2;
	ShortBuffer indiceBufferB;
	/**
	 * Direct buffer the stars are drawn from, seeded with thepositions9 in initialize and
	 * overwritten from morphedPositions every frame. Its capacity is the length of thepositions9,
	 * so vertices*3 must not exceed it or put throws BufferOverflowException.
	 */
	FloatBuffer vertexBufferLT;
	
	/**
	 * Triangle indices of the 400 by 20 sphere grid; its length is the element count of every
	 * cloud draw.
	 */
	short[] indicesb;
	
	//context
	private Context context;
	
	//Color Visualizer Cosmos
	ColorVisualizerCosmos colorVisualizer;
	
	//spheresmooth creater
	ShapeCreater scMG;
	
	//constructor
   public MorphingGalaxy(Context context){   
	   
	   //set context
	   this.context = context;
	   
	   //initialize variables
	   zplace = -5500f;
	   xplace = 0f;
	   start=0;
	   
	   // Starting at 1 matches the chooseShapePic(1) that initialize loads into positionsM1, so
	   // the first swap asks for index 2.
	   shapeFixedCounter = 1;
	   
	   //set audiomanager
	   audiomanager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
	   
	   //init rand
	   rand = new Random(System.currentTimeMillis());
	   
	   //set colorvisualizer
	   colorVisualizer = new ColorVisualizerCosmos(rand,120,25);
	   
	   //set video colors
	   videoColorChooser = new int[9];
	   // Needs the array allocated on the line before.
	   setVideoColors();
	   
   	 //create new ShapeCreater
	   scMG = new ShapeCreater();
	   
	   //initialize shapes
	   scMG.createShapes(SettingsHandlerMG.vertices);
   	
   }
   
   /**
    * Picks a random shape for positionsM1. getChooser draws an index that differs from chooser2,
    * the index is stored in chooser1, and the switch maps it to a shape array: 0 gives
    * thepositions17, 10 gives thepositions18, 17 gives thepositions0, and the other indices give
    * the array with the same number. An index outside 0 to 17 returns null.
    */
   private float[] chooseShape1() {
	       // Excluding chooser2 keeps the new start shape different from the end shape currently
	       // held by a random pick.
	       chooser1 = getChooser(chooser2);
		   
		   switch(chooser1) {
				case 0:
				return thepositions17;
				case 1:
				return thepositions1;
				case 2:
			    return thepositions2;
		 		case 3:
			    return thepositions3;
				case 4:
			    return thepositions4;
				case 5:
			    return thepositions5;
				case 6:
			    return thepositions6;
				case 7:
			    return thepositions7;
				case 8:
			    return thepositions8;
				case 9:
				return thepositions9;
				case 10:
		    	return thepositions18;
			    case 11:
				return thepositions11;
		    	case 12:
				return thepositions12;
		    	case 13:
		    	return thepositions13;
				case 14:
		    	return thepositions14;
				case 15:
		    	return thepositions15;
				case 16:
		    	return thepositions16;
				case 17:
		    	return thepositions0;
			    }
			    return null;
			    
	    }
   
   /**
    * Mirror of chooseShape1 for positionsM2: the same index-to-shape table, but the index is
    * stored in chooser2 and must differ from chooser1.
    */
   private float[] chooseShape2() {
	       chooser2 = getChooser(chooser1);
		   
		   switch(chooser2) {
				case 0:
				return thepositions17;
				case 1:
				return thepositions1;
				case 2:
			    return thepositions2;
		 		case 3:
			    return thepositions3;
				case 4:
			    return thepositions4;
				case 5:
			    return thepositions5;
				case 6:
			    return thepositions6;
				case 7:
			    return thepositions7;
				case 8:
			    return thepositions8;
				case 9:
				return thepositions9;
				case 10:
		    	return thepositions18;
			    case 11:
				return thepositions11;
		    	case 12:
				return thepositions12;
		    	case 13:
		    	return thepositions13;
				case 14:
		    	return thepositions14;
				case 15:
		    	return thepositions15;
				case 16:
		    	return thepositions16;
				case 17:
		    	return thepositions0;
			    }
			    return null;
			    
	    }
   
   /**
    * Fixed shape table for video mode. Every odd index and every index from 29 to 39 returns
    * thepositions4, while the even indices up to 28 return varied shapes: 0 is thepositions11, 2
    * thepositions1, 4 thepositions2, and so on up to 28, thepositions16. Any other index returns
    * null.
    */
   private float[] chooseShapePic(int nr) {
	   switch(nr) {
	       case 0:
	    	   return thepositions11;
	       case 1:
	    	   return thepositions4;
	       case 2:
	    	   return thepositions1;
	       case 3:
	    	   return thepositions4;
	       case 4:
	    	   return thepositions2;
	       case 5:
	    	   return thepositions4;
	       case 6:
	    	   return thepositions12;
	       case 7:
	    	   return thepositions4;
	       case 8:
	    	   return thepositions14;
	       case 9:
	    	   return thepositions4;
	       case 10:
	    	   return thepositions5;
	       case 11:
	    	   return thepositions4;
	       case 12:
	    	   return thepositions2;
	       case 13:
	    	   return thepositions4;
	       case 14:
	    	   return thepositions17;
	       case 15:
	    	   return thepositions4;
	       case 16:
	    	   return thepositions6;
	       case 17:
	    	   return thepositions4;
	       case 18:
	    	   return thepositions0;
	       case 19:
	    	   return thepositions4;
	       case 20:
	    	   return thepositions3;
	       case 21:
	    	   return thepositions4;
	       case 22:
	    	   return thepositions7;
	       case 23:
	    	   return thepositions4;
	       case 24:
	    	   return thepositions13;
	       case 25:
	    	   return thepositions4;
	       case 26:
	    	   return thepositions15;
           case 27:
        	   return thepositions4;
	       case 28:
	    	   return thepositions16;
	       case 29:
	    	   return thepositions4;
	       case 30:
	    	   return thepositions4;
	       case 31:
	    	   return thepositions4;
	       case 32:
	    	   return thepositions4;
	       case 33:
	    	   return thepositions4;
	       case 34:
	    	   return thepositions4;
	       case 35:
	    	   return thepositions4;
	       case 36:
	    	   return thepositions4;
	       case 37:
	    	   return thepositions4;
	       case 38:
	    	   return thepositions4;
	       case 39:
	    	   return thepositions4;
		   
	   }
	   
	   return null;
   }
   
   /**
    * Draws the textured sphere layers chosen by SettingsHandlerMG.background: 0, 1, 4 and 5 add
    * the larger sphere tilted 103 degrees with texture 21; 0, 2, 4 and 6 add a level sphere with
    * texture 19; 3, 5 and 6 add two spinning layers of texture 20; 8 adds two spinning layers of
    * texture 19. Values such as 0 or 5 pass more than one test, so their layers stack. Each layer
    * reloads the identity and reapplies rotation and translation, so one layer's rotation never
    * adds onto the next.
    */
   private void clouds(GL10 gl, float[] fusedOrientation) {
	    
	    // Sphere draws need texture coordinates per vertex; each layer below points the array at
	    // textureBufferB.
	    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	    
	    
	    if(SettingsHandlerMG.background==0 || SettingsHandlerMG.background==1 || SettingsHandlerMG.background==4 || SettingsHandlerMG.background==5) {
	    gl.glColor4f(1f, 1f, 1f, 0.4f);
		gl.glLoadIdentity();
	    if(getSensorHandler()!=null) {
	    // Same sensor rotation and offset as the stars, so the clouds turn with the device
	    // together with the galaxy.
	    getSensorHandler().handleGyroscopeRotation(gl, screenOrientation, 0, 36, fusedOrientation);
	    }
	    ((GL11) gl).glTranslatef(xplace,0,zplace);
		  
		//rotate
	    gl.glRotatef(103, 1, 0, 1);
	    
	    //set the vertex pointer 
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[21]);
	    // Only this layer draws vertexBufferB2, the larger sphere built with creater 84.
	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB2);
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
	    
	    //draw elements
	    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
	    }
	    
	    if(SettingsHandlerMG.background==0 || SettingsHandlerMG.background==2 || SettingsHandlerMG.background==4 || SettingsHandlerMG.background==6) {
	    	gl.glColor4f(1f, 1f, 1f, 0.35f);
			gl.glLoadIdentity();
		    if(getSensorHandler()!=null) {
		    getSensorHandler().handleGyroscopeRotation(gl, screenOrientation, 0, 36, fusedOrientation);
		    }
	    ((GL11) gl).glTranslatef(xplace,0,zplace);
		  
		//rotate
	    gl.glRotatef(90, 1, 0, 0);
	    
	    //set the vertex pointer 
	    gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[19]);
	    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);
	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
	    
	    //draw elements
	    gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
	    }
	    
	    if(SettingsHandlerMG.background==3 || SettingsHandlerMG.background==5 || SettingsHandlerMG.background==6) {
	    //CLOUD1
	    
	    //set alpha
		gl.glColor4f(1f, 1f, 1f, 0.35f);
		
		gl.glLoadIdentity();
	    if(getSensorHandler()!=null) {
	    getSensorHandler().handleGyroscopeRotation(gl, screenOrientation, 0, 36, fusedOrientation);
	    }
		
		//move away
		((GL11) gl).glTranslatef(xplace,0,zplace);
		  
		//rotate
		gl.glRotatef(90, 1, 0, 0);
		// angle grows every frame in drawLT, so this layer spins at 0.107 degrees per frame times
		// backgroundSpeed.
		gl.glRotatef(angle, 0, 1, 0);
		   
		//set the vertex pointer 
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[20]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
		
		
		//draw elements
		gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
		
		////////////////////////////////// CLOUD2
		
		gl.glColor4f(1f, 1f, 1f, 0.35f);
		gl.glLoadIdentity();
	    if(getSensorHandler()!=null) {
	    getSensorHandler().handleGyroscopeRotation(gl, screenOrientation, 0, 36, fusedOrientation);
	    }
		
		//move away
		((GL11) gl).glTranslatef(xplace,0,zplace);
			  
		//rotate
		gl.glRotatef(90, 1, 0, 0);
		// mangle2 falls by 0.092 per frame times backgroundSpeed, so this second copy of the same
		// texture spins the other way and a little slower than the first.
		gl.glRotatef(mangle2, 0, 1, 0);
			   
		//set the vertex pointer 
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[20]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
		
		
		//draw elements
		gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
	    }
	    
	    // Background 8 passes none of the earlier tests, so only these two layers are drawn for
	    // it.
	    if(SettingsHandlerMG.background==8) {
	    	gl.glColor4f(1f, 1f, 1f, 0.4f);
			gl.glLoadIdentity();
		    if(getSensorHandler()!=null) {
		    getSensorHandler().handleGyroscopeRotation(gl, screenOrientation, 0, 36, fusedOrientation);
		    }
			
			//move away
			((GL11) gl).glTranslatef(xplace,0,zplace);
				  
			//rotate
			gl.glRotatef(90, 1, 0, 0);
			gl.glRotatef(angle, 0, 1, 0);
				   
			//set the vertex pointer 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[19]);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
			
			//draw elements
			gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);    
		    
		    gl.glColor4f(1f, 1f, 1f, 0.4f);
			gl.glLoadIdentity();
			if(getSensorHandler()!=null) {
			getSensorHandler().handleGyroscopeRotation(gl, screenOrientation, 0, 36, fusedOrientation);
			}
			
			//move away
			((GL11) gl).glTranslatef(xplace,0,zplace);
				  
			//rotate
			gl.glRotatef(90, 1, 0, 0);
			// mangle3 falls by 0.04 per frame times backgroundSpeed, so this layer spins against
			// the one above and more slowly.
			gl.glRotatef(mangle3, 0, 1, 0);
				   
			//set the vertex pointer 
			gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[19]);
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferB);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferB);
			
			//draw elements
			gl.glDrawElements(GL10.GL_TRIANGLES, indicesb.length, GL10.GL_UNSIGNED_SHORT, indiceBufferB);
	    }
	}
   
   /**
    * ColorFullG, starColor 43
    * 
    */
   
   private void colorFullG(GL11 gl) {
	   
	    // Style 43: one halo pass of texture 13 at 16 times halosize1 over all stars, then a core
	    // pass drawn one star at a time so that each star can bind its own texture from
	    // textureNumbers3.
	    gl.glPointSize(2f*8f*halosize1);
	    gl.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2f*8f*halosize1);
	    // Each size change is followed by the same attenuation setting, as in every other pass.
	    gl.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    gl.glColor4f(1f,1f,1f,alphaHalo);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		
        gl.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
		
		// Core size is coresize times 8, so a coresize of 2 gives 16 before distance attenuation.
		gl.glPointSize(coresize*4f*2f);
	    gl.glPointParameterf(GL11.GL_POINT_SIZE_MAX, coresize*4f*2f);
	    gl.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    
	    gl.glColor4f(1f,1f,1f,alphaCore);
		
		 for(int i = 0; i < SettingsHandlerMG.vertices; i++){
			// tar from 0 to 10 selects textures[22+tar], so tar 4 binds textures[26]. A value with
			// no branch leaves the previous texture bound, so that star reuses the texture of the
			// star before it.
			int tar = textureNumbers3[i];
			
			  
			if(tar==0) {
			 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[22]);
			   }
			
			else if(tar==1) {
				 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[23]);
				   }
			
			else if(tar==2) {
				 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[24]);
				   }
			
			else if(tar==3) {
				 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[25]);
				   }
			
			else if(tar==4) {
				 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[26]);
				   }
			
            else if(tar==5) {
            	 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[27]);
            	   }
            
            else if(tar==6) {
            	 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[28]);
            	   }
            
            else if(tar==7) {
            	 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[29]);
            	   }
            
            else if(tar==8) {
           	 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[30]);
           	   }
            
            else if(tar==9) {
           	 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[31]);
           	   }
            
            else if(tar==10) {
           	 gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[32]);
           	   }
			 
		   // Drawing one vertex per call is what lets the texture change between stars; it costs
		   // one draw call per star.
		   gl.glDrawArrays(GL10.GL_POINTS, i, 1);
		 }
		
	}
   
   /**
    * Draws the stars in the style chosen by SettingsHandlerMG.starColor when music is not driving
    * the colors. Most styles draw two or three passes over all vertices from widest to narrowest
    * (halo, optional extra halo, core), each setting size, maximum size, attenuation, color and
    * texture before glDrawArrays. Styles that vary color or texture per star loop and draw one
    * vertex at a time. Several styles hand off to helper methods, and a starColor matching no
    * branch draws no stars.
    */
   private void colorsNoMusic(GL10 gl) {
	   
	   
	   // Style 3 rolls a fresh texture for every star in every frame, so the halo and core pattern
	   // changes from frame to frame.
	   if(SettingsHandlerMG.starColor==3) {
		    
		    GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(4f*2.5f*halosize1);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 4f*2.5f*halosize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
		    
		    //random texture per vertex, picked every frame
		    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
				// Integer division maps the draw into buckets of ten; a draw of 37 gives bucket 3
				// and binds textures[3].
				int tar = RandomLibrary.Intervall(rand, 0, 60);
				int tarNeu = tar/10;
				
				if(tarNeu==0) {
					gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);	
				}
				
				else if(tarNeu==1) {
					gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[9]);
				}
				
				else if(tarNeu==2) {
					gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
				}
				
				else if(tarNeu==3) {
					gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[3]);	
				}
				
				else if(tarNeu==4) {
					gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[8]);
				}
				
				else if(tarNeu==5) {
					gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[5]);
				}
				
			    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
		    
          
            // Core pass: the same per-frame roll, bound to a second set of six textures.
            gl11.glColor4f(1f,1f,1f,alphaCore);
            
            gl11.glPointSize(2f*halosize1);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2f*halosize1);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0); 
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
     			int tar = RandomLibrary.Intervall(rand, 0, 60);
     			int tarNeu = tar/10;
     			
     			if(tarNeu==0) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[1]);	
     			}
     			
     			else if(tarNeu==1) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[6]);
     			}
     			
     			else if(tarNeu==2) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[10]);
     			}
     			
     			else if(tarNeu==3) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[11]);	
     			}
     			
     			else if(tarNeu==4) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[4]);
     			}
     			
     			else if(tarNeu==5) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[12]);
     				
     			}
     			
   			    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==4) {

		   
		    // Style 4: three passes over all stars with no per-star state: texture 0 at 4 times
		    // halosize, texture 0 at halosize with 0.8 of alphaExtraHalo, and texture 6 at 1.1
		    // times halosize1.
		    GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
            gl11.glPointSize(4f*halosize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 4f*halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
            
    	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);
    	    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
          
            gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
            
            gl11.glPointSize(halosize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);
            gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
    	    
            gl11.glColor4f(1f,1f,1f,alphaCore);
            
            gl11.glPointSize((1f+0.1f)*halosize1);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, (1f+0.1f)*halosize1);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0); 
    	    
    	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[6]);
            gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==5) {
		   
		    // Style 5: like style 3, but the textures come from textureNumbers0 and
		    // textureNumbers2, fixed in initialize, so each star keeps its look across frames.
		    GL11 gl11 = (GL11)gl;
		    
	        
            gl11.glPointSize(3f*3.0f*halosize1);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 3f*3.0f*halosize1);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
    	        gl11.glColor4f(1f,1f,1f,alphaHalo);
    	        
                
    			int tarNeu = textureNumbers0[i];
    			
    			if(tarNeu==0) {
    				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);	
    			}
    			
    			else if(tarNeu==1) {
    				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[9]);
    			}
    			
    			else if(tarNeu==2) {
    				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
    			}
    			
    			else if(tarNeu==3) {
    				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[3]);	
    			}
    			
    			else if(tarNeu==4) {
    				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[8]);
    			}
    			
    			else if(tarNeu==5) {
    				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[5]);  
    			}	
      		
    		    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
			   
            gl11.glPointSize(1.5f*halosize1);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.5f*halosize1);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    gl11.glColor4f(1f,1f,1f,alphaCore);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
     			
     			int tar = textureNumbers2[i];
     			
     			
     			if(tar==0) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[1]);	
     			}
     			
     			else if(tar==1) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[6]);
     			}
     			
     			else if(tar==2) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[10]);
     			}
     			
     			else if(tar==3) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[11]);	
     			}
     			
     			else if(tar==4) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[4]); 
     			}
     			
     			else if(tar==5) {
     				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[12]);   
     			}
     			
   			    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==10) {
		   
		   // Style 10 tints each star by index: colorNumbers for the halo, colorNumbers2 for the
		   // extra halo and colorNumbers3 for the core. The local one is 1, so indices 1 and 3
		   // both give white and indices 2 and 4 both give (1, 0, 1); 0 gives yellow, 5 blue, 6
		   // (1, 0.65, 0) and 7 red.
		   float one = 1;
		    GL11 gl11 = (GL11)gl;
      
            gl11.glPointSize(2.4f*halosize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2.4f*halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
    	        
                
    			// An index with no branch sets no color, so that star keeps the color of the star
    			// drawn before it.
    			if(colorNumbers[i]==0) {
    				gl11.glColor4f(1.0f,1.0f,0f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==1) {
    				gl11.glColor4f((one),(one),1f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==2) {
    				gl11.glColor4f((one),0f,1f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==3) {
    				gl11.glColor4f(1f,1f,1f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==4) {
    				gl11.glColor4f(1f,0f,(one),alphaHalo); 
    			}
    			
    			else if(colorNumbers[i]==5) {
    				gl11.glColor4f(0f,0f,1f,alphaHalo);  
    			}
    			
    			else if(colorNumbers[i]==6) {
    				gl11.glColor4f(1f,0.65f,0f,alphaHalo);  
    			}
    			
    			else if(colorNumbers[i]==7) {
    				gl11.glColor4f(1f,0f,0f,alphaHalo);  
    			}
    			
    			// The texture stays the same for every star of this pass; only the color varies.
    			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[3]);  
      		
    		    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
			   
            // The extra halo and the core passes are both 0.6 times their base size, halosize and
            // halosize1 respectively.
            gl11.glPointSize(0.6f*halosize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 0.6f*halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
    	        
   			if(colorNumbers2[i]==0) {
				gl11.glColor4f(1.0f,1.0f,0f,alphaExtraHalo);
			}
			
			else if(colorNumbers2[i]==1) {
				gl11.glColor4f((one),(one),1f,alphaExtraHalo);
			}
			
			else if(colorNumbers2[i]==2) {
				gl11.glColor4f((one),0f,1f,alphaExtraHalo);
			}
			
			else if(colorNumbers2[i]==3) {
				gl11.glColor4f(1f,1f,1f,alphaExtraHalo);
			}
			
			else if(colorNumbers2[i]==4) {
				gl11.glColor4f(1f,0f,(one),alphaExtraHalo); 
			}
			
			else if(colorNumbers2[i]==5) {
				gl11.glColor4f(0f,0f,1f,alphaExtraHalo);  
			}
			
			else if(colorNumbers2[i]==6) {
				gl11.glColor4f(1f,0.65f,0f,alphaExtraHalo);  
			}
			
			else if(colorNumbers2[i]==7) {
				gl11.glColor4f(1f,0f,0f,alphaExtraHalo);  
			}
   			
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);
   			
          gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}

            
            gl11.glPointSize(0.6f*halosize1);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 0.6f*halosize1);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
    	     
   			if(colorNumbers3[i]==0) {
				gl11.glColor4f(1f,1f,0f,alphaCore);
			}
			
			else if(colorNumbers3[i]==1) {
				gl11.glColor4f((one),(one),1f,alphaCore);
			}
			
			else if(colorNumbers3[i]==2) {
				gl11.glColor4f((one),0f,1f,alphaCore);
			}
			
			else if(colorNumbers3[i]==3) {
				gl11.glColor4f(1f,1f,1f,alphaCore);
			}
			
			else if(colorNumbers3[i]==4) {
				gl11.glColor4f(1f,0f,(one),alphaCore); 
			}
			
			else if(colorNumbers3[i]==5) {
				gl11.glColor4f(0f,0f,1f,alphaCore);  
			}
			
			else if(colorNumbers3[i]==6) {
				gl11.glColor4f(1f,0.65f,0f,alphaCore);  
			}
			
			else if(colorNumbers3[i]==7) {
				gl11.glColor4f(1f,0f,0f,alphaCore);  
			}
   			
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[1]); 
   			
          gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
	   
	   }
	   
	   else if(SettingsHandlerMG.starColor==15) {
		    
		    // Style 15 is drawn entirely by glowingPlasma.
		    GL11 gl11 = (GL11)gl;
		   
		   glowingPlasma(gl11);
	   
	   }
	   
	   else if(SettingsHandlerMG.starColor==16) {
		   
		    // Style 16: passes over all stars with texture 2 at 6 times halosize, texture 0 at
		    // halosize and texture 1 at halosize1.
		    GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
            gl11.glPointSize(2f*3f*halosize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2f*3f*halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
            gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
          
            gl11.glColor4f(1f,1f,1f,alphaExtraHalo);
            
            gl11.glPointSize(halosize*1f);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1f*halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);
            gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
    	    
            gl11.glColor4f(1f,1f,1f,alphaCore);
            
            gl11.glPointSize((1f)*halosize1);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, (1f)*halosize1);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0); 
    	    
    	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[1]);
            gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==49) {
		   
		   // Style 49 is drawn by drawPlei.
		   GL11 gl11 = (GL11)gl;
		   
		   drawPlei(gl11);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==18) {
		   
		    // Style 18 repeats the per-star colors of style 10, with texture 2 instead of texture
		    // 3 on the halo pass.
		    float one = 1;
		    GL11 gl11 = (GL11)gl;
      
            gl11.glPointSize(2.4f*halosize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2.4f*halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
    	        
                
    			if(colorNumbers[i]==0) {
    				gl11.glColor4f(1.0f,1.0f,0f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==1) {
    				gl11.glColor4f((one),(one),1f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==2) {
    				gl11.glColor4f((one),0f,1f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==3) {
    				gl11.glColor4f(1f,1f,1f,alphaHalo);
    			}
    			
    			else if(colorNumbers[i]==4) {
    				gl11.glColor4f(1f,0f,(one),alphaHalo); 
    			}
    			
    			else if(colorNumbers[i]==5) {
    				gl11.glColor4f(0f,0f,1f,alphaHalo);  
    			}
    			
    			else if(colorNumbers[i]==6) {
    				gl11.glColor4f(1f,0.65f,0f,alphaHalo);  
    			}
    			
    			else if(colorNumbers[i]==7) {
    				gl11.glColor4f(1f,0f,0f,alphaHalo);  
    			}
    			
    			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
    			
          gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
          
            gl11.glPointSize(0.6f*halosize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 0.6f*halosize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
    	        
   			if(colorNumbers2[i]==0) {
    				gl11.glColor4f(1.0f,1.0f,0f,alphaExtraHalo);
    			}
    			
    			else if(colorNumbers2[i]==1) {
    				gl11.glColor4f((one),(one),1f,alphaExtraHalo);
    			}
    			
    			else if(colorNumbers2[i]==2) {
    				gl11.glColor4f((one),0f,1f,alphaExtraHalo);
    			}
    			
    			else if(colorNumbers2[i]==3) {
    				gl11.glColor4f(1f,1f,1f,alphaExtraHalo);
    			}
    			
    			else if(colorNumbers2[i]==4) {
    				gl11.glColor4f(1f,0f,(one),alphaExtraHalo); 
    			}
    			
    			else if(colorNumbers2[i]==5) {
    				gl11.glColor4f(0f,0f,1f,alphaExtraHalo);  
    			}
    			
    			else if(colorNumbers2[i]==6) {
    				gl11.glColor4f(1f,0.65f,0f,alphaExtraHalo);  
    			}
    			
    			else if(colorNumbers2[i]==7) {
    				gl11.glColor4f(1f,0f,0f,alphaExtraHalo);  
    			}
   			
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);
   			
          gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}


          
            gl11.glPointSize(0.6f*halosize1);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 0.6f*halosize1);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
    	     
   			if(colorNumbers3[i]==0) {
				gl11.glColor4f(1f,1f,0f,alphaCore);
			}
			
			else if(colorNumbers3[i]==1) {
				gl11.glColor4f((one),(one),1f,alphaCore);
			}
			
			else if(colorNumbers3[i]==2) {
				gl11.glColor4f((one),0f,1f,alphaCore);
			}
			
			else if(colorNumbers3[i]==3) {
				gl11.glColor4f(1f,1f,1f,alphaCore);
			}
			
			else if(colorNumbers3[i]==4) {
				gl11.glColor4f(1f,0f,(one),alphaCore); 
			}
			
			else if(colorNumbers3[i]==5) {
				gl11.glColor4f(0f,0f,1f,alphaCore);  
			}
			
			else if(colorNumbers3[i]==6) {
				gl11.glColor4f(1f,0.65f,0f,alphaCore);  
			}
			
			else if(colorNumbers3[i]==7) {
				gl11.glColor4f(1f,0f,0f,alphaCore);  
			}
   			
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[1]);  
   			
          gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
	   
	   }
	   
	   else if(SettingsHandlerMG.starColor==19) {
		   
		    // Style 19: three passes over all stars at 4 times halosize, halosize and halosize1,
		    // with textures 0, 3 and 4.
		    GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize*4f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*4f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);

		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	        gl11.glColor4f(1f,1f,1f,alphaExtraHalo);
	        gl11.glPointSize(halosize);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[3]);
   			
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(halosize1);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[4]);

		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);	   
	   }
	   
	   else if(SettingsHandlerMG.starColor==20) {
		   // Style 20: two passes of texture 2, a halo at 6 times halosize and a core at halosize.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(6f*halosize);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 6f*halosize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(halosize);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
	   }
	   
	   else if(SettingsHandlerMG.starColor==21) {
		   
		    // Style 21: a texture 2 halo, a texture 0 extra halo and a texture 12 core at 0.65 of
		    // halosize1.
		    GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize*6f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*6f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	        gl11.glColor4f(1f,1f,1f,alphaExtraHalo);
	        gl11.glPointSize(halosize);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(halosize1*0.65f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*0.65f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[12]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);	   
	   }
	   
	   else if(SettingsHandlerMG.starColor==22) {
		   // Style 22: a texture 7 halo at 5 times halosize and a texture 27 core at 1.2 times
		   // halosize.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize*5f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*5f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[7]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(halosize*1.2f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*1.2f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[27]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);	   
	   }
	   
	   else if(SettingsHandlerMG.starColor==25) {
		    // Style 25 splits the stars by textureNumbers2: values below 3 take textures 0, 0 and
		    // 6 across the three passes, the rest take 7, 8 and 12. The split is the same in every
		    // pass, so each star keeps one look.
		    int tar;
		    
		    GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(4f*halosize);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 4f*halosize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
		    for(int i = 0; i < SettingsHandlerMG.vertices; i++) {
			
  				tar=textureNumbers2[i];
  			
          	    if(tar<3) {
		    		gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[0]);
		    	}
		    
		    	else gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[7]);
		 
		   gl11.glDrawArrays(GL11.GL_POINTS, i, 1);
          }
		    
            gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
		    for(int i = 0; i < SettingsHandlerMG.vertices; i++) {
  			
    			tar=textureNumbers2[i];
    		    
    		    if(tar<3) {
      				// gl and gl11 are the same object, the second only cast, so binding through
      				// either reaches the same context.
      				gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[0]);
      			}
      			
      			else gl.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[8]);
			
		    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);
            }
            
            gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(halosize1*1.1f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*1.1f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[6]);
		 
   		    for(int i = 0; i < SettingsHandlerMG.vertices; i++) {
  			
    			tar=textureNumbers2[i];
    			
    			
    			if(tar<3) {
    				gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[6]);
    			}
    			
    			else gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[12]);
    		
		    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);
		   
   			
        }
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==26) {
		   
		   // Style 26 is drawn by mysticalPurple.
		   GL11 gl11 = (GL11)gl;
		   
		   mysticalPurple(gl11);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==27) {
 		   // Style 27: a texture 2 halo at 6 times halosize and a texture 12 core at 1.5 times
 		   // halosize1.
 		   GL11 gl11 = (GL11)gl;
		   
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize*6f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*6f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(halosize1*1.5f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*1.5f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[12]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	   }
	   
	   else if(SettingsHandlerMG.starColor==29) {
		   
		   // Style 29: a texture 7 halo at 15 times halosize1, about 4.8 times halosize, and a
		   // texture 2 core at 1.3 times halosize.
		   GL11 gl11 = (GL11)gl;
		   
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize1*15f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize1*15f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[7]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(halosize*1.3f);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize*1.3f);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==30) {
		   
		   // Styles 30 to 41 share one layout: a halo at halosize4, an extra halo at halosize3
		   // with 0.8 of alphaExtraHalo, and a core of texture 17 at 1.1 times halosize2; they
		   // differ only in the two halo textures. For halosize 10 the three sizes are 39.8, 19.9
		   // and about 13.45. Style 30 uses textures 14 and 13.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[14]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==31) {
		   
		   // Style 31: texture 2 for both halo passes.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
 		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
	   }
	   
	   else if(SettingsHandlerMG.starColor==32) {
		   // Style 32: a texture 2 halo and a texture 13 extra halo.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);

	   }
	   
	   else if(SettingsHandlerMG.starColor==33) {
		   
		   // Style 33: a texture 13 halo and a texture 3 extra halo.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[3]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	   }
	   
	   
	   else if(SettingsHandlerMG.starColor==34) {
		   
		   // Style 34: a texture 13 halo and a texture 14 extra halo.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[14]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==35) {
		   
		   // Style 35: texture 13 for both halo passes.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==36) {
		   
		   // Style 36: the same textures and sizes as style 35 in every pass.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	   }
	   
	   else if(SettingsHandlerMG.starColor==37) {
		   
		   // Style 37: a texture 2 halo and a texture 16 extra halo.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[16]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==38) {
		   
		   // Style 38: a texture 16 halo and a texture 2 extra halo.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[16]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	   }
	   
	   else if(SettingsHandlerMG.starColor==39) {
		   
		   // Style 39: a texture 3 halo and a texture 16 extra halo.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[3]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[16]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==40) {
		   
		   // Style 40: the same textures and sizes as style 33 in every pass.
		   GL11 gl11 = (GL11)gl;
		    
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[3]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	   }
	   
	   else if(SettingsHandlerMG.starColor==41) {
		   
		   // Style 41: the same textures and sizes as style 30 in every pass.
		   GL11 gl11 = (GL11)gl;
		   
           gl11.glColor4f(1f,1f,1f,alphaHalo);
		    
	        gl11.glPointSize(halosize4);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize4);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[14]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glColor4f(1f,1f,1f,alphaExtraHalo*0.8f);
	        gl11.glPointSize(halosize3);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, halosize3);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
	        gl11.glPointSize(1.1f*halosize2);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.1f*halosize2);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[17]);
		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
	   }
	   
	   else if(SettingsHandlerMG.starColor==43) {
		   
		   // Style 43 is drawn by colorFullG.
		   GL11 gl11 = (GL11)gl;
		   
		   colorFullG(gl11);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==44) {
		    // Style 44: a texture 13 halo at 13 times halosize1 and a texture 23 core at 2.1 times
		    // halosize1.
		    GL11 gl11 = (GL11)gl;
		    
            gl11.glPointSize(13f*halosize1);
            gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 13f*halosize1);
            gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
            
            gl11.glColor4f(1f,1f,1f,alphaHalo);
			
   		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
   		    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glPointSize(2.1f*halosize1);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2.1f*halosize1);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    
 	        gl11.glColor4f(1f,1f,1f,alphaCore);
			
		    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[23]);
	 	    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
	   }
	   
	   else if(SettingsHandlerMG.starColor==45) {
		   
		   // Style 45 is drawn by shiningOrange.
		   GL11 gl11 = (GL11)gl;
		   
		   shiningOrange(gl11);
		   
	   }
	   
	   else if(SettingsHandlerMG.starColor==42) {
		   
		   // Style 42 cycles the core color along the vertex order: the red, green and blue
		   // channels each step up and down by their own amount per star, so neighbouring stars
		   // shade smoothly. The channels restart at 0 in every frame.
		   float eightysixcolorcomponent1 = 0f;
		   float eightysixcolorcomponent2 = 0f;
		   float eightysixcolorcomponent3 = 0f;
		   
		   GL11 gl11 = (GL11)gl;
		   
		    gl11.glPointSize(15.7f*halosize1);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 15.7f*halosize1);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    gl11.glColor4f(1f,1f,1f,alphaHalo);
			gl11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[13]);
			gl11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
		    
		    gl11.glPointSize(9f*coresize);
		    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 9f*coresize);
		    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
			// Texture 24 is bound once for the whole loop; only the color changes per star.
			gl11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[24]);
			
			for(int i = 0; i < SettingsHandlerMG.vertices; i++) {
				
				// Red climbs 0.01 per star until it reaches about 0.99 after 99 steps, then falls
				// by 0.01, one full swing taking about 200 stars; green and blue use 0.0125 and
				// 0.008333, about 160 and 240 stars. A flag left false by an earlier call spends
				// the first star only on flipping back, which delays that channel by one star.
				if(dirRed) {
					if(eightysixcolorcomponent1<0.99f) {
						eightysixcolorcomponent1=eightysixcolorcomponent1+0.01f;
					} else {
						dirRed=false;
					}
				} else {
					if(eightysixcolorcomponent1>0.01f) {
						eightysixcolorcomponent1=eightysixcolorcomponent1-0.01f;
					} else {
						dirRed=true;
					}
				}
				
				if(dirGreen) {
					if(eightysixcolorcomponent2<0.9875f) {   //79/80
						eightysixcolorcomponent2=eightysixcolorcomponent2+0.0125f;
					} else {
						dirGreen=false;
					}
				} else {
					if(eightysixcolorcomponent2>0.0125f) {
						eightysixcolorcomponent2=eightysixcolorcomponent2-0.0125f;
					} else {
						dirGreen=true;
					}
				}
				
				if(dirBlue) {
					if(eightysixcolorcomponent3<0.991667f) {   //119/120
						eightysixcolorcomponent3=eightysixcolorcomponent3+0.008333f;
					} else {
						dirBlue=false;
					}
				} else {
					if(eightysixcolorcomponent3>0.008333f) {
						eightysixcolorcomponent3=eightysixcolorcomponent3-0.008333f;
					} else {
						dirBlue=true;
					}
				}
				
				// Red is mapped into 0.5 to 1, green into 0 to 0.55 and blue into 0 to 0.7, with
				// alpha raised to 1.51 times alphaCore; a red channel of 0.4 gives 0.7.
				gl11.glColor4f(eightysixcolorcomponent1*0.5f+0.5f,eightysixcolorcomponent2*0.55f,eightysixcolorcomponent3*0.7f,alphaCore*1.51f);
				
				
				gl11.glDrawArrays(GL10.GL_POINTS, i, 1);
				}
			}
   
	   else if(SettingsHandlerMG.starColor==53) {
		   
		   GL11 gl11 = (GL11)gl;
		   
		   // Style 53 is drawn by drawCrystal.
		   drawCrystal(gl11);
		   
	   } //Crystal
   
   }
   
   /**
    * Builds a small SphereSmooth of the given extent, using create when creater is 0 and
    * createDetailedTexture for any other value, and keeps its texel coordinates in
    * textureBufferPoint for the star draws.
    */
   private final void createPointTexture(float extend, int creater) {
	   SphereSmooth pointTexture;
	   
	       pointTexture = new SphereSmooth(10, 2, extend, 6f);
	   
	   if(creater==0) { 
	      pointTexture.create(creater, 0);
	   } else {
		   pointTexture.createDetailedTexture(creater, 0);
	   }
	   
	   float[] textures = pointTexture.getVertices();
	   float[] texels = pointTexture.getTexels();
	   
	    // GL reads client arrays from direct buffers in native byte order; each float takes 4
	    // bytes.
	    ByteBuffer bb1 = ByteBuffer.allocateDirect(textures.length * 4);
		bb1.order(ByteOrder.nativeOrder());
		FloatBuffer vertexBuffer = bb1.asFloatBuffer();
		vertexBuffer.put(textures);
		vertexBuffer.position(0);
		
		ByteBuffer texturebb = ByteBuffer.allocateDirect(texels.length * 4);
		texturebb.order(ByteOrder.nativeOrder());
		textureBufferPoint = texturebb.asFloatBuffer();
		textureBufferPoint.put(texels);
		textureBufferPoint.position(0);
	   
   }
   
   /**
    * Builds a 400 by 20 SphereSmooth background of the given size and returns its vertex buffer,
    * while also writing its texels and triangle indices into textureBufferB, indicesb and
    * indiceBufferB. Each call overwrites those three, so after the two calls in initialize they
    * hold the second sphere's data, which clouds uses for both spheres.
    */
   private final FloatBuffer createSphereBackground(float size, int creater) {
	   FloatBuffer vertices;
	   SphereSmooth background;
	   
	   background = new SphereSmooth(400, 20, size, 6f);
	   
	   if(creater==0) { background.create(creater, 0);} else {
		   background.createDetailedTexture(creater, 0);
	   }
	   
	   float [] textures = background.getVertices();
	   
	   float[] texels = background.getTexels();
	   
	   ByteBuffer bb1 = ByteBuffer.allocateDirect(textures.length * 4);
	   bb1.order(ByteOrder.nativeOrder());
	   vertices = bb1.asFloatBuffer();
	   vertices.put(textures);
	   vertices.position(0);
	   
	   ByteBuffer texturebb = ByteBuffer.allocateDirect(texels.length * 4);
	   texturebb.order(ByteOrder.nativeOrder());
	   textureBufferB = texturebb.asFloatBuffer();
	   textureBufferB.put(texels);
	   textureBufferB.position(0);
	   
	   // The index grid must match the 400 by 20 sphere built above; the two change together.
	   indicesb = TheLibrary.createIndices(400, 20);
	   
	   // Two bytes per short index, matching GL_UNSIGNED_SHORT in the cloud draws.
	   ByteBuffer ibb = ByteBuffer.allocateDirect(indicesb.length * 2);
	   ibb.order(ByteOrder.nativeOrder());
	   indiceBufferB = ibb.asShortBuffer();
	   indiceBufferB.put(indicesb);
	   indiceBufferB.position(0);
	   
	   return vertices;
   }

   /**
    * Style 53: a halo pass of texture 15 at 15 times halosize1 whose color follows the same
    * per-star triangle waves as style 42, then one white core pass of texture 28. The halo keeps
    * red at 1, maps green into 0.6 to 1 and blue into 0 to 1, with alpha 2.3 times alphaHalo.
    */
   private void drawCrystal(GL11 gl11) {
	   
	   float eightysixcolorcomponent1=0;
	   float eightysixcolorcomponent2=0;
	   float eightysixcolorcomponent3=0;
	   
	   // A snapshot of alphaHalo used for the whole halo loop.
	   float alphaH = alphaHalo;
	   
	   gl11.glPointSize(15f*halosize1);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 15f*halosize1);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);

  		gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[15]);
	    
	    for(int i = 0; i < SettingsHandlerMG.vertices; i++) {
			
			if(dirRed) {
				if(eightysixcolorcomponent1<0.99f) {
					eightysixcolorcomponent1=eightysixcolorcomponent1+0.01f;
				} else {
					dirRed=false;
				}
			} else {
				if(eightysixcolorcomponent1>0.01f) {
					eightysixcolorcomponent1=eightysixcolorcomponent1-0.01f;
				} else {
					dirRed=true;
				}
			}
			
			if(dirGreen) {
				if(eightysixcolorcomponent2<0.9875f) {   //79/80
					eightysixcolorcomponent2=eightysixcolorcomponent2+0.0125f;
				} else {
					dirGreen=false;
				}
			} else {
				if(eightysixcolorcomponent2>0.0125f) {
					eightysixcolorcomponent2=eightysixcolorcomponent2-0.0125f;
				} else {
					dirGreen=true;
				}
			}
			
			if(dirBlue) {
				if(eightysixcolorcomponent3<0.991667f) {   //119/120
					eightysixcolorcomponent3=eightysixcolorcomponent3+0.008333f;
				} else {
					dirBlue=false;
				}
			} else {
				if(eightysixcolorcomponent3>0.008333f) {
					eightysixcolorcomponent3=eightysixcolorcomponent3-0.008333f;
				} else {
					dirBlue=true;
				}
			}
			
			gl11.glColor4f(1.0f,eightysixcolorcomponent2*0.4f+0.6f,eightysixcolorcomponent3*1f,alphaH*2.3f);
			
			
			gl11.glDrawArrays(GL11.GL_POINTS, i, 1);
			}
	    
	    // 2.52 times 2.756 is about 6.95, so the core is nearly seven times coresize.
	    gl11.glPointSize(2.52f*2.756f*coresize);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2.52f*2.756f*coresize);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		
   		gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[28]);
		
		gl11.glColor4f(1f,1f,1f,alphaCore);
		
   	    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
   }
   
   /**
    * Style 49: a halo pass of texture 15 at 13.4 times halosize1, each star colored directly by
    * the three triangle-wave channels, then a white core pass of texture 24 at about 4.24 times
    * coresize (1.54 times 2.756).
    */
   private void drawPlei(GL11 gl11) {
	   
	   float id1=0;
	   float id2=0;
	   float id3=0;
	   
	   float alphaH = alphaHalo;

	   gl11.glPointSize(13.4f*halosize1);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 13.4f*halosize1);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    // The per-star colors set in the loop replace this color before any star is drawn.
	    gl11.glColor4f(1f,1f,1f,alphaHalo);
		gl11.glBindTexture(GL10.GL_TEXTURE_2D, ShapeCreater.textures[15]);
		
		for(int i = 0; i < SettingsHandlerMG.vertices; i++) {
			
			if(dirRed) {
				if(id1<0.99f) {
					id1=id1+0.01f;
				} else {
					dirRed=false;
				}
			} else {
				if(id1>0.01f) {
					id1=id1-0.01f;
				} else {
					dirRed=true;
				}
			}
			
			if(dirGreen) {
				if(id2<0.9875f) {   //79/80
					id2=id2+0.0125f;
				} else {
					dirGreen=false;
				}
			} else {
				if(id2>0.0125f) {
					id2=id2-0.0125f;
				} else {
					dirGreen=true;
				}
			}
			
			if(dirBlue) {
				if(id3<0.991667f) {   //119/120
					id3=id3+0.008333f;
				} else {
					dirBlue=false;
				}
			} else {
				if(id3>0.008333f) {
					id3=id3-0.008333f;
				} else {
					dirBlue=true;
				}
			}
			
			// The channels are used unscaled, so the halo runs through the full 0 to 1 range in
			// each color; alpha is 1.8 times alphaHalo.
			gl11.glColor4f(id1,id2,id3,alphaH*1.8f);
			gl11.glDrawArrays(GL10.GL_POINTS, i, 1);
			}
		
		gl11.glPointSize(1.54f*2.756f*coresize);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.54f*2.756f*coresize);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[24]);
	    gl11.glColor4f(1f,1f,1f,alphaCore);
	    gl11.glDrawArrays(GL10.GL_POINTS, 0, SettingsHandlerMG.vertices);
   }
   
   /**
    * Draws a bucket index by dividing a value from Intervall(rand, 0, 180) by ten, so 123 gives
    * 12, and draws again through recursion while the bucket equals ctr. The result therefore
    * always differs from ctr.
    */
   private int getChooser(int ctr) {
	   int ianew = (RandomLibrary.Intervall(rand, 0, 180))/10;
	   return ianew==ctr ? getChooser(ctr) : ianew;
   }
   
   /**
    * Style 15: a halo at 11 times halosize1 with a fixed alpha of 0.25 and per-star color from
    * colorNumbers, then a texture 11 core at about 4.82 times coresize with per-star color from
    * colorNumbers3 and alpha alphaCore.
    */
   private void glowingPlasma(GL11 gl11) {
	   // Stays 0, so index 1 and index 2 give pure blue and index 4 pure red here, where styles 10
	   // and 18 give white and (1, 0, 1) for the same indices.
	   float id1=0;
	   
	   float alphaC = alphaCore;
   
       gl11.glPointSize(11f*halosize1);
	   gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 11f*halosize1);
	   gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		
	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){
	        
           if(colorNumbers[i]==0) {
		   	gl11.glColor4f(1f,1f,0f,0.25f);
		   }
			
		   else if(colorNumbers[i]==1) {
			gl11.glColor4f((id1),(id1),1f,0.25f);
		   }
			
		   else if(colorNumbers[i]==2) {
			gl11.glColor4f((id1),0f,1f,0.25f);
		   }
			
		   else if(colorNumbers[i]==3) {
			gl11.glColor4f(1f,1f,1f,0.25f);
		   }
			
		   else if(colorNumbers[i]==4) {
			gl11.glColor4f(1f,0f,(id1),0.25f); 
		   }
			
		   else if(colorNumbers[i]==5) {
			gl11.glColor4f(0f,0f,1f,0.25f);  
		   }
			
		   else if(colorNumbers[i]==6) {
			gl11.glColor4f(1f,0.65f,0f,0.25f);  
		   }
			
		   else if(colorNumbers[i]==7) {
			gl11.glColor4f(1f,0f,0f,0.25f);  
		   }
   			
		   gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
    		
		   gl11.glDrawArrays(GL11.GL_POINTS, i, 1);
    		
	    }
            
            gl11.glPointSize(2.756f*1.75f*coresize);
    	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 2.756f*1.75f*coresize);
    	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
    	    
    	    for(int i = 0; i < SettingsHandlerMG.vertices; i++){

    			if(colorNumbers3[i]==0) {
    				gl11.glColor4f(1f,1f,0f,alphaC);
    			}
    			
    			else if(colorNumbers3[i]==1) {
    				gl11.glColor4f((id1),(id1),1f,alphaC);
    			}
    			
    			else if(colorNumbers3[i]==2) {
    				gl11.glColor4f((id1),0f,1f,alphaC);
    			}
    			
    			else if(colorNumbers3[i]==3) {
    				gl11.glColor4f(1f,1f,1f,alphaC);
    			}
    			
    			else if(colorNumbers3[i]==4) {
    				gl11.glColor4f(1f,0f,(id1),alphaC); 
    			}
    			
    			else if(colorNumbers3[i]==5) {
    				gl11.glColor4f(0f,0f,1f,alphaC);  
    			}
    			
    			else if(colorNumbers3[i]==6) {
    				gl11.glColor4f(1f,0.65f,0f,alphaC);  
    			}
    			
    			else if(colorNumbers3[i]==7) {
    				gl11.glColor4f(1f,0f,0f,alphaC);  
    			}
       			
       			gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[11]);  
      		
    		    gl11.glDrawArrays(GL11.GL_POINTS, i, 1);}
			   
   }
   
   /**
    * Allocates the six per-vertex tables at the current vertex count and fills each with one
    * bucket per star: Intervall over 0 to 60 for texture tables 0 and 2, 0 to 110 for table 3, and
    * 0 to 80 for the color tables, each divided by ten. It runs once, in initialize, so the
    * choices stay fixed; the draw loops read these tables up to SettingsHandlerMG.vertices, so
    * they must not be shorter than that.
    */
   private void iniTextureNumbers() {
	   
	   textureNumbers0 = new int[SettingsHandlerMG.vertices];
	   textureNumbers2 = new int[SettingsHandlerMG.vertices];
	   textureNumbers3 = new int[SettingsHandlerMG.vertices];
	   
	   colorNumbers = new int[SettingsHandlerMG.vertices];
	   colorNumbers2 = new int[SettingsHandlerMG.vertices];
	   colorNumbers3 = new int[SettingsHandlerMG.vertices];
	   
	   for(int i = 0; i < SettingsHandlerMG.vertices; i++){
			textureNumbers0[i] = RandomLibrary.Intervall(rand, 0, 60)/10;
			textureNumbers2[i] = RandomLibrary.Intervall(rand, 0, 60)/10;
			textureNumbers3[i] = RandomLibrary.Intervall(rand, 0, 110)/10;
			colorNumbers[i] = RandomLibrary.Intervall(rand, 0, 80)/10;
			colorNumbers2[i] = RandomLibrary.Intervall(rand, 0, 80)/10;
			colorNumbers3[i] = RandomLibrary.Intervall(rand, 0, 80)/10;
	   }
	   
   }
   
   /**
    * Writes the blend of positionsM1 and positionsM2 at the current morphcount into
    * morphedPositions and vertexBufferLT, then moves morphcount one step toward the current end.
    * At an end it replaces the shape that now has zero weight and reverses direction, so the stars
    * swing between shapes without a jump. In video mode replacements follow chooseShapePic until
    * the counter reaches 28, then turn random.
    */
   private void morphPositions() {
		
		for(int i = 0; i < morphedPositions .length;i++){
			
					// The weight of M1 is morphcount/morphLength and M2 gets the rest; with
					// morphLength 100 and morphcount 25, a coordinate of 8 in M1 and 0 in M2 gives
					// 2.
					morphedPositions [i] = morphcount*positionsM1[i]*mlInv+((morphLength-morphcount)*positionsM2[i]*mlInv);
					
			}
			
            			
		if(down){
				// At 0 the output is positionsM2 alone, so positionsM1 can be swapped unseen; the
				// count does not move in this frame, so the next frame again shows positionsM2
				// alone before counting up.
				if(morphcount<=0){
					if(video) {
					// In video mode this branch receives the odd indices 3, 5 up to 27, all
					// thepositions4, because the upward branch takes the first swap; after the
					// counter reaches 28 both ends switch to random picks.
					if(shapeFixedCounter<28) {
						shapeFixedCounter++;
						positionsM1=chooseShapePic(shapeFixedCounter);
					} else {
						positionsM1 = chooseShape1();
					}
						
					} else {
						positionsM1 = chooseShape1();
					}
					
					down=false;
				}
				else{
					morphcount--;
					
				}		
			}else{
				// At morphLength the output is positionsM1 alone, so positionsM2 is swapped while
				// it is unseen.
				if(morphcount>=morphLength){
					if(video) {
				    // Receives the even indices 2, 4 up to 28, the varying shapes of the video
				    // sequence, so each cycle morphs from thepositions4 to a new shape and back.
				    if(shapeFixedCounter<28) {
						shapeFixedCounter++;
						positionsM2=chooseShapePic(shapeFixedCounter);
					} else {
						positionsM2 = chooseShape2();
					}
						
					} else {
						positionsM2 = chooseShape2();
					}
					
					down=true;
				}
				
				else{
					morphcount++;
					
				}
			}
		// put advances the buffer position, so it is reset to 0 for glVertexPointer to read from
		// the start.
		vertexBufferLT.put(morphedPositions);
		vertexBufferLT.position(0);
		
	}
	
   
   /**
    * Music path: draws a halo pass of texture 15 at 15 times halosize1 and a core pass of texture
    * 43 at 8 times coresize, both through ColorVisualizerCosmos.paintStarCluster, which receives
    * the alpha, the vertex count and the music color. drawLT feeds the visualizer the frame's FFT
    * data beforehand whenever bytes are available.
    */
   private void musicColors(GL11 gl11) {
		
		int color;
		
		//60 is passed on as -1
		color = SettingsHandlerMG.musiccolor==60 ? -1 : SettingsHandlerMG.musiccolor;
		
		// Set by setAlphasMusic, or left from the previous frame when no FFT data arrived in this
		// one.
		float alphacorecolor = alphaCore;
		float alphahalocolor = alphaHalo;

	    gl11.glPointSize(15f*halosize1);
		gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 15f*halosize1);
		gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    

		gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[15]);
		colorVisualizer.paintStarCluster(gl11,alphahalocolor, SettingsHandlerMG.vertices, color, 7, false);
		
		gl11.glPointSize(8f*coresize);
		gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 8f*coresize);
		gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
		    

		gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[43]);
		colorVisualizer.paintStarCluster(gl11,alphacorecolor, SettingsHandlerMG.vertices, color, 7, false);
   }
   
   /**
    * Style 26: a texture 2 halo at 15 times halosize1 and a texture 11 core at about 5.24 times
    * coresize (1.9 times 2.756), both white with the current alphas.
    */
   private void mysticalPurple(GL11 gl11) {
	    
	    gl11.glColor4f(1f,1f,1f,alphaHalo);
	    
	    gl11.glPointSize(15f*halosize1);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 15f*halosize1);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    
	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[2]);
	    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
	    
	    gl11.glColor4f(1f,1f,1f,alphaCore);
	    
	    gl11.glPointSize(1.9f*2.756f*coresize);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 1.9f*2.756f*coresize);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[11]);
	    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
   }
   
   /**
    * Music alphas, scaled by ttransparensAdjuster: an adjuster of 2 gives a core of 0.18 and a
    * halo of 0.05. alphaExtraHalo is left as it is; musicColors reads only the core and halo
    * alphas.
    */
   private void setAlphasMusic() {
		alphaCore=0.09f*SettingsHandlerMG.ttransparensAdjuster;
		alphaHalo=0.025f*SettingsHandlerMG.ttransparensAdjuster;
	}
   
   /**
    * Picks alphas by star style group, each scaled by ttransparensAdjuster. The first group (16,
    * 25, 49, 26, 18, 21, 30, 31, 33, 34, 35) gets core 0.063, extra halo 0.0385 and halo 0.035;
    * the second (45, 44, 15, 29, 27, 19, 20) gets core 0.09 and halo 0.025 with alphaExtraHalo
    * unchanged; every other style gets core 0.09, extra halo 0.055 and halo 0.015. With an
    * adjuster of 1.5 the last group's core is 0.135.
    */
   private void setAlphasNoMusic() {
		
		if(SettingsHandlerMG.starColor==16 || SettingsHandlerMG.starColor==25 || SettingsHandlerMG.starColor==49 || SettingsHandlerMG.starColor==26 || SettingsHandlerMG.starColor==18 || SettingsHandlerMG.starColor==21 || SettingsHandlerMG.starColor==30 || SettingsHandlerMG.starColor==31 || SettingsHandlerMG.starColor==33 || SettingsHandlerMG.starColor==34 || SettingsHandlerMG.starColor==35) {
		alphaCore=0.063f*SettingsHandlerMG.ttransparensAdjuster;
		alphaExtraHalo=0.0385f*SettingsHandlerMG.ttransparensAdjuster;
		alphaHalo=0.035f*SettingsHandlerMG.ttransparensAdjuster;
		} 
		else if(SettingsHandlerMG.starColor==45 || SettingsHandlerMG.starColor==44 || SettingsHandlerMG.starColor==15 || SettingsHandlerMG.starColor==29 || SettingsHandlerMG.starColor==27 || SettingsHandlerMG.starColor==19 || SettingsHandlerMG.starColor==20) {
		alphaCore=0.09f*SettingsHandlerMG.ttransparensAdjuster;
		alphaHalo=0.025f*SettingsHandlerMG.ttransparensAdjuster;
		} else {
	    alphaCore=0.09f*SettingsHandlerMG.ttransparensAdjuster;
		alphaExtraHalo=0.055f*SettingsHandlerMG.ttransparensAdjuster;
		alphaHalo=0.015f*SettingsHandlerMG.ttransparensAdjuster;
    }
	}
   
   /**
    * Fills videoColorChooser with a fixed nine-entry sequence; the array must already be
    * allocated.
    */
   private void setVideoColors() {
		videoColorChooser[0] = 6;
		videoColorChooser[1] = 4;
		videoColorChooser[2] = 1;
		videoColorChooser[3] = 0;
		videoColorChooser[4] = 3;
		videoColorChooser[5] = 4;
		videoColorChooser[6] = 6;
		videoColorChooser[7] = 2;
		videoColorChooser[8] = 0;
	}
   
   /**
    * Style 45: a texture 13 halo at 14 times halosize1 and a texture 28 core at 7.5 times
    * coresize.
    */
   private void shiningOrange(GL11 gl11) {
	   gl11.glPointSize(14f*halosize1);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 14f*halosize1);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    gl11.glColor4f(1f,1f,1f,alphaHalo);
	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[13]);
	    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
	    
	    gl11.glPointSize(7.5f*coresize);
	    gl11.glPointParameterf(GL11.GL_POINT_SIZE_MAX, 7.5f*coresize);
	    gl11.glPointParameterfv(GL11.GL_POINT_DISTANCE_ATTENUATION, spriteDistAtt,0);
	    gl11.glColor4f(1f,1f,1f,alphaCore);
	    gl11.glBindTexture(GL11.GL_TEXTURE_2D, ShapeCreater.textures[28]);
	    gl11.glDrawArrays(GL11.GL_POINTS, 0, SettingsHandlerMG.vertices);
	    
   }
	
	//instance methods
   
   @Override
   protected void decreaseSpeed() {
	   // Multiplying zero would leave the delay at zero, so a zero delay jumps to 5 ms; otherwise
	   // it grows by loopDelayIncr, truncated to whole milliseconds.
	   loopDelay = loopDelay==0 ? 5 : (long)(loopDelay*super.loopDelayIncr);
   }
   
   /**
    * Renders one frame of stars and clouds. The order matters: textures are loaded before any
    * bind, alphas and morphed positions are ready before the passes, the vertex and texel pointers
    * are set before the style draws, and the point-sprite state enabled here is switched off at
    * the end. Music colors are used only while music plays and musicAllowed is set, and clouds are
    * drawn only on the non-music path.
    */
   public void drawLT(GL10 gl10){
									
			float[] fusedOrientation = null;
			
			//load textures when any of them is missing
			if(scMG.bitmap3==null || scMG.bitmap12 == null || scMG.bitmap13==null || scMG.bitmap14==null || scMG.bitmap15==null || scMG.bitmap16==null || scMG.bitmap19==null || scMG.bitmap20==null || scMG.bitmap21==null || scMG.bitmap28==null || scMG.bitmap43==null) {
			   scMG.loadGLTexture(gl10, context);	
			}
			
			// reload forces one extra load even when every bitmap is present, then clears itself.
			if(reload) {
				scMG.loadGLTexture(gl10, context);
				reload=false;
			}
			
			// fusedOrientation stays null without a sensor reading and is passed on as null.
			if(getSensorHandler()!=null) {
				if(getSensorHandler().fusedOrientation!=null) {
			       fusedOrientation = getSensorHandler().fusedOrientation;
				}
			}
			
			// The identity comes first, so the sensor rotation and the translation below start
			// from a clean modelview in every frame.
			gl10.glLoadIdentity();
			
			if(getSensorHandler()!=null) {
			getSensorHandler().handleGyroscopeRotation(gl10, screenOrientation, 0, 36, fusedOrientation);
			}
			
			//cloud rotation
			angle += 0.107*SettingsHandlerMG.backgroundSpeed;
			
			// Each frame adds a fixed step times backgroundSpeed; at speed 1, over 60 frames angle
			// grows by 6.42 degrees while mangle falls by 6.72. The double products are narrowed
			// back to float by the compound assignment.
			mangle -= 0.112*SettingsHandlerMG.backgroundSpeed;
			mangle2 -= 0.092*SettingsHandlerMG.backgroundSpeed;
			mangle3 -= 0.04*SettingsHandlerMG.backgroundSpeed;
		
            // When music plays but no FFT bytes exist yet, neither alpha setter runs and the
            // previous frame's alphas stay in use.
            if(audiomanager.isMusicActive() && SettingsHandlerMG.musicAllowed){
		    	//music path
		    	
		    	if(MusicHandlerRadio.mFFTBytes != null){
					byte[] tempArray = MusicHandlerRadio.mFFTBytes;
					// The local reference keeps this frame's array even if mFFTBytes is reassigned
					// meanwhile.
					FFTData data = new FFTData(tempArray);
					
					colorVisualizer.renderBaseMidTreble(data);
			        setAlphasMusic();
				}
				
			}  else {
		    //non-music path
		      setAlphasNoMusic();	    
		    }
	        
	        // The same object as gl10, cast for the GL11 point parameter calls.
	        GL11 gl11 = (GL11)gl10;
	        
	        gl10.glEnable(GL10.GL_TEXTURE_2D);
	        gl10.glEnable(GL11.GL_POINT_SPRITE_OES);
	        gl10.glEnableClientState(GL11.GL_POINT_SIZE_ARRAY_BUFFER_BINDING_OES);
	        gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
	        // With COORD_REPLACE each point sprite receives texture coordinates from 0 to 1 across
	        // its square, so the whole bound texture is drawn on every star.
	        gl10.glTexEnvf(GL11.GL_POINT_SPRITE_OES, GL11.GL_COORD_REPLACE_OES, 1f);
	        
	        // Must run before glVertexPointer, so the buffer holds this frame's positions when the
	        // draws read it.
	        morphPositions();
	        
	        gl10.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBufferLT);
	        
	        gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferPoint);
			
			// Applied after the sensor rotation, so the galaxy, 5500 units away, turns about the
			// viewer.
			gl11.glTranslatef(xplace,0,zplace);	  
	        // A fade threshold of 0 stops GL from fading the alpha of small points, and a minimum
	        // of 0.001 lets distant points shrink almost to nothing.
	        gl11.glPointParameterf(GL11.GL_POINT_FADE_THRESHOLD_SIZE, 0);           //size controller
	        gl11.glPointParameterf(GL11.GL_POINT_SIZE_MIN, 0.001f);              //size controller
	      
	        if(audiomanager.isMusicActive() && SettingsHandlerMG.musicAllowed) {
	        	
	        	//scale with the screen size when sizeAdjust is 0
	   	     	if(SettingsHandlerMG.sizeAdjust==0) {
	   	     		// Music sizes are 0.8 of the settings sizes; with pointSizeAdjuster 10 and
	   	     		// spriteCorrection 1.442, halosize is about 11.5.
	   	     		halosize = (SettingsHandlerMG.pointSizeAdjuster*spriteCorrection)*0.8f;
	   	     		coresize = (SettingsHandlerMG.pointSizeCore*spriteCorrection)*0.8f;
	   	     	} else {
	   	     		halosize = SettingsHandlerMG.pointSizeAdjuster*0.8f;
	   	     		coresize = SettingsHandlerMG.pointSizeCore*0.8f;
	   	     	}
	   	     	
	   	     	musicColors(gl11);
			    
	        } else {
	        	
	        	//scale with the screen size when sizeAdjust is 0
	   	     	if(SettingsHandlerMG.sizeAdjust==0) {
	   	     		// With pointSizeAdjuster 10 on a 1080 by 1920 screen, halosize is 10 times
	   	     		// 1.442, about 14.4.
	   	     		halosize = SettingsHandlerMG.pointSizeAdjuster*spriteCorrection;
	   	     		coresize = SettingsHandlerMG.pointSizeCore*spriteCorrection;
	   	     	} else {
	   	     		halosize = SettingsHandlerMG.pointSizeAdjuster;
	   	     		coresize = SettingsHandlerMG.pointSizeCore;
	   	     	}
	   	     	
	        	colorsNoMusic(gl10);
	        
	        // Background 7 draws no clouds.
	        if(SettingsHandlerMG.background!=7) {
	           clouds(gl10, fusedOrientation);
	        }
	        
	        }
	        
	        // Derived after the passes above, so the new values take effect in the next frame.
	        halosize1 = halosize*0.318f;
	        halosize2 = halosize*1.223f;
	        halosize3 = halosize*1.99f;
	        halosize4 = halosize*3.98f;
		    
		    // Undoes the enables made at the top of this method.
		    gl11.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		    gl11.glDisable(GL11.GL_POINT_SPRITE_OES);
		    gl11.glDisableClientState(GL11.GL_POINT_SIZE_ARRAY_BUFFER_BINDING_OES);
		    gl11.glDisable(GL10.GL_TEXTURE_2D);
	}

   /**
    * Renders one frame and paces it: the time spent in drawLT is measured and the thread sleeps
    * for the rest of loopDelay, so a loopDelay of 30 with 12 ms of drawing sleeps 18 ms. A frame
    * slower than loopDelay is not shortened. glFinish then blocks until GL has carried out the
    * frame's commands.
    */
   @Override
   public void drawVisual(GL10 gl10){
	   
	    gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
	    gl10.glLoadIdentity();
	    
	    loopStartTime=System.currentTimeMillis();
	
	drawLT(gl10);
	
	loopEndTime=System.currentTimeMillis();
	
	loopTime= (int)(loopEndTime-loopStartTime);
	
	if(loopTime < loopDelay){
		try {
			Thread.sleep(loopDelay - loopTime);
		} catch (InterruptedException e) {
			// An interrupted sleep only prints the trace; the frame still finishes.
			e.printStackTrace();
		}
    }
	
	gl10.glFinish();
	

   }
   
    @Override
    
    public void garbageCollect() {
    	
    }
    
    @Override
    protected void increaseSpeed() {
 	   // Shortens the delay by loopDelayDec, truncated to whole milliseconds; a product below 1
 	   // truncates to 0, after which this method keeps it at 0 and only decreaseSpeed raises it
 	   // again.
 	   loopDelay = loopDelay==0 ? 0 : (long)(loopDelay*super.loopDelayDec);
    }
    
    
    /**
     * Must run before the first drawLT. It takes the shape vertices from the ShapeCreater shape
     * objects, sizes morphedPositions for the vertex count, seeds vertexBufferLT with
     * thepositions9, picks the first two blend ends, fixes the morph length, fills the per-vertex
     * tables, builds the point texels and the two background spheres, and finally sets inited.
     */
    @Override
    public void initialize(String shader) {
		
		thepositions0 = ShapeCreater.sp1.getVertices();
		thepositions1 = ShapeCreater.sp2.getVertices();
		thepositions2 = ShapeCreater.sp3.getVertices();
		thepositions3 = ShapeCreater.sp4.getVertices();
		thepositions4 = ShapeCreater.sp5.getVertices();
		thepositions5 = ShapeCreater.sp6.getVertices();
		thepositions6 = ShapeCreater.sp7.getVertices();
		thepositions7 = ShapeCreater.sp8.getVertices();
		thepositions8 = ShapeCreater.sp9.getVertices();
		thepositions9 = ShapeCreater.sp10.getVertices();
		thepositions11 = ShapeCreater.sp12.getVertices();
		thepositions12 = ShapeCreater.sp13.getVertices();
		thepositions13 = ShapeCreater.sp14.getVertices();
		thepositions14 = ShapeCreater.sp15.getVertices();
		thepositions15 = ShapeCreater.sp16.getVertices();
		thepositions16 = ShapeCreater.sp17.getVertices();
		thepositions17 = ShapeCreater.sp18.getVertices();
		thepositions18 = ShapeCreater.sp19.getVertices();
		
		morphedPositions = new float[SettingsHandlerMG.vertices*3];
		
		ByteBuffer bb = ByteBuffer.allocateDirect(thepositions9.length * 4);
		bb.order(ByteOrder.nativeOrder());
		vertexBufferLT = bb.asFloatBuffer();
		vertexBufferLT.put(thepositions9);
		vertexBufferLT.position(0);
		
		// In video mode the random picks are overwritten at once, but they still record chooser1
		// and chooser2, which the first random pick after the video sequence compares against.
		if(video) {
			positionsM1 = chooseShape1();
			positionsM2 = chooseShape2();
  		    // With nr 1 in positionsM1, nr 0 in positionsM2 and morphcount at 0, the first frames
  		    // show thepositions11 and blend toward thepositions4.
  		    positionsM1 = chooseShapePic(1);
			positionsM2 = chooseShapePic(0);
		} else {
			positionsM1 = chooseShape1();
			positionsM2 = chooseShape2();
		}
		// 100 steps per blend at one step per frame, plus one held frame at each end where the
		// swap happens.
		morphLength = 100;
		mlInv = 1f/(float)morphLength;
		
		iniTextureNumbers();
		
		// Extent of the small sphere whose texels feed the point sprites.
		float size = 850f;
		
		createPointTexture(size, 0);
		
	    float bgworld = 4850f;
	    vertexBufferB = createSphereBackground(bgworld, 0);
	    // The second sphere is 10 units larger and built with creater 84, so it takes the detailed
	    // texture path; clouds draws it for backgrounds 0, 1, 4 and 5.
	    vertexBufferB2 = createSphereBackground(bgworld+10f, 84);
	    inited = true;
   }
    
    
    
    public void release(){
    }
    
    /**
     * Sets the static galaxyType, so the value is shared by every instance.
     */
    public void setGalaxy(int galaxyType) {
    	this.galaxyType=galaxyType;
    }
    
   @Override
   public void surfaceChanged(GL10 gl10, int width, int height) {
	   
	  if(height == 0) height = 1; // To prevent divide by zero
	
	   float aspect = (float)width / height;
	   
	   // Height thirds in integer pixels: a height of 1920 gives 640 for upper and 1280 for lower.
	   upper = height/3;
	   lower = height*2/3;
	   
	   this.thewidth = width;
	   this.theheight = height;
	   
	   averagesize = (thewidth+theheight)/2;
	   
	   // An average size of 1040 gives exactly 1, where sprites draw at their settings size.
	   spriteCorrection = ((float)averagesize)/1040f;
	   
	   gl10.glViewport(0, 0, width, height);

	   //Set perspective projection
	   
	   gl10.glMatrixMode(GL10.GL_PROJECTION);
	   gl10.glLoadIdentity();
	   // 45 degree vertical field of view; the scene at depth 5500 lies well inside the 3 to 88000
	   // depth range.
	   GLU.gluPerspective(gl10, 45.0f, aspect, 3.0f, 88000f);

	   //Invoke the Model-View matrix
	   
	   gl10.glMatrixMode(GL10.GL_MODELVIEW);
	   gl10.glLoadIdentity();
	   
	   //screen rotation
	   screenOrientation = ((WindowManager) 
    			context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
   }
    
   /**
    * Runs on a new GL surface: textures are loaded into the fresh context, the clear color is
    * black, and depth testing is off, so stars and clouds overlap in draw order rather than by
    * depth.
    */
   @Override
   public void surfaceCreated(GL10 gl, EGLConfig config) {
	   
	    scMG.loadGLTexture(gl, context);
	   
	   gl.glEnable(GL10.GL_TEXTURE_2D);
	   
	   gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f);
	   gl.glClearDepthf(1.0f);
	   
	   gl.glDisable(GL10.GL_DEPTH_TEST);
	   
	   gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, 
			                     GL10.GL_NICEST);
		
   	}
    
}
