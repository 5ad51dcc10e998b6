/*
 * Supplies one ViewPager page per news item of a topic. Most topics get a NewsViewFragment
 * carrying the item itself, while topic 9 gets a retained WebViewFragment that loads the item's
 * source website under the item's title. Page titles count from one, for example "3/12".
 */
package com.seldevio.newsfeed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter
{
	private final List<NewsItem> itemsToDisplay;
	private final int topicIndex;

	public NewsPagerAdapter(FragmentManager fm, List<NewsItem> itemsToDisplay, int topicIndex)
	{
		super(fm);
		this.itemsToDisplay = itemsToDisplay;
		this.topicIndex = topicIndex;
	}

	@Override
	public Fragment getItem(int position)
	{
		Bundle args = new Bundle();
		final NewsItem news = itemsToDisplay.get(position);
		Fragment newsFragment;
		// Topic 9 ("Other News Sources") shows the source's website instead of a single article
		if (topicIndex != 9)
		{
			args.putSerializable(NewsViewFragment.BUNDLE_KEY_NEWS, news);
			args.putInt(NewsViewFragment.BUNDLE_KEY_TOPIC_INDEX, topicIndex);
			newsFragment = new NewsViewFragment();
			newsFragment.setArguments(args);
		} else
		{
			String url = news.getNewsSource().getWebsite();
			args.putString(WebViewFragment.BUNDLE_KEY_URL, url);
			args.putInt(WebViewFragment.BUNDLE_KEY_TOPIC_INDEX, topicIndex);
			args.putString(WebViewFragment.BUNDLE_KEY_WEBSITE_NAME, news.getTitle());
			newsFragment = new WebViewFragment();
			// Retained across configuration changes.
			newsFragment.setRetainInstance(true);
			newsFragment.setArguments(args);
		}
		return newsFragment;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		// position is zero-based, so the first of 12 pages reads "1/12".
		return Integer.toString(position + 1) + "/" + itemsToDisplay.size();
	}

	@Override
	public int getCount()
	{
		return itemsToDisplay.size();
	}
}
