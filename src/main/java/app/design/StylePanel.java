/*
 * The constructor keeps the passed views in fields, gives each tab card a click handler that
 * highlights that card and shows its matching panel, then sets each seek bar's and color bar's
 * range and starting value before attaching its listener, so the starting values never reach the
 * layers. The listener classes receive this panel and read or write its fields such as startColor,
 * endColor, the style flags, the flip buttons and context; the gradient ones also share one
 * alphaArray, and two alpha values live in static fields. The overlay list is fetched during
 * construction, the texture list on each visit to the third tab.
 */
package app.design;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMaker.LogoDesign.R;
import com.BelroRix.LogoMakerPro.CreateLogo;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.logo.editor.LogoEditorView;
import app.elrora.OnlineImageLoader;
import app.elrora.OnlineImageViewHolder;
import app.templates.hd.HdImageLoader;
import app.common.view.helper.ViewHelper;

/**
 * Wires the five style tabs, their panels and all gradient, texture, flip and opacity controls.
 * Every control acts only on the selected layers in CreateLogo.stickerViewLayout.
 */
public class StylePanel
{
    /**
     * Also used by the start and end color listeners to show their toast.
     */
    public Context context;
    /**
     * Created once in the constructor; the texture loader, by contrast, is rebuilt on every visit
     * to the third tab.
     */
    public HdImageLoader overlayLoader;
    public OnlineImageLoader textureLoader;
    public ProgressBar loadingBar;
    /**
     * Paired by position with the five tab cards; every tab handler leaves exactly one of these
     * VISIBLE and the other four GONE.
     */
    public LinearLayout firstPanel,secondPanel,thirdPanel,fourthPanel,fifthPanel;
    public CardView firstTabCard,secondTabCard,thirdTabCard,fourthTabCard,fifthTabCard;

    public RecyclerView overlayRecycler;
    /**
     * Boxed flags read by StartColorListener and EndColorListener to choose linear or radial; this
     * constructor never sets them, so until other code does, moving either color bar only shows a
     * toast.
     */
    public Boolean linearSelected = false;
    public Boolean radialSelected = false;
    /**
     * Both start at 0, which as an ARGB color is fully transparent black, so the first gradient
     * drawn fades from the picked color to transparent until the other bar is moved too.
     */
    public  int startColor,endColor;


    public ColorSeekBar startColorBar,endColorBar,overlayColorBar;
    /**
     * Static, so the value is shared by every StylePanel and each new panel overwrites it with its
     * bar's launch value of 150.
     */
    public static int drawableAlpha;
    public static int overlayAlpha;


    /**
     * rotationSeekBar drives LayerTextureDensityListener over 0 to 100, and scaleSeekBar drives
     * OpacityListener over 1 to 255.
     */
    public DiscreteSeekBar drawableAlphaSeekBar,alphaSeekBar,rotationSeekBar,scaleSeekBar,overlayAlphaSeekBar;
    /**
     * flipVerticalButton runs FlipHorizontalListener (rotationX) and flipHorizontalButton runs
     * FlipVerticalListener (rotationY), while resetAlphaButton and resetColorButton run the linear
     * and radial gradient click listeners.
     */
    public Button flipVerticalButton,flipHorizontalButton,resetAlphaButton,resetColorButton;


