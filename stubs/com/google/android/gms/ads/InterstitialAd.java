/* Stand-in for the Google Mobile Ads SDK. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler m_mainThread = new Handler(Looper.getMainLooper());
	private AdListener m_listener;
	private boolean m_loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		m_listener = listener;
	}

	/** The ad is ready a moment later, as a real load completes later. */
	public void loadAd(AdRequest request) {
		m_mainThread.post(() -> m_loaded = true);
	}

	public boolean isLoaded() {
		return m_loaded;
	}

	/** Uses the ad up; it counts as dismissed at once. */
	public void show() {
		m_loaded = false;
		m_mainThread.post(() -> m_listener.onAdClosed());
	}
}
