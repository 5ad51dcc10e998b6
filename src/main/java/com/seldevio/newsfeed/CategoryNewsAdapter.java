/*
 * Keeps one topic's news in memory and on disk, grouped per source, and shows the items of the
 * preferred sources as one list. The constructor restores the stored map and its cache version,
 * discards the stored items when that version is below the minimum, and builds the display list.
 * addFeed and noUpdates take update results: they merge into the per-source lists and, on the UI
 * thread, rebuild the display list, notify listeners and refresh the dashboard tiles. storeData
 * trims the lists and writes the map back. The shared map, display list and listener list are only
 * touched under the inherited lock.
 */
package com.seldevio.newsfeed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevio.activity.ImageViewSpinner;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.dashboard.DashboardFragment;
import com.seldevio.impl.Utility;
import com.seldevio.storage.DiskLruAdapterCache;
import com.seldevio.storage.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint({ "InlinedApi" })
public class CategoryNewsAdapter extends NewsAdapter 
{	
	private static final String ADAPTER_CACHE_VERSION_PREFIX="newsadaptercacheversionkeyversion5";
	private static final String ADAPTER_KEY_PREFIX = "newsadapterversion5";
	// Stored items with a version below this are discarded on load. It is also the version assumed
	// when none is stored.
	private static final int MINIMUM_CACHE_VERSION = 7;
	// storeData keeps at most this many items per source.
	private static final int MAXIMUM_NEWS_SIZE = 100;
	private static final String ITALIC_START = "<i>";
	private static final String ITALICS_END = "</i>";
	private final DiskLruAdapterCache adapterCache;
	private final String cacheVersionKey;
	private final String cacheKey;
	// The highest cache version seen so far. addFeed raises it when a newer version arrives, and
	// storeData writes it back.
	private int currentCacheVersion = MINIMUM_CACHE_VERSION;
	private final NewsUpdater newsUpdater;
	
	public CategoryNewsAdapter(int topicIndex,MainActivity mainActivity) 
	{
		super(topicIndex, mainActivity);
		
		adapterCache = mainActivity.getAdapterCache();
		// Each key is its prefix plus the topic index, so each topic has its own stored map and
		// version; topic 3, for example, uses newsadapterversion53.
		cacheKey = ADAPTER_KEY_PREFIX + Integer.toString(topicIndex);
		cacheVersionKey = ADAPTER_CACHE_VERSION_PREFIX + Integer.toString(topicIndex);
		
		// The version is read first because it decides below whether the stored items may be used.
		if(adapterCache.containsKey(cacheVersionKey))
		{
			Object adapterData = adapterCache.getAdapterData(cacheVersionKey);
			if(adapterData != null)
			{
				currentCacheVersion = (Integer) adapterData;
			}
		}
		
		if(adapterCache.containsKey(cacheKey))
		{
			// A stored version of 6 deletes the stored map and the adapter starts empty. A version
			// of 7 or more loads it.
			if(currentCacheVersion < MINIMUM_CACHE_VERSION)
			{
				adapterCache.deleteIfKeyExists(cacheKey);
			}
			else
			{
				Object adapterData = adapterCache.getAdapterData(cacheKey);
				if(adapterData != null)
				{
					// Sorted after loading so each source's list is newest first before the
					// display list is built from it.
					newsItems.putAll((Map<NewsSource, NewsCache>)adapterData);
					sort(newsItems);
				}
			}
		}
				
		// updatesFeedsToDisplayWith takes no lock itself, so every caller holds the lock around
		// it.
		lock.lock();
		try
		{
			updatesFeedsToDisplayWith(Utility.getPreferredNewsSources(mainActivity));
		}
		finally
		{
			lock.unlock();
		}
		
		// Created after the cached state is in place; updateNews hands its work to it.
		newsUpdater = new NewsUpdater(mainActivity, this);
	}
	
	// Holds a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
	class ViewHolder
	{
		TextView title;
		ImageViewSpinner thumbnail;
		TextView details;
		TextView dateInfo;
		TextView newsSource;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		lock.lock();

