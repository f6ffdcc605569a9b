/*
 * Shows a grid of sounds and plays the raw resource of the cell that is tapped. onCreate builds
 * the Model array and binds it through Gadapter. Each tap reads the cell's ViewHolder from its
 * tag. One MediaPlayer and the holder it plays for are shared across taps: tapping that holder
 * again toggles pause and resume, while tapping another cell releases the old player and starts a
 * new one.
 */
package com.lorleria.sound.koushao;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import net.youmi.android.AdManager;

public class GradviewActivity extends Activity
{

	private Model[] models;
	MediaPlayer player = null;
	/**
	 * This is the holder of the cell the current player belongs to; onItemClick compares it by
	 * identity to choose between toggling and switching.
	 */
	Gadapter.ViewHolder playing = null;
	LinearLayout llItems;
	boolean paused = false;

	/** Called when the activity is first created. */

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		FillData();		
		GridView gridview = findViewById(R.id.gridview);
		// Ads are set up before the grid is bound.
		AdManager.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET", 30, false);
		gridview.setAdapter(new Gadapter(models, this));
		gridview.setOnItemClickListener(new itemclick());
	}

	@Override
	protected void onDestroy()
	{
		// A sound still playing or paused when the screen closes is released with it.
		if (player != null)
		{
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	private void FillData()
	{
		// There are eleven entries, and each pairs an id with a raw audio resource and the title
		// shown in its cell.
		models = new Model[11];
		models[0] = new Model(1, R.raw.s1, "一般口哨");
		models[1] = new Model(2, R.raw.s2, "猫叫哨");
		models[2] = new Model(3, R.raw.s3, "船夫哨");
		models[3] = new Model(4, R.raw.s4, "过来");
		models[4] = new Model(5, R.raw.s5, "这");
		models[5] = new Model(6, R.raw.s6, "下来");
		models[6] = new Model(7, R.raw.s7, "上去");
		models[7] = new Model(8, R.raw.s8, "有节奏");
		models[8] = new Model(9, R.raw.s9, "cab");
		models[9] = new Model(10, R.raw.s10, "吸气哨");
		models[10] = new Model(11, R.raw.s11, "哨");

	}

	class itemclick implements AdapterView.OnItemClickListener
	{
		public void onItemClick(AdapterView<?> parent, View v, int position, long id)
		{
			Gadapter.ViewHolder viewHolder = (Gadapter.ViewHolder) v.getTag();
			Model m = viewHolder.getModel();

			// The same holder means the same cell showing the same Model, because getView replaces
			// the holder when a row shows another Model.
			if (viewHolder == playing)
			{
				try
				{

					if (player.isPlaying())
					{
						playing.getImg().setImageResource(R.drawable.playsb_button);
						player.pause();
						paused = true;
					} else
					{
						playing.getImg().setImageResource(R.drawable.pausesb_button);
						player.start();
						paused = false;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}

			} else
			{			
				try
				{
					if (player != null)
					{
						// The previous player is stopped and released before a new one is created,
						// so two sounds do not overlap.
						player.stop();
						player.release();
					}
					if (playing != null)
					{
						playing.getImg().setImageResource(R.drawable.playsb_button);
					}
					player = MediaPlayer.create(GradviewActivity.this, m.getSourceId());					
					player.start();
					paused = false;
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
					{
						public void onCompletion(MediaPlayer arg0)
						{
							playing.getImg().setImageResource(R.drawable.playsb_button);
							player.stop();
							player.release();
							player = null;
							// the player is gone, so the next tap on this item starts a new one
							playing = null;
						}
					});
					// The new cell gets the pause icon because its sound is now running; playing
					// is updated last, so the old holder's icon was already reset above.
					viewHolder.getImg().setImageResource(R.drawable.pausesb_button);
					
					playing = viewHolder;
				} catch (IllegalStateException e)
				{
					e.printStackTrace();
				}

			}

		}

	}
}
