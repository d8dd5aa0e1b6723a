/*
 * Shows one downloaded image from the dir_name folder in external storage and offers to set it as
 * wallpaper. The caller passes the file name in the arguments under ARG_FILE_NAME. onStart wires
 * the wallpaper button, decodes that file into bitmap and shows it in the TouchImageView. Tapping
 * the button opens a confirmation dialog, and "yes" hands that same bitmap to WallpaperManager.
 */
package co.sydetec.jain1;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import java.io.File;

public class DwnldIVFrag extends Fragment {
	/**
	 * Key for the file name in the arguments; onCreateView also reads an int under this key from
	 * saved state.
	 */
	static final String ARG_FILE_NAME = "file_name";
	private static final int btn_left = 1;
	private static final int btn_right = 2;
	private static int btn = 0;
	String file_name;
	/**
	 * Stays -1 unless onCreateView finds saved state.
	 */
	int mCurrentPosition = -1;
	private ImageButton set_wall;
	private ImageButton save_button;
	private ImageButton right_button;
	private ImageButton left_button;
	View rootView;
	TouchImageView imgv;
	/**
	 * Decoded in onStart and reused by setWallpaper, so the wallpaper is exactly the image on
	 * screen.
	 */
	Bitmap bitmap;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
    	// If the fragment is recreated, restore the previous selection.
    	if (savedInstanceState != null) {
    		// Bundle.getInt returns 0 when nothing is stored under the key.
    		mCurrentPosition = savedInstanceState.getInt(ARG_FILE_NAME);
    	}
    	// Inflate the layout for this fragment
    	rootView = inflater.inflate(R.layout.fragment_d_imageview, container, false);
    	return rootView;
    }
	
    @Override
    public void onStart() {
    	super.onStart();
    	// Uses rootView, which is safe because onStart always follows onCreateView. The button is
    	// wired even when no arguments were passed.
    	initListeners();
    	// During start up, check if arguments are passed to the fragment.
    	Bundle args = getArguments();
    	if (args != null) {
    		// Load the downloaded image named in the arguments
    		file_name = args.getString(ARG_FILE_NAME);
    		// For a file name such as "a.jpg", this is the storage root, then the dir_name folder,
    		// then "a.jpg", joined by File.separator.
    		String file_path = Environment.getExternalStorageDirectory() + File.separator + getActivity().getString(R.string.dir_name) + File.separator + file_name;
    		// decodeFile returns null when the file is missing or cannot be decoded, and bitmap is
    		// then null.
    		bitmap = BitmapFactory.decodeFile(file_path);
    		// The view is looked up in this fragment's own layout, not through the activity.
    		imgv = (TouchImageView) rootView.findViewById(R.id.image_disp);
    		imgv.setImageBitmap(bitmap);
        }
    }
    
    @Override
    public void onDetach() {
    	super.onDetach();
    }

	private void initListeners() {
		set_wall = (ImageButton) rootView.findViewById(R.id.set_wall);
		set_wall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The wallpaper is changed only after the user confirms in the dialog.
				dialog_setwall();
			}
		});
	}
	
	public void dialog_setwall() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.dialog_setwall)
		.setPositiveButton(R.string.choice_yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					setWallpaper();
				}
			})
			.setNegativeButton(R.string.choice_no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					//nothing to do here
				}
			})
			.setTitle(R.string.wall);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
	}
	
	public void setWallpaper() {
		WallpaperManager myWallpaperManager =  WallpaperManager.getInstance(getActivity());
		try {
			// setBitmap can throw, for example on an I/O failure. Any exception is logged and
			// reported with the err_wall_set toast.
			myWallpaperManager.setBitmap(bitmap);
			Toast.makeText(getActivity(), getActivity().getString(R.string.wall_set), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), getActivity().getString(R.string.err_wall_set), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Returns true only when the state is MEDIA_MOUNTED. For a read-only mount, the readable flag
	 * is true but the writable flag is false, so the result is false and ext_storage_miss is
	 * shown. Every other state also returns false with the same toast.
	 */
	public boolean ExtMemAvailable() {
		boolean mExternalStorageAvailable = false;
		boolean mExternalStorageWriteable = false;
		String state = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			mExternalStorageAvailable = mExternalStorageWriteable = true;
		} else if(Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			// We can only read the media
			mExternalStorageAvailable = true;
			mExternalStorageWriteable = false;
			Toast.makeText(getActivity(), R.string.ext_storage_miss, Toast.LENGTH_SHORT).show();
		} else {
			// Something else is wrong. It may be one of many other states, but all we need to know is we can neither read nor write
			mExternalStorageAvailable = mExternalStorageWriteable = false;
			Toast.makeText(getActivity(), R.string.ext_storage_miss, Toast.LENGTH_SHORT).show();
		}
		return mExternalStorageAvailable && mExternalStorageWriteable;
	}
}
