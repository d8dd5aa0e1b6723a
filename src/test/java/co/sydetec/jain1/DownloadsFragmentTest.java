/*
 * Robolectric tests of the downloads section: the header and rows of the file list, opening a row,
 * and setting a downloaded image as wallpaper. Before each test, external storage is marked
 * mounted and the activity is launched, so every test starts on the bundled-images section. The
 * helpers switch sections through the action-bar menu or tap a list row, then idle the main looper
 * so the fragment transaction has run before anything is checked.
 */
package co.sydetec.jain1;

import static co.sydetec.jain1.ImageViewFragmentTest.answer;
import static co.sydetec.jain1.ImageViewFragmentTest.click;
import static co.sydetec.jain1.MainActivityTest.bitmapOf;
import static co.sydetec.jain1.MainActivityTest.downloads;
import static co.sydetec.jain1.MainActivityTest.launch;
import static co.sydetec.jain1.MainActivityTest.writeImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {
	MainActivity activity;
	
	@Before
	public void mount() {
		// Set before launch, so anything that checks the storage state while the activity starts
		// up already sees it as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity = launch();
	}
	
	void section(int id) {
		shadowOf(activity).clickMenuItem(id);
		// Fragment commits are queued on the main looper; without idling, the old fragment would
		// still be in the container.
		idleMainLooper();
	}
	
	String header() {
		return ((TextView) activity.findViewById(R.id.tv_path)).getText().toString();
	}
	
	/**
	 * The tap reaches MainActivity.onDwnldItemSelected, which puts a DwnldIVFrag for that file on
	 * top of the list and adds it to the back stack.
	 */
	void openRow(int position) {
		shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(position);
		idleMainLooper();
	}
	
	@Test
	public void listShowsEachFileOrNoDownloads() throws Exception {
		// No downloads directory and an empty one must both show the no_dwnld header.
		section(R.id.section2);
		assertEquals(activity.getString(R.string.no_dwnld), header());
		downloads(activity).mkdirs();
		// Going to section 1 and back builds a new DownloadsFragment, which lists the directory
		// again.
		section(R.id.section1);
		section(R.id.section2);
		assertEquals(activity.getString(R.string.no_dwnld), header());
		// an image saved in the viewer meanwhile shows on return
		section(R.id.section1);
		// Saving from the viewer at position 0 is expected to add image0.JPEG next to b.png.
		click(activity, R.id.save_button);
		answer(DialogInterface.BUTTON_POSITIVE);
		writeImage(downloads(activity), "b.png");
		section(R.id.section2);
		assertEquals(downloads(activity).getPath() + " :", header());
		ListView list = (ListView) activity.findViewById(R.id.list);
		HashSet<String> rows = new HashSet<String>();
		// Each row is a simple_list_item_1 TextView, so its text is the file name; rows go into a
		// set so the check does not depend on listing order.
		for (int i = 0; i < list.getCount(); i++) {
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		}
		assertEquals(new HashSet<String>(Arrays.asList("image0.JPEG", "b.png")), rows);
	}
	
	@Test
	public void setWallYesSetsTheDownloadedBitmap() throws Exception {
		// writeImage creates the directory and one file, so row 0 is that file.
		File file = writeImage(downloads(activity), "a.png");
		section(R.id.section2);
		openRow(0);
		click(activity, R.id.set_wall);
		answer(DialogInterface.BUTTON_POSITIVE);
		WallpaperManager wm = WallpaperManager.getInstance(activity);
		assertTrue(shadowOf(wm).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(BitmapFactory.decodeFile(file.getPath())));
		assertEquals(activity.getString(R.string.wall_set), ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void fileThatIsNoImageLeavesTheViewEmpty() throws Exception {
		downloads(activity).mkdirs();
		FileOutputStream out = new FileOutputStream(new File(downloads(activity), "notes.txt"));
		out.write("not an image".getBytes());
		out.close();
		section(R.id.section2);
		openRow(0);
		// A file that is not an image still gets a row and opens the viewer. bitmapOf returns null
		// only when the view holds a BitmapDrawable without a bitmap; with no drawable at all, its
		// getBitmap call would throw.
		assertTrue(MainActivityTest.shown(activity) instanceof DwnldIVFrag);
		assertNull(bitmapOf(activity));
	}
}
