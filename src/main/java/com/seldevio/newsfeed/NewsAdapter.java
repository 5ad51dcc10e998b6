/*
 * Serves as the base list adapter for one news topic. Subclasses fill newsItems, one cache per
 * source, and flatten the preferred sources into feedsToDisplay, which getCount, getItem and
 * snapshots read. A single ReentrantLock guards both collections and the listener list, so
 * subclass methods that touch them must hold it. Because the lock is re-entrant, locked methods
 * can call one another.
 */
package com.seldevio.newsfeed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.BaseAdapter;

import com.seldevio.activity.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

@SuppressLint({ "InlinedApi" })
public abstract class NewsAdapter extends BaseAdapter 
{	
	public static final String BUNDLE_KEY = NewsAdapter.class.getName();
	protected final MainActivity mainActivity;
	protected final int topicIndex;
	// Listeners that subclasses notify when the displayed items change.
	protected final List<NewsDataChangedListener> dataChangedListeners = new ArrayList<NewsDataChangedListener>();
	protected final Map<NewsSource,NewsCache> newsItems = new HashMap<NewsSource,NewsCache>();
	protected final List<NewsItem> feedsToDisplay = new ArrayList<NewsItem>();
	protected final ReentrantLock lock = new ReentrantLock();
			
	public NewsAdapter(int topicIndex,MainActivity mainActivity) 
	{
		this.topicIndex = topicIndex;
		this.mainActivity = mainActivity;
	}

    // Returns a copy of the display list, so later rebuilds do not change what the caller holds.
    public NewsItemsSnapshot getNewsItemsSnapshot()
    {
    	lock.lock();
    	try
    	{
    		List<NewsItem> copyOfNewsToDisplay = new ArrayList<NewsItem>(feedsToDisplay);
    		NewsItemsSnapshot snapshot = new NewsItemsSnapshot(copyOfNewsToDisplay);
    	    return snapshot;
    	}
    	finally
    	{
    		lock.unlock();
    	}
	}
	
	@Override
	public int getCount() 
	{
		lock.lock();

		try
		{
			Log.i(MainActivity.TAG, "getCount: Returning a feed size of " + feedsToDisplay.size());
			if(feedsToDisplay == null)
			{
				return 0;
			}
			
			return feedsToDisplay.size();
		}
		finally
		{
			lock.unlock();
		}
	}
	
	// A position past the end gives null rather than an exception.
	@Override
	public Object getItem(int position) 
	{
		lock.lock();
		
		try
		{
			if(feedsToDisplay == null || feedsToDisplay.size() <= position)
			{
				return null;
			}
			
			return feedsToDisplay.get(position);
		}
		finally
		{
			lock.unlock();
		}
	}

	// Items have no stable id, so the row position is used.
	@Override
	public long getItemId(int position) 
	{		
		return position;
	}
	
	public int getTopicIndex() {
		return topicIndex;
	}

	public void addDataChangedListener(NewsDataChangedListener adapter)
	{
		lock.lock();
		try
		{			
			dataChangedListeners.add(adapter);
		}
		finally
		{
			lock.unlock();
		}
	}
	
	public void removeDataChangedListener(NewsDataChangedListener adapter)
	{
		lock.lock();
		try
		{			
			dataChangedListeners.remove(adapter);
		}
		finally
		{
			lock.unlock();
		}
	}

    public abstract void newsSourcePreferenceschanged(SharedPreferences sharedPreferences);
    public abstract void updateNews(NewsUpdater.UpdateListener updateListener);
	public abstract void addFeed(final List<NewsCache> newsCache,final int currentAppVersion, int receivedCacheVersion);
	public abstract void noUpdates(final int currentAppVersion);
	public abstract void clearFeeds();
	public abstract void storeData();
	public abstract void clearAllNewsData();
	public abstract String getcurrentRequestKey(NewsSource newsSource);
	
	
	// Pairs one item with a NEWS_STATUS value.
	class StatusInformation
	{
		NewsItem newsItem;
		NEWS_STATUS status;
	}
	
	public static enum NEWS_STATUS
	{
		UP_TO_DATE,
		OUTDATED,
		NON_EXISTANT;
	}

}
