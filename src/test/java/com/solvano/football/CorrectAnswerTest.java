/*
 * Checks the CorrectAnswer screen against the shared progress preferences. It shows current_coins
 * as the score. Next player writes index_change and finishes, and GuessScreen moves on when it
 * resumes. back_to_grid makes the guess screen hand over to the grid. Solved flags are keyed by
 * the level digit followed by the picture index, so "13" is level 1, picture 3.
 */
package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class CorrectAnswerTest extends ScreenTest {

	@Test
	public void next_player_skips_solved_pictures_and_the_guess_screen_moves_on() throws Exception {
		// Pictures 2 and 4 of level 1 are open and 3 is solved, so next player must jump by two.
		progress().edit().putInt("pic_index", 2).putBoolean("13", true).putInt("current_coins", 300).commit();
		ActivityController<GuessScreen> guess = start(new Intent(ACTION + "GUESSSCREEN"));
		CorrectAnswer correct = open("CORRECTANSWER");
		assertEquals("300", text(correct, R.id.score));
		click(correct, R.id.download_kids);
		viewed(correct, "market://details?id=com.solvano.kidsplayandlearn");
		click(correct, R.id.nextplayer);
		assertTrue(correct.isFinishing());
		// index_change holds the step from pic_index to the next unsolved picture: 4 - 2 = 2.
		assertEquals(2, progress().getInt("index_change", 1));
		// The guess screen applies the step only when it resumes, as it would on returning from
		// CorrectAnswer.
		guess.pause().resume();
		assertEquals(4, progress().getInt("pic_index", 0));
		assertEquals("DROGBA", guess.get().current_answer);

		correct = open("CORRECTANSWER");
		click(correct, R.id.back_to_grid);
		assertTrue(correct.isFinishing());
		guess.pause().resume();
		// After back_to_grid, the guess screen starts the grid on its next resume.
		opened(guess.get(), GridViewMenu.class);
	}

	@Test
	public void next_player_is_hidden_on_the_last_picture_of_a_level() throws Exception {
		// Level 2 holds 50 pictures, so index 49 is its last and 24 is not.
		progress().edit().putInt("level_selected", 2).putInt("pic_index", 24).commit();
		assertEquals(View.VISIBLE, this.<CorrectAnswer>open("CORRECTANSWER").findViewById(R.id.nextplayer).getVisibility());
		progress().edit().putInt("pic_index", 49).commit();
		assertEquals(View.INVISIBLE, this.<CorrectAnswer>open("CORRECTANSWER").findViewById(R.id.nextplayer).getVisibility());
	}

	@Test
	public void video_bonus_pays_150_coins_once_after_the_ad() throws Exception {
		ActivityController<CorrectAnswer> correct = start(new Intent(ACTION + "CORRECTANSWER"));
		click(correct.get(), R.id.video_bonus);
		// Runs what is already posted to the main looper without moving the clock.
		idle(0);
		// Two resume cycles show the bonus is paid once: 100 starting coins + 150 = 250, not 400.
		correct.pause().resume();
		correct.pause().resume();
		assertEquals(250, coins());
	}

	@Test
	public void next_player_with_all_after_it_solved_returns_to_the_grid_and_moves_nothing_on() throws Exception {
		// Level 1 pictures 23 and 24 are solved, and 24 is the last of its 25, so nothing after 22
		// is open.
		progress().edit().putBoolean("123", true).putBoolean("124", true).putInt("pic_index", 22).commit();
		CorrectAnswer correct = open("CORRECTANSWER");
		click(correct, R.id.nextplayer);
		assertTrue(correct.isFinishing());
		// load_next_player stays unset, so no guess screen moves on.
		assertFalse(progress().getBoolean("load_next_player", false));

		// The next guess screen goes straight to the grid, as after back_to_grid.
		GuessScreen guess = open("GUESSSCREEN");
		opened(guess, GridViewMenu.class);
		GridViewMenu grid = open("GRIDVIEW");
		GridView pictures = grid.findViewById(R.id.gridviewplayer);
		// Tapping item 22 still opens picture 22 itself.
		pictures.performItemClick(null, 22, 0);
		guess = next(grid);
		assertEquals("TORRES", guess.current_answer);
	}
}
