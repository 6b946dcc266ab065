package com.solvano.football;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
}
