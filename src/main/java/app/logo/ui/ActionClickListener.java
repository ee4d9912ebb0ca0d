/*
 * Clears the logo editor's current selection when its view is tapped, leaving all the work to
 * CreateLogo.clearSelection.
 */
package app.logo.ui;

import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

public class ActionClickListener implements View.OnClickListener {
  public final CreateLogo logo;

  public ActionClickListener(CreateLogo logo) {
    this.logo = logo;
  }

  @Override
  public void onClick(View v) {
    //Cleanup Editors
    logo.clearSelection();
  }
}
