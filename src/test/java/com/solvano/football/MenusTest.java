/*
 * Checks the menu screens and how they pass control and state through the progress preferences.
 * MainMenu leads to levels, how-to and the rate reminder. LevelsMenu shows progress per level,
 * unlocks levels by total_correct and stores level_selected. GridViewMenu shows that level's
 * pictures with ticks and stores pic_index. RateAppReminder counts launches in reminder_count and
 * stops asking once app_rated is set. Each move is checked through the intent the screen started.
 */
package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MenusTest extends ScreenTest {

	@Test
	public void main_menu_opens_levels_how_to_the_facebook_page_and_the_reminder() throws Exception {
		MainMenu menu = open("MAINMENU");
		click(menu, R.id.play);
		opened(menu, LevelsMenu.class);
		click(menu, R.id.info);
		opened(menu, HowTo.class);
		click(menu, R.id.facebook_page);
		viewed(menu, "https://www.facebook.com/examplegamespage");
		// Exit starts the reminder and closes the main menu.
		shadowOf(menu).clickMenuItem(R.id.exit);
		opened(menu, RateAppReminder.class);
		assertTrue(menu.isFinishing());

		menu = open("MAINMENU");
		menu.onBackPressed();
		opened(menu, RateAppReminder.class);
		// With app_rated set, back skips the reminder.
		progress().edit().putBoolean("app_rated", true).commit();
		menu = open("MAINMENU");
		menu.onBackPressed();
		// getNextStartedActivity gives null when nothing was started.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void how_to_shows_how_to_play() throws Exception {
		HowTo how_to = open("HOWTO");
		// The how-to screen's content view is a single TextView.
		View shown = ((ViewGroup) how_to.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) shown).getText().toString().contains("ASK ME"));
	}

	@Test
	public void levels_show_progress_and_open_the_grid_of_an_open_level() throws Exception {
		// Level 1 has 3 of 25 solved and level 2 has 7 of 50; 15 correct in all opens level 2.
		progress().edit().putInt("1progress", 3).putInt("2progress", 7).putInt("total_correct", 15).commit();
		LevelsMenu levels = open("LEVELSMENU");
		assertEquals(3, ((ProgressBar) levels.findViewById(R.id.level1_progress)).getProgress());
		assertEquals("3/25", text(levels, R.id.level1_progress_text));
		assertEquals(7, ((ProgressBar) levels.findViewById(R.id.level2_progress)).getProgress());
		assertEquals("7/50", text(levels, R.id.level2_progress_text));
		click(levels, R.id.level2);
		// The chosen level goes to level_selected, which the grid reads.
		assertEquals(2, progress().getInt("level_selected", 1));
		opened(levels, GridViewMenu.class);
		assertTrue(levels.isFinishing());

		levels = open("LEVELSMENU");
		click(levels, R.id.back);
		assertTrue(levels.isFinishing());
		levels = open("LEVELSMENU");
		shadowOf(levels).clickMenuItem(R.id.back_level);
		assertTrue(levels.isFinishing());
	}

	/**
	 * Stores total_correct before opening, since LevelsMenu reads it when it is created.
	 */
	LevelsMenu levels_at(int total_correct) throws Exception {
		progress().edit().putInt("total_correct", total_correct).commit();
		return open("LEVELSMENU");
	}

	@Test
	public void levels_2_3_4_unlock_at_15_50_and_70_correct_answers() throws Exception {
		// 14 is one short of 15.
		LevelsMenu levels = levels_at(14);
		assertFalse(levels.level2.isClickable());
		assertEquals("Answer 1 more player to Unlock", text(levels, R.id.level2_lock_text));
		levels = levels_at(15);
		assertTrue(levels.level2.isClickable());
		assertEquals(View.VISIBLE, levels.level2_layer1.getVisibility());
		assertEquals(View.INVISIBLE, levels.level2_lock_layer.getVisibility());
		assertFalse(levels.level3.isClickable());
		// The lock text counts what is left: 50 - 15 = 35.
		assertEquals("Answer 35 more player to Unlock", text(levels, R.id.level3_lock_text));
		assertEquals(View.VISIBLE, levels.level3_lock_layer.getVisibility());
		levels = levels_at(50);
		assertTrue(levels.level3.isClickable());
		assertFalse(levels.level4.isClickable());
		// 70 - 50 = 20.
		assertEquals("Answer 20 more player to Unlock", text(levels, R.id.level4_lock_text));
		levels = levels_at(70);
		assertTrue(levels.level4.isClickable());
		assertEquals(View.VISIBLE, levels.level4_layer1.getVisibility());
	}

	@Test
	public void grid_shows_the_level_with_ticks_and_opens_the_tapped_player() throws Exception {
		// "23" marks level 2 picture 3 solved.
		progress().edit().putInt("level_selected", 2).putBoolean("23", true).commit();
		GridViewMenu grid = open("GRIDVIEW");
		assertEquals(R.drawable.level2, drawn((ImageView) grid.findViewById(R.id.title)));
		GridView pictures = grid.findViewById(R.id.gridviewplayer);
		assertEquals(50, pictures.getAdapter().getCount());
		View solved = pictures.getAdapter().getView(3, null, pictures);
		// Grid position 3 shows l2t4, so position p shows picture p + 1 while the solved key uses
		// p.
		assertEquals(R.drawable.l2t4, drawn((ImageView) solved.findViewById(R.id.player_image)));
		assertEquals(R.drawable.tick, drawn((ImageView) solved.findViewById(R.id.tick_image)));
		View open = pictures.getAdapter().getView(4, null, pictures);
		// Unsolved pictures show a question mark in place of the tick.
		assertEquals(R.drawable.question_mark, drawn((ImageView) open.findViewById(R.id.tick_image)));
		pictures.performItemClick(open, 4, 0);
		// The tapped position becomes pic_index, which GuessScreen reads.
		assertEquals(4, progress().getInt("pic_index", 0));
		opened(grid, GuessScreen.class);

		grid = open("GRIDVIEW");
		click(grid, R.id.games_list);
		assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
		click(grid, R.id.download_pro);
		viewed(grid, "market://details?id=com.solvano.footballpaid");
		// The back button and the back_grid menu item both lead to the levels.
		click(grid, R.id.back);
		opened(grid, LevelsMenu.class);
		grid = open("GRIDVIEW");
		shadowOf(grid).clickMenuItem(R.id.back_grid);
		opened(grid, LevelsMenu.class);
	}

	@Test
	public void kids_app_screen_links_to_its_store_page() throws Exception {
		LevelsMenu levels = open("LEVELSMENU");
		click(levels, R.id.download_kids);
		// The kids button on the levels menu starts SelfAd, whose own button opens the store.
		SelfAd ad = next(levels);
		click(ad, R.id.download_kids);
		viewed(ad, "market://details?id=com.solvano.kidsplayandlearn");
	}

	@Test
	public void rate_app_opens_the_store_page_and_closes() throws Exception {
		MainMenu menu = open("MAINMENU");
		shadowOf(menu).clickMenuItem(R.id.rateapp_main);
		// RateApp views the store page and finishes within onCreate, so both are seen as soon as
		// it is built.
		RateApp rate = next(menu);
		viewed(rate, "market://details?id=com.solvano.football");
		assertTrue(rate.isFinishing());
	}

	@Test
	public void reminder_yes_stores_app_rated_and_opens_rate_app() throws Exception {
		// The reminder raises reminder_count on each opening: 10 becomes 11.
		progress().edit().putInt("reminder_count", 10).commit();
		RateAppReminder reminder = open("RATEAPPREMINDER");
		assertEquals(11, progress().getInt("reminder_count", 0));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the dialog's click handling run.
		idle(0);
		assertTrue(progress().getBoolean("app_rated", false));
		opened(reminder, RateApp.class);
		assertTrue(reminder.isFinishing());
	}

	@Test
	public void reminder_asks_on_every_10th_launch_but_the_first_and_never_once_rated() throws Exception {
		RateAppReminder reminder = null;
		// Launches 0 to 20 from an empty count. Only the screens opened at counts 10 and 20 stay
		// up to ask; the rest finish at once, the first one included.
		for (int launch = 0; launch <= 20; launch++) {
			reminder = open("RATEAPPREMINDER");
			assertEquals(launch == 10 || launch == 20, !reminder.isFinishing());
		}
		// No on the last dialog closes the screen without setting app_rated.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(reminder.isFinishing());
		assertFalse(progress().getBoolean("app_rated", false));

		// 30 is a multiple of 10, but once the app is rated the reminder never asks.
		progress().edit().putBoolean("app_rated", true).putInt("reminder_count", 30).commit();
		assertTrue(this.<RateAppReminder>open("RATEAPPREMINDER").isFinishing());
	}
}
