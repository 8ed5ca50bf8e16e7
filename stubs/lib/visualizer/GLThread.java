// Stand-in for the GLWallpaperService library's render thread: only the frame delay in ms that
// SettingsHandlerMG sets and GlRenderer changes. No thread is run here.
package lib.visualizer;

public class GLThread {
    public static long sleepTime;
}
