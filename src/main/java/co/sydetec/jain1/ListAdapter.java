package co.sydetec.jain1;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows the downloaded file names, one row each.
 */
public class ListAdapter extends ArrayAdapter<String> {
	
	public ListAdapter(Context context, ArrayList<String> names) {
		super(context, android.R.layout.simple_list_item_1, names);
	}
}
