/*
 * Home screen that starts mobile ads SDK initialization unless it has already begun, loads an
 * interstitial and a banner, asks for storage permissions and wires the buttons. The create button
 * opens the templates screen only when write permission is held. Further handlers open store
 * pages, saved work, a privacy link and a paid-version dialog. Pause, stop and destroy each
 * construct a CacheOfData before calling up.
 */
package com.BelroRix.LogoMakerPro;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.logo.ui.cache.CacheOfData;
import app.logo.ui.helpers.InterstitialAdLoader;
import app.logo.ui.helpers.ContinueAdsClickListener;
import app.logo.ui.helpers.PaidVersionClickListener;
import app.logo.ui.helpers.PaidDialog;
import app.logo.ui.helpers.BannerAdLoader;
import app.logo.ui.helpers.PermissionHelper;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.SavedWork.SaveWork;
import com.BelroRix.LogoMakerPro.Templates.MainTemplates;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.util.AdsLog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.InitializationCallback;
import com.google.android.gms.internal.ads.InitializationNotifier;
import com.google.android.gms.internal.ads.MainThreadHandler;
import com.google.android.gms.internal.ads.MediationSetup;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.SdkServices;
import com.google.android.gms.internal.ads.SettingManagerStatus;

public class MainActivity extends AppCompatActivity {

    public Button createButton, moreAppsButton;
    /**
     * Static so that ShareActivity can read it and show it when it is non-null.
     */
    public static InterstitialAd adManager;

    /**
     * Builds the paid-version dialog. Touches outside it do not close it, and both click listeners
     * receive the same PaidDialog.
     */
    public void PaidLayoutVisisisisisbile(View v) {

        PaidDialog paidlay = new PaidDialog(this);
        final Dialog dialog = new Dialog(paidlay.context);
        dialog.setContentView(R.layout.paid);
        //link
        TextView textContinue = dialog.findViewById(R.id.textContinue);
        // Html.fromHtml renders the text underlined so that it reads as a link.
        textContinue.setText(Html.fromHtml("<u>Continue with Ads</u>"));

        ImageView paidVersion = dialog.findViewById(R.id.getPaidVersion);

        textContinue.setOnClickListener(new ContinueAdsClickListener(paidlay,dialog));
        paidVersion.setOnClickListener(new PaidVersionClickListener(paidlay));

        dialog.setCanceledOnTouchOutside(false);
        // Keeps the keyboard hidden, stretches the window to full width and makes the background
        // transparent so only the layout's own drawing shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        createButton = findViewById(R.id.btn_create);
        moreAppsButton = findViewById(R.id.btn_more_apps);

        // Does nothing on completion; adding it to the listeners queue is what the branches below
        // act on.
        final OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        };
        // Initializes the mobile ads SDK once and registers the listener.
        MobileAdsSettingManager mobileAdsSettings = MobileAdsSettingManager.getInstance();
        // All three branches run under the manager's lock, so the initializing and initialized
        // flags are read and changed consistently.
        synchronized (mobileAdsSettings.lock) {
            // Once initializing is set by the setup branch, later calls only queue the listener. When
            // initialized is set instead, getInitializationStatus() runs and this listener is not added.
            if (mobileAdsSettings.initializing) {
                MobileAdsSettingManager.getInstance().listeners.add(initializationListener);
            } else if (mobileAdsSettings.initialized) {
                mobileAdsSettings.getInitializationStatus();
            } else {
                // Set before setup starts, so another onCreate arriving meanwhile takes the first
                // branch and only queues its listener.
                mobileAdsSettings.initializing = true;
                MobileAdsSettingManager.getInstance().listeners.add(initializationListener);
                try {
                    // Created lazily, once per process.
                    if (MediationSetup.instance == null) {
                        MediationSetup.instance = new MediationSetup();
                    }
                    MediationSetup.instance.start(this, null);
                    // The remote manager must exist before the callback and adapter creator are
                    // set on it, and both are set before initialize() runs.
                    mobileAdsSettings.createRemoteManager(this);
                    mobileAdsSettings.remoteManager.setInitializationCallback(new InitializationCallback(mobileAdsSettings));
                    mobileAdsSettings.remoteManager.setAdapterCreator(new AdapterCreator());
                    mobileAdsSettings.remoteManager.initialize();
                    mobileAdsSettings.remoteManager.fetchAppSettings(null, new ObjectWrapper<>(null));
                    // Flags are loaded here because the next lines read INITIALIZATION_AVAILABLE.
                    Flags.load(this);
                    Flag<Boolean> initializationFlag = Flags.INITIALIZATION_AVAILABLE;
                    // When the flag is false and getVersionString() does not end in "0", a posted
                    // InitializationNotifier is given the listener instead of waiting for setup to report back.
                    if (!SdkServices.instance.flagReader.read(initializationFlag).booleanValue() && !mobileAdsSettings.getVersionString().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAdsSettings.initializationStatus = new SettingManagerStatus(mobileAdsSettings);
                        MainThreadHandler.handler.post(new InitializationNotifier(mobileAdsSettings, initializationListener));
                    }
                } catch (RemoteException e) {
                    // On this failure initializing stays true, so later calls only queue
                    // listeners.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        //Inter Ad
        InterstitialAdLoader logoInterstitialAdLoader = new InterstitialAdLoader(this,adManager);
        // The interstitial load starts whether or not SDK initialization has finished.
        logoInterstitialAdLoader.load();

        AdView adView = findViewById(R.id.adView);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this,adView);
        bannerAdLoader.load();


        // more Apps
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });

        //Permission
        PermissionHelper permissionHelper = new PermissionHelper();
        // Each permission is checked and requested on its own, so a missing one is asked for even
        // when the other is held.
        if(ContextCompat.checkSelfPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED){
            permissionHelper.requestPermission(this,"android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if(ContextCompat.checkSelfPermission(this,"android.permission.READ_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED){
            permissionHelper.requestPermission(this,"android.permission.READ_EXTERNAL_STORAGE");
        }

        //create  Button
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time, since the request in onCreate may have been
                // refused; without the permission the templates screen is not opened.
                if (ContextCompat.checkSelfPermission(MainActivity.this,"android.permission.WRITE_EXTERNAL_STORAGE")!= PackageManager.PERMISSION_GRANTED){
                    PermissionHelper.requestPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }

                // open templates
                startActivity(new Intent(MainActivity.this, MainTemplates.class));

            }
        });
    }


    /**
     * Opens the developer's store page through ACTION_VIEW, the same page the more-apps button
     * opens.
     */
    public void MoreApps(View view) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer"));
        startActivity(browserIntent);
    }

    /**
     * Builds the store details URI from this app's package name.
     */
    public void Rate(View view) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(goToMarket);

    }


    public void mSavedWorkings(View view) {
        Intent intent = new Intent(this, SaveWork.class);
        startActivity(intent);
    }


    /**
     * A new CacheOfData is built with this activity and not kept, so any effect comes from its
     * constructor; the same happens in onPause and onStop.
     */
    @Override
    public void onDestroy() {
        new CacheOfData(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        new CacheOfData(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        new CacheOfData(this);
        super.onStop();
    }

    public void openPrivacyPolicy(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("")); //add Privacy link
        startActivity(intent);
    }
}
