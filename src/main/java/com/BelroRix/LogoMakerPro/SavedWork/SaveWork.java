/*
 * Lists the logos saved under the app's files folder in a three-column grid and lets a tap open
 * one in ShowSave. onCreate only sets up the grid; onResume reads the folder again each time the
 * screen comes back, sorts the files by name and gives a new SavedAdapter that list and this
 * activity. The list and the tapped position are static, so ShowSave reads the same list object
 * that the latest onResume built. A position is only valid against that list.
 */
package com.BelroRix.LogoMakerPro.SavedWork;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.saved.SavedAdapter;

import com.BelroRix.LogoMaker.LogoDesign.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the saved logos: the files the save listeners write under
 * getFilesDir()/<fileName>/. A tap on one opens ShowSave.
 */
public class SaveWork extends AppCompatActivity {

    /** The listed files; ShowSave and DeleteClickListener read and change it. */
    public static ArrayList<File> savedFiles = new ArrayList<>();
    /** Position of the tapped file, set by SavedViewHolder before ShowSave starts. */
    public static int selectedPosition;
    /**
     * Set in onCreate. onResume always runs after onCreate, so it is never null there.
     */
    public RecyclerView savedRv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_work);
        savedRv = findViewById(R.id.savedRv);
        // Three columns, matching the one-third-width cells of SavedViewHolder.
        savedRv.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * The list is read again on every return, so a file deleted in ShowSave is gone from the grid.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Replaced on every resume rather than cleared, so the list always holds only the files
        // that exist at this moment.
        savedFiles = new ArrayList<>();
        // listFiles returns null when the folder does not exist yet or cannot be read. In that
        // case the list stays empty and the grid shows nothing.
        File[] files = new File(getFilesDir(), getString(R.string.fileName)).listFiles();
        if (files != null) {
            // Names are IMG_<yyyyMMdd_HHmmss>, so name order is save order.
            Arrays.sort(files);
            savedFiles.addAll(Arrays.asList(files));
        }
        // A new adapter is installed on every resume, even when nothing changed, so the grid
        // always matches the list just read.
        savedRv.setAdapter(new SavedAdapter(savedFiles, this));
    }
}
