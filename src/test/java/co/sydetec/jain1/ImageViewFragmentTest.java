/*
 * Robolectric tests of the bundled-images viewer: next and previous, pinch and drag zoom, saving,
 * setting the wallpaper and loading the interstitial ad. The static helpers are also used by the
 * other test classes. They click a view, press a button on the latest alert dialog, compare the
 * shown bitmap with a resource, and build touch events with several pointers. Each helper idles
 * the main looper, so a check that follows sees the work the click posted.
 */
package co.sydetec.jain1;

import static co.sydetec.jain1.MainActivityTest.bitmapOf;
import static co.sydetec.jain1.MainActivityTest.downloads;
import static co.sydetec.jain1.MainActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.InputDevice;
import android.view.MotionEvent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ImageViewFragmentTest {
	
	static void click(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		idleMainLooper();
	}
	
	/**
	 * Takes the most recent dialog the shadow recorded, which must be an AlertDialog; button is
	 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
	 */
	static void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idleMainLooper();
	}
	
	/**
	 * sameAs compares size and pixels with a fresh decode of resId, so a matching image counts
	 * even though it is a different Bitmap object.
	 */
	static boolean shows(MainActivity activity, int resId) {
		return bitmapOf(activity).sameAs(BitmapFactory.decodeResource(activity.getResources(), resId));
	}
	
	/**
	 * xy holds flat x,y pairs, one pair per pointer, with pointer ids 0, 1 and so on. For example,
	 * (100, 200, 200, 200) gives two fingers at (100,200) and (200,200). An odd last value is
	 * dropped by the integer division.
	 */
	static MotionEvent touch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Zero times, meta and button state, precision 1, device 0, no edge flags, no event flags,
		// and a touchscreen source.
		return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
	}
	
	@Test
	public void nextAndPreviousWrapAtBothEnds() {
		MainActivity activity = launch();
		// Left from position 0 must wrap to the last image, and right from the last must wrap back
		// to 0.
		click(activity, R.id.left_button);
		assertTrue(shows(activity, Lists.images_full[Lists.images_full.length - 1]));
		click(activity, R.id.right_button);
		assertTrue(shows(activity, Lists.images_full[0]));
		click(activity, R.id.right_button);
		assertTrue(shows(activity, Lists.images_full[1]));
	}
	
	@Test
	public void pinchZoomsDragMovesAndNextFitsAgain() {
		MainActivity activity = launch();
		TouchImageView imgv = (TouchImageView) activity.findViewById(R.id.image_disp);
		imgv.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 200));
		// Pointer index 1 is encoded in the action bits, so this is the second finger going down.
		imgv.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 200, 200));
		// The fingers move apart, from 100 to 300 and then 500 pixels, so the scale detector
		// reports growing factors and onScale post-scales the matrix.
		imgv.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 200, 300, 200));
		imgv.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, -100, 200, 400, 200));
		float[] values = new float[9];
		imgv.zoom.getValues(values);
		assertTrue(values[Matrix.MSCALE_X] > 1);
		// the first finger lifts; the second one drags on from where it is
		imgv.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, -100, 200, 400, 200));
		// A single finger now at (430,210) is 30 right and 10 down from (400,200), which is the
		// translation checked below.
		imgv.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 430, 210));
		float[] moved = new float[9];
		imgv.zoom.getValues(moved);
		assertEquals(values[Matrix.MTRANS_X] + 30, moved[Matrix.MTRANS_X], 0.01);
		assertEquals(values[Matrix.MTRANS_Y] + 10, moved[Matrix.MTRANS_Y], 0.01);
		// Moving to the next image is expected to drop the zoom back to the identity, so the new
		// image shows fitted.
		click(activity, R.id.right_button);
		assertTrue(imgv.zoom.isIdentity());
	}
	
	@Test
	public void saveYesCopiesTheResourceAndNoWritesNothing() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity activity = launch();
		click(activity, R.id.right_button);
		click(activity, R.id.save_button);
		// No must not even create the downloads directory.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(downloads(activity).exists());
		click(activity, R.id.save_button);
		answer(DialogInterface.BUTTON_POSITIVE);
		InputStream in = activity.getResources().openRawResource(Lists.images_full[1]);
		// Yes must copy the raw resource byte for byte; the file is named after position 1.
		assertArrayEquals(in.readAllBytes(), Files.readAllBytes(new File(downloads(activity), "image1.JPEG").toPath()));
		assertEquals(activity.getString(R.string.saved) + "/" + activity.getString(R.string.dir_name), ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void saveWithoutWritableStorageOnlyTells() {
		int toasts = 0;
		// Each state gets its own launch, but the toast count is not reset between them, so it
		// must grow by exactly one per state, and no dialog may appear in either case.
		for (String state : new String[] {Environment.MEDIA_MOUNTED_READ_ONLY, Environment.MEDIA_REMOVED}) {
			ShadowEnvironment.setExternalStorageState(state);
			MainActivity activity = launch();
			click(activity, R.id.save_button);
			assertEquals(++toasts, ShadowToast.shownToastCount());
			assertEquals(activity.getString(R.string.ext_storage_miss), ShadowToast.getTextOfLatestToast());
			assertNull(ShadowDialog.getLatestDialog());
		}
	}
	
	@Test
	public void setWallYesSetsTheShownResource() {
		MainActivity activity = launch();
		click(activity, R.id.right_button);
		click(activity, R.id.set_wall);
		answer(DialogInterface.BUTTON_POSITIVE);
		// Right moves to position 1, so that resource is the one expected as the wallpaper.
		assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(Lists.images_full[1]));
		assertEquals(activity.getString(R.string.wall_set), ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void viewerAsksTheAdsStandInToLoad() {
		// The static field keeps its value between runs, so it is cleared first; a match
		// afterwards can only come from a load made during this launch.
		InterstitialAd.lastLoadedAdUnitId = null;
		MainActivity activity = launch();
		assertEquals(activity.getString(R.string.inter_ad_unit_id), InterstitialAd.lastLoadedAdUnitId);
		assertFalse(activity.isFinishing());
	}
}
