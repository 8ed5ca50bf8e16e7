/*
 * Draws three animated sine curves with OpenGL ES 1.0 as a see-through overlay, each as a stack of
 * shifted line strips whose alpha fades toward the band edges. The three *Generated lists are
 * filled with interleaved x,y samples under the object's lock, and copyGeneratedCurves copies them
 * into the lists that onDrawFrame reads, so drawing never sees a half-built list. Each generation
 * shifts every curve's phase by xSpeed and ramps its height toward plus or minus its amplitude,
 * flipping direction at the limit. setAmplitudesStatus derives amplitudes and speeds from the
 * screen height. A scan mode can replace the curves with a flat line that slides by scrollY before
 * a listener is told it has finished.
 */
package com.caldelix.visualizer.volumebooster.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;

import com.caldelix.visualizer.volumebooster.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.AmplitudeMode;
import unnamed.BaseGLSurfaceView;
import unnamed.CurveRenderThread;
import unnamed.ScanAnimListener;

public class CurveView extends BaseGLSurfaceView implements GLSurfaceView.Renderer {
    private Context context;
    private SurfaceHolder holder;

    /**
     * Measured view size in pixels, zero until onMeasure runs, and the display height that the
     * amplitudes are scaled from.
     */
    private int viewWidth, viewHeight, screenHeight;
    /**
     * Interleaved x,y floats of the strip being drawn; reused for the scan line and for each curve
     * in turn, and set to null by resetCurves.
     */
    private float[] points;
    /**
     * Counts floats, not vertices: a strip has pointCount / 2 vertices.
     */
    private int pointCount;

    /**
     * Phase change per generation in radians; ySpeeds[j] is how far curve j's height offset moves
     * per generation.
     */
    private float xSpeed;
    private float[] ySpeeds;
    /**
     * threshold is compared with the unscaled sine of a sample to choose smallStep or largeStep as
     * the x spacing; both steps are read from dimensions on first use.
     */
    private float threshold, smallStep, largeStep;
    /**
     * Limit of each curve's height offset; curve 0 is never lower than the other two in any mode.
     */
    private int[] amplitudes;

    private AmplitudeMode amplitudesStatus = AmplitudeMode.AMPLITUDES_VIOLENT;

    private FloatBuffer vertexBuffer;

    /**
     * *Curve lists are what onDrawFrame draws and *Generated lists are what generateCurves writes;
     * copyGeneratedCurves moves one into the other under the lock.
     */
    private List<Float> firstCurve = new ArrayList<>();
    private List<Float> firstGenerated = new ArrayList<>();
    private List<Float> secondCurve = new ArrayList<>();
    private List<Float> secondGenerated = new ArrayList<>();
    private List<Float> thirdCurve = new ArrayList<>();
    private List<Float> thirdGenerated = new ArrayList<>();

    /**
     * While refreshPending is set, every frame ends by swapping in new curves; scanArmed becomes
     * scanning once a frame has drawn all three curves; scanning freezes generation and shows the
     * scan line.
     */
    private boolean refreshPending, scanning, scanArmed;

    private ScanAnimListener scanListener;

    /**
     * Vertical shift of the scan line; each scan frame moves it by a twentieth of targetY -
     * startY.
     */
    private float scrollY, startY, targetY;

    /**
     * Sine cycles across the view width per curve: wavelength = viewWidth / divisor, so 1.25 gives
     * one and a quarter cycles.
     */
    private float[] frequencyDivisors = {1.25f, 1.5f, 1.25f};
    private float lineWidth;
    private int[] wavelengths = new int[3];
    /**
     * Sign (+1 or -1) applied to ySpeeds[j] each generation; it flips when the offset reaches its
     * amplitude.
     */
    private int[] directions = {1, 1, 1};
    /**
     * Phase of each sine in radians, and the height multiplier that moves between -amplitude and
     * +amplitude.
     */
    private float[] phases = {0, 0, 0};
    private float[] offsets = {0, 0, 0};
    /**
     * Colour choice for drawCurveLayers: 1 or 4 selects one RGB, any other value the other.
     */
    private int drawMode = 1;