		try
		{		
			ViewHolder holder; 
			if (convertView == null) 
			{
			    LayoutInflater vi = LayoutInflater.from(mainActivity);
			    convertView = vi.inflate(R.layout.news_list_items_template, null);

			    holder = new ViewHolder();
			    holder.title = (TextView) convertView.findViewById(R.id.txtSummary);
			    holder.details = (TextView) convertView.findViewById(R.id.details);
			    holder.dateInfo = (TextView) convertView.findViewById(R.id.txtNewsDate);
			    holder.newsSource = (TextView) convertView.findViewById(R.id.txtSource);
			    holder.thumbnail = (ImageViewSpinner) convertView.findViewById(R.id.thumbNail);
			    convertView.setTag(holder);
			} 
			else 
			{
			    holder = (ViewHolder) convertView.getTag();
			}
						
			// Even rows get the light background with black progress text, and odd rows the darker
			// one with white text, so the thumbnail spinner's text stays readable.
			if(position % 2 == 0)
			{
			   convertView.setBackgroundResource(R.drawable.list_view_background_style);
			   holder.thumbnail.setProgressBarTextColor(Color.BLACK);
			}
			else 
			{
				convertView.setBackgroundResource(R.drawable.list_view_background_darker_style);
				holder.thumbnail.setProgressBarTextColor(Color.WHITE);
			}
			
			// position indexes feedsToDisplay, the same list getCount sizes, and both are read
			// under the lock.
			NewsItem newsItem = feedsToDisplay.get(position);
			
			holder.title.setText(Html.fromHtml(newsItem.getTitle()));
			holder.details.setText(Html.fromHtml(newsItem.getDescription()));
			holder.dateInfo.setText(Html.fromHtml(ITALIC_START + newsItem.getPublishedDateInfo() + ITALICS_END));
			holder.newsSource.setText(Html.fromHtml(ITALIC_START + newsItem.getNewsSource().getValue() + ITALICS_END));
			
			convertView.setClickable(false);
		    holder.title.setGravity(Gravity.START);
		    holder.title.setTextColor(Color.BLACK);
		    holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			
			// A blank or whitespace-only URL hides the thumbnail. INVISIBLE still takes part in
			// layout, so the row keeps its space.
			if(newsItem.getThumbnailUrl().trim().length() > 0)
			{
				holder.thumbnail.setVisibility(View.VISIBLE); //Note, this is reused by Android
				ImageLoader imageDownloader = mainActivity.getImageDownloader();
			    imageDownloader.displayImage(holder.thumbnail,newsItem.getThumbnailUrl());	
			}
		    else 
		    {
		    	holder.thumbnail.setVisibility(View.INVISIBLE); //Note, this is reused by Android
		    }						
		}
		finally
		{
			lock.unlock();
		}
		
		return convertView;
	}

	@Override
	public String getcurrentRequestKey(NewsSource source) 
	{
		lock.lock();
		try
		{
			// Looking up an unknown source adds an empty cache for it, so this returns an empty
			// key rather than failing.
			NewsCache cache = getNewsCache(source);
			return cache.getCurrentRequestKey();
		}
		finally
		{
			lock.unlock();
		}
	}

	@Override
	public void updateNews(NewsUpdater.UpdateListener listener) 
	{
		// An update without a listener keeps the one a list gave, so the list still hears the replies.
		if (listener != null)
		{
			newsUpdater.setUpdateListener(listener);
		}
		newsUpdater.updateNews();
	}

