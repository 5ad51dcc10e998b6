/*
 * Shows the dashboard as a list. onCreateView inflates the layout, attaches a new
 * DashboardAdapter, restores the scroll position kept in selectedPosition and asks MainActivity to
 * push news tiles. onStart then triggers a news refresh and sends an analytics screen view named
 * after the preferred sources. A caller can read the current scroll position with
 * getSelectedItemPosition and hand it back through setSelectedItemInfo before the next view is
 * created. That getter needs listView, so it only works after onCreateView.
 */
package com.seldevio.dashboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.impl.Utility;
import com.seldevio.newsfeed.NewsAdapter;

public class DashboardFragment extends Fragment {

    private DashboardAdapter adapter;
    private ListView listView;

    /**
     * Starts at the top of the list; setSelectedItemInfo replaces it and may pass null.
     */
    private SelectedItemInfo selectedPosition = new SelectedItemInfo(0, 0);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final MainActivity mainActivity = (MainActivity) getActivity();

        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        adapter = new DashboardAdapter(inflater, mainActivity);

        FrameLayout view = (FrameLayout) inflater.inflate(R.layout.dashboard, container, false);
        listView = (ListView) view.findViewById(R.id.listViewDashBaord);
        listView.setAdapter(adapter);

        // setSelectedItemInfo accepts null, so fall back to the first row with no offset.
        if (selectedPosition == null) {
            this.selectedPosition = new SelectedItemInfo(0, 0);
        }

        // index is the first visible row and top is its pixel offset from the list's top edge, so
        // (3, -40) shows row 3 scrolled 40 pixels up.
        listView.setSelectionFromTop(selectedPosition.index, selectedPosition.top);

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainActivity.updateNewsTiles();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        final MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.refreshNews();

        Tracker tracker = GoogleAnalytics.getInstance(getActivity()).newTracker(R.xml.analytics);
        tracker.setScreenName("Dashboard: " + Utility.getPreferredNewsSources(getActivity()).toString());
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    public void updateNewsTiles(NewsAdapter newsAdapter) {
        // Tiles that arrive before onCreateView has created the adapter are dropped.
        if (adapter != null) {
            adapter.updateNewsTiles(newsAdapter);
        }
    }

    public SelectedItemInfo getSelectedItemPosition() {
        // listView is null until onCreateView runs. Child 0 is the first visible row, and its top
        // is negative when it is partly scrolled off; an empty list gives 0.
        int index = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        int top = (v == null) ? 0 : v.getTop();
        return new SelectedItemInfo(index, top);
    }

    public void setSelectedItemInfo(SelectedItemInfo selectedItemInfo) {
        this.selectedPosition = selectedItemInfo;
    }

    public class SelectedItemInfo {

        int index;
        int top;

        SelectedItemInfo(int index, int top) {
            this.index = index;
            this.top = top;
        }
    }

}
