/*
 * Helpers shared by all the test classes, plus tests of the start screen, of switching sections
 * from the action bar, and of opening a downloaded file and going back. launch builds MainActivity
 * as the home screen would and takes it through setup, so its first fragment is already showing.
 * The other helpers read the fragment in the container and the viewer's bitmap, and write images
 * under the downloads directory.
 */
package co.sydetec.jain1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * setup takes the activity through create, start and resume and makes it visible, so views can
	 * be found and clicked right away.
	 */
	static MainActivity launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}
	
	/**
	 * The fragment currently in the container, or null if there is none.
	 */
	static Object shown(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}
	
	/**
	 * Throws unless the image view holds a BitmapDrawable.
	 */
	static Bitmap bitmapOf(MainActivity activity) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image_disp)).getDrawable()).getBitmap();
	}
	
	/**
	 * The directory under external storage that the app saves into and lists, named by the
	 * dir_name string.
	 */
	static File downloads(MainActivity activity) {
		return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.dir_name));
	}
	
	/**
	 * Writes a blank 20x10 PNG, creating any missing directories first; the quality value is
	 * ignored by PNG's lossless compression.
	 */
	static File writeImage(File dir, String name) throws Exception {
		dir.mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}
	
	@Test
	public void startShowsFirstBundledImage() {
		MainActivity activity = launch();
		assertTrue(shown(activity) instanceof ImageViewFragment);
		assertEquals(activity.getString(R.string.title_section1), activity.getTitle());
		// onCreate with no saved state shows ImageViewFragment at position 0 and sets the section
		// 1 title.
		assertTrue(ImageViewFragmentTest.shows(activity, Lists.images_full[0]));
	}
	
	@Test
	public void actionBarSwitchesSectionsAndTitle() {
		MainActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.section2);
		idleMainLooper();
		assertTrue(shown(activity) instanceof DownloadsFragment);
		assertEquals(activity.getString(R.string.title_section2), activity.getTitle());
		shadowOf(activity).clickMenuItem(R.id.section1);
		idleMainLooper();
		assertTrue(shown(activity) instanceof ImageViewFragment);
		assertEquals(activity.getString(R.string.title_section1), activity.getTitle());
	}
	
	@Test
	public void tappedRowOpensThatFileAndBackReturnsToList() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity activity = launch();
		File file = writeImage(downloads(activity), "a.png");
		shadowOf(activity).clickMenuItem(R.id.section2);
		idleMainLooper();
		shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(0);
		idleMainLooper();
		assertTrue(shown(activity) instanceof DwnldIVFrag);
		assertTrue(bitmapOf(activity).sameAs(BitmapFactory.decodeFile(file.getPath())));
		// The opened file was added to the back stack, so Back must pop it and bring the list
		// back; it still has the one row because only one file was written.
		activity.onBackPressed();
		idleMainLooper();
		assertTrue(shown(activity) instanceof DownloadsFragment);
		assertEquals(1, ((ListView) activity.findViewById(R.id.list)).getCount());
	}
}
