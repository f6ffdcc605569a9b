/*
 * Robolectric tests that launch the app's entry activity and drive its grid of whistle sounds by
 * clicking cells, then check the player, its audio resource and each cell's play or pause icon.
 * Each test gets a fresh activity from openApp, which first gives every media source a one-second
 * length so that completion can be reached by advancing the main looper. The tests read the
 * activity's current MediaPlayer through its player field, which the activity replaces, keeps or
 * nulls as cells are tapped or sounds end.
 */
package com.lorleria.sound.koushao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GradviewActivityTest
{
	/**
	 * Expected cell titles in grid order; cell n is expected to play raw resource s(n+1).
	 */
	private static final String[] TITLES = { "一般口哨", "猫叫哨", "船夫哨", "过来", "这", "下来", "上去", "有节奏", "cab",
			"吸气哨", "哨" };

	private GradviewActivity activity;
	private GridView grid;

	@Before
	public void openApp()
	{
		// Host setup: the host's MediaPlayer plays any media as one second of sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorleria.sound.koushao");
		// Fails the setup if the package's launcher intent resolves to any activity other than
		// GradviewActivity.
		assertEquals(GradviewActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(GradviewActivity.class, launch).setup().get();
		grid = activity.findViewById(R.id.gridview);
	}

	private void tap(int cell)
	{
		// Uses cell as child index, position and id alike, which holds only while the grid is
		// unscrolled and the first child is position 0.
		grid.performItemClick(grid.getChildAt(cell), cell, cell);
	}

	private int icon(int cell)
	{
		ImageView image = grid.getChildAt(cell).findViewById(R.id.ItemImage);
		// Returns the drawable resource the icon was inflated from, so play and pause icons can be
		// compared by id.
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void opensTheGridOfWhistles()
	{
		assertEquals(TITLES.length, grid.getChildCount());
		for (int cell = 0; cell < TITLES.length; cell++)
		{
			TextView title = grid.getChildAt(cell).findViewById(R.id.ItemText);
			assertEquals(TITLES[cell], title.getText().toString());
			assertEquals(R.drawable.playsb_button, icon(cell));
		}
	}

	@Test
	public void playsTheTappedCellAndSwitchesToAnother()
	{
		tap(0);
		MediaPlayer first = activity.player;
		assertTrue(first.isPlaying());
		assertEquals(R.raw.s1, shadowOf(first).getSourceResId());
		assertEquals(R.drawable.pausesb_button, icon(0));

		tap(10);
		// Switching cells must release the old player, not just stop it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals(R.drawable.playsb_button, icon(0));
		assertEquals(R.raw.s11, shadowOf(activity.player).getSourceResId());
		assertTrue(activity.player.isPlaying());
		assertEquals(R.drawable.pausesb_button, icon(10));
	}

	@Test
	@Config(qualifiers = "h200dp")
	public void playsTheRightCellAfterTheGridScrolls()
	{
		grid.scrollListBy(1000);
		grid.scrollListBy(1000);
		// Converts adapter position 10 into a child index; if position 6 is first visible, the
		// cell is child 4.
		int cell = 10 - grid.getFirstVisiblePosition();
		TextView title = grid.getChildAt(cell).findViewById(R.id.ItemText);
		assertEquals(TITLES[10], title.getText().toString());
		grid.performItemClick(grid.getChildAt(cell), 10, 10);
		assertEquals(R.raw.s11, shadowOf(activity.player).getSourceResId());
	}

	@Test
	public void pausesAndResumesThePlayingCell()
	{
		tap(3);
		MediaPlayer player = activity.player;
		tap(3);
		// Pausing keeps the same player instead of creating a new one.
		assertSame(player, activity.player);
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.playsb_button, icon(3));

		tap(3);
		assertSame(player, activity.player);
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.pausesb_button, icon(3));
	}

	@Test
	public void resetsTheCellWhenTheWhistleEnds()
	{
		tap(5);
		MediaPlayer ended = activity.player;
		// Advancing 1100 ms passes the one-second length, so the completion callback runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(R.drawable.playsb_button, icon(5));
		assertNull(activity.player);

		tap(5);
		assertNotSame(ended, activity.player);
		assertTrue(activity.player.isPlaying());
	}
}
