/*
 * Creates and owns one adapter per topic title and fans actions out to all of them: updating,
 * storing, preference changes and clearing. Topic 9 gets a WebsiteNewsAdapter and every other
 * index a CategoryNewsAdapter. Adapters are keyed by index, so keys run from 0 without gaps and
 * loops up to size() reach each one. Automatic updates run only when more than the configured
 * interval has passed since lastAutoUpdateTime. It also opens a topic's list and pager fragments
 * on the back stack.
 */
package com.seldevio.newsfeed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.SparseArray;

import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;

public class NewsFragmentsManager 
{
	
	/**
	 * One hour in milliseconds: 1 × 60 × 60 × 1000 = 3,600,000.
	 */
	public static long DEFAULT_MAX_ELAPSED_TIME_FOR_AUTO_UPDATE = 1 * 60 * 60 * 1000;//1hr
	private final SparseArray<NewsAdapter> adapters = new SparseArray<NewsAdapter>();
	private long maxElaspedTimeForAutoUpdate = DEFAULT_MAX_ELAPSED_TIME_FOR_AUTO_UPDATE;
	private long lastAutoUpdateTime = 0;
	
	public NewsFragmentsManager(MainActivity mainActivity,long lastAutoUpdate) 
	{
		lastAutoUpdateTime = lastAutoUpdate;

		for(int index=0;index < NewsListFragment.URL_TITLES.size();index++)
		{
			if(adapters.indexOfKey(index) < 0)
			{
				NewsAdapter adapter;
				if(index == 9)
				{
					adapter = new WebsiteNewsAdapter(index,mainActivity);
				}
				else
				{
					adapter = new CategoryNewsAdapter(index,mainActivity);
				}
				
				adapters.put(index, adapter);
			}
		}
	}

	/**
	 * Also restarts the interval from now, so the next automatic update waits the full new time.
	 */
	public void setMaxElaspedTimeForAutoUpdate(long time) 
	{
		this.maxElaspedTimeForAutoUpdate = time;
		lastAutoUpdateTime = System.currentTimeMillis();
	}

    public NewsAdapter getNewsAdapter(int topicIndex)
    {
        return adapters.get(topicIndex);
    }

    public long getLastAutoUpdateTime() 
    {
        return lastAutoUpdateTime;
    }

    /**
     * With the default interval, a last update 3,600,001 ms ago exceeds the limit and all topics
     * update; exactly 3,600,000 ms does not. This method leaves lastAutoUpdateTime unchanged.
     */
    public void updateAllNewsAutomatically() 
    {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - lastAutoUpdateTime;

        if(elapsedTime > maxElaspedTimeForAutoUpdate)
        {
            updateAllNews();
        }
    }
    
    public void updateAllNews()
    {
    	// The loop index serves as the topic key, which matches because the keys are 0 to size
    	// minus 1.
    	for(int i=0;i < adapters.size();i++)
        {
            updateNews(i);
        }
    }

    /**
     * Unknown topics are ignored. For a CategoryNewsAdapter, a null listener keeps the one set
     * earlier.
     */
    public void updateNews(int topicIndex, final NewsUpdater.UpdateListener updateListener) 
    {	
        NewsAdapter adapter = adapters.get(topicIndex);

        if(adapter != null)
        {            	
            // An exception from one topic is logged and told to the listener, so callers that loop
            // over all topics keep going.
            try
            {
            	adapter.updateNews(updateListener);
            }
            catch (Exception e)
            {
            	Log.e(MainActivity.TAG, "An error occurred in updating topic: " + topicIndex, e);
            	if (updateListener != null)
            	{
            		updateListener.errorOccured();
            	}
            }
        }
    }
    
    public void updateNews(int topicIndex) 
    {	
    	updateNews(topicIndex,null);
    }
    
	/**
	 * A failure storing one topic is ignored, so the rest are still stored.
	 */
	public void storeAllData()
	{
		for(int i=0;i < adapters.size();i++)
        {
            NewsAdapter adapter = adapters.get(i);

            if(adapter != null)
            {   
                try
                {
                    adapter.storeData();
                }
                catch (Exception e)
                {
                }
            }
        }
	}
	
	public void newsSourcePreferenceschanged(SharedPreferences sharedPreferences) 
	{
		for(int i=0;i < adapters.size();i++)
		{
			NewsAdapter adapter = adapters.get(i);
			if(adapter != null)
			{
				adapter.newsSourcePreferenceschanged(sharedPreferences);
			}
		}
	}

	public void clearAllNewsData() 
	{
		for(int i=0;i < adapters.size();i++)
		{
			NewsAdapter adapter = adapters.get(i);
			if(adapter != null)
			{
				adapter.clearAllNewsData();
			}
		}
	}
	
    /**
     * Adds a list fragment for the topic over the dashboard layout and puts it on the back stack,
     * so Back removes it again.
     */
    public void showNewsLisFragment(MainActivity mainActivity, int topicIndex) 
	{
        Bundle bundle = new Bundle();
        bundle.putInt(NewsListFragment.BUNDLE_KEY_TOPIC_INDEX, topicIndex);

        NewsListFragment newsListFragment = new NewsListFragment();
        newsListFragment.setArguments(bundle);
	
	    FragmentTransaction fragmentTransaction =
	    		mainActivity.getSupportFragmentManager().beginTransaction();
	    fragmentTransaction.add(R.id.dashboard_layout, newsListFragment);
	    fragmentTransaction.addToBackStack(null);
	    fragmentTransaction.commit();   
	}
    
    /**
     * The pager gets a snapshot copy of the topic's display list along with the tapped position,
     * so the position indexes the same items even if the adapter's list is rebuilt later. It also
     * sets the action bar title to the topic's title.
     */
    public static void showNewsPagerFragment(MainActivity mainActivity, int topicIndex, int newsPosition) 
	{	
    	NewsFragmentsManager newsFragmentManager = mainActivity.getNewsFragmentManager();
    	NewsAdapter newsAdapter = newsFragmentManager.getNewsAdapter(topicIndex);

        Bundle bundle = new Bundle();
        bundle.putInt(NewsViewerPager.BUNDLE_KEY_NEWS_POSITION, newsPosition);
        bundle.putInt(NewsViewerPager.BUNDLE_KEY_TOPIC_INDEX,topicIndex);
        bundle.putParcelable(NewsViewerPager.BUNDLE_KEY_NEWS,newsAdapter.getNewsItemsSnapshot());
        
        NewsViewerPager newsViewerPagerFragment = new NewsViewerPager();
        newsViewerPagerFragment.setArguments(bundle);
	
	    FragmentTransaction fragmentTransaction =
	    		mainActivity.getSupportFragmentManager().beginTransaction();
	    fragmentTransaction.add(R.id.dashboard_layout, newsViewerPagerFragment);
	    fragmentTransaction.addToBackStack(null);
	    fragmentTransaction.commit();
	    
	    mainActivity.getSupportActionBar().setTitle(NewsListFragment.URL_TITLES.get(topicIndex));
	}

}
