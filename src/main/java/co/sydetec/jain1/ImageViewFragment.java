/*
 * Shows the images bundled in Lists.images_full one at a time. Buttons step forward and back with
 * wrap-around, save the current image to external storage, and set it as wallpaper. The field
 * position is the shared state: it is read from the arguments in onStart, and every button handler
 * uses it as the index into images_full. Saving and setting the wallpaper each go through a yes/no
 * dialog, and saving first requires writable storage. Each onStart also creates and begins loading
 * an interstitial ad.
 */
package co.sydetec.jain1;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageViewFragment extends Fragment {
	// Shown image position
	static final String ARG_POSITION = "position";
	/**
	 * position must stay between 0 and images_full.length - 1. mCurrentPosition is -1 unless saved
	 * state is found.
	 */
	int position, mCurrentPosition = -1;
	private static final int btn_left = 1;
	private static final int btn_right = 2;
	private static int btn = 0;
	/**
	 * Replaced by a new instance on every onStart.
	 */
	private InterstitialAd interstitial;
	private ImageButton set_wall;
	private ImageButton save_button;
	private ImageButton right_button;
	private ImageButton left_button;
	View rootView;
	TouchImageView imgv;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
    	// If the fragment is recreated, restore the previous selection.
    	if (savedInstanceState != null) {
    		// Bundle.getInt returns 0 when the key is absent.
    		mCurrentPosition = savedInstanceState.getInt(ARG_POSITION);
    	}
    	// Inflate the layout for this fragment
    	rootView = inflater.inflate(R.layout.fragment_imageview, container, false);
    	return rootView;
    }
	
    @Override
    public void onStart() {
    	super.onStart();
    	// Wires the buttons before any image is shown. Each handler uses imgv, which is set only
    	// when arguments were passed.
    	initListeners();
    	// During start up, check if arguments are passed to the fragment.
    	Bundle args = getArguments();
    	if (args != null) {
    		// Show the image at the position passed in
    		position = args.getInt(ARG_POSITION);
    		imgv = (TouchImageView) rootView.findViewById(R.id.image_disp);
    		// The caller must pass a position inside images_full, otherwise this array access
    		// throws.
    		imgv.setImageResource(Lists.images_full[position]);
        }
        
    	// A fresh ad is created and its load begun on each start, after the image is displayed.
    	interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId(getString(R.string.inter_ad_unit_id));
		AdRequest adRequest_INTER = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest_INTER);
    }
    
    @Override
    public void onDetach() {
    	super.onDetach();
    }

	private void initListeners() {
		right_button = (ImageButton) rootView.findViewById(R.id.right_button);
		right_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				right_btn_click();
			}
		});
		
		left_button = (ImageButton) rootView.findViewById(R.id.left_button);
		left_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				left_btn_click();
			}
		});
		save_button = (ImageButton) rootView.findViewById(R.id.save_button);
		save_button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Storage is checked before the dialog opens, so the dialog is skipped when the
				// storage cannot be written. ExtMemAvailable has already shown a toast in that
				// case.
				if(ExtMemAvailable()) dialog_copyImage();
			}
		});
		
		set_wall = (ImageButton) rootView.findViewById(R.id.set_wall);
		set_wall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog_setwall();
			}
		});
	}
	
	//when 'next' button is pressed. goes to the next image. 
	public void right_btn_click() {
		// Wraps from the last image to the first. With 3 images, position 2 becomes 0.
		if((position + 1) == Lists.images_full.length) {
	    	position = 0;
		} else {
			position ++;
		}
		// The zoom is reset before the image is swapped, so the next image does not open at the
		// previous zoom level.
		imgv.resetZoom();
		imgv.setImageResource(Lists.images_full[position]);
	}

	//when 'back' button is pressed. goes to the previous image. 
	public void left_btn_click() {
		// Wraps from the first image to the last. With 3 images, position 0 becomes 2.
		if(position == 0) {
			position = Lists.images_full.length-1;
		} else {
			position--;
		}
		imgv.resetZoom();
		imgv.setImageResource(Lists.images_full[position]);
	}
	
	public void dialog_copyImage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.dialog_save_image)
		.setPositiveButton(R.string.choice_yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					//save the image from the raw resources into the app's directory in external storage
					copyImageToSD();
				}
			})
			.setNegativeButton(R.string.choice_no, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					//nothing to do here
				}
			})
			.setTitle(R.string.save);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
	}
	
	private void copyImageToSD() {
		try {
			// The folder is created if needed. mkdirs' result is ignored, so a failure only shows
			// up when the output file is opened.
			String StorageDirectory = Environment.getExternalStorageDirectory() + File.separator + getActivity().getString(R.string.dir_name);
			File f = new File(StorageDirectory);
        	f.mkdirs();
        	// The name comes from the index, so position 1 gives image1.JPEG. Saving the same
        	// image again truncates and rewrites that file.
        	FileOutputStream out = new FileOutputStream(f.getPath() + File.separator + "image" + position + ".JPEG");
        	// The resource's stored bytes are copied unchanged, without decoding or re-encoding.
        	InputStream in = getResources().openRawResource(Lists.images_full[position]);
        	byte[] buff = new byte[1024];
        	int read = 0;
        	try {
        		// Copies in chunks of up to 1024 bytes. read returns -1 at the end of the stream,
        		// which ends the loop.
        		while ((read = in.read(buff)) > 0) {
        			out.write(buff, 0, read);
        		}
        	} finally {
        		in.close();
        		out.close();
        	}
        	// The message is the saved text followed by a separator and the folder name.
        	Toast.makeText(getActivity(), getActivity().getString(R.string.saved) + File.separator + getActivity().getString(R.string.dir_name), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while opening, copying or closing ends here with the err_saved toast.
			Toast.makeText(getActivity(), getActivity().getString(R.string.err_saved), Toast.LENGTH_SHORT).show();
		}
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
			// The wallpaper is set straight from the resource id of the image currently shown.
			myWallpaperManager.setResource(Lists.images_full[position]);
			Toast.makeText(getActivity(), getActivity().getString(R.string.wall_set), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), getActivity().getString(R.string.err_wall_set), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Returns true only for MEDIA_MOUNTED. A read-only mount or any other state shows
	 * ext_storage_miss and returns false.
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
