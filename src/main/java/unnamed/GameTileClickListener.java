/*
 * Judges a tap on a grid tile by comparing the tile's tag with the activity's correct index as a
 * string. A match grows the grid by one up to 7, adds a point, shows the padded score and rebuilds
 * the grid at the new size. Any other tile ends the game.
 */
package unnamed;

import android.view.View;

import com.caldelix.visualizer.volumebooster.game.GameActivity;

public class GameTileClickListener implements View.OnClickListener {
    final GameActivity activity;

    public GameTileClickListener( GameActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick( View view ) {
        // Tags must be Strings equal to the index text, such as "3". A null tag throws here.
        if( view.getTag().equals( String.valueOf( GameActivity.getCorrectIndex( this.activity ) ) ) ) {
            GameActivity.incrementGridSize( this.activity );
            // The size is raised before the cap, so 7 becomes 8 and is then set back to 7.
            if( GameActivity.getGridSize( this.activity ) > 7 ) {
                GameActivity.setGridSize( this.activity , 7 );
            }
            GameActivity.incrementScore( this.activity );
            GameActivity gameActivity = this.activity;
            gameActivity.mTextPoint.setText( "                       " + String.valueOf( GameActivity.getScore( gameActivity ) ) );
            GameActivity.rebuildGrid( this.activity , GameActivity.getGridSize( this.activity ) );
            return;
        }
        GameActivity.triggerGameOver( this.activity );
    }
}
