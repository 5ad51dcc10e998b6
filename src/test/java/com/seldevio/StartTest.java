/*
 * Runs the app end to end against the sample news server started from news.tsv. It first checks
 * the dashboard's initial state, then counts the file's records per topic and waits until every
 * topic's tiles match those counts. Topic labels sit at the even dashboard rows, 2 × topic, so ten
 * topics fit in the twenty rows checked. It ends by drawing the window into target/dashboard.png
 * once the first tile image has loaded.
 */
package com.seldevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.newsfeed.NewsListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the sample news server, the app launched as Android launches it, the automatic
 * update of the dashboard, each topic's tile titles printed and a picture of the dashboard in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void startShowsTheDashboardAndUpdatesItFromTheNewsServer() throws Exception {
		startServer(new File("stubs/newsserver/news.tsv"));
		final MainActivity activity = launch().get();
		assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
		assertEquals(20, ((ListView) activity.findViewById(R.id.listViewDashBaord)).getAdapter().getCount());
		assertTrue(((LinearLayout) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);

		// Each record of the sample file is one tile of its topic; the print waits for all of them.
		final int[] records = new int[10];
		for (final String line : Files.readAllLines(Paths.get("stubs/newsserver/news.tsv"))) {
			final String[] fields = line.split("\t");
			// Lines with three fields or fewer are skipped; the first field is the topic index,
			// which must be 0 to 9 to fit the array.
			if (fields.length > 3) {
				records[Integer.parseInt(fields[0])]++;
			}
		}
		// Topics with no records are not waited on; if topic 0 has three records, for example, the
		// wait holds until topic 0 shows three tile titles.
		waitUntil(() -> {
			for (int topic = 0; topic < 10; topic++) {
				if (records[topic] > 0 && tileTitles(activity, topic).size() != records[topic]) {
					return false;
				}
			}
			return true;
		});
		for (int topic = 0; topic < 10; topic++) {
			final TextView label = (TextView) dashboardView(activity, 2 * topic).findViewById(R.id.txtTitle);
			assertEquals(NewsListFragment.URL_TITLES.get(topic), label.getText().toString());
			System.out.println(label.getText() + ": " + tileTitles(activity, topic));
		}
		assertEquals("Accra road project opens", tileTitles(activity, 0).get(0));
		assertTrue(tileTitles(activity, 1).contains("Parliament resumes sitting"));
		assertEquals("Regional trade deal signed", tileTitles(activity, 8).get(0));
		final ImageView rowImage = (ImageView) dashboardView(activity, 1).findViewById(R.id.rowImage);
		// Row 1 carries the first topic's image, which loads separately from the titles, so the
		// picture waits for it.
		waitUntil(() -> rowImage.getDrawable() != null);

		final View decor = activity.getWindow().getDecorView();
		// The bitmap is ARGB_8888 at the decor view's laid-out size; the PNG format ignores the
		// quality value of 100.
		final Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		final OutputStream out = new FileOutputStream("target/dashboard.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