	// Merges replies into each source's stored list. When the received version is not newer, reply
	// items replace stored items with the same URL and the result is sorted newest first: stored
	// A(t5), B(t3) plus received B(t3), C(t7) give C, A, B. A newer version replaces the stored
	// list with the received one as it came.
	@Override
	public void addFeed(List<NewsCache> receivedNewsCache,final int currentAppVersion, int receivedCacheVersion) 
	{
		lock.lock();
		try
		{
			for(NewsCache newscache:receivedNewsCache)
			{								
				List<NewsItem> newFeed = newscache.getNewsItems();//remove duplicates - A brute force approach for now
								
				NewsCache storedNewsCache = getNewsCache(newscache.getNewsSource());
				List<NewsItem> storedNewsItemsList = storedNewsCache.getNewsItems();
				
				// The request key always comes from the reply, whatever its version.
				storedNewsCache.setCurrentRequestKey(newscache.getCurrentRequestKey());
				
				if(receivedCacheVersion <= currentCacheVersion)
				{
					// NewsItem equality is by URL, so this drops the stored items the reply also
					// has before the rest are appended to the reply's own list.
					storedNewsItemsList.removeAll(newFeed);
					List<NewsItem> oldNews = new ArrayList<NewsItem>(storedNewsItemsList);				
					newFeed.addAll(oldNews);						
					sort(newFeed);
				}

				// The list is cleared and refilled in place because the NewsCache holds this same
				// list object and offers no way to replace it.
				storedNewsItemsList.clear();				
				storedNewsItemsList.addAll(newFeed);				
			}
			
			// The version is raised only after the whole reply is merged, so every cache in one
			// reply is compared against the same old version.
			if(receivedCacheVersion > currentCacheVersion)
			{
				currentCacheVersion = receivedCacheVersion;
			}
			
			// Rebuilt on the UI thread just before the UI is told, so listeners and tiles see the
			// merged items and a list never lays out a display list it has not been told of.
			mainActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run() 
				{
					// The lock is taken again because this runs later on the UI thread, after
					// addFeed has released it.
					lock.lock();
					try
					{
						updatesFeedsToDisplayWith(Utility.getPreferredNewsSources(mainActivity));
					}
					finally
					{
						lock.unlock();
					}
					dataSetChanged();
					updateNewsTiles(currentAppVersion);
				}
			});
		}
		finally
		{
			lock.unlock();
		}
	}
	
	// Returns the source's cache. When the source has none, it first adds an empty one with an
	// empty request key, so callers never get null.
	private NewsCache getNewsCache(NewsSource newsSource)
	{
		NewsCache newsCache = newsItems.get(newsSource);
		if(newsCache == null)
		{
			ArrayList<NewsItem> newsItemsList = new ArrayList<NewsItem>();
			newsCache = new NewsCache(newsSource,newsItemsList,"");
			newsItems.put(newsSource, newsCache);
		}
		
		return newsCache;
	}
	
	private List<NewsItem> getNewsItems(NewsSource newsSource)
	{
		NewsCache newsCache = getNewsCache(newsSource);
			
		return newsCache.getNewsItems();
	}
	
	// Sorts each source's list in place.
	private void sort(Map<NewsSource, NewsCache> newsItemsMap) 
	{
		Set<NewsSource> sources = newsItemsMap.keySet();
		for(NewsSource newsSource:sources)
		{
			NewsCache cache = newsItemsMap.get(newsSource);
			List<NewsItem> newsItemsToSort = cache.getNewsItems();
			sort(newsItemsToSort);
		}		
	}
	
	// Sorts in place, newest first. For dateTimes 100 and 200 with lhs 100, rhs.compareTo(lhs) is
	// positive, so 200 comes first.
	private void sort(List<NewsItem> newsItemsToSort) 
	{
		Collections.sort(newsItemsToSort, new Comparator<NewsItem>()
		{
			@Override
			public int compare(NewsItem lhs, NewsItem rhs) 
			{				
				return rhs.getDateTime().compareTo(lhs.getDateTime());
			}
		});
	}

	// Handles a check that found nothing new: every stored item gets the same retrieval time, then
	// the tiles refresh on the UI thread. The display list is not rebuilt.
	@Override
	public void noUpdates(final int currentAppVersion) 
	{
		lock.lock();
		try
		{
			Date lastUpdateDate = new Date();
			Set<NewsSource> sources = newsItems.keySet();
			for(NewsSource newsSource:sources)
			{
				// A failure on one source or item is ignored, so the rest still get the date.
				try
				{
					List<NewsItem> newsItemsToUpdate = newsItems.get(newsSource).getNewsItems();
					for(NewsItem newsItem:newsItemsToUpdate)
					{
						try
						{
							newsItem.setRetrievedDateTime(lastUpdateDate);
						}
						catch (Exception e) 
						{
							
						}
					}
				}
				catch (Exception e) 
				{
					
				}
			}
			
			mainActivity.runOnUiThread(new Runnable()
			{
				@Override
				public void run() 
				{
					updateNewsTiles(currentAppVersion);
				}
			});
		}
		finally
		{
			lock.unlock();
		}
	}

	// Does not notify listeners; clearAllNewsData adds that.
	@Override
	public void clearFeeds() 
	{
		lock.lock();
		try
		{
			newsItems.clear();
			feedsToDisplay.clear();
		}
		finally
		{
			lock.unlock();
		}
	}

	// Trims each source to its first 100 items, then writes the whole map and the current version
	// under this topic's keys.
	@Override
	public void storeData() 
	{
		lock.lock();
		try
		{
			if(newsItems != null)
			{
				Set<NewsSource> newsSources = newsItems.keySet();
				for(NewsSource newsSource:newsSources)
				{
					NewsCache newsCache = newsItems.get(newsSource);
					List<NewsItem> newsItemsToStore = newsCache.getNewsItems();
					sizeUpNewsItems(newsItemsToStore);
				}
				
				adapterCache.put(cacheKey,newsItems);
				adapterCache.put(cacheVersionKey,currentCacheVersion);
			}
		}
		finally
		{
			lock.unlock();
		}
	}
	
	// The first items are copied out before clearing because subList is a view of the list being
	// cleared. With 130 items, indexes 0 to 99 are kept.
	private void sizeUpNewsItems(List<NewsItem> newsItemsToSize)
	{
		if(newsItemsToSize.size() > MAXIMUM_NEWS_SIZE)
		{
			List<NewsItem> tempList = new ArrayList<NewsItem>(newsItemsToSize.subList(0, MAXIMUM_NEWS_SIZE));
			newsItemsToSize.clear();
			newsItemsToSize.addAll(tempList);
		}
	}

	// Rebuilds the display list from the sources chosen in the given preferences, then notifies
	// listeners and views.
	@Override
	public void newsSourcePreferenceschanged(SharedPreferences sharedPreferences) 
	{
		lock.lock();
		try
		{
			updatesFeedsToDisplayWith(Utility.getPreferredNewsSource(sharedPreferences));
			
			dataSetChanged();
		}
		finally
		{
			lock.unlock();
		}
	}
	
	@Override
	public void clearAllNewsData() 
	{
		lock.lock();
		try
		{
			clearFeeds();
			dataSetChanged();
		}
		finally
		{
			lock.unlock();
		}
	}
	
	// Listeners are told first, each in its own try so one failing listener does not stop the
	// others, then the adapter's own views are told.
	private void dataSetChanged()
	{
		for(NewsDataChangedListener listener:dataChangedListeners)
		{
			try
			{
				listener.dataChanged();
			}
			catch (Exception e) 
			{
				
			}
		}
		
		notifyDataSetChanged();
	}
	
	// Flattens the chosen sources' lists into feedsToDisplay, newest first. BBC is appended to the
	// given list on every call, so its items show whatever the preferences. Sources with no cache
	// get an empty one through getNewsItems.
	private void updatesFeedsToDisplayWith(List<NewsSource> newsSources)
	{
		feedsToDisplay.clear();
		newsSources.add(NewsSource.BBC);
		for(NewsSource newsSource:newsSources)
		{
			List<NewsItem> newsItemsForASource = getNewsItems(newsSource);
			feedsToDisplay.addAll(newsItemsForASource);
		}
		
		sort(feedsToDisplay);
	}
	
	// Refreshes the dashboard tiles from this adapter, then passes the app version to
	// MainActivity's update dialog.
	private void updateNewsTiles(int currentAppVersion)
	{
		DashboardFragment dashboardFragment = mainActivity.getDashboardFragment();
		dashboardFragment.updateNewsTiles(this);
		
		if(topicIndex != 8)//No update dialog for topic 8
		{
			mainActivity.showUpdateDialog(currentAppVersion);
		}
	}
}
