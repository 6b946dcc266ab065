/*
 * Drives GuessScreen through its letter boxes gb and answer boxes ab. Tapping a shown letter fills
 * the first empty answer box, tapping an answer box clears it, and a full answer is judged right
 * or wrong. The picture comes from pic_index in the progress preferences. A right answer is stored
 * under the level digit plus the index, so index 12 of level 1 becomes "112".
 */
package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GuessScreenTest extends ScreenTest {

	/** Taps, for each letter, the first shown letter box that holds it. */
	static void type(GuessScreen guess, String letters) {
		for (char letter : letters.toCharArray()) {
			for (TextView box : guess.gb) {
				// Hidden letter boxes are already in the answer, so a repeated letter, such as the
				// two S of MESSI, taps two different boxes. charAt(0) needs every box to hold at
				// least one character.
				if (box.getVisibility() == View.VISIBLE && box.getText().charAt(0) == letter) {
					box.performClick();
					break;
				}
			}
		}
	}

	/** The letters in the shown answer boxes. */
	static String answer(GuessScreen guess) {
		String shown = "";
		for (TextView box : guess.ab) {
			if (box.getVisibility() == View.VISIBLE) {
				// An empty answer box holds a space, so an unfilled five-letter answer reads as
				// five spaces.
				shown += box.getText().charAt(0);
			}
		}
		return shown;
	}

	@Test
	public void right_answer_pays_100_turns_green_and_marks_the_player_solved() throws Exception {
		progress().edit().putInt("pic_index", 12).putInt("total_correct", 14).commit();
		GuessScreen guess = open("GUESSSCREEN");
		// Index 12 shows l1f13, the 13th picture of level 1.
		assertEquals(R.drawable.l1f13, drawn(guess.player));
		assertEquals("100", text(guess, R.id.coinsview));
		assertTrue(((ViewGroup) guess.findViewById(R.id.ad_banner)).getChildAt(0) instanceof AdView);
		assertEquals("     ", answer(guess));

		type(guess, "ME");
		// Clearing the first box leaves the E in place, and the next M goes back into that gap.
		click(guess, R.id.ab0);
		assertEquals(" E   ", answer(guess));
		type(guess, "MSSI");
		assertEquals("MESSI", answer(guess));
		// 100 starting coins plus 100 for the right answer.
		assertEquals("200", text(guess, R.id.coinsview));
		assertEquals(Color.GREEN, guess.ab[4].getCurrentTextColor());

		// The answer is stored and CorrectAnswer opened only after a delay, so the clock must pass
		// 1500 ms.
		idle(1500);
		assertTrue(progress().getBoolean("112", false));
		assertEquals(1, progress().getInt("1progress", 0));
		assertEquals(15, progress().getInt("total_correct", 0));
		// 14 + 1 = 15 correct answers, the level 2 threshold that MenusTest checks.
		assertEquals("LEVEL 2 UNLOCKED!", ShadowToast.getTextOfLatestToast());
		opened(guess, CorrectAnswer.class);

		// Picture 0 of level 1 is unsolved here, so the menu's ASK ME opens help.
		progress().edit().putInt("pic_index", 0).commit();
		guess = open("GUESSSCREEN");
		shadowOf(guess).clickMenuItem(R.id.ask_me_menu);
		opened(guess, Help.class);
		shadowOf(guess).clickMenuItem(R.id.how_to);
		opened(guess, HowTo.class);
		shadowOf(guess).clickMenuItem(R.id.back_menu);
		opened(guess, GridViewMenu.class);
		guess = open("GUESSSCREEN");
		guess.onBackPressed();
		opened(guess, GridViewMenu.class);
	}

	@Test
	public void wrong_answer_turns_red_and_from_the_second_shows_the_hint_and_arrow() throws Exception {
		GuessScreen guess = open("GUESSSCREEN");
		// Picture 0 is BALLACK; these seven letters fill every box in the wrong order.
		type(guess, "KCALLAB");
		assertEquals(Color.RED, guess.ab[0].getCurrentTextColor());
		// The first wrong answer shows no hint.
		assertNull(ShadowToast.getLatestToast());
		// Tapping every answer box clears them all and resets their colour to white.
		for (TextView box : guess.ab) {
			box.performClick();
		}
		assertEquals(Color.WHITE, guess.ab[0].getCurrentTextColor());
		type(guess, "KCALLAB");
		assertEquals("Need Help? Press the ASK ME Button on the top corner for more options", ShadowToast.getTextOfLatestToast());
		// The arrow becomes the ASK ME layout's background and goes back to dummy within 2000 ms.
		assertEquals(R.drawable.forward_arrow, shadowOf(guess.askme_layout.getBackground()).getCreatedFromResId());
		idle(2000);
		assertEquals(R.drawable.dummy, shadowOf(guess.askme_layout.getBackground()).getCreatedFromResId());
		// A wrong answer costs nothing and marks nothing solved.
		assertEquals(100, coins());
		assertFalse(progress().getBoolean("10", false));
	}

	@Test
	public void solved_player_shows_its_answer_in_green_without_ask_me() throws Exception {
		// "10" marks picture 0 of level 1 solved before the screen opens.
		progress().edit().putBoolean("10", true).commit();
		GuessScreen guess = open("GUESSSCREEN");
		assertEquals("BALLACK", answer(guess));
		assertEquals(Color.GREEN, guess.ab[0].getCurrentTextColor());
		assertEquals(View.INVISIBLE, guess.askme.getVisibility());
		assertEquals(View.INVISIBLE, guess.gb[0].getVisibility());
		shadowOf(guess).clickMenuItem(R.id.ask_me_menu);
		// For a solved player, the menu's ASK ME starts nothing and only shows a toast.
		assertNull(shadowOf(guess).getNextStartedActivity());
		assertEquals("Not applicable as you have already guessed this player correctly.", ShadowToast.getTextOfLatestToast());
	}
}
