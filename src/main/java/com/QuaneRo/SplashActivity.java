/*
 * Runs the launch screen: it checks connectivity, gets the device's network country code, and asks
 * ApiClient's service for this package's configuration, passing a SplashCallback bound to this
 * activity. A configuration string, either fetched or the embedded one in encryptedConfig, is
 * decrypted by decryptPayload, read field by field through jsonParser, and turned into an
 * AppSettings by startWithConfig. AppSettings then either goes straight to MainActivity or waits
 * for the interstitial path (SplashAdListener and a delayed ShowAdRunnable). Ad unit ids and raw
 * data persist through EncryptedPrefs under one shared file name and key. jsonParser and
 * interstitialAd are assigned only in onCreate's online branch, and the config and ad methods rely
 * on them.
 */
package com.QuaneRo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

public class SplashActivity extends AppCompatActivity {

    /**
     * Embedded fallback configuration, used by loadDefaultConfig and decoded only through
     * decryptPayload, the same pipeline as fetched payloads.
     */
    String encryptedConfig = "e17922895c9fa749f10058ccc052c7e68944992607c70b37f75aa8d916405c4cbae67b2a1bcbadb1ffa1cee832178041dc2e9a5bc2bbeab26461cc667c7809aa7c2c672750746af1820b82c901d32c092ee2a2c78716e3d71367b708f63b65921abc7e3b697ebd067038681436da21be75f52413d1fe022436d6dfa39078ba167cb61c918bb61cfdb79056ee77c2ed4d040b66e5f4b8aea44bd223bb301f0372c0c905f6b3d049d4116d953e74a34127c3cd2ac91cee8a686bb273ba29cdf1ac8831ba9f8f55992e97dd9c39d388cfdd3d99b272bfe952185f31cf7440699f238bd6dae16671f87605aac821c48ddd5979a4d7446465177c3a86d69cc09e211c2d66d01166e3be79a2c35ed648a5006b92e6b166e7b38340cf5401e4af7d4ed555f91d55b8b00201fce2007369df3e1eca10c3486ef8a68a4a6dfe91a078703cbfadd7f242b98a6486cd98cd4153d62ef546bed54c7ecaaf0f195c4422664f3dfb30932510a1c712895c68dab2a918c6ffa0e9cd77f4605bcc3078eb512aeb763bbfa9d0e9ea90a9e7c26fa38438dd922fb81f517bcee71a33b226a02c8bd34ae3bca465adc0e5a20528b9598911517d148d2ea5f764ff5ab419548440c13e51960409483e18df1ac7256b623dca26a968a85c7d8e39b4a4685451a2f305d82231d9b6667a4f2620b0d9788e8f31b96cdba1856e056f96722a39284de0299ead8e5ff35f02ed962d3f9e5c9d7ac8ee30dfb257c8c7f0141099cf955a92244f89a7c40d14590871833b42d70d140ed044a4de8305b8bd4f057cb0389e3f7437952d39a1558c892cdfd28b5675c39bc79a0adff09d22f9f84ede2d5f12be31b1ab2610bc75e575e4e4bfb8348826552c918bc95c07e46360d60eb6be80dceba68fef6c4f4a3fae05eabca08af63bda22efce0ce3de605ec6a13075309007dc5254";

    /**
     * Created in onCreate only when a network is available; startWithConfig attaches its listener
     * when interstitials are enabled.
     */
    InterstitialAd interstitialAd;
    ApiClient jsonParser;

