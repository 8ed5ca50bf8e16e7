/*
 * Callbacks for a player's data-source, playing-state and play-mode changes.
 */
package unnamed;

public interface PlayerListener {

    public void onDataSourceChanged(String path);

    public void onPlayingChanged(boolean isPlaying);

    public void onPlayModeChanged(PlayMode2 playMode);
}
