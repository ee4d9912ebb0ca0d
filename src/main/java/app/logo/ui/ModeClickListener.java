package app.logo.ui;

import android.view.View;

import com.BelroRix.LogoMakerPro.CreateLogo;

public class ModeClickListener implements View.OnClickListener {
  public final CreateLogo logo;

  public ModeClickListener(CreateLogo logo) {
    this.logo = logo;
  }

  @Override
  public void onClick(View v) {
    //Set Control Panels
    logo.overlayImage = true;
    // Turns on only overlay mode, with sticker and crop off, before the picker opens.
    logo.addLogoImage = logo.cropBackground = false;

    //Call the Image Picker
    CreateLogo.openGallery(logo);
  }
}
