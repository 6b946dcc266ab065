package com.solvano.football;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class MenusTest extends ScreenTest {

	@Test
	public void rate_app_opens_the_store_page_and_closes() throws Exception {
		MainMenu menu = open("MAINMENU");
		shadowOf(menu).clickMenuItem(R.id.rateapp_main);
		RateApp rate = next(menu);
		viewed(rate, "market://details?id=com.solvano.football");
		assertTrue(rate.isFinishing());
	}

	@Test
	public void kids_app_screen_links_to_its_store_page() throws Exception {
		LevelsMenu levels = open("LEVELSMENU");
		click(levels, R.id.download_kids);
		SelfAd ad = next(levels);
		click(ad, R.id.download_kids);
		viewed(ad, "market://details?id=com.solvano.kidsplayandlearn");
	}
}