    /**
     * Passes the whole AppSettings as the "config" extra and finishes the splash, so Back does not
     * return here.
     */
    public void launchMain(AppSettings settings) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("config", settings);
        startActivity(intent);
        finish();
    }

    /**
     * Any failure ends in the maintenance dialog: a null or empty decrypted payload, or a missing
     * or empty page_names or page_urls array. Missing string fields are passed on as whatever
     * getJsonString returns.
     */
    public void handleConfig(String json) {
        String decryptedConfig = decryptPayload(json);

        if (decryptedConfig != null && !decryptedConfig.isEmpty()) {
            String main_name = jsonParser.getJsonString(decryptedConfig, "main_name");
            String main_url = jsonParser.getJsonString(decryptedConfig, "main_url");
            JSONArray pageNames = jsonParser.getJsonArray(decryptedConfig, "page_names");
            JSONArray pageUrls = jsonParser.getJsonArray(decryptedConfig, "page_urls");
            String AdmobBanner = jsonParser.getJsonString(decryptedConfig, "AdmobBanner");
            String AdmobInterstitial = jsonParser.getJsonString(decryptedConfig, "AdmobInterstitial");
            String Virality = jsonParser.getJsonString(decryptedConfig, "Virality");
            String MoreAppsUrl = jsonParser.getJsonString(decryptedConfig, "MoreAppsUrl");
            String email = jsonParser.getJsonString(decryptedConfig, "email");

            // Additional app details
            String item1_text = jsonParser.getJsonString(decryptedConfig, "item1_text");
            String item2_text = jsonParser.getJsonString(decryptedConfig, "item2_text");
            String item3_text = jsonParser.getJsonString(decryptedConfig, "item3_text");

            String item1_url = jsonParser.getJsonString(decryptedConfig, "item1_url");
            String item2_url = jsonParser.getJsonString(decryptedConfig, "item2_url");
            String item3_url = jsonParser.getJsonString(decryptedConfig, "item3_url");

            // Both arrays must be non-empty, but their lengths are not compared; for example, 3
            // names and 2 urls give arrays of 3 and 2.
            if (pageNames != null && pageNames.length() > 0 && pageUrls != null && pageUrls.length() > 0) {
                // Convert JSONArray to String[]
                String[] pn = new String[pageNames.length()];
                String[] pu = new String[pageUrls.length()];

                // An element that getString cannot read stays null in the array, and the loop
                // continues with the next index.
                for (int i = 0; i < pageNames.length(); i++) {
                    try {
                        pn[i] = pageNames.getString(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < pageUrls.length(); i++) {
                    try {
                        pu[i] = pageUrls.getString(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                startWithConfig(main_name, main_url, pn, pu, AdmobBanner, AdmobInterstitial, Virality, email, MoreAppsUrl, item1_text, item2_text, item3_text, item1_url, item2_url, item3_url);
            } else {
                showMaintenanceDialog();
            }
        } else {
            showMaintenanceDialog();
        }
    }

    /**
     * The reply is handled asynchronously by SplashCallback, which holds this activity.
     */
    public void fetchConfig(String packageName, String countryIso) {
        jsonParser.service.fetch(packageName, countryIso, new SplashCallback(this));
    }

    /**
     * Turns the raw values into AppSettings flags. A value enables its feature only when
     * non-empty, and for Virality and moreAppsUrl also not "0".
     */
    public void startWithConfig(String main_name, String main_url, String[] page_names, String[] page_urls, String AdmobBanner, String AdmobInterstitial, String Virality, String email, String moreAppsUrl, String item1_text, String item2_text, String item3_text, String item1_url, String item2_url, String item3_url) {

        AppSettings settings = new AppSettings();
        settings.setData(main_name, main_url, page_names, page_urls, email);

        // Set AdmobBanner
        if (AdmobBanner != null && !AdmobBanner.isEmpty()) {
            settings.setBannerEnabled(true);
            settings.setBannerAdUnit(AdmobBanner);
        } else {
            settings.setBannerEnabled(false);
        }

        // Set AdmobInterstitial
        if (AdmobInterstitial != null && !AdmobInterstitial.isEmpty()) {
            settings.setInterstitialEnabled(true);
            settings.setInterstitialAdUnit(AdmobInterstitial);
            // The interstitial unit is also persisted, so the next launch's onCreate can start
            // loading an ad before any config arrives.
            storeBkpad(AdmobInterstitial);
        } else {
            settings.setInterstitialEnabled(false);
        }

        // Set Virality
        if (Virality != null && !Virality.isEmpty() && !Virality.equalsIgnoreCase("0")) {
            if (Virality.equalsIgnoreCase("1")) {
                settings.setShareEnabled(true);
            }
        } else {
            settings.setShareEnabled(false);
        }

        // Set MoreAppsUrl
        if (moreAppsUrl != null && !moreAppsUrl.isEmpty() && !moreAppsUrl.equalsIgnoreCase("0")) {
            settings.setMoreAppsEnabled(true);
            settings.setMoreAppsUrl(moreAppsUrl);
        } else {
            settings.setMoreAppsEnabled(false);
        }

        // Set additional app details
        if(item1_text != null && item1_url != null){
            settings.setItem1Text(item1_text);
            settings.setItem1Url(item1_url);
        }
        if(item2_text != null && item2_url != null){
            settings.setItem2Text(item2_text);
            settings.setItem2Url(item2_url);
        }
        if(item3_text != null && item3_url != null){
            settings.setItem3Text(item3_text);
            settings.setItem3Url(item3_url);
        }

        if (settings.getInterstitialEnabled()) {
            final Handler handler = new Handler();
            interstitialAd.setAdListener(new SplashAdListener(this, settings));
            // The ad path delays for 3500 ms before ShowAdRunnable runs; otherwise MainActivity
            // opens immediately.
            handler.postDelayed(new ShowAdRunnable(this, settings), 3500);
        } else {
            launchMain(settings);
        }
    }

    /**
     * Shares the "preferences" file and key with getBkpad, getData and storeData, so all four must
     * keep the same arguments to read each other's values.
     */
    public void storeBkpad(String bkpad) {
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        sp.put("bkpad", bkpad);
    }

    /**
     * Returns null if decryption fails. If a later step throws, it returns the value from the last
     * step that succeeded.
     */
    public String decryptPayload(String encryptedData) {
        String data = null;
        PayloadDecryptor decryptor = new PayloadDecryptor();
        try {
            data = new String(decryptor.decrypt(encryptedData), "UTF-8");
            // URLDecoder turns "%xx" escapes into characters and "+" into a space, so literal plus
            // signs in the payload become spaces.
            data = URLDecoder.decode(data, "UTF-8");
            data = data.replace("\\/", "/");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    /**
     * Writes the JSON under key "data", which getData reads back.
     */
    public void storeData(String json) {
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        sp.put("data", json);
    }

    /**
     * Same parsing as handleConfig, except that no MoreAppsUrl or item fields are read, and the ad
     * unit ids may come from alternate keys.
     */
    public void loadDefaultConfig() {
        String defaultConfig = decryptPayload(encryptedConfig);

        if (defaultConfig != null && !defaultConfig.isEmpty()) {
            jsonParser.getJsonArray(defaultConfig, "content");

            Random rand = new Random();
            // Chosen once per call with about even odds.
            boolean alternateAds = rand.nextBoolean();

            // Config
            String main_name = jsonParser.getJsonString(defaultConfig, "main_name");
            String main_url = jsonParser.getJsonString(defaultConfig, "main_url");

            JSONArray pageNames = jsonParser.getJsonArray(defaultConfig, "page_names");
            JSONArray pageUrls = jsonParser.getJsonArray(defaultConfig, "page_urls");

            String AdmobBanner = jsonParser.getJsonString(defaultConfig, "AdmobBanner");
            String AdmobInterstitial = jsonParser.getJsonString(defaultConfig, "AdmobInterstitial");
            String Virality = jsonParser.getJsonString(defaultConfig, "Virality");
            String email = jsonParser.getJsonString(defaultConfig, "email");

            if (pageNames != null && pageNames.length() > 0 && pageUrls != null && pageUrls.length() > 0) {
                // Convert JSONArray to String[]
                String[] pn = new String[pageNames.length()];
                String[] pu = new String[pageUrls.length()];

                for (int i = 0; i < pageNames.length(); i++) {
                    try {
                        pn[i] = pageNames.getString(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < pageUrls.length(); i++) {
                    try {
                        pu[i] = pageUrls.getString(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Randomly switch to the alternate ad units
                if (alternateAds) {
                    // When the coin flip is true, the "AdmobBanner1" and "AdmobInterstitial1"
                    // values replace both units, even if those keys are absent.
                    AdmobBanner = jsonParser.getJsonString(defaultConfig, "AdmobBanner1");
                    AdmobInterstitial = jsonParser.getJsonString(defaultConfig, "AdmobInterstitial1");
                }

                startWithConfig(main_name, main_url, pn, pu, AdmobBanner, AdmobInterstitial, Virality, email,null,null,null,null,null,null,null);
            } else {
                showMaintenanceDialog();
            }
        } else {
            showMaintenanceDialog();
        }
    }

    // Get bkpad
    public String getBkpad() {
        // Returns what EncryptedPrefs gives for "bkpad"; onCreate loads an ad only when this is
        // non-null.
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        return sp.get("bkpad");
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a connecting network as available, so a link that is still coming up passes this
        // check.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Both the button and cancellation go through the Close listener classes, which get this
     * activity.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Your device is not connected to the internet. Please check your internet connection and try again.");
        dialog.setPositiveButton("Okay", new CloseOnClickListener(this));
        dialog.setOnCancelListener(new CloseOnCancelListener(this));
        dialog.create().show();
    }

    /**
     * Reads back the "data" entry written by storeData from the same preferences file.
     */
    public String getData() {
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        return sp.get("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for the whole splash screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        ImageView logo = (ImageView)findViewById(R.id.logo);
        ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar);

        Animation alpha = AnimationUtils.loadAnimation(this, R.anim.fadein);
        logo.startAnimation(alpha);

        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();
        try {
            // If encoding throws, or the ISO code is empty, "unk" is sent as the country instead.
            countryCodeValue.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            countryCodeValue = "unk";
        }

        if (countryCodeValue.isEmpty()) {
            countryCodeValue = "unk";
        }

        pb.setIndeterminate(true);
        pb.setVisibility(View.VISIBLE);
        // SRC_IN tints the indeterminate spinner solid white while keeping its shape.
        pb.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        pb.bringToFront();

        // Offline, nothing is created or fetched, so jsonParser and interstitialAd stay null and
        // only the dialog is shown.
        if (isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(this);

            String bkpad = getBkpad();
            // On a first run nothing is stored yet, so no ad request is made until a later launch.
            if (bkpad != null) {
                interstitialAd.setAdUnitId(bkpad);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            // Must be assigned before fetchConfig, which uses jsonParser.service.
            jsonParser = new ApiClient();
            fetchConfig(getApplicationContext().getPackageName(), countryCodeValue);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Unlike the offline dialog, this one wires both the button and cancellation to the Exit
     * listener classes.
     */
    public void showMaintenanceDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("Oops, our server is down for maintenance. Please check back later, thank you!");
        dialog.setPositiveButton("Okay", new ExitOnClickListener(this));
        dialog.setOnCancelListener(new ExitOnCancelListener(this));
        dialog.create().show();
    }


}
