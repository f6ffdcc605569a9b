/*
 * Supplies the grid's cells from the Model array. getView inflates night_item for each new row and
 * stores a ViewHolder in the row's tag; building the holder fills the title text and tags the
 * image view with its Model. The click handler in GradviewActivity reads that tag back to find
 * which Model a cell shows.
 */
package com.lorleria.sound.koushao;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter over a fixed Model array; a row gets a new ViewHolder whenever it shows another Model.
 */
public class Gadapter extends BaseAdapter
{
	private Model[] models;
	private Context context;

	public Gadapter(Model[] models, Context context)
	{
		this.models = models;
		this.context = context;
	}

	public int getCount()
	{
		// The count is the array length, so positions run from 0 to length-1 and index models
		// directly in getView.
		return models.length;
	}

	public Object getItem(int position)
	{
		// This returns the position itself, not the Model; the click handler gets the Model from
		// the row's ViewHolder instead.
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View rowView = convertView;
		Model model = models[position];
		if (rowView == null)
		{
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			rowView = inflater.inflate(R.layout.night_item, null);
			rowView.setTag(new ViewHolder(rowView, model));
		} else
		{
			ViewHolder vh = (ViewHolder) rowView.getTag();
			// A recycled row is rebound to this position's model; the same model keeps its holder.
			if (vh.getModel() != model)
			{
				rowView.setTag(new ViewHolder(rowView, model));
			}
		}
		
		return rowView;
	}

	class ViewHolder
	{
		public Model getModel()
		{
			return model;
		}

		private Model model;
		private ImageView img;
		private TextView title;
		private View baseView;

		public ViewHolder(View baseView,Model model)
		{
			this.baseView = baseView;
			this.model = model;
			getText();
			getImg();
		}

		/**
		 * The view lookup and text binding run only on the first call, so the title is set once
		 * per holder and later calls return the cached view.
		 */
		public TextView getText()
		{
			if (title == null)
			{
				title = baseView.findViewById(R.id.ItemText);
				title.setText(model.getTitle());
			}
			return title;
		}

		public ImageView getImg()
		{
			if (img == null)
			{
				img = baseView.findViewById(R.id.ItemImage);
				// The image view carries the Model as its tag, while the row view's tag holds the
				// ViewHolder.
				img.setTag( model);
			}			
			return img;
		}
		
	}
}
