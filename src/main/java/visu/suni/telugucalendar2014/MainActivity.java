/*
 * Main menu screen that sets up mobile ads and sends each button press to the calendar, a store
 * page or exit. onCreate initializes the ads SDK, creates the interstitial and starts loading it
 * before any button is pressed. Start shows the interstitial only if it has loaded. Closing it
 * reloads a new ad and then opens the calendar. Otherwise the calendar opens at once.
 */
package visu.suni.telugucalendar2014;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends Activity{
	
	private InterstitialAd m_interAd;
	private AdRequest m_adRequest;
	
	/**
	 * Each call builds a new request and starts loading into m_interAd, so it must run only after
	 * m_interAd is created in onCreate.
	 */
	void RequestNewInterstitial()
	{
		m_adRequest = new AdRequest.Builder().build();
		m_interAd.loadAd(m_adRequest);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);
		// initialize ads
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        
        m_interAd = new InterstitialAd(this);
        m_interAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		m_interAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed() {
				// load the next ad, then open the calendar
				RequestNewInterstitial();
				ShowCalendar();
			}
		});
		RequestNewInterstitial();
	}
	
	public void ShowCalendar()
	{
		try
		{
			startActivity(new Intent(this, TeluguCalendar2014Activity.class)); 		
		}catch(Exception e)
		{
			
		}
	}

	public void OnStartButton(View view)
	{
		// While the ad is still loading or has failed, the user is not kept waiting.
		if(m_interAd.isLoaded())
		{
			m_interAd.show();
		}
		else
		{
			ShowCalendar();
		}
	}
	
	public void OnRateItButton(View view)
	{
		try
		{			
			Intent go = new Intent(Intent.ACTION_VIEW);
			go.setData(Uri.parse("market://details?id=visu.suni.telugucalendar2014"));
			startActivity(go);
		}catch(Exception e)
		{
			Toast.makeText(this, R.string.no_store, Toast.LENGTH_SHORT).show();
		}		
	}
	
	public void OnMoreButton(View view)
	{
		try
		{
			Intent go = new Intent(Intent.ACTION_VIEW);
			go.setData(Uri.parse("market://search?q=pub:Example+Publisher&c=apps"));
			startActivity(go);
		}catch(Exception e)
		{
			Toast.makeText(this, R.string.no_store, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void OnExitButton(View view)
	{
		try
		{
			finish();
		}catch(Exception e)
		{
		}
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
