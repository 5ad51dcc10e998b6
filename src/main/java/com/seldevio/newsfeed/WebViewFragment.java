/*
 * Shows a whole news website in a WebView. The URL, website name and topic index come from the
 * saved state or the arguments, and the WebView is set up with JavaScript and with the user's
 * image-loading and zoom preferences before the page is loaded directly. Links clicked inside the
 * page open in the same WebView, and a NewsWebViewClient that is given the progress bar serves as
 * the chrome client. The floating button reloads the starting URL, the action bar title becomes
 * the website name whenever the fragment is visible, and onStart reports the screen to Google
 * Analytics.
 */
package com.seldevio.newsfeed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.impl.Utility;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ObservableScrollView;

/**
 * The fragment that displays a news website in a web view
 */
public class WebViewFragment extends Fragment {

    /**
     * These keys serve both the creating arguments and the saved state, so all three must be
     * present in whichever bundle onCreateView reads.
     */
    public static final String BUNDLE_KEY_TOPIC_INDEX = "WebViewFragment_Topic_Index";
    public static final String BUNDLE_KEY_URL = "WebViewFragment_URL";
    public static final String BUNDLE_KEY_WEBSITE_NAME = "WebViewFragment_WEBSITE_NAME";
    private int topicIndex;
    private String url;
    private String websiteName;

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final MainActivity activity = ((MainActivity) getActivity());
        final boolean loadImagesAutomatically = Utility
                .loadImagesAutomatically(activity);
        boolean showZoomControls = Utility.showZoomControls(activity);

        // Saved state wins over the arguments, and the url field is never updated by navigation,
        // so after rotation the fragment reloads the starting page, not the page the user had
        // reached.
        if (savedInstanceState != null) {
            // screen changed i.e. orientation changed
            url = savedInstanceState
                    .getString(WebViewFragment.BUNDLE_KEY_URL);
            websiteName = savedInstanceState
                    .getString(WebViewFragment.BUNDLE_KEY_WEBSITE_NAME);
            topicIndex = savedInstanceState
                    .getInt(BUNDLE_KEY_TOPIC_INDEX);
        } else {
            url = getArguments().getString(
                    BUNDLE_KEY_URL);
            websiteName = getArguments().getString(BUNDLE_KEY_WEBSITE_NAME);
            topicIndex = getArguments().getInt(
                    BUNDLE_KEY_TOPIC_INDEX);
        }

        View root = inflater.inflate(R.layout.web_news_viewer, container, false);
        final ObservableScrollView scrollView = (ObservableScrollView) root.findViewById(R.id.scrollView);
        final ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progBar);
        final WebView newsDetailsWebView = (WebView) scrollView
                .findViewById(R.id.webNewsDetails);
        newsDetailsWebView.setWebChromeClient(new NewsWebViewClient(progressBar));
        // Returning true tells the WebView the navigation was handled here; the link is then
        // loaded in this same view, and the bar is set to 10 so progress shows at once.
        newsDetailsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                progressBar.setProgress(10);
                return true;
            }
        });
        WebSettings webviewSettings = newsDetailsWebView
                .getSettings();
        webviewSettings.setBuiltInZoomControls(showZoomControls);
        webviewSettings.setJavaScriptEnabled(true);
        webviewSettings.setLoadsImagesAutomatically(loadImagesAutomatically);
        newsDetailsWebView.loadUrl(url);
        FloatingActionButton refreshButton = (FloatingActionButton) root.findViewById(R.id.refreshButton);
        refreshButton.attachToScrollView(scrollView);
        // The listener reads the url field, not the last visited page, so refresh always returns
        // to the page the fragment was opened with; any exception is swallowed.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    newsDetailsWebView.loadUrl(url);
                } catch (Exception e) {
                    // eat
                }
            }
        });
        // The pager marks its first page visible before the page is attached; its title is set now.
        setUserVisibleHint(getUserVisibleHint());
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The title is set only when the fragment is visible and attached; before attachment
        // getActivity returns null, and pages kept offscreen by the pager leave the title alone.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null) {
            // set title
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.getSupportActionBar().setTitle(websiteName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the starting url is saved, so pages visited inside the WebView are not restored.
        outState.putString(BUNDLE_KEY_URL, url);
        outState.putInt(BUNDLE_KEY_TOPIC_INDEX, topicIndex);
        outState.putString(BUNDLE_KEY_WEBSITE_NAME, websiteName);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the same screen name pattern as NewsViewFragment, so websites and news items for a
        // topic are reported under one name.
        Tracker tracker = GoogleAnalytics.getInstance(getActivity()).newTracker(R.xml.analytics);
        tracker.setScreenName("News Viewer: " + Utility.getPreferredNewsSources(getActivity()).toString()
                + " Index: " + topicIndex);
        tracker.send(new HitBuilders.AppViewBuilder().build());

    }
}
