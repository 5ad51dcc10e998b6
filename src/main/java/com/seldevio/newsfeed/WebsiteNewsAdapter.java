/*
 * Shows a fixed list of news websites, one row per site with its logo banner. NEWS_SITES holds
 * each site's URL and two drawables, keyed by display name. The constructor walks those names in
 * sorted order and, for each, builds a NewsItem and NewsSource, appends the item to feedsToDisplay
 * and the WebsiteData to websiteDataList, and maps the source to a one-item NewsCache. Both lists
 * are filled in the same loop, so index i in one matches index i in the other, and getView relies
 * on that to pick the banner. Update requests report success at once, and the feed, storage and
 * preference callbacks do nothing.
 */
package com.seldevio.newsfeed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.common.collect.ImmutableMap;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class WebsiteNewsAdapter extends NewsAdapter {
	

	/**
	 * Row order does not follow this insertion order, because the constructor sorts the keys
	 * again.
	 */
	public final static Map<String, WebsiteData> NEWS_SITES = ImmutableMap.<String, WebsiteData>builder()
	
												       .put("Daily Graphic", new WebsiteData("http://graphic.com.gh", R.drawable.dialygraphic_logo,
												    		   R.drawable.dialygraphic_logo_tile))
												       .put("Ghana Soccer", new WebsiteData("http://ghanasoccernet.com", R.drawable.ghanasoccer_logo,
												    		   R.drawable.ghanasoccer_logo_tile))
												       .put("Business & Financial Times", new WebsiteData("http://thebftonline.com", R.drawable.bft_logo,
												    		   R.drawable.bft_logo_tile))
												       .put("Daily Guide", new WebsiteData("http://www.dailyguideghana.com", R.drawable.dailyguide_logo,
												    		   R.drawable.dailyguide_logo_title))
												       .put("Ghanaian Times", new WebsiteData("http://www.ghanaiantimes.com.gh", R.drawable.times_logo,
												    		   R.drawable.times_logo_tile))
												       .put("Chronicles", new WebsiteData("http://thechronicle.com.gh", R.drawable.chronicle_logo,
												    		   R.drawable.chronicle_logo_title))
												       .put("Vibe Ghana", new WebsiteData("http://vibeghana.com", R.drawable.vibe_logo,
												    		   R.drawable.vibe_logo_tile))
												       .build();
	/**
	 * Filled in step with feedsToDisplay, so each row position indexes its own site here.
	 */
	final private List<WebsiteData> websiteDataList = new ArrayList<WebsiteData>();
	
	public WebsiteNewsAdapter(int topicIndex, MainActivity activity) {
		super(topicIndex, activity);
		// Names sort by String order, so row 0 is "Business & Financial Times" and row 6 is "Vibe
		// Ghana"; "Ghana Soccer" sorts before "Ghanaian Times" because a space sorts before 'i'.
		SortedSet<String> sortedkeys = new TreeSet<String>(NEWS_SITES.keySet());
	    Iterator<String> iter = sortedkeys.iterator();
	    
	    while(iter.hasNext()) {
	    	NewsItem newsitem = new NewsItem();
	    	String current = iter.next();
	    	WebsiteData websiteData = NEWS_SITES.get(current);
	    	// The source carries the site's URL and name, and its last two arguments are left
	    	// empty.
	    	NewsSource source = new NewsSource(websiteData.getUrl(), current, "", "");
	    	newsitem.setSource(source);
	    	newsitem.setTitle(current);
	    	feedsToDisplay.add(newsitem);
	    	websiteDataList.add(websiteData);
	    	
	    	// Each source maps to a cache that holds only its own item, with an empty final
	    	// argument.
	    	newsItems.put(source, new NewsCache(source, Arrays.asList(newsitem), ""));
	    	
	    }
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The lock is held for the whole binding and released in finally, so an exception cannot
		// leave it held.
		lock.lock();
		View vi;
		try{
			Log.i(MainActivity.TAG, "Get View called for item at position: "+position);
			vi=convertView;
			ViewHolder holder;
			// A layout is inflated only when no recycled row is offered; the holder kept in the
			// tag saves the findViewById lookup on reuse.
			if(convertView==null){
				vi = LayoutInflater.from(mainActivity).inflate(R.layout.webnews_list_items_template,
					null);
				holder = new ViewHolder();
				holder.banner = (ImageView) vi.findViewById(R.id.thumbNail);
				vi.setTag(holder);
			}else{
				holder=(ViewHolder)vi.getTag();
			}

			// Alternate row backgrounds
			if(position % 2 == 0){
			    // For example, position 4 gives 4 % 2 == 0 and the lighter style, while position 3
			    // gets the darker one.
			    vi.setBackgroundResource(R.drawable.list_view_background_style);
			}else {
				vi.setBackgroundResource(R.drawable.list_view_background_darker_style);
			}
			vi.setClickable(false);

			// The position indexes websiteDataList directly, so any position past the seven sites
			// throws IndexOutOfBoundsException.
			WebsiteData websiteData = websiteDataList.get(position);
			holder.banner.setImageResource(websiteData.getListDrawable());
		}finally{
			lock.unlock();
		}

		return vi;
		
	}
	
	/**
	 * Caches the banner view of one inflated row.
	 */
	class ViewHolder{
		ImageView banner;
	}

	/**
	 * Holds a site's URL, the banner drawable used in rows, and a tile drawable that is only
	 * exposed through its getter.
	 */
	public static class WebsiteData{
		
		String url;
		int listDrawable;
		private final int tileDrawable;

		WebsiteData(String url, int listDrawable, int tileDrawable){
			this.url = url;
			this.listDrawable = listDrawable;
			this.tileDrawable = tileDrawable;
		}

		public String getUrl() {
			return url;
		}

		public int getListDrawable() {
			return listDrawable;
		}

		public int getTileDrawable() {
			return tileDrawable;
		}
	}

	/**
	 * The site list is fixed at construction, so an update has nothing to load and tells the listener
	 * at once that it is done; feed, storage and preference callbacks do nothing.
	 */
	@Override
	public void updateNews(NewsUpdater.UpdateListener listener) {
		if (listener != null) {
			listener.updateSuccessful();
		}
	}

	@Override
	public void addFeed(List<NewsCache> receivedNewsCache, int currentAppVersion,
			int receivedCacheVersion) {
	}

	@Override
	public void noUpdates(int currentAppVersion) {
	}

	@Override
	public void clearFeeds() {
	}

	@Override
	public void storeData() {
	}

	@Override
	public void newsSourcePreferenceschanged(SharedPreferences sharedPreferences) {
	}

	@Override
	public void clearAllNewsData() {
	}

	/**
	 * Nothing is ever fetched for these sources, so no request key exists.
	 */
	@Override
	public String getcurrentRequestKey(NewsSource source) {
		return null;
	}
	
	

}