    /**
     * Static entry that runs the private generator on v from code outside this class.
     */
    public static void generateCurvesFor(CurveView v) {
        v.generateCurves();
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scanning = false;
        this.scanArmed = false;
        this.context = context;

        holder = getHolder();
        // RGBA 8-8-8-8 with a 16-bit depth buffer; with the alpha channel, the holder format, the
        // zero-alpha clear colour and the top Z order, pixels without a curve stay see-through.
        chooseEglConfig(8, 8, 8, 8, 16, 0);
        holder.setFormat(-3);
        setRenderer(this);
        // Frames are drawn only when a render is requested, not continuously.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        setZOrderOnTop(true);

        loadDimensions();
    }

    private void loadDimensions() {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        lineWidth = context.getResources().getDimension(R.dimen.curve_line_width);
        xSpeed = context.getResources().getDimension(R.dimen.curve_x_speed);
        amplitudes = new int[3];
        // Defaults match violent mode: screen height 2000 gives amplitudes 240, 144, 144 and
        // ySpeeds 2.4, 1.44, 1.44, so each offset reaches its limit after 100 generations.
        amplitudes[0] = (int) (this.screenHeight * 0.12f);
        amplitudes[1] = (int) (amplitudes[0] * 3 / 5f);
        amplitudes[2] = amplitudes[1];
        ySpeeds = new float[3];
        ySpeeds[0] = amplitudes[0] / 100f;
        ySpeeds[1] = amplitudes[1] / 100f;
        ySpeeds[2] = amplitudes[2] / 100f;
        threshold = context.getResources().getDimension(R.dimen.curve_threshold);
    }

    public void setStatus(int status) {
        this.drawMode = status;
    }

    public void setAmplitudesStatus(AmplitudeMode status) {
        // Only a real mode change wipes the curves; setting the same mode again keeps the
        // animation running.
        if (amplitudesStatus != status) {
            resetCurves();
        }
        amplitudesStatus = status;
        // screenHeight and xSpeed are reread on every call, so a value from setXSpeed is replaced
        // here.
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // Gentle mode runs at 0.8 of the dimension's speed; the other modes at the full speed.
        xSpeed = context.getResources().getDimension(R.dimen.curve_x_speed);
        // Half the violent height: screen 2000 gives 120, 72, 72 and ySpeeds 1.2, 0.72, 0.72.
        if (status.equals(AmplitudeMode.AMPLITUDES_GENTLY)) {
            amplitudes[0] = (int) (screenHeight * 0.06f);
            // Once measured, the main amplitude is capped at the view height.
            if (amplitudes[0] > viewHeight && viewHeight > 0) amplitudes[0] = viewHeight;
            amplitudes[1] = (int) (amplitudes[0] * 3 / 5f);
            amplitudes[2] = amplitudes[1];
            // also reduce the speed a bit
            xSpeed *= 0.8f;
            ySpeeds[0] = amplitudes[0] / 100f;
            ySpeeds[1] = amplitudes[1] / 100f;
            ySpeeds[2] = amplitudes[2] / 100f;
        } else if (status.equals(AmplitudeMode.AMPLITUDES_VIOLENT)) {
            amplitudes[0] = (int) (screenHeight * 0.12f);
            if (amplitudes[0] > viewHeight && viewHeight > 0) amplitudes[0] = viewHeight;
            amplitudes[1] = (int) (amplitudes[0] * 3 / 5f);
            amplitudes[2] = amplitudes[1];
            ySpeeds[0] = amplitudes[0] / 100f;
            ySpeeds[1] = amplitudes[1] / 100f;
            ySpeeds[2] = amplitudes[2] / 100f;
        } else {
            // Heights stay close but speeds differ: screen 2000 gives 240, 216, 204 with ySpeeds
            // 2.4, 1.8 and about 1.457, so the limits are reached after 100, 120 and 140
            // generations.
            amplitudes[0] = (int) (screenHeight * 0.12f);
            if (amplitudes[0] > viewHeight && viewHeight > 0) amplitudes[0] = viewHeight;
            amplitudes[1] = (int) (amplitudes[0] * 0.9f);
            amplitudes[2] = (int) (amplitudes[0] * 0.85f);
            ySpeeds[0] = amplitudes[0] / 100f;
            ySpeeds[1] = amplitudes[1] / 120f;
            ySpeeds[2] = amplitudes[2] / 140f;
        }
    }

