/*
 * Checks that entry 0 of the three parallel audio tables holds 35 titles, 35 file names and 35
 * links, and that these agree entry by entry.
 */
package co.sydetec.jain1;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	
	@Test
	public void titlesFileNamesAndLinksMatchEntryForEntry() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertEquals(35, Lists.audio_display[0].length);
		assertEquals(35, Lists.audio_save_name[0].length);
		assertEquals(35, Lists.audio_links[0].length);
		// the links are built after domain_name, not from a null one
		assertEquals(Lists.getDomain(), Lists.domain_name);
		for (int i = 0; i < 35; i++) {
			String file = Lists.audio_save_name[0][i];
			String title = res.getString(Lists.audio_display[0][i]);
			// A file name minus its first three and last four characters must equal the title
			// lowercased with spaces turned into underscores; for example, title "Ab Cd" needs a
			// name of three characters, "ab_cd", then four more.
			assertEquals(file.substring(3, file.length() - 4), title.toLowerCase().replace(' ', '_'));
			assertEquals(Lists.domain_name + "/bhaj/Jain_ringtones_new/" + file, Lists.audio_links[0][i]);
		}
	}
}
