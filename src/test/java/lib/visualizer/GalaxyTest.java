package lib.visualizer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The galaxy, fed the music's FFT through MusicHandlerRadio, drawn through AstralRenderer into a recording GL. */
@RunWith(RobolectricTestRunner.class)
public class GalaxyTest {

    @Test
    public void fftBytesFromTheRadioColourTheStarClusters() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        new MusicHandlerRadio(new MediaPlayer());
        ShadowVisualizer capture = Shadow.extract(MusicHandlerRadio.visualizer);
        capture.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 60);
                return Visualizer.SUCCESS;
            }
        });
        capture.triggerDataCapture();
        assertEquals(1024, MusicHandlerRadio.mFFTBytes.length);

        List<Object[]> colours = new ArrayList<>();
        List<Object[]> points = new ArrayList<>();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL11.class.getClassLoader(), new Class<?>[]{GL11.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glColor4f")) colours.add(args);
                    if (method.getName().equals("glDrawArrays") && (int) args[0] == GL10.GL_POINTS) points.add(args);
                    return method.getReturnType() == int.class ? 0 : null;
                });
        MorphingGalaxy galaxy = new MorphingGalaxy(context);
        galaxy.initialize("t");
        AstralRenderer renderer = new AstralRenderer(galaxy);
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, 1080, 1920);
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);

        // Two passes of 25 clusters a frame, each cluster lit by its band of the FFT.
        assertEquals(100, points.size());
        assertEquals(100, colours.size());
        assertTrue(colours.stream().anyMatch(c -> (float) c[0] + (float) c[1] + (float) c[2] > 0));
    }
}
