package com.caldelix.visualizer.volumebooster.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldelix.visualizer.volumebooster.MainActivity;
import com.caldelix.visualizer.volumebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.ScoreDatabase;
import unnamed.ScoreRecord;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void freshScoreDatabase() throws Exception {
        // The singleton outlives a test's application; each test gets its own database.
        Field instance = ScoreDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theInviteLeadsToTheStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.realtime);
        Dialog invite = ShadowDialog.getLatestDialog();
        invite.findViewById(R.id.tv_back).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(GColorStartActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(invite.isShowing());
    }

    @Test
    public void theStartScreenStartsTheGameAndCloses() {
        GColorStartActivity start = Robolectric.buildActivity(GColorStartActivity.class).setup().get();
        click(start, R.id.restart);
        assertEquals(GameActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        click(start, R.id.close);
        assertTrue(start.isFinishing());
    }

    @Test
    public void rightTapsScorePointsAndGrowTheGrid() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup grid = game.findViewById(R.id.main_layout);
        assertEquals(2, grid.getChildCount());

        tile(grid, true).performClick();
        tile(grid, true).performClick();

        assertEquals("2", game.mTextPoint.getText().toString().trim());
        assertEquals(4, grid.getChildCount());
    }

    @Test
    public void aWrongTapEndsOnGameOverWithScoreAndBest() {
        ScoreDatabase.getInstance().saveScore(score(5));
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup grid = game.findViewById(R.id.main_layout);
        tile(grid, true).performClick();
        tile(grid, false).performClick();

        ShadowActivity.IntentForResult gameOver = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(999, gameOver.requestCode);
        DialogGameOver dialog = Robolectric.buildActivity(DialogGameOver.class, gameOver.intent).setup().get();
        assertEquals(dialog.getString(R.string.game_score, "1"), text(dialog, R.id.game_score));
        assertEquals(dialog.getString(R.string.game_best_score, 5L), text(dialog, R.id.game_best_score));
        assertEquals(2, ScoreDatabase.getInstance().getAllScores().size());

        click(dialog, R.id.btn_share);
        Intent share = shadowOf(dialog).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(dialog.getString(R.string.game_share_text, "1"), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTimesEndEndsTheGame() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(28));
        assertEquals(null, shadowOf(game).getNextStartedActivityForResult());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DialogGameOver.class.getName(),
                shadowOf(game).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void gameOverRestartStartsANewGameAndCloseLeaves() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup grid = game.findViewById(R.id.main_layout);
        tile(grid, true).performClick();
        tile(grid, false).performClick();
        Intent request = shadowOf(game).getNextStartedActivityForResult().intent;

        DialogGameOver dialog = Robolectric.buildActivity(DialogGameOver.class, request).setup().get();
        click(dialog, R.id.restart);
        assertEquals(197, shadowOf(dialog).getResultCode());
        shadowOf(game).receiveResult(request, 197, null);
        assertEquals(2, grid.getChildCount());
        assertEquals("0", game.mTextPoint.getText().toString().trim());
        assertEquals(View.GONE, game.findViewById(R.id.layout_pause).getVisibility());
        assertFalse(game.isFinishing());

        tile(grid, false).performClick();
        request = shadowOf(game).getNextStartedActivityForResult().intent;
        dialog = Robolectric.buildActivity(DialogGameOver.class, request).setup().get();
        click(dialog, R.id.close);
        shadowOf(game).receiveResult(request, shadowOf(dialog).getResultCode(), null);
        assertTrue(game.isFinishing());
    }

    @Test
    public void theLastTileCanBeTheOddOne() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ViewGroup grid = game.findViewById(R.id.main_layout);
        boolean lastWasOdd = false;
        for (int round = 0; round < 200 && !lastWasOdd; round++) {
            GameActivity.rebuildGrid(game, 2);
            lastWasOdd = isOdd(((ViewGroup) grid.getChildAt(1)).getChildAt(1));
        }
        assertTrue(lastWasOdd);
    }

    @Test
    public void theHighScoreListShowsTheSavedScoresBestFirst() {
        for (long point : new long[]{3, 9, 5}) {
            ScoreDatabase.getInstance().saveScore(score(point));
        }
        GColorStartActivity start = Robolectric.buildActivity(GColorStartActivity.class).setup().get();
        click(start, R.id.hight_score);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listViewHighScore);
        assertEquals("1. 9 pts", row(list, 0));
        assertEquals("2. 5 pts", row(list, 1));
        assertEquals("3. 3 pts", row(list, 2));

        dialog.findViewById(R.id.textViewCannel).performClick();
        assertFalse(dialog.isShowing());
    }

    private static ScoreRecord score(long point) {
        ScoreRecord record = new ScoreRecord();
        record.point = point;
        record.time = System.currentTimeMillis();
        return record;
    }

    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_point)).getText().toString();
    }

    private static boolean isOdd(View tile) {
        return (((ColorDrawable) ((ImageView) tile).getDrawable()).getColor() >>> 24) != 0xFF;
    }

    /** A tile of the grid: the odd one or one of the others. */
    private static View tile(ViewGroup grid, boolean odd) {
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (isOdd(row.getChildAt(c)) == odd) {
                    return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no such tile");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
