/*
 * Builds the horizontal category strip and starts loading logos for the current category. The
 * constructor pairs each entry of categoryNames with the entry at the same index of categoryUrls
 * to make LogoCategory items, hands them to a LogoCategoryAdapter, and then creates a new
 * OnlineLogosLoader for the logo list. The label above the list and the loader's source both come
 * from static fields on LogoCategoryAdapter, so they reflect whatever those fields hold when the
 * panel is built.
 */
package app.design;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BelroRix.LogoMakerPro.CreateLogo;

import app.logo.ui.category.LogoCategory;
import app.logo.ui.category.LogoCategoryAdapter;
import app.logos.OnlineLogosLoader;

import java.util.ArrayList;

public class LogoCategoryPanel {

    /**
     * Static, so each new panel replaces the loader that the previous one created, and other
     * classes reach the current loader through this field.
     */
    public static OnlineLogosLoader logoLoader;

    /**
     * Display names in strip order. There are 49 of them, and index i must match index i of
     * categoryUrls.
     */
    public static String categoryNames[]={"3D Logos",
                  "Abstract",
                  "Agriculture",
                  "Alphabets",
                  "Animal",
                  "Art Design",
                  "Backgrounds",
                  "Banners",
                  "Beauty",
                  "Birthday",
                  "Business",
                  "Child Care",
                  "Coffee",
                  "Communication",
                  "Construction",
                  "Doodle Shape",
                  "Education",
                  "Entertainment",
                  "ESports",
                  "Fashion",
                  "Fitness",
                  "Floral",
                  "Food",
                  "Gaming",
                  "Graffitti",
                  "Health",
                  "Holiday",
                  "Home Furnish",
                  "Industrial",
                  "Law",
                  "Leaf",
                  "Music",
                  "Neon",
                  "Office",
                  "Peoples",
                  "Photography",
                  "Property",
                  "Restaurants",
                  "Robots",
                  "Sales",
                  "Saloons",
                  "Shields",
                  "Social",
                  "Space",
                  "Sports",
                  "Technology",
                  "Transport",
                  "Water Color",
                  "Wolf"};

    // Data file for each entry of categoryNames, in the same order
    public static String categoryUrls[]={

            "https://logos.example/ArraysData/ThreeDLogos.txt",
            "https://logos.example/ArraysData/AbstractLogos.txt",
            "https://logos.example/ArraysData/AgricultureLogos.txt",
            "https://logos.example/ArraysData/AlphabetLogos.txt",
            "https://logos.example/ArraysData/AnimalLogos.txt",
            "https://logos.example/ArraysData/ArtLogos.txt",
            "https://logos.example/ArraysData/BackgroundsLogos.txt",
            "https://logos.example/ArraysData/BannerLogos.txt",
            "https://logos.example/ArraysData/BeautyLogos.txt",
            "https://logos.example/ArraysData/BirthdayLogos.txt",
            "https://logos.example/ArraysData/BusinessLogos.txt",
            "https://logos.example/ArraysData/ChildLogos.txt",
            "https://logos.example/ArraysData/CoffeeLogos.txt",
            "https://logos.example/ArraysData/CommunicationLogos.txt",
            "https://logos.example/ArraysData/ConstructionLogos.txt",
            "https://logos.example/ArraysData/DoodleShapeLogos.txt",
            "https://logos.example/ArraysData/EducationLogos.txt",
            "https://logos.example/ArraysData/EntertainmentLogos.txt",
            "https://logos.example/ArraysData/ESportLogos.txt",
            "https://logos.example/ArraysData/FashionLogos.txt",
            "https://logos.example/ArraysData/FitnessLogos.txt",
            "https://logos.example/ArraysData/FloralLogos.txt",
            "https://logos.example/ArraysData/FoodLogos.txt",
            "https://logos.example/ArraysData/GamingLogos.txt",
            "https://logos.example/ArraysData/GraffitiLogos.txt",
            "https://logos.example/ArraysData/HealthLogos.txt",
            "https://logos.example/ArraysData/HolidayLogos.txt",
            "https://logos.example/ArraysData/HomeFurnishingLogos.txt",
            "https://logos.example/ArraysData/IndustrialLogos.txt",
            "https://logos.example/ArraysData/LawLogos.txt",
            "https://logos.example/ArraysData/LeafLogos.txt",
            "https://logos.example/ArraysData/MusicLogos.txt",
            "https://logos.example/ArraysData/NeonLogos.txt",
            "https://logos.example/ArraysData/OfficeLogos.txt",
            "https://logos.example/ArraysData/PeopleLogos.txt",
            "https://logos.example/ArraysData/PhotographyLogos.txt",
            "https://logos.example/ArraysData/PropertyLogos.txt",
            "https://logos.example/ArraysData/RestaurantLogos.txt",
            "https://logos.example/ArraysData/RobotLogos.txt",
            "https://logos.example/ArraysData/SalesLogos.txt",
            "https://logos.example/ArraysData/SaloonLogos.txt",
            "https://logos.example/ArraysData/ShieldLogos.txt",
            "https://logos.example/ArraysData/SocialLogos.txt",
            "https://logos.example/ArraysData/SpaceLogos.txt",
            "https://logos.example/ArraysData/SportsLogos.txt",
            "https://logos.example/ArraysData/TechnologyLogos.txt",
            "https://logos.example/ArraysData/TransportLogos.txt",
            "https://logos.example/ArraysData/WaterColorLogos.txt",
            "https://logos.example/ArraysData/WolfLogos.txt"
    };

   /**
    * categoryrecycler receives the category strip, while logorecycler and pBar are passed on to
    * the new loader.
    */
   public LogoCategoryPanel(Context context, RecyclerView categoryrecycler, RecyclerView logorecycler, ProgressBar pBar){

        // Pads the tag with two spaces on each side. For example, the tag Food is shown as "  Food
        // ".
        CreateLogo.logoCategoryName.setText("  "+LogoCategoryAdapter.tag+"  ");

        // Created as vertical and then switched to horizontal on the next line; the orientation
        // set last is the one used, so the strip scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL,false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryrecycler.setLayoutManager(linearLayoutManager);
        ArrayList<LogoCategory> categories =new ArrayList<>();

        // The loop is bounded by categoryNames.length but also reads categoryUrls[i]. A name added
        // without a matching URL throws ArrayIndexOutOfBoundsException, and an extra URL with no
        // name is skipped.
        for (int i=0; i<categoryNames.length;i++){

            String mName = categoryNames[i];
            String mTexture = categoryUrls[i];

            categories.add(new LogoCategory(mName,mTexture));
        }

        LogoCategoryAdapter categoryAdapter = new LogoCategoryAdapter(context,categories);
        categoryrecycler.setAdapter(categoryAdapter);

        // The static loader is replaced before it is configured, so url and jsonKey are set on the
        // new instance.
        logoLoader =new OnlineLogosLoader(context, logorecycler, pBar);
        // The source address is taken from the adapter's static categoriesUrl, not from
        // categoryUrls directly.
        logoLoader.url=LogoCategoryAdapter.categoriesUrl;
        logoLoader.jsonKey="name";
        // url and jsonKey are both assigned before retryLoad runs, so the load uses the values
        // this panel set.
        logoLoader.retryLoad();
    }
}
