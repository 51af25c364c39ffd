/*
 * Mutable, serializable holder for the app's configuration: display name, main and page URLs,
 * contact email, three custom menu items, a more-apps link and the switches for banner,
 * interstitial and share features. Fields are package-private, so other classes in the package
 * read them directly, while setters fill them one at a time; only the interstitial flag also has a
 * getter.
 */
package com.QuaneRo;

import java.io.Serializable;

public class AppSettings implements Serializable
{
    /**
     * Boxed, so it stays null until setMoreAppsEnabled is called, unlike the primitive flags,
     * which default to false.
     */
    Boolean moreAppsEnabled;
    String bannerAdUnit;
    String interstitialAdUnit;
    String email;
    String item1Text;
    String item1Url;
    String moreAppsUrl;
    boolean interstitialEnabled;
    String name;
    String mainUrl;
    String[] pageNames;
    String[] pageUrls;
    boolean bannerEnabled;
    String item2Text;
    String item2Url;
    String item3Url;
    String item3Text;
    boolean shareEnabled;

    public void setBannerAdUnit(String bannerAdUnit) {
        this.bannerAdUnit = bannerAdUnit;
    }

    /**
     * Stores the given arrays by reference, so later changes to the caller's arrays show through
     * here.
     */
    public void setData(String name, String mainUrl, String[] pageNames, String pageUrls[], String email)
    {
        this.pageNames = pageNames;
        this.pageUrls = pageUrls;
        this.name = name;
        this.mainUrl = mainUrl;
        this.email = email;
    }

    public void setBannerEnabled(boolean enabled)
    {
        bannerEnabled = enabled;
    }

    public void setInterstitialAdUnit(String interstitialAdUnit) {
        this.interstitialAdUnit = interstitialAdUnit;
    }

    public void setInterstitialEnabled(boolean interstitialEnabled) {
        this.interstitialEnabled = interstitialEnabled;
    }

    public boolean getInterstitialEnabled() {
        return interstitialEnabled;
    }

    public void setMoreAppsUrl(String moreAppsUrl)
    {
        this.moreAppsUrl = moreAppsUrl;
    }

    public void setShareEnabled(boolean shareEnabled)
    {
        this.shareEnabled = shareEnabled;
    }
    public void setItem1Text(String item1Text)
    {
        this.item1Text = item1Text;
    }

    public void setMoreAppsEnabled(boolean moreAppsEnabled) {
        this.moreAppsEnabled = moreAppsEnabled;
    }

    public void setItem1Url(String item1Url)
    {
        this.item1Url = item1Url;
    }

    public void setItem2Text(String item2Text) {
        this.item2Text = item2Text;
    }

    public void setItem2Url(String item2Url) {
        this.item2Url = item2Url;
    }

    public void setItem3Text(String item3Text) {
        this.item3Text = item3Text;
    }

    public void setItem3Url(String item3Url) {
        this.item3Url = item3Url;
    }
}
