package com.seldevio.newsfeed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.seldevio.activity.MainActivity;
import com.seldevio.activity.R;
import com.seldevio.impl.Utility;

import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Displays news items in a {@link WebView}
 */
public class WebViewNewsLoader implements Runnable,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The activity must be a MainActivity, because run() and removeAsListener cast it to register
     * and unregister.
     */
    private final Context activity;
    private final Fragment fragment;
    private final String newsItem;
    private final WebView newsDetailsWebView;
    private final String baseUrl;
    private final boolean loadImagesAutomatically;
    private final boolean showZoomControls;
    private final SeekBar textSizeSeekBar;
    private WebSettings webviewSettings;

    /**
     * Creates an object that can display news items
     *
     * @param newsDetailsWebView
     *          the web view to use to display the news
     * @param fragment
     *          the fragment used to create the web view
     * @param activity
     *          the activity that contains the news viewer
     * @param newsItem
     *          the news item to display
     * @param baseUrl
     *          the source of the news item
     * @param loadImagesAutomatically
     *          whether to load images on the web page
     * @param showZoomControls
     *          whether to show the zoom controls on the web view
     * @param textSizeSeekBar
     *          the seekbar used to adjust text size
     */
    public WebViewNewsLoader(WebView newsDetailsWebView, Fragment fragment,
                             Context activity, String newsItem, String baseUrl,
                             boolean loadImagesAutomatically, boolean showZoomControls,
                             SeekBar textSizeSeekBar) {
        this.activity = activity;
        this.newsDetailsWebView = newsDetailsWebView;
        this.fragment = fragment;
        this.newsItem = newsItem;
        this.baseUrl = baseUrl;
        this.loadImagesAutomatically = loadImagesAutomatically;
        this.showZoomControls = showZoomControls;
        this.textSizeSeekBar = textSizeSeekBar;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        try {
            newsDetailsWebView.setWebChromeClient(new WebChromeClient());
            // Links in the article open in another app through ACTION_VIEW. Returning true always
            // keeps the WebView on the article. A failure such as no handler app is swallowed.
            newsDetailsWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        fragment.startActivity(intent);
                    } catch (Exception e) {
                        // eat exception
                    }
                    return true;
                }
            });
            webviewSettings = newsDetailsWebView.getSettings();
            // Overview mode, wide viewport and single-column layout together fit the article to
            // the screen width.
            webviewSettings.setLoadWithOverviewMode(true);
            webviewSettings.setUseWideViewPort(true);
            webviewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webviewSettings.setLoadsImagesAutomatically(loadImagesAutomatically);
            webviewSettings.setBuiltInZoomControls(showZoomControls);
            webviewSettings.setJavaScriptEnabled(true);
            // setTextZoom exists only from API 14. There the bar is a zoom percentage from 0 to
            // 600. Older versions use the TextSize enum, with 0 to 200 mapped through
            // getNextTextSize.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                textSizeSeekBar.setMax(600);
            } else {
                textSizeSeekBar.setMax(200);
            }
            // The saved size is applied before the listener is attached, and setProgress from code
            // reports fromUser false, so it is not applied twice.
            setTextSize(webviewSettings);
            textSizeSeekBar
                    .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress,
                                                      boolean fromUser) {
                            // Only drags by the user change the size. Progress set from
                            // preferences is ignored here.
                            if (fromUser) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                                        int zoomLevel = getZoomLevel(progress);
                                        webviewSettings.setTextZoom(zoomLevel);
                                    } else {
                                        webviewSettings
                                                .setTextSize(getNextTextSize(progress));
                                    }
                                } catch (Exception ex) {
                                    Log.e("WevViewer",
                                            "An error occured in updating text size: ", ex);
                                }

                            }
                        }
                    });
            // baseUrl resolves relative links and images in the article HTML.
            newsDetailsWebView.loadDataWithBaseURL(baseUrl, newsItem,
                    "text/html", "utf-8", null);
            ((MainActivity) activity).addSharedPreferenceListener(this);
        } catch (Exception ex) {
            // A failure is reported to analytics and logged, and the web view is left as far as
            // setup got.
            Tracker tracker = GoogleAnalytics.getInstance(activity).newTracker(R.xml.analytics);
            tracker.send(new HitBuilders.ExceptionBuilder().setDescription(ExceptionUtils.getMessage(ex))
                    .build());
            Log.e("WevViewer", "An error occurred loading news: ", ex);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        try {
            // Only the text-size preference matters here. Every other key is ignored.
            if (Utility.PREF_NEWS_TEXT_SIZE.equals(key)) {
                // update the zoom level
                if (webviewSettings != null && newsDetailsWebView != null  && activity != null) {
                    setTextSize(webviewSettings);
                }
            }
        } catch (Exception ex) {
            // catch all errors for now
        }
    }

    /**
     * Sets the text size of the WebView from the preferred text size
     *
     * @param webviewSettings
     *          the web view settings to apply to the web view
     */
    @SuppressLint("NewApi")
    private void setTextSize(WebSettings webviewSettings) {
        int progress;
        // The preference format depends on the API level. From API 14 it is an integer percent
        // such as "150", and before that an enum name such as "LARGER". Any other value throws.
        String textSize = Utility.getPreferredTextSize(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            progress = Integer.parseInt(textSize);
            webviewSettings.setTextZoom(progress);
        } else {
            WebSettings.TextSize sizeEnum = WebSettings.TextSize.valueOf(textSize);
            webviewSettings.setTextSize(sizeEnum);
            progress = getProgress(sizeEnum);
        }
        // The bar mirrors the preference. On old APIs LARGER sets it to 150.
        textSizeSeekBar.setProgress(progress);
    }

    /**
     * The minimum allowed text zoom level
     */
    private final static int MIN_TEXT_ZOOM = 50;

    /**
     * Gets a text zoom level that is never below the minimum text zoom level
     *
     * @param progress
     * @return
     */
    private int getZoomLevel(int progress) {
        // Progress of 50 or less is raised to 50: 30 gives 50, 51 stays 51 and 120 stays 120.
        return progress < MIN_TEXT_ZOOM + 1 ? MIN_TEXT_ZOOM : progress;
    }

    /**
     * Gets the progress of the progress bar based on the specified {@link WebSettings.TextSize}
     *
     * @param sizeEnum
     *          the text size enum used to get a progress level
     * @return
     *          the required progress level based on the specified text size enum
     */
    private int getProgress(WebSettings.TextSize sizeEnum) {
        // Each value falls inside the band getNextTextSize maps back to the same enum: 70 gives
        // SMALLER and 150 gives LARGER. LARGEST gives 200.
        int progress;
        switch (sizeEnum) {
            case SMALLEST:
                progress = 50;
                break;
            case SMALLER:
                progress = 70;
                break;
            case NORMAL:
                progress = 100;
                break;
            case LARGER:
                progress = 150;
                break;
            default:
                progress = 200;
                break;
        }
        return progress;

    }

    /**
     * Gets a text size based on the specified progress
     *
     * @param progress
     *          the progress used to get the text size
     * @return
     *          the text size based on the specified progress
     */
    private WebSettings.TextSize getNextTextSize(int progress) {
        WebSettings.TextSize next;
        // Bands are 0–50 SMALLEST, 51–75 SMALLER, 76–100 NORMAL, 101–150 LARGER and above 150
        // LARGEST.
        if (progress < 51) {
            next = WebSettings.TextSize.SMALLEST;
        } else if (progress < 76) {
            next = WebSettings.TextSize.SMALLER;
        } else if (progress < 101) {
            next = WebSettings.TextSize.NORMAL;
        } else if (progress < 151) {
            next = WebSettings.TextSize.LARGER;
        } else {
            next = WebSettings.TextSize.LARGEST;
        }
        return next;
    }

    /**
     * Removes this class as a listener of {@link SharedPreferences}
     */
    public void removeAsListener() {
        ((MainActivity) activity).removeSharedPreferenceListener(this);
    }
}
