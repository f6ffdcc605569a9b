package com.lorleria.sound.koushao;

/**
 * The Class Model.
 */
public class Model
{
	private int id;
	private int sourcerId;
	private String title;

	public Model(int id, int sourcerId, String title)
	{
		super();
		this.id = id;
		this.sourcerId = sourcerId;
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

	public int getSourcerId()
	{
		return sourcerId;
	}

	public void setSourcerId(int sourcerId)
	{
		this.sourcerId = sourcerId;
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
