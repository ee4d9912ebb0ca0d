/*
 * Sets up the template grid by handing its views to a TemplateLoader, then gives the loader the
 * list address and the JSON key and calls refresh. The grid, progress layout, error layout, error
 * image and retry button are all passed in, so the loader decides which of them show while it
 * loads. The two static fields carry the choice over to CreateLogo. Because they are static, their
 * values outlive this activity until someone changes them.
 */
package com.BelroRix.LogoMakerPro.Templates;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.templates.TemplateLoader;

import com.BelroRix.LogoMaker.LogoDesign.R;

/**
 * Template picker opened by MainActivity's Create button. The grid is filled from the remote list
 * by TemplateLoader; a tap on a cell (TemplateViewHolder) opens CreateLogo.
 */
public class MainTemplates extends AppCompatActivity {

    /**
     * Set by a template tap. CreateLogo then loads TemplateViewHolder.selectedTemplate as its
     * background once and clears the flag.
     */
    public static boolean useTemplateImage;
    /**
     * Background CreateLogo shows when it opens without a template tap. Null leaves it blank.
     */
    public static Bitmap templateBitmap;
    /**
     * Kept in a field, so the loader stays reachable after onCreate returns.
     */
    public TemplateLoader templateLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_templates);

        RecyclerView templatesRv = findViewById(R.id.templatesRv);
        LinearLayout errorLayout = findViewById(R.id.errorLayout);
        LinearLayout progressLayout = findViewById(R.id.progressLayout);
        ImageView errorImage = findViewById(R.id.errorImage);
        Button retryButton = findViewById(R.id.retryButton);

        // The templates are the background list CreateLogo's templates tab shows; each entry's
        // image url is read from its "name" key. refresh checks the connection first and shows
        // the error layout when offline.
        templateLoader = new TemplateLoader(this, templatesRv, errorLayout, progressLayout, errorImage, retryButton);
        // Both fields are assigned before refresh, so the first load already uses this list and
        // this key.
        templateLoader.url = "https://assets.example/ArraysData/Backgrounds.txt";
        templateLoader.jsonKey = "name";
        templateLoader.refresh();
    }
}
