/*
 * Shows one topic's news list, with the topic index taken from saved state or else from the
 * fragment arguments, and the adapter taken from the activity's NewsFragmentsManager. Each
 * creation of the view and each pull-to-refresh hands a LoadingAsyncTask to the activity's
 * executor. That task asks the manager to update the topic and, on success or error, posts back to
 * the UI thread to hide the progress bar, show and redraw the list, and end the refresh. Tapping a
 * row opens the pager for this topic at that row. The index is saved with instance state so it
 * survives re-creation.
 */
package com.seldevio.newsfeed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.impl.Utility;
import com.markupartist.android.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public class NewsListFragment extends Fragment {
    private static final String TAG = NewsListFragment.class.getName();
    public final static String BUNDLE_KEY_TOPIC_INDEX = "FeedFragment_TOPIC_INDEX";
    /**
     * Titles in topic order, and the position here is the topicIndex: 0 gives "Ghana News" and 9
     * gives "Other News Sources".
     */
    public static ArrayList<String> URL_TITLES = new ArrayList<String>(Arrays.asList("Ghana News",
            "Politics",
            "Business",
            "World",
            "Sports",
            "Lifestyle",
            "Opinion",
            "Entertainment",
            "Africa",
            "Other News Sources"));
    private int topicIndex = 0;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Saved state is read first, so a re-created fragment keeps the topic written by
        // onSaveInstanceState rather than re-reading the arguments.
        if (savedInstanceState != null) {
            topicIndex = savedInstanceState.getInt(BUNDLE_KEY_TOPIC_INDEX);
        } else {
            topicIndex = getArguments().getInt(BUNDLE_KEY_TOPIC_INDEX);
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        // An index outside 0 to 9 makes this get throw before any view is built.
        mainActivity.getSupportActionBar().setTitle(URL_TITLES.get(topicIndex));
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.news_list, container, false);
        progressBar = (ProgressBar) linearLayout.findViewById(R.id.newsProgressBar);
        final ListView listView = (ListView) linearLayout.findViewById(R.id.feeds_listView);
        final ExecutorService executorService = mainActivity.getExecutorService();
        NewsFragmentsManager newsFragmentManager = mainActivity.getNewsFragmentManager();
        NewsAdapter adapter = newsFragmentManager.getNewsAdapter(topicIndex);
        // An empty adapter means nothing is loaded yet, so the spinner shows instead of an empty
        // list until finishedUpdating swaps them.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        listView.setAdapter(adapter);
        ((PullToRefreshListView) listView).setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A new task for each pull, run on the executor rather than on the UI thread.
                LoadingAsyncTask loadingAsyncTask = new LoadingAsyncTask(listView, progressBar);
                executorService.execute(loadingAsyncTask);
            }
        });

        listView.setOnItemClickListener(new ItemClicked());
        // A load starts every time the view is made, even when the adapter already holds items, so
        // returning to the list refreshes it.
        LoadingAsyncTask loadingAsyncTask = new LoadingAsyncTask(listView, progressBar);
        executorService.execute(loadingAsyncTask);
        listView.invalidateViews();
        return linearLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker tracker = GoogleAnalytics.getInstance(getActivity()).newTracker(R.xml.analytics);
        tracker.setScreenName("News List: " + Utility.getPreferredNewsSources(getActivity()).toString() + " Index: " + topicIndex);
        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        tracker.send(appViewBuilder.build());
    }

    @Override
    public void onStop() {
        super.onStop();
        // progressBar is set only once onCreateView has run, so it can still be null here.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back at the start of onCreateView.
        outState.putInt(BUNDLE_KEY_TOPIC_INDEX, topicIndex);
    }

    /**
     * Despite its name this is a plain Runnable: it runs on the executor thread and touches views
     * only through runOnUiThread.
     */
    class LoadingAsyncTask implements Runnable {
        private final ListView listView;
        private final ProgressBar progressBar;
        // Read when the task is made, on the UI thread, so the load still runs if the list is left
        // before the task does.
        private final MainActivity mainActivity = (MainActivity) getActivity();

        public LoadingAsyncTask(ListView listView, ProgressBar progressBar) {
            this.listView = listView;
            this.progressBar = progressBar;
        }

        @Override
        public void run() {
            Log.i(TAG, "Starting to refresh");
            NewsFragmentsManager newsFragmentManager = mainActivity.getNewsFragmentManager();
            // Both outcomes end the same way, so the spinner and the pull-to-refresh header are
            // cleared even when loading fails.
            newsFragmentManager.updateNews(topicIndex, new NewsUpdater.UpdateListener() {
                @Override
                public void updateSuccessful() {
                    finishedUpdating(mainActivity);
                }

                @Override
                public void errorOccured() {
                    finishedUpdating(mainActivity);
                }
            });
        }

        private void finishedUpdating(final MainActivity mainActivity) {
            Log.i(TAG, "Finishing to load news");
            // The update callbacks are not guaranteed to run on the UI thread, so every view
            // change is posted to it.
            mainActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listView.invalidateViews();
                    ((PullToRefreshListView) listView).onRefreshComplete();
                }
            });
        }
    }

    class ItemClicked implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MainActivity mainActivity = (MainActivity) getActivity();
            // Opens the pager for the current topic at the tapped row.
            NewsFragmentsManager.showNewsPagerFragment(mainActivity, topicIndex, position);
        }
    }
}
