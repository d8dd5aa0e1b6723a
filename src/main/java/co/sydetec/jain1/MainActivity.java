package co.sydetec.jain1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * Hosts the two sections picked in the action bar, bundled images (1) and downloads (2), and
 * opens a downloaded image tapped in the list.
 */
public class MainActivity extends FragmentActivity implements DownloadsFragment.OnDwnldItemSelectedListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// A recreated activity gets its fragments back from the fragment manager
		if (savedInstanceState == null) {
			showImages();
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.section1:
			showImages();
			return true;
		case R.id.section2:
			showFragment(new DownloadsFragment(2), false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void showImages() {
		ImageViewFragment fragment = new ImageViewFragment();
		Bundle args = new Bundle();
		args.putInt(ImageViewFragment.ARG_POSITION, 0);
		fragment.setArguments(args);
		showFragment(fragment, false);
		onSectionAttached(1);
	}
	
	public void onSectionAttached(int number) {
		switch (number) {
		case 1:
			setTitle(R.string.title_section1);
			break;
		case 2:
			setTitle(R.string.title_section2);
			break;
		}
	}
	
	public void onDwnldItemSelected(ArrayList<String> dList, int position) {
		DwnldIVFrag fragment = new DwnldIVFrag();
		Bundle args = new Bundle();
		args.putString(DwnldIVFrag.ARG_FILE_NAME, dList.get(position));
		fragment.setArguments(args);
		showFragment(fragment, true);
	}
	
	/**
	 * A section replaces the screen and clears the back stack; an opened image goes on top of
	 * the list, so Back returns to it.
	 */
	private void showFragment(Fragment fragment, boolean addToBackStack) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction().replace(R.id.container, fragment);
		if (addToBackStack) {
			transaction.addToBackStack(null);
		} else {
			fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		transaction.commit();
	}
}
