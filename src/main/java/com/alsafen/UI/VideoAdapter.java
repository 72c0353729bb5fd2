/*
 * Builds each playlist row from ArrayAdapter's own row view, replacing its toString text with the
 * item's snippet title.
 */
package com.alsafen.UI;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alsafen.ApiClasses.videoItem;

import java.util.ArrayList;

/**
 * One row a playlist item, showing its title.
 */
public class VideoAdapter extends ArrayAdapter<videoItem> {
	public VideoAdapter(Context context, int resource, ArrayList<videoItem> list) {
		super(context, resource, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only when resource is a layout whose root is a TextView, which
		// ArrayAdapter without a text view id already requires.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).snippet.title);
		return row;
	}
}
