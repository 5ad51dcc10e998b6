/*
 * Builds a dashboard list of ten topic sections, each a header label followed by a row of up to
 * ten news tiles, and hands those pre-inflated views to the list instead of recycling them. The
 * constructor inflates everything once through populateViews and records the labels, rows and row
 * images in a DashboardAdapterStore keyed by topic index. Callers then push data in with
 * updateNewsTiles, or updateTopStories for extra images; both look up the stored row for the
 * adapter's topic and fill its tiles, thumbnails and update time. Header buttons route back
 * through onClick to refresh or list a topic, and each tile opens the news pager at its slot.
 */
package com.seldevio.dashboard;

import android.text.Html;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldevio.activity.ImageViewSpinner;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.impl.Utility;
import com.seldevio.newsfeed.NewsAdapter;
import com.seldevio.newsfeed.NewsFragmentsManager;
import com.seldevio.newsfeed.NewsItem;
import com.seldevio.newsfeed.NewsListFragment;
import com.seldevio.newsfeed.WebsiteNewsAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DashboardAdapter extends BaseAdapter implements OnClickListener {

	/**
	 * Formats the first item's retrieval time for a topic header as abbreviated month, day and
	 * 24-hour time.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM d, HH:mm");
	private final DashboardAdapterStore store;
	private final MainActivity activity;
	private final LayoutInflater inflater;
	/**
	 * Layout for tile text when the tile has a thumbnail: full width, 60dp tall, pinned to the
	 * tile bottom so the text sits over the lower part of the image. This one instance is set on
	 * every such text view.
	 */
	private final RelativeLayout.LayoutParams textViewParams;
	
	public DashboardAdapter(final LayoutInflater inflater, final MainActivity activity) {
		this.inflater = inflater;
		this.activity = activity;
		this.store	= new DashboardAdapterStore();
		// Converts 60dp to pixels with the screen density; at a density of 2.0 this gives 120 px.
		final int heightInPXTextView = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				60f,
				activity.getResources().getDisplayMetrics());
		textViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, heightInPXTextView);
		textViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		textViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The views are built only while the store is empty, so the layouts are inflated at most
		// once per store.
		if (!store.areViewsPopulated())	{
			populateViews();
		}
		activity.getHinter().showMenuHint();
	}

	@Override
	public int getCount() {
		// Matches the twenty positions populateViews fills: position 2t is topic t's header label
		// and 2t + 1 its tile row, so topic 4 uses positions 8 and 9.
		return 20;
	}

	@Override
	public Object getItem(final int position) {
		// Positions carry no data object; the list only needs the prepared views, and the item id
		// is the position itself.
		return null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// convertView is ignored and the one view built for this position is returned, so list
		// scrolling never rebinds content; tiles change only through updateNewsTiles.
		return store.getView(position);
	}

	/**
	 * Rebinds the stored row and header of the newsAdapter's topic, which must be one
	 * populateViews registered (0 to 9). Along the way it takes the first non-blank thumbnail URL
	 * for the row's large image and the first item's retrieval time for the header.
	 */
	public void updateNewsTiles(final NewsAdapter newsAdapter) {
		// Defaults used when slot 1 has no item: the header is then overwritten with markup that
		// holds no time.
		String dateTime = "</b> ";
		String frmatedDesc = "<i><b>" + dateTime + "</i>";
		final int topicIndex = newsAdapter.getTopicIndex();
		final View newsRow = store.getNewsRow(topicIndex);
		final TextView txtUpdateTime = store.getDateAndTimeTextView(topicIndex);
		boolean isTileImageSet = false;
		String tileImageUrl = "";
		final int numberOfTiles = Utility.getNumberOfTilesToShow(activity);
		// The layout has ten fixed tile slots. Slot n shows adapter item n - 1.
		for (int index = 1; index <= 10; index++) {

			final RelativeLayout tileLayout = (RelativeLayout)	newsRow.findViewById(getTileLayout(index));
			// With numberOfTiles of 6, slots 7 to 10 are hidden and slots 1 to 6 are bound to
			// items 0 to 5.
			if (index > numberOfTiles) {
				tileLayout.setVisibility(View.GONE);
			} else {

				final ImageViewSpinner spinner = (ImageViewSpinner)	newsRow.findViewById(getSpinner(index));
				final TextView textView =	(TextView) newsRow.findViewById(getTextView(index));
				final Object feedObj = newsAdapter.getItem(index - 1);
				tileLayout.setVisibility(View.VISIBLE);
				if (feedObj != null) {
					final NewsItem newsItem = (NewsItem) feedObj;
					// Only slot 1 sets the header time; a null time makes frmatedDesc null, which
					// leaves the header text as it was.
					if (index == 1) {
						final Date lastUpdate = newsItem.getRetrievedDateTime();
						if (lastUpdate != null) {
							dateTime = "</b> (" + DATE_FORMAT.format(lastUpdate) + ") ";
							frmatedDesc = "<i><b>" + dateTime + "</i>";
						} else {
							frmatedDesc = null;
						}
					}

					final String title = newsItem.getTitle();
					textView.setText(	Html.fromHtml(title)	);	

					// Topic 9 lists news websites, whose tiles use a bundled drawable
					if (topicIndex == 9) {
						final WebsiteNewsAdapter.WebsiteData webNewsData = WebsiteNewsAdapter.NEWS_SITES.get(title);
						// A title with no entry in NEWS_SITES loads nothing, so the spinner keeps
						// whatever image it showed before.
						if (webNewsData != null) {
							spinner.loadImage(webNewsData.getTileDrawable());
						}
					} else {

						final String thumbnailUrl = newsItem.getThumbnailUrl();
						// A blank or whitespace-only URL counts as no thumbnail: the image is
						// hidden and the text fills the whole tile, allowing eight lines instead
						// of three.
						if (thumbnailUrl.trim().length() > 0) {
							spinner.setVisibility(View.VISIBLE);
							textView.setLayoutParams(textViewParams);
							textView.setPadding(2, 2, 2, 2);
							textView.setGravity(Gravity.CENTER);
							textView.setMaxLines(3);

							activity.getImageDownloader().displayImage(spinner, thumbnailUrl);
							// The first tile with a thumbnail supplies the row image; if slot 1
							// has none and slot 2 has one, slot 2's URL is used.
							if (!isTileImageSet) {
								isTileImageSet = true;
								tileImageUrl = thumbnailUrl;
							}
						} else {
							spinner.setVisibility(View.GONE);
							textView.setLayoutParams(
									new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
							textView.setGravity(Gravity.CENTER);
							textView.setMaxLines(8);
						}
					}
					// A fresh listener captures this slot and topic, so the pager opens at the
					// slot number, which is one more than the item index.
					tileLayout.setOnClickListener(new TileClickEvent(index, topicIndex));
				} else {
					// Tiles past the end of the adapter's items are blanked and open nothing.
					textView.setText("");
					spinner.setVisibility(View.GONE);
					tileLayout.setOnClickListener(null);
				}
			}
		}
		// The row image is reloaded only when its URL differs from the one last recorded for this
		// topic, so an unchanged URL does not start another download.
		if (isTileImageSet && store.isImageUrlNew(topicIndex, tileImageUrl)) {
			activity.getImageDownloader().displayImage(store.getImageView(topicIndex), tileImageUrl);
			store.updateImageUrls(topicIndex, tileImageUrl);
		}
		// Topic 9's header never shows a time; only its title appears.
		if (frmatedDesc != null && topicIndex != 9) {
			txtUpdateTime.setText(Html.fromHtml(frmatedDesc));
		}
		// Requests a redraw of the row; postInvalidate may be called from any thread.
		newsRow.postInvalidate();
	}

	/**
	 * Runs the normal tile update, then loads photoUrl into the image view stored under key 20 and
	 * each video thumbnail into the image view whose store key is the SparseArray key. A video URL
	 * is loaded and recorded only when it differs from the recorded one and a view exists for that
	 * key.
	 */
	public void updateTopStories(final NewsAdapter newsAdapter, 
			final SparseArray<String> videoTileImageIndexToThumbNailUrl,
			final String photoUrl) {
		updateNewsTiles(newsAdapter);
		if (photoUrl != null) {
			activity.getImageDownloader().displayImage(store.getImageView(20), photoUrl);			
		}
		for (int index = 0; index < videoTileImageIndexToThumbNailUrl.size(); index++) {
			final String videoImageUrl = videoTileImageIndexToThumbNailUrl.valueAt(index);
			final int videoImageViewIndex = videoTileImageIndexToThumbNailUrl.keyAt(index);
			if (store.isImageUrlNew(videoImageViewIndex, videoImageUrl)) {
				final ImageView videoImageView = store.getImageView(videoImageViewIndex);
				if (videoImageView != null) {
					activity
					.getImageDownloader()
					.displayImage(videoImageView, videoImageUrl);
					store.updateImageUrls(videoImageViewIndex, videoImageUrl);
				}
			}
		}
	}

	/**
	 * Positions alternate header then row, both for topic position / 2: headers get the topic
	 * title, buttons tagged with the topic and a time label stored under the topic; rows are
	 * stored under the topic together with their rowImage. Views are inflated with no parent and
	 * not attached.
	 */
	private void populateViews() {
		View view	= null;
		for (int position = 0; position <= 23; position++) {
			switch (position) {
			case 0:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle.setText(NewsListFragment.URL_TITLES.get(0));
				final View btnRefresh = view.findViewById(R.id.btnRefresh);
				// The tag carries the topic index that onClick parses to decide which topic to
				// refresh or list.
				btnRefresh.setTag(0);
				btnRefresh.setOnClickListener(this);
				final View btnList = view.findViewById(R.id.btnList);
				btnList.setTag(0);
				btnList.setOnClickListener(this);
				this.store.setUpdateTimeTextView(0, txtUpdateTime);
				store.addView(position, view);
				break;
			case 1:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(0, view);
				this.store.putImageView(0, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 2:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle2 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime2 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle2.setText(NewsListFragment.URL_TITLES.get(1));
				final View btnRefresh2 = view.findViewById(R.id.btnRefresh);
				btnRefresh2.setTag(1);
				btnRefresh2.setOnClickListener(this);
				final View btnList2 = view.findViewById(R.id.btnList);
				btnList2.setTag(1);
				btnList2.setOnClickListener(this);
				this.store.setUpdateTimeTextView(1, txtUpdateTime2);
				store.addView(position, view);
				break;
			case 3:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(1, view);
				this.store.putImageView(1, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 4:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle2a = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime2a = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle2a.setText(NewsListFragment.URL_TITLES.get(2));
				final View btnRefresh2a = view.findViewById(R.id.btnRefresh);
				btnRefresh2a.setTag(2);
				btnRefresh2a.setOnClickListener(this);
				final View btnList2a = view.findViewById(R.id.btnList);
				btnList2a.setTag(2);
				btnList2a.setOnClickListener(this);
				this.store.setUpdateTimeTextView(2, txtUpdateTime2a);
				store.addView(position, view);
				break;
			case 5:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(2, view);
				this.store.putImageView(2, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 6:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle3 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime3 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle3.setText(NewsListFragment.URL_TITLES.get(3));
				final View btnRefresh3 = view.findViewById(R.id.btnRefresh);
				btnRefresh3.setTag(3);
				btnRefresh3.setOnClickListener(this);
				final View btnList3 = view.findViewById(R.id.btnList);
				btnList3.setTag(3);
				btnList3.setOnClickListener(this);
				this.store.setUpdateTimeTextView(3, txtUpdateTime3);
				store.addView(position, view);
				break;
			case 7:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(3, view);
				this.store.putImageView(3, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 8:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle4 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime4 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle4.setText(NewsListFragment.URL_TITLES.get(4));
				final View btnRefresh4 = view.findViewById(R.id.btnRefresh);
				btnRefresh4.setTag(4);
				btnRefresh4.setOnClickListener(this);
				final View btnList4 = view.findViewById(R.id.btnList);
				btnList4.setTag(4);
				btnList4.setOnClickListener(this);
				this.store.setUpdateTimeTextView(4, txtUpdateTime4);
				store.addView(position, view);
				break;
			case 9:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(4, view);
				this.store.putImageView(4, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 10:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle5 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime5 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle5.setText(NewsListFragment.URL_TITLES.get(5));
				final View btnRefresh5 = view.findViewById(R.id.btnRefresh);
				btnRefresh5.setTag(5);
				btnRefresh5.setOnClickListener(this);

				final View btnList5 = view.findViewById(R.id.btnList);
				btnList5.setTag(5);
				btnList5.setOnClickListener(this);
				this.store.setUpdateTimeTextView(5, txtUpdateTime5);
				store.addView(position, view);
				break;
			case 11:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(5, view);
				this.store.putImageView(5, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 12:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle6 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime6 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle6.setText(NewsListFragment.URL_TITLES.get(6));
				final View btnRefresh6 = view.findViewById(R.id.btnRefresh);
				btnRefresh6.setTag(6);
				btnRefresh6.setOnClickListener(this);

				final View btnList6 = view.findViewById(R.id.btnList);
				btnList6.setTag(6);
				btnList6.setOnClickListener(this);
				this.store.setUpdateTimeTextView(6, txtUpdateTime6);
				store.addView(position, view);
				break;
			case 13:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(6, view);
				this.store.putImageView(6, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 14:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle7 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime7 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle7.setText(NewsListFragment.URL_TITLES.get(7));
				final View btnRefresh7 = view.findViewById(R.id.btnRefresh);
				btnRefresh7.setTag(7);
				btnRefresh7.setOnClickListener(this);

				final View btnList7 = view.findViewById(R.id.btnList);
				btnList7.setTag(7);
				btnList7.setOnClickListener(this);
				this.store.setUpdateTimeTextView(7, txtUpdateTime7);
				store.addView(position, view);
				break;
			case 15:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(7, view);
				this.store.putImageView(7, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 16:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle8 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime8 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle8.setText(NewsListFragment.URL_TITLES.get(8));
				final View btnRefresh8 = view.findViewById(R.id.btnRefresh);
				btnRefresh8.setTag(8);
				btnRefresh8.setOnClickListener(this);

				final View btnList8 = view.findViewById(R.id.btnList);
				btnList8.setTag(8);
				btnList8.setOnClickListener(this);
				this.store.setUpdateTimeTextView(8, txtUpdateTime8);
				store.addView(position, view);
				break;
			case 17:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(8, view);
				this.store.putImageView(8, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			case 18:
				view = inflater.inflate(R.layout.top_stories_label, null,	false);
				final TextView txtTitle9 = (TextView) view.findViewById(R.id.txtTitle);
				final TextView txtUpdateTime9 = (TextView) view.findViewById(R.id.txtUpdateTme);

				txtTitle9.setText(NewsListFragment.URL_TITLES.get(9));
				final View btnRefresh9 = view.findViewById(R.id.btnRefresh);
				// Topic 9 has no refresh button; only its list button is wired, and
				// updateNewsTiles also skips its time label.
				btnRefresh9.setVisibility(View.GONE);
				final View btnList9 = view.findViewById(R.id.btnList);
				btnList9.setTag(9);
				btnList9.setOnClickListener(this);
				this.store.setUpdateTimeTextView(9, txtUpdateTime9);
				store.addView(position, view);
				break;
			case 19:
				view = inflater.inflate(R.layout.top_stories_row, null,	false);
				view.invalidate();
				this.store.setNewsRow(9, view);
				this.store.putImageView(9, (ImageView) view.findViewById(R.id.rowImage));
				store.addView(position, view);
				break;
			}
		}
	}

	/**
	 * Opens the news pager for the clicked tile. newsPosition is the tile slot (1 to 10), the
	 * pager's 1-based position of adapter item newsPosition - 1.
	 */
	private final class TileClickEvent implements OnClickListener {
		private final int newsPosition;
		private final int topicIndex;
		private TileClickEvent(final int newsPosition,
				final int topicIndex) {
			this.newsPosition = newsPosition;
			this.topicIndex = topicIndex;
		}

		public void onClick(final View v) {
			NewsFragmentsManager.showNewsPagerFragment(activity, topicIndex, newsPosition);
		}
	}

	/**
	 * Maps tile slots 1 to 9 to their text view ids; any other index, 0 included, falls to slot
	 * 10's id.
	 */
	private int getTextView(final int index) {
		int id = 0;
		switch ( index ) {
		case 1:  id = R.id.textView1;
		break;
		case 2:  id = R.id.textView2;
		break;
		case 3:  id = R.id.textView3;
		break;
		case 4:  id = R.id.textView4;
		break;
		case 5:  id = R.id.textView5;
		break;
		case 6:  id = R.id.textView6;
		break;
		case 7:  id = R.id.textView7;
		break;
		case 8:  id = R.id.textView8;
		break;
		case 9:  id = R.id.textView9;
		break;
		default: id = R.id.textView10;
		}
		return id;
	}

	/**
	 * Same slot-to-id mapping as getTextView, for the tile's image spinner.
	 */
	private int getSpinner(final int index) {
		int id = 0;
		switch ( index ) {
		case 1:  id = R.id.imageSpinner1;
		break;
		case 2:  id = R.id.imageSpinner2;
		break;
		case 3:  id = R.id.imageSpinner3;
		break;
		case 4:  id = R.id.imageSpinner4;
		break;
		case 5:  id = R.id.imageSpinner5;
		break;
		case 6:  id = R.id.imageSpinner6;
		break;
		case 7:  id = R.id.imageSpinner7;
		break;
		case 8:  id = R.id.imageSpinner8;
		break;
		case 9:  id = R.id.imageSpinner9;
		break;
		default: id = R.id.imageSpinner10;
		}
		return id;
	}

	/**
	 * Same slot-to-id mapping again, for the tile's container layout whose visibility and click
	 * listener are set.
	 */
	private int getTileLayout(final int index) {
		int id = 0;
		switch ( index ) {
		case 1:  id = R.id.tileLayout1;
		break;
		case 2:  id = R.id.tileLayout2;
		break;
		case 3:  id = R.id.tileLayout3;
		break;
		case 4:  id = R.id.tileLayout4;
		break;
		case 5:  id = R.id.tileLayout5;
		break;
		case 6:  id = R.id.tileLayout6;
		break;
		case 7:  id = R.id.tileLayout7;
		break;
		case 8:  id = R.id.tileLayout8;
		break;
		case 9:  id = R.id.tileLayout9;
		break;
		default: id = R.id.tileLayout10;
		}
		return id;
	}

	/**
	 * Header buttons are tagged with an Integer topic index, read back through toString and
	 * parseInt; views without a tag are ignored. The refresh button asks the activity to fetch
	 * that topic from the server, and any other tagged view, the list button here, opens the
	 * topic's news list.
	 */
	public void onClick(final View view) {
		final Object topicIndexObj = view.getTag();
		if (topicIndexObj != null) {
			final int topicIndex = Integer.parseInt(topicIndexObj.toString());
			if (view.getId() == R.id.btnRefresh) {
				activity.updateNewsFromServer(topicIndex);
			} else {
				activity.displayNewsFragment(topicIndex);
			}
		}
	}
}
