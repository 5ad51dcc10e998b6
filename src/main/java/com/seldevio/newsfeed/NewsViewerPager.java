/*
 * Hosts a ViewPager of news items for one topic: it restores a snapshot of the items, the topic
 * index and a starting position from the saved state or the arguments, then sets the action bar
 * title from NewsListFragment.URL_TITLES for that topic. The snapshot's displayed items feed a
 * NewsPagerAdapter built on the child fragment manager, and a TitlePageIndicator with a triangle
 * footer follows the pager. onSaveInstanceState writes the same three keys back, so a recreated
 * fragment restores the same list and position.
 */
package com.seldevio.newsfeed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.viewpagerindicator.TitlePageIndicator;

/**
 * The fragment that displays news items in a swipable interface that allows for
 * moving from one news item to the next
 *
 *
 */
public class NewsViewerPager extends Fragment {

    public static final String BUNDLE_KEY_NEWS_POSITION = "NewsViewerPager_NEWS_POSITION";
    public static final String BUNDLE_KEY_NEWS = "NewsViewerPager_NEWS";
    public static final String BUNDLE_KEY_TOPIC_INDEX = "NewsViewerPager_TOPIC_INDEX";
    private int newsPosition;
    /**
     * Held as a Parcelable so the whole snapshot can be written into the saved state bundle.
     */
    private NewsItemsSnapshot newsItemsSnapshot;
    private int topicIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // screen changed i.e. orientation changed
            saveVariables(savedInstanceState);
        } else {
            Bundle arguments = getArguments();
            saveVariables(arguments);
        }

        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.getSupportActionBar().setTitle(NewsListFragment.URL_TITLES.get(topicIndex));
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(
                getChildFragmentManager(), newsItemsSnapshot.getNewsToDisplay(), topicIndex);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.news_view_pager, container, false);
        ViewPager pager = (ViewPager) layout.findViewById(R.id.pager);
        pager.setAdapter(newsPagerAdapter);
        TitlePageIndicator indicator = (TitlePageIndicator) layout
                .findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        TitlePageIndicator.IndicatorStyle style = TitlePageIndicator.IndicatorStyle.Triangle;
        indicator.setFooterIndicatorStyle(style);
        pager.removeAllViews();
        newsPagerAdapter.notifyDataSetChanged();

        layout.invalidate();
        indicator.invalidate();
        // Only topic index 9 raises the offscreen limit, keeping up to nine pages on each side of
        // the current one alive instead of the default.
        if (topicIndex == 9) {
            // keep more pages alive for this topic
            pager.setOffscreenPageLimit(9);
        }
        // The stored position is one-based: a position of 3 opens the page at index 2, and a
        // position of 0 gives -1, which the pager clamps to the first page.
        pager.setCurrentItem(newsPosition - 1);
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_KEY_NEWS_POSITION, newsPosition);
        outState.putInt(BUNDLE_KEY_TOPIC_INDEX, topicIndex);
        outState.putParcelable(BUNDLE_KEY_NEWS, newsItemsSnapshot);
    }

    /**
     * Reads all three keys from whichever bundle it is given; it serves both the saved state and
     * the arguments, so both must use these same keys.
     */
    private void saveVariables(Bundle savedInstanceState) {
        newsPosition = savedInstanceState
                .getInt(BUNDLE_KEY_NEWS_POSITION);
        topicIndex = savedInstanceState
                .getInt(BUNDLE_KEY_TOPIC_INDEX);
        newsItemsSnapshot = savedInstanceState
                .getParcelable(BUNDLE_KEY_NEWS);
    }
}
