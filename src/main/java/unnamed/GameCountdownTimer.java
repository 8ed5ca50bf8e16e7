/*
 * Game clock built on CountdownTimer. Each tick writes the whole seconds left into the activity's
 * time text, padded with leading spaces, and triggers game over on the tick where one second is
 * left.
 */
package unnamed;

import com.caldelix.visualizer.volumebooster.game.GameActivity;

public class GameCountdownTimer extends CountdownTimer {
    final GameActivity activity;

    public GameCountdownTimer( GameActivity activity , long millisInFuture , long countDownInterval ) {
        super( millisInFuture , countDownInterval );
        this.activity = activity;
    }

    @Override
    public void onTick( long millisUntilFinished ) {
        this.activity.mTime.setText( "                            " + String.valueOf( (int) millisUntilFinished / 1000 ) );
        // For example, 1999 ms left divides to 1 and ends the game, while 2000 ms gives 2.
        // onFinish is left empty.
        if( (int) (millisUntilFinished / 1000) == 1 ) {
            GameActivity.triggerGameOver( this.activity );
        }
    }

    @Override
    public void onFinish() {

    }
}
