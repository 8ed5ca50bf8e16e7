// Stand-in for the GLWallpaperService live-wallpaper library: only the renderer type that
// lib.visualizer.GlRenderer implements. No wallpaper service is built here.
package lib.visualizer;

import android.opengl.GLSurfaceView;

public class GLWallpaperService {

    public interface Renderer extends GLSurfaceView.Renderer {
    }
}
