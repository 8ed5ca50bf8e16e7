/*
 * The shader is kept in step with the view in three ways. start() builds a LinearGradient one
 * view-width wide, ending at x=0, and installs it on the paint; the color setters rebuild it only
 * after start has run. applyTranslation shifts the gradient by twice the progress, or removes the
 * shader while disabled. setProgress invalidates the view so the next draw applies the new offset,
 * and the listener hears onStart only on the first start.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Paints a moving gradient into a view's text paint; the view calls start() once it has a size
 * and applyTranslation() before each draw.
 */
public class Shimmer {

  private Paint paint;
  private LinearGradient gradient;
  private Matrix matrix;
  private float progress;
  private boolean enabled;
  private boolean started;
  private View view;
  private ShimmerListener listener;

  public Shimmer(View view, Paint paint) {
    this.view = view;
    this.paint = paint;
    this.matrix = new Matrix();
  }

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
    view.invalidate();
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setListener(ShimmerListener listener) {
    this.listener = listener;
  }

  private int startColor;

  public int getStartColor() {
    return startColor;
  }

  public void setStartColor(int startColor) {
    this.startColor = startColor;
    if (started) {
      updateGradient();
    }
  }

  private int endColor;

  public int getEndColor() {
    return endColor;
  }

  public void setEndColor(int endColor) {
    this.endColor = endColor;
    if (started) {
      updateGradient();
    }
  }

  private void updateGradient() {
    // Colors run start, end, start across stops 0, 0.5 and 1, so the end color peaks in the middle
    // of the band, and CLAMP extends the start color past both edges. Example: a 200 px wide view
    // gives a band from x=-200 to x=0.
    gradient = new LinearGradient(
        -view.getWidth(), 0, 0, 0,
        new int[] {startColor, endColor, startColor},
        new float[] {0, 0.5f, 1}, Shader.TileMode.CLAMP);
    paint.setShader(gradient);
  }

  public void start() {
    updateGradient();
    if (!started) {
      started = true;
      if (listener != null) {
        listener.onStart(view);
      }
    }
  }

  public void applyTranslation() {
    if (enabled) {
      // Reinstalls the gradient if an earlier disabled pass cleared the shader. start must have
      // run first, since gradient is null until then.
      if (paint.getShader() == null) {
        paint.setShader(gradient);
      }
      // Example: progress 150 moves the band 300 px to the right.
      matrix.setTranslate(2 * progress, 0);
      gradient.setLocalMatrix(matrix);
    } else {
      paint.setShader(null);
    }
  }
}
