/*
 * Debounced handler for the game-over dialog's close button. Each click the base class accepts
 * calls the dialog's closeGame, and the view binding is only kept alongside.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.caldelix.visualizer.volumebooster.game.DialogGameOver;
import com.caldelix.visualizer.volumebooster.game.DialogGameOver_ViewBinding;

public class GameOverCloseClickListener extends DebouncingOnClickListener {
    final DialogGameOver_ViewBinding binding;
    final DialogGameOver dialog;

    public GameOverCloseClickListener( DialogGameOver_ViewBinding binding , DialogGameOver dialog ) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick( View view ) {
        this.dialog.closeGame();
    }
}
