/*
 * Holds one source's news items and the request key of its latest reply, and can be serialized.
 * The item list is held by reference and returned as is, so code that edits getNewsItems() edits
 * the cache itself, and the adapter's in-place merges rely on that. Only the request key can be
 * replaced.
 */
package com.seldevio.newsfeed;

import java.io.Serializable;
import java.util.List;

public class NewsCache implements Serializable
{
	private static final long serialVersionUID = -414691519531017355L;
	private final NewsSource newsSource;
	private final List<NewsItem> newsItems;
	private String currentRequestKey;
	
	public NewsCache(NewsSource newsSource, List<NewsItem> newsItems,
			String currentRequestKey) {
		super();
		this.newsSource = newsSource;
		this.newsItems = newsItems;
		this.currentRequestKey = currentRequestKey;
	}
	public NewsSource getNewsSource() {
		return newsSource;
	}
	public List<NewsItem> getNewsItems() {
		return newsItems;
	}
	public String getCurrentRequestKey() {
		return currentRequestKey;
	}
	public boolean isEmpty()
	{
		return newsItems.isEmpty();
	}
	public void setCurrentRequestKey(String newRequestKey) 
	{
			currentRequestKey = newRequestKey;
	}
	
	@Override
	public String toString() {
		return "NewsCache [newsSource=" + newsSource + ", newsItems="
				+ newsItems.size() + ", currentRequestKey=" + currentRequestKey
				+ "]";
	}
		
}
