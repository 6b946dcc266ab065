/*
 * Checks Help, which the guess screen's ASK ME starts after saving the screenshot, and its
 * spending rules on current_coins. A letter costs 200 and can be bought once per player, and the
 * whole answer costs 500. Bonus points pay 50 up to twenty times a day. Bought help is written to
 * the preferences, and the guess screen shows it only when it resumes. The share tests read the
 * screenshot back from the EXTRA_STREAM URI of the started intent.
 */
package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HelpTest extends ScreenTest {

	/** ASK ME on the guess screen saves the screenshot and opens help. */
	Help ask_me() throws Exception {
		GuessScreen guess = open("GUESSSCREEN");
		click(guess, R.id.askme);
		// next fails if ASK ME started nothing, which the unsaveable-screenshot test relies on.
		return next(guess);
	}

	static File shared(Intent share) {
		// The stream is a file URI, so its path is the screenshot's place on disk.
		return new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	@Test
	public void help_reveals_a_letter_then_the_answer_on_the_guess_screen() throws Exception {
		progress().edit().putInt("current_coins", 900).commit();
		ActivityController<GuessScreen> guess = start(new Intent(ACTION + "GUESSSCREEN"));
		click(guess.get(), R.id.askme);
		Help help = next(guess.get());
		click(help, R.id.reveal_letter);
		// 900 - 200 = 700.
		assertEquals(700, coins());
		assertTrue(help.isFinishing());
		guess.pause().resume();
		// charIndex10 holds the index of the revealed letter for level 1 picture 0.
		int index = progress().getInt("charIndex10", -1);
		TextView box = guess.get().ab[index];
		assertEquals("BALLACK".charAt(index), box.getText().charAt(0));
		assertEquals(Color.GREEN, box.getCurrentTextColor());
		// Exactly one letter box, holding the revealed letter, is taken out of play.
		int hidden = 0;
		for (TextView letter : guess.get().gb) {
			if (letter.getVisibility() != View.VISIBLE) {
				assertEquals(box.getText().charAt(0), letter.getText().charAt(0));
				hidden++;
			}
		}
		assertEquals(1, hidden);

		help = open("HELP");
		click(help, R.id.reveal_answer);
		// 700 - 500 = 200.
		assertEquals(200, coins());
		guess.pause().resume();
		assertEquals("BALLACK", GuessScreenTest.answer(guess.get()));
		// As with a typed right answer, the answer is stored and CorrectAnswer opened after a
		// delay of no more than 500 ms.
		idle(500);
		assertTrue(progress().getBoolean("10", false));
		opened(guess.get(), CorrectAnswer.class);

		help = open("HELP");
		click(help, R.id.rate_app);
		opened(help, RateApp.class);
		click(help, R.id.back);
		assertTrue(help.isFinishing());
		help = open("HELP");
		shadowOf(help).clickMenuItem(R.id.back_help);
		assertTrue(help.isFinishing());
	}

	@Test
	public void a_letter_costs_200_once_per_player_and_the_answer_500() throws Exception {
		// 499 is one short of the 500 an answer costs, but it covers a 200 letter.
		progress().edit().putInt("current_coins", 499).commit();
		Help help = open("HELP");
		click(help, R.id.reveal_answer);
		assertEquals("Sorry not enough earned points.", ShadowToast.getTextOfLatestToast());
		assertFalse(progress().getBoolean("reveal_answer", false));
		click(help, R.id.reveal_letter);
		// 499 - 200 = 299.
		assertEquals(299, coins());
		click(help, R.id.reveal_letter);
		// A second letter for the same player is refused without charge.
		assertEquals("Already used.", ShadowToast.getTextOfLatestToast());
		assertEquals(299, coins());
		// Picture 1 is a new player, but 199 is one short of a letter.
		progress().edit().putInt("pic_index", 1).putInt("current_coins", 199).commit();
		help = open("HELP");
		click(help, R.id.reveal_letter);
		assertEquals("Sorry not enough earned points.", ShadowToast.getTextOfLatestToast());
		// A refused purchase leaves its used flag unset.
		assertFalse(progress().getBoolean("reveal_letter_used11", false));
	}

	@Test
	public void bonus_points_pay_50_twenty_times_a_day_and_again_on_a_new_day() throws Exception {
		Help help = open("HELP");
		// 21 taps: the first 20 are paid and the last is refused.
		for (int click = 0; click < 21; click++) {
			click(help, R.id.more_games);
		}
		// 100 starting coins plus 20 × 50 = 1100.
		assertEquals(100 + 20 * 50, coins());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry you have reached your daily limit"));
		// Setting dayposted2 to 0 makes the stored day differ from today's, so the daily count
		// starts over.
		progress().edit().putInt("dayposted2", 0).commit();
		help = open("HELP");
		click(help, R.id.more_games);
		assertEquals(100 + 21 * 50, coins());
	}

	@Test
	public void ask_me_opens_help_when_the_screenshot_cannot_be_saved() throws Exception {
		// A plain file already holding the name appomania_football keeps the screenshot from being
		// saved there; help must still open.
		new File(Environment.getExternalStorageDirectory(), "appomania_football").createNewFile();
		ask_me();
	}

	@Test
	public void facebook_share_sends_the_screenshot_to_the_facebook_app() throws Exception {
		Help help = ask_me();
		click(help, R.id.facebook_share);
		FacebookShare facebook = next(help);
		// FacebookShare sends its share from onCreate, so the intent is already queued on its
		// shadow.
		Intent share = shadowOf(facebook).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals("com.facebook.katana", share.getPackage());
		assertTrue(shared(share).isFile());
		assertTrue(facebook.isFinishing());
	}

	@Test
	public void ask_friends_shares_the_saved_screenshot_through_a_chooser() throws Exception {
		Help help = ask_me();
		click(help, R.id.ask_others);
		Intent chooser = shadowOf(help).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the send intent in EXTRA_INTENT, and that intent carries the
		// screenshot stream.
		assertTrue(shared((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).isFile());
	}
}
