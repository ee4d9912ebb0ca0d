/*
 * Shows one saved logo and offers to delete it behind a Yes/No dialog. The file is taken from
 * SaveWork's static list at SaveWork.selectedPosition, so this screen has to be started after
 * SaveWork has filled that list and the position was set. onCreate decodes the file straight away.
 * The delete button only opens the dialog, and each dialog button gets its own listener object
 * built with this activity.
 */
package com.BelroRix.LogoMakerPro.SavedWork;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.saved.DeleteClickListener;
import app.saved.DismissClickListener;

import com.BelroRix.LogoMaker.LogoDesign.R;

/**
 * Shows the saved logo SaveWork.savedFiles[SaveWork.selectedPosition]. Delete asks first; Yes
 * deletes the file and closes this screen, No keeps it.
 */
public class ShowSave extends AppCompatActivity {

    public ImageView savedImage;
    public Button deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_save);
        savedImage = findViewById(R.id.savedImage);
        deleteButton = findViewById(R.id.deleteButton);

        // An index outside the list throws here. decodeFile returns null for a file that is
        // missing or not an image, which leaves the view empty.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(
                SaveWork.savedFiles.get(SaveWork.selectedPosition).getPath()));
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    /**
     * The dialog is built before its buttons, because DismissClickListener keeps the dialog it
     * closes.
     */
    public void showDeleteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Delete")
                .setMessage("Delete this logo?")
                .create();
        // The Yes listener gets only the activity. The No listener also gets the dialog, which is
        // why create() has to run before these two calls.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DeleteClickListener(this));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DismissClickListener(this, dialog));
        dialog.show();
    }
}
