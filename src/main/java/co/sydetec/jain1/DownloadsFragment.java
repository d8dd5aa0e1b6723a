/*
 * Lists the names of the files in the dir_name folder under the external storage root and passes
 * taps on that list to the hosting activity. onAttach stores the activity as the callback and
 * reports selected_frag to it. onStart then calls list_Files, which rebuilds dList, binds it to
 * the list view and calls setListener. The click handler sends dList and the tapped index back
 * through the callback. Views are looked up through getActivity(), so they must be in the
 * activity's view hierarchy by onStart.
 */
package co.sydetec.jain1;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class DownloadsFragment extends Fragment {
	/**
	 * Set in onAttach, so the click handler can rely on it being present.
	 */
	OnDwnldItemSelectedListener mCallback;
	View rootView;
	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	int selected_frag;
	ArrayList<String> dList;
	ListView listView ;
	
	public DownloadsFragment() {
		//default constructor
	}
	
	public DownloadsFragment(int position) {
		selected_frag = position;
	}
	
	public static interface OnDwnldItemSelectedListener {
		public void onDwnldItemSelected(ArrayList<String> dList, int position);
	}
	 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_downloads, container, false);
		return rootView;
	}
	 
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The cast fails when the activity does not implement the listener, and the exception
			// is rethrown with the activity named in its message.
			mCallback = (OnDwnldItemSelectedListener) activity;
	    } catch (ClassCastException e) { //Interface not implemented exception
		      throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
		}
		((MainActivity) activity).onSectionAttached(selected_frag);
	}
	  
	@Override
	public void onStart() {
		super.onStart();
		// The folder is read again on every start, so files added while the fragment was hidden
		// appear when it returns.
		list_Files();
	}
    
	public void list_Files() {
		try {
			String path = Environment.getExternalStorageDirectory() + File.separator + getActivity().getString(R.string.dir_name);
		    File f = new File(path);
		    // A missing folder and an empty folder both end the same way: the no_dwnld text is
		    // shown instead of a list.
		    if(f.exists()) {
		    	File file[] = f.listFiles();
		    	// Each call replaces dList. The click handler reads the field when a tap happens,
		    	// so it always sees the latest list.
		    	dList = new ArrayList<String>();
		    	if(file.length>0) {
		    		for (int i=0; i < file.length; i++) {
		    			// Only the bare names are stored, so whoever receives dList must rebuild
		    			// the full path from dir_name.
		    			dList.add(file[i].getName());
		    		}
		    		TextView tv_path = (TextView) getActivity().findViewById(R.id.tv_path);
		    		tv_path.setText(path + " :");
		    		ListAdapter adapter = new ListAdapter(getActivity(), dList);
		    		listView = (ListView) getActivity().findViewById(R.id.list);
		    		listView.setAdapter(adapter);
		    		// Must run after listView is assigned, because setListener dereferences it.
		    		setListener();
		    	} else((TextView) getActivity().findViewById(R.id.tv_path)).setText(R.string.no_dwnld);
		    } else((TextView) getActivity().findViewById(R.id.tv_path)).setText(R.string.no_dwnld);
		} catch(Exception e) {
			// Any failure here, including a missing view, is only logged, and the screen keeps
			// what it showed before.
			e.printStackTrace();
		}
	}
	
	public void setListener() {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		// position indexes dList, which is in the order listFiles returned.
        		mCallback.onDwnldItemSelected(dList, position);
            }
        });
	}
}
