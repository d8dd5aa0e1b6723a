/*
 * Stand-in, on the test class path only, for an Android 16 class that Robolectric 4.18.1's
 * wallpaper shadow refers to and android-all 15 lacks: a description with no crop hints.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {
	public SparseArray<Rect> getCropHints() {
		return new SparseArray<Rect>();
	}
}
