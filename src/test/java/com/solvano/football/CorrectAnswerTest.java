package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class CorrectAnswerTest extends ScreenTest {

	@Test
	public void video_bonus_pays_150_coins_once_after_the_ad() throws Exception {
		ActivityController<CorrectAnswer> correct = start(new Intent(ACTION + "CORRECTANSWER"));
		click(correct.get(), R.id.video_bonus);
		shadowOf(Looper.getMainLooper()).idle();
		correct.pause().resume();
		correct.pause().resume();
		assertEquals(250, progress().getInt("current_coins", 100));
	}

	@Test
	public void next_player_with_all_after_it_solved_returns_to_the_grid_and_moves_nothing_on() throws Exception {
		progress().edit().putBoolean("123", true).putBoolean("124", true).putInt("pic_index", 22).commit();
		CorrectAnswer correct = open("CORRECTANSWER");
		click(correct, R.id.nextplayer);
		assertTrue(correct.isFinishing());

		GuessScreen guess = open("GUESSSCREEN");
		opened(guess, "GRIDVIEW");
		GridViewMenu grid = open("GRIDVIEW");
		GridView pictures = grid.findViewById(R.id.gridviewplayer);
		pictures.performItemClick(null, 22, 0);
		guess = next(grid);
		assertEquals("TORRES", guess.current_answer);
	}
}