    //Accepting Parameters
    public StylePanel(Context context,
                      CardView firstTabCard,
                      CardView secondTabCard,
                      CardView thirdTabCard,
                      CardView fourthTabCard,
                      CardView fifthTabCard,
                      CardView resetButton,
                      CardView resetButton2,
                      LinearLayout firstPanel,
                      LinearLayout secondPanel,
                      LinearLayout thirdPanel,
                      LinearLayout fourthPanel,
                      LinearLayout fifthPanel,
                      RecyclerView overlayRecycler,
                      RecyclerView textureRecycler,
                      ColorSeekBar startColorBar,
                      ColorSeekBar endColorBar,
                      ColorSeekBar overlayColorBar,
                      DiscreteSeekBar rotationSeekBar,
                      DiscreteSeekBar scaleSeekBar,
                      Button flipVerticalButton,
                      Button flipHorizontalButton,
                      Button resetAlphaButton,
                      Button resetColorButton,
                      ProgressBar loadingBar,
                      ProgressBar textureProgressBar,
                      DiscreteSeekBar drawableAlphaSeekBar,
                      DiscreteSeekBar alphaSeekBar,
                      DiscreteSeekBar overlayAlphaSeekBar) {
        // textureRecycler and textureProgressBar are not stored; the third tab's click handler
        // captures them directly.
        this.context = context;
        this.firstTabCard = firstTabCard;
        this.secondTabCard = secondTabCard;
        this.thirdTabCard = thirdTabCard;
        this.fourthTabCard = fourthTabCard;
        this.fifthTabCard = fifthTabCard;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.overlayRecycler = overlayRecycler;
        this.startColorBar = startColorBar;
        this.endColorBar = endColorBar;
        this.overlayColorBar = overlayColorBar;
        this.rotationSeekBar = rotationSeekBar;
        this.scaleSeekBar = scaleSeekBar;
        this.flipVerticalButton = flipVerticalButton;
        this.flipHorizontalButton = flipHorizontalButton;
        this.resetAlphaButton = resetAlphaButton;
        this.resetColorButton = resetColorButton;
        this.loadingBar = loadingBar;
        this.drawableAlphaSeekBar = drawableAlphaSeekBar;
        this.alphaSeekBar = alphaSeekBar;
        this.overlayAlphaSeekBar = overlayAlphaSeekBar;



        //Tab Listeners

        firstTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Each tab handler follows one pattern: its own card blue, the other four black, its
              // own panel visible and the rest gone, so a new tab means updating all five handlers
              // and the launch block.
              ViewHelper.setCardColor(context,R.color.blue,firstTabCard);
              ViewHelper.setCardColor(context,R.color.blackColor,secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fifthTabCard);
                firstPanel.setVisibility(View.VISIBLE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);




            }
        });
        secondTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blue,secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fifthTabCard);


                // Opening the gradient tab puts both gradient buttons back to their plain images;
                // layer gradients themselves are untouched.
                resetAlphaButton.setBackgroundResource(R.drawable.linear_simple);
                resetColorButton.setBackgroundResource(R.drawable.radia_simple);

                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.VISIBLE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);



            }
        });
        thirdTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These static OnlineImageViewHolder flags stay set after the tab is left; nothing
                // in this panel sets them back.
                OnlineImageViewHolder.applyToLayers = false;
                OnlineImageViewHolder.applyToBackground = true;
                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,secondTabCard);
                ViewHelper.setCardColor(context,R.color.blue,thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fifthTabCard);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.VISIBLE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.GONE);

                // A new loader replaces the previous one on every click, so each visit to this tab
                // fetches the texture list again; its url and jsonKey are assigned before
                // refresh() runs.
                textureLoader = new OnlineImageLoader(context,textureRecycler, textureProgressBar);
                textureLoader.url = "https://assets.example/ArraysData/BgTextures.txt";
                textureLoader.jsonKey= "name";
                textureLoader.refresh();





            }
        });
        fourthTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blue,fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fifthTabCard);
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.VISIBLE);
                fifthPanel.setVisibility(View.GONE);

            }
        });
        fifthTabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ViewHelper.setCardColor(context,R.color.blackColor,firstTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,secondTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,thirdTabCard);
                ViewHelper.setCardColor(context,R.color.blackColor,fourthTabCard);
                ViewHelper.setCardColor(context,R.color.blue,fifthTabCard);


                // Only the button images are reset; each layer's offsetX, offsetY and current
                // rotation are kept.
                flipHorizontalButton.setBackgroundResource(R.drawable.flip_h_simple);
                flipVerticalButton.setBackgroundResource(R.drawable.flip_v_simple);

                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                fifthPanel.setVisibility(View.VISIBLE);

            }
        });

        //Reset All Selected Layers
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reset acts only on LogoEditorView children whose bringToFrontButton is visible,
                // the same selection test the listeners use.
                for(int count= 0; count< CreateLogo.stickerViewLayout.getChildCount(); count++)
                {
                    // get the child view
                    View nextChild = CreateLogo.stickerViewLayout.getChildAt(count);
                    if (nextChild instanceof LogoEditorView)
                    {
                        LogoEditorView editableView = (LogoEditorView) nextChild;
                        if (editableView.bringToFrontButton.getVisibility() == View.VISIBLE) {
                            if (editableView.artImage!=null)
                            {
                                // Clears the background, image resource and bitmap, so both the
                                // gradient and any image on artImage are removed; rotation and
                                // maskedLogo alpha are not touched.
                                editableView.artImage.setBackground(null);
                                editableView.artImage.setBackgroundColor(Color.TRANSPARENT);
                                editableView.artImage.setImageResource(0);
                                editableView.artImage.setImageBitmap(null);

                            }else
                            {
                                Log.v("MSG: ","Already Null");
                            }


                        }else {
                            Log.v("Error: ","Unidentified Bug");
                        }
                    } else {
                        Log.v("Error: ","Unidentified Bug");
                    }
                }





            }
        });

        //Highlighting First Panel On Launch
        ViewHelper.setCardColor(context,R.color.blue,firstTabCard);
        // Launch state matches a click on the first tab, set here without calling its handler.
        ViewHelper.setCardColor(context,R.color.blackColor,secondTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor,thirdTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor,fourthTabCard);
        ViewHelper.setCardColor(context,R.color.blackColor,fifthTabCard);
        firstPanel.setVisibility(View.VISIBLE);
        secondPanel.setVisibility(View.GONE);
        thirdPanel.setVisibility(View.GONE);
        fourthPanel.setVisibility(View.GONE);
        fifthPanel.setVisibility(View.GONE);

        //DRAWABLE ALPHA CHANGE LISTENER
        drawableAlphaSeekBar.setMax(255);
        // Progress is set before the listener is attached, so 150 is not pushed to any layer, and
        // drawableAlpha is copied from the bar by hand.
        drawableAlphaSeekBar.setProgress(150);
        drawableAlpha = drawableAlphaSeekBar.getProgress();

        drawableAlphaSeekBar.setOnProgressChangeListener(new DrawableAlphaListener(this));


        //Online Image Loader For Overlays
        overlayLoader = new HdImageLoader(context,overlayRecycler,loadingBar);
        // The overlay list starts loading as soon as the panel is built, not when its tab is
        // opened.
        overlayLoader.url = "https://assets.example/ArraysData/LogoOverlays.txt";
        overlayLoader.jsonKey= "name";
        overlayLoader.reload();

        //GRADIENT PROPERTIES LISTENER BEGINS HERE
        //ALPHA CHANNEL
        final int [] alphaArray = new int[1];

        // The one-element array lets this constructor and the gradient listeners it creates share
        // one mutable alpha value; each listener reads alphaArray[0] when it builds a gradient.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(150);
        // Seeded by hand because the listener is attached only after setProgress(150).
        alphaArray[0] = alphaSeekBar.getProgress();
        alphaSeekBar.setOnProgressChangeListener(new GradientAlphaListener(this,alphaArray))  ;


        //Remove Linear Gradient Listener
        resetAlphaButton.setOnClickListener(new StickerLinearGradientClickListener(this,alphaArray));


        //Remove Radial Gradient Listener
        resetColorButton.setOnClickListener(new StickerRadialGradientClickListener(this,alphaArray));


        //GRADIENT COLOR CHANGE LISTENERS
        startColorBar.setColorBarPosition(20);
        // Bar positions are set before the listeners are attached, so startColor and endColor stay
        // 0 until the user moves a bar.
        startColorBar.setOnColorChangeListener(new StartColorListener(this,alphaArray));


        endColorBar.setColorBarPosition(40);
        endColorBar.setOnColorChangeListener(new EndColorListener(this,alphaArray));



        //Overlay Alpha Seekbar Color Listener
        overlayAlphaSeekBar.setMax(255);
        overlayAlphaSeekBar.setProgress(150);

        // Copied like drawableAlpha, since TextureAlphaListener is attached only afterwards.
        overlayAlpha = overlayAlphaSeekBar.getProgress();

        overlayAlphaSeekBar.setOnProgressChangeListener(new TextureAlphaListener(this));

        //Texture Density Seekbar Listener
        rotationSeekBar.setMax(100);
        // Set with no listener attached yet, so starting at 0 changes nothing on the layers.
        rotationSeekBar.setProgress(0);
        rotationSeekBar.setOnProgressChangeListener(new LayerTextureDensityListener(this));



        //Texture Color Listener
        overlayColorBar.setColorBarPosition(20);
        overlayColorBar.setOnColorChangeListener(new ColorChangeListener(this));

        //Flip Horizontal Listener
        flipVerticalButton.setOnClickListener(new FlipHorizontalListener(this));

        //Flip Vertical Listener
        flipHorizontalButton.setOnClickListener(new FlipVerticalListener(this));


        //Opacity Seekbar Listener

        scaleSeekBar.setMax(255);
        // 255 maps to 1.0 in OpacityListener; it is set before the floor of 1, which it already
        // exceeds, and before the listener, so no layer alpha changes at construction.
        scaleSeekBar.setProgress(255);
        scaleSeekBar.setMin(1);
        scaleSeekBar.setOnProgressChangeListener(new OpacityListener(this));


    }

}