    /**
     * Returns every curve to a flat line at phase 0 with growing offsets. points is dropped, so
     * the next frame rebuilds it. It holds the lock that the generator and the draw take.
     */
    private synchronized void resetCurves() {
        this.points = null;
        this.firstCurve.clear();
        this.secondCurve.clear();
        this.thirdCurve.clear();
        this.firstGenerated.clear();
        this.secondGenerated.clear();
        this.thirdGenerated.clear();
        this.phases[0] = 0.0F;
        this.phases[1] = 0.0F;
        this.phases[2] = 0.0F;
        this.offsets[0] = 0.0F;
        this.offsets[1] = 0.0F;
        this.offsets[2] = 0.0F;
        this.directions = new int[]{1, 1, 1};
    }

    public void setXSpeed(float speed) {
        this.xSpeed = speed;
    }

    /**
     * Keeps the caller's array itself, so setAmplitudesStatus later writes its speeds into it;
     * generateCurves reads three entries.
     */
    public void setYSpeed(float[] ySpeeds) {
        this.ySpeeds = ySpeeds;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        gl10.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        gl10.glShadeModel(GL10.GL_SMOOTH);
        gl10.glClearDepthf(1.0F);
        gl10.glEnable(GL10.GL_DEPTH_TEST);
        gl10.glDepthFunc(GL10.GL_LEQUAL);
        gl10.glEnable(GL10.GL_BLEND);
        gl10.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Fragments with alpha at or below 0.1 are dropped: curve 2's base alpha 0.15 times 0.5
        // gives 0.075, so only its middle strip shows.
        gl10.glEnable(GL10.GL_ALPHA_TEST);
        gl10.glAlphaFunc(GL10.GL_GREATER, 0.1F);
        gl10.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        gl10.glFrontFace(GL10.GL_CCW);
        gl10.glEnable(GL10.GL_CULL_FACE);
        gl10.glCullFace(GL10.GL_BACK);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        gl10.glViewport(0, 0, width, height);
        gl10.glMatrixMode(GL10.GL_PROJECTION);
        gl10.glLoadIdentity();
        // Bottom is height and top is 0, so coordinates are pixels with y growing downward from
        // the top-left, matching the pixel dimensions used for the curves.
        GLU.gluOrtho2D(gl10, 0.0F, width, height, 0.0F);
        gl10.glMatrixMode(GL10.GL_MODELVIEW);
        gl10.glLoadIdentity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Wavelengths follow the measured width: width 1000 gives 800, 666 and 800 pixels.
        wavelengths[0] = (int) (this.viewWidth / frequencyDivisors[0]);
        wavelengths[1] = (int) (this.viewWidth / frequencyDivisors[1]);
        wavelengths[2] = (int) (this.viewWidth / frequencyDivisors[2]);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        gl10.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl10.glLoadIdentity();
        gl10.glPushMatrix();

        // scan animation: a flat line moving from startY towards targetY
        if (scanning) {
            // A scan draws one flat line across viewWidth in curve 0's seven-strip style, shifted
            // down by scrollY.
            gl10.glTranslatef(0.0F, scrollY, 0.0F);
            this.setupScanLine();
            this.vertexBuffer = toFloatBuffer(this.points);
            gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl10.glVertexPointer(2, GL10.GL_FLOAT, 0, this.vertexBuffer);
            gl10.glLineWidth(this.lineWidth);
            gl10.glPushMatrix();
            this.drawCurveLayers(gl10, this.drawMode, 0, this.points.length / 2, 0);
            gl10.glPopMatrix();
            gl10.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            // Each step is a twentieth of the whole distance, so the line covers startY to targetY
            // in about 20 frames.
            this.scrollY += (this.targetY - this.startY) / 20.0F;
            // When scrollY falls below targetY and a listener is set, the scan ends and this frame
            // returns without drawing the curves.
            if (this.scrollY < this.targetY && this.scanListener != null) {
                this.finishScan();
                this.scanListener.onScanFinished();
                return;
            }
        }

        // The curves share a baseline at 35% of the view height: height 1000 puts sample y = 0 at
        // pixel 350.
        gl10.glTranslatef(0.0F, viewHeight * 0.35f, 0.0F);
        int i = 0;
        while (i < 3) {
            try {
                // The display list is copied into a fresh array under the lock, so
                // copyGeneratedCurves and resetCurves cannot change it mid-read; the GL buffer is
                // built outside the lock from that copy.
                synchronized (this) {
                    if (i == 0) {
                        pointCount = firstCurve.size();
                    } else if (i == 1) {
                        pointCount = secondCurve.size();
                    } else if (i == 2) {
                        pointCount = thirdCurve.size();
                    }
                    points = new float[pointCount];
                    int k = 0;
                    while (k < pointCount) {
                        if (i == 0) {
                            if (firstCurve != null) {
                                points[k] = firstCurve.get(k);
                            }
                        } else if (i == 1) {
                            if (secondCurve != null) {
                                points[k] = secondCurve.get(k);
                            }
                        } else if (i == 2) {
                            if (thirdCurve != null) {
                                points[k] = thirdCurve.get(k);
                            }
                        }
                        k++;
                    }
                }
                vertexBuffer = toFloatBuffer(points);
                gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                gl10.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
                gl10.glLineWidth(lineWidth);
                // Each strip shifts the matrix down by lineWidth; the pop returns the next curve
                // to the shared baseline.
                gl10.glPushMatrix();
                if (points != null) {
                    drawCurveLayers(gl10, drawMode, i, points.length / 2, i);
                }
                gl10.glPopMatrix();
                gl10.glDisableClientState(GL10.GL_VERTEX_ARRAY);
                // A scan armed while curves are running starts only after all three curves of this
                // frame are drawn.
                if (scanArmed) {
                    if (i == 2) {
                        scanning = true;
                    }
                }
            } catch (Exception e) {
                // A failed curve is logged and, because i is not advanced, drawn again on the next
                // pass.
                Log.i("CurveView", e.toString());
                continue;
            }
            i++;
        }
        gl10.glPopMatrix();
        // Takes the newest generated curves and starts the next generation at the end of the
        // frame.
        if (refreshPending) {
            restartCurves();
        }
    }

