package com.seldevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the sample news server, the app launched as Android launches it, the automatic update
 * of the dashboard, each topic's tile titles printed and a picture of the dashboard in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

	@Test
	public void startShowsTheDashboardAndUpdatesItFromTheNewsServer() throws Exception {
		startServer(new File("stubs/newsserver/news.tsv"));
		final MainActivity activity = launch().get();
		assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
		final ListView dashboard = (ListView) activity.findViewById(R.id.listViewDashBaord);
		assertEquals(20, dashboard.getAdapter().getCount());

		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return tileTitles(dashboard, 0).contains("Accra road project opens")
						&& tileTitles(dashboard, 8).contains("Regional trade deal signed");
			}
		});
		for (int topic = 0; topic < 10; topic++) {
			final TextView label = (TextView) dashboard.getAdapter().getView(2 * topic, null, dashboard)
					.findViewById(R.id.txtTitle);
			System.out.println(label.getText() + ": " + tileTitles(dashboard, topic));
		}
		assertEquals("Accra road project opens", tileTitles(dashboard, 0).get(0));
		assertTrue(tileTitles(dashboard, 1).contains("Parliament resumes sitting"));

		final View decor = activity.getWindow().getDecorView();
		final Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(picture));
		final OutputStream out = new FileOutputStream("target/dashboard.png");
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static List<String> tileTitles(final ListView dashboard, final int topic) {
		final View row = dashboard.getAdapter().getView(2 * topic + 1, null, dashboard);
		final int[] ids = { R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
				R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9, R.id.textView10 };
		final List<String> titles = new ArrayList<String>();
		for (final int id : ids) {
			final TextView tile = (TextView) row.findViewById(id);
			if (((View) tile.getParent()).getVisibility() == View.VISIBLE && tile.getText().length() > 0) {
				titles.add(tile.getText().toString());
			}
		}
		return titles;
	}
}
