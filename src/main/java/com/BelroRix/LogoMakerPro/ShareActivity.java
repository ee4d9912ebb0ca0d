/*
 * Shows a finished logo and lets the user share it or rate the app. onCreate loads a banner, shows
 * MainActivity's interstitial if one exists and creates an AppOpenManager. It then loads the file
 * named by the "fileuri" extra into a ShareImageTarget through Glide, and finishes if the extra is
 * missing. Share turns the file's name into a provider content URI.
 */
package com.BelroRix.LogoMakerPro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.logo.ui.ShareImageTarget;
import app.logo.ui.helpers.BannerAdLoader;
import com.bumptech.glide.Glide;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ShareActivity extends AppCompatActivity {

    public ImageView imageView;
    /**
     * Set only when the "fileuri" extra is present; Share builds its URI from it.
     */
    public String fileUri = null;

    public String TAG = ShareActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);


        AdView adView = findViewById(R.id.adView);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this,adView);
        bannerAdLoader.load();

        if (MainActivity.adManager != null){
            // The same static interstitial is shown each time this activity is created while it is
            // non-null.
            MainActivity.adManager.show(this);
        }
        else {
            Log.i(TAG, "onCreate: ");
        }
        // A new manager is made on each creation; its constructor registers it, so no reference is
        // kept here.
        new AppOpenManager(this);

        imageView = findViewById(R.id.img);
        if (getIntent() != null && getIntent().getStringExtra("fileuri")!=null){
            fileUri = getIntent().getStringExtra("fileuri");

            // Loads the saved file as a bitmap into the share target.
            // The request is typed to Bitmap. The path is read from the intent again rather than
            // taken from fileUri.
            Glide.with(this).asBitmap().load(getIntent().getStringExtra("fileuri")).into(new ShareImageTarget(this));

        }
        else {
            // Without a path there is nothing to display or share, so a toast is shown and the
            // activity closes.
            Toast.makeText(this, "value not found", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void RateUS(View view) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        startActivity(goToMarket);

    }

    public void Share(View view) {

        // Only the last path segment of fileUri is kept: for "/a/b/logo1.png" the URI ends in
        // "/files/", then the fileName string resource, then "/logo1.png".
        Uri imageUri = Uri.parse("content://"+getPackageName()+".provider/files/"+getResources().
                getString(R.string.fileName)+"/"+new File(fileUri).getName());

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "For create more great logos install this application "+"https://play.google.com/store/apps/details?id="+getPackageName());

        // A wildcard MIME type lets any target that accepts a send action appear in the chooser.
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }
}