    /**
     * Draws the current vertex array as several copies, each lineWidth lower than the last, giving
     * a band brightest in its middle. index picks the base alpha (1, 0.5, 0.15) and drawMode picks
     * the RGB. drawIndex picks the band: 0 gives seven strips with multipliers 0.15, 0.25, 0.5, 1
     * and back, 1 gives five, any other value three. For curve 1 the middle strip has alpha 0.5
     * and the outer ones 0.125. pointCount here is a vertex count.
     */
    private void drawCurveLayers(GL10 gl10, int drawMode, int index, int pointCount, int drawIndex) {
        float[] color = new float[4];
        if (drawMode == 1 || drawMode == 4) {
            color[0] = 0.99215686F;
            color[1] = 0.7647059F;
            color[2] = 0.0F;
            if (index == 0) {
                color[3] = 1.0F;
            } else if (index == 1) {
                color[3] = 0.5F;
            } else if (index == 2) {
                color[3] = 0.15F;
            }
        } else {
            color[0] = 1.0F;
            color[1] = 0.5F;
            color[2] = 0.0F;
            if (index == 0) {
                color[3] = 1.0F;
            } else if (index == 1) {
                color[3] = 0.5F;
            } else if (index == 2) {
                color[3] = 0.15F;
            }
        }
        if (drawIndex == 0) {
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.15f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.25f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.5f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 1.0f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.5f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.25f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.15f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            return;
        }
        if (drawIndex == 1) {
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.25f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.5f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 1.0f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.5f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.25f);
            gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
            gl10.glTranslatef(0, this.lineWidth, 0);
            return;
        }
        gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.5f);
        gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
        gl10.glTranslatef(0, this.lineWidth, 0);
        gl10.glColor4f(color[0], color[1], color[2], color[3] * 1.0f);
        gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
        gl10.glTranslatef(0, this.lineWidth, 0);
        gl10.glColor4f(color[0], color[1], color[2], color[3] * 0.5f);
        gl10.glDrawArrays(GL10.GL_LINE_STRIP, 0, pointCount);
        gl10.glTranslatef(0, this.lineWidth, 0);
    }

    /**
     * GL reads the vertices from native memory, so the buffer is direct, in the platform's byte
     * order, 4 bytes per float, and rewound to 0 for glVertexPointer.
     */
    private FloatBuffer toFloatBuffer(float[] values) {
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(values.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = byteBuf.asFloatBuffer();
        buffer.put(values);
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Setting refreshPending makes every later frame repeat this; the thread started last writes
     * new samples for the next copy.
     */
    private void restartCurves() {
        this.refreshPending = true;
        this.copyGeneratedCurves();
        this.requestRedraw();
        this.startGenerator();
    }

    @Override
    public void stopScanning() {
        // Leaving scan mode restarts the curve cycle at once.
        this.scanArmed = false;
        this.scanning = false;
        this.restartCurves();
    }

    /**
     * One animation step for all three curves. For each curve it clears the generated list, moves
     * the phase back by xSpeed and the offset by ySpeeds[j] in its direction. It then samples y =
     * sin(2πx / wavelength + phase) * offset as x,y pairs from x = 0. Nothing changes while
     * scanning.
     */
    private void generateCurves() {
        if (this.scanning) {
            return;
        }
        synchronized (this) {
            for (int j = 0; j < 3; j++) {
                if (j == 0) {
                    this.firstGenerated.clear();
                } else if (j == 1) {
                    this.secondGenerated.clear();
                } else if (j == 2) {
                    this.thirdGenerated.clear();
                }
                // Lowering the phase moves each crest toward larger x, so the wave travels right.
                this.phases[j] -= this.xSpeed;
                this.offsets[j] += this.ySpeeds[j] * this.directions[j];
                float i = 0.0F;
                while (true) {
                    if (j == 0) {
                        this.firstGenerated.add(i);
                    } else if (j == 1) {
                        this.secondGenerated.add(i);
                    } else if (j == 2) {
                        this.thirdGenerated.add(i);
                    }
                    float val = (float) Math.sin(((2 * Math.PI * i) / wavelengths[j]) + this.phases[j]);
                    if (j == 0) {
                        firstGenerated.add(val * offsets[j]);
                    } else if (j == 1) {
                        secondGenerated.add(val * offsets[j]);
                    } else if (j == 2) {
                        thirdGenerated.add(val * offsets[j]);
                    }
                    // The sample at or past viewWidth is kept before stopping, so the strip
                    // reaches the right edge.
                    if (i >= this.viewWidth) {
                        // At the limit, outside cluttered mode, all three directions flip
                        // together, decided by curve 2's offset alone; in cluttered mode, or with
                        // no mode, each curve flips on its own.
                        if (offsets[j] >= amplitudes[j] || offsets[j] <= -amplitudes[j]) {
                            if (this.amplitudesStatus != null && !this.amplitudesStatus.equals(AmplitudeMode.AMPLITUDES_CLUTTERED)) {
                                if (j == 2) {
                                    directions[0] = directions[0] * -1;
                                    directions[1] = directions[1] * -1;
                                    directions[2] = directions[2] * -1;
                                }
                            } else {
                                directions[j] = directions[j] * -1;
                            }
                        }
                        break;
                    }
                    // Samples are spaced by largeStep where the unscaled sine is at least
                    // threshold in size, and by smallStep elsewhere.
                    if (val >= threshold || val <= -threshold) {
                        if (largeStep <= 0) {
                            largeStep = context.getResources().getDimension(R.dimen.curve_step_large);
                        }
                        i += largeStep;
                    } else {
                        if (smallStep <= 0) {
                            smallStep = context.getResources().getDimension(R.dimen.curve_step_small);
                        }
                        i += smallStep;
                    }
                }
            }
        }
    }

    private void startGenerator() {
        new CurveRenderThread(this).start();
    }

    /**
     * An empty display list is first filled by a synchronous generation, so the first copy has
     * samples.
     */
    private void copyGeneratedCurves() {
        if (this.scanning) {
            return;
        }
        if (this.firstCurve == null || this.firstCurve.size() == 0) {
            this.generateCurves();
        }

        synchronized (this) {
            this.firstCurve.clear();
            this.secondCurve.clear();
            this.thirdCurve.clear();
            this.firstCurve.addAll(this.firstGenerated);
            this.secondCurve.addAll(this.secondGenerated);
            this.thirdCurve.addAll(this.thirdGenerated);
        }
    }

    /**
     * Two vertices from x = 0 to viewWidth at y = 0; scrollY supplies the height.
     */
    private void setupScanLine() {
        pointCount = 4;
        points = new float[pointCount];
        points[0] = 0.0F;
        points[1] = 0.0F;
        points[2] = viewWidth;
        points[3] = 0.0F;
    }

    private void finishScan() {
        this.scanArmed = false;
        this.scanning = false;
    }

    public void setScanAnimListener(ScanAnimListener listener) {
        this.scanListener = listener;
    }
}
