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
    logo.isSettingBackground = true;
    // Turns on only background mode, with sticker and crop off, before the picker opens.
    logo.isAddingSticker = logo.isCropping = false;

    //Call the Image Picker
    CreateLogo.pickImage(logo);
  }
}
