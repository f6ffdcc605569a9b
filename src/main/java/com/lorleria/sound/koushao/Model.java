/*
 * Holds one grid entry: a numeric id, the raw audio resource id passed to MediaPlayer.create, and
 * the title text shown in the cell.
 */
package com.lorleria.sound.koushao;

/**
 * The Class Model.
 */
public class Model
{
	private int id;
	private int sourceId;
	private String title;

	public Model(int id, int sourceId, String title)
	{
		super();
		this.id = id;
		this.sourceId = sourceId;
		this.title = title;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getSourceId()
	{
		return sourceId;
	}

	public void setSourceId(int sourceId)
	{
		this.sourceId = sourceId;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
