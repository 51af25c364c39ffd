package com.QuaneRo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.a.af;
import android.support.v7.a.ag;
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

public class SplashActivity extends ag {

    String encryptedConfig = "efd0730f4bb04c939403120571afc7fdba695d0f94d446a2f5354084d6ff649c03db02fa647db03df821eef60ba84d0d2bbdb3588d05fd7c7a628cf83abf8359ffb168c5d26673a1129e902e99697945ca0e06e7c621a1b235c4eedb32b54a10de4f7013b1718aa4b003de6504520d497ffc68850b9bf0cbea712616d4d77dd6c36807c2ea49a8b187c4965b491737d3c9fbd97252e136d87deaacae376bac4473b278d28a8795f8a32bf124b8d2471687b9bf090b9400a1f48b50e05b908dea50fdbe133388dd852aac552c4776764ad884f71ddd934cafb40106ee4d4ede4126f1b18f2498ddfa07f5ffa3192be354069f7515d9c98e3aade69676a6dbf4232a2929d65db2d1fdc68628ca0d41d0b24e3968ea3f0dca685e3cca5bba05d44c0be24e232f4b494abe266cfe897d44cee81259bb5fca878145523da33e694a63ed856dc097160aa7f77e9fc8a016fd03f6ce65b2523dba0ff414e815aa1d0c9a88d6e1b0e55442c620bdf9681754c4b5cc375767940b08a216f02af7a79d4ab242c8431e098280a2ac9e9531807caed343e52d7cbb5514f9d448de12298917fec91f1cc324f5173523594c19e8664bac677a2d53bfeca0ef873f4785462a906d0467197cdc275f8eaec65e5ed0193bb333727c5b9edbbcfd3dc2493d84832d9260bafa47df409a54d93ec6fe336341d5dcad4213c8565abab6786a8b9e3cdc062c14a1aaf24bbfc18d997daea24d261cdd7e504d8e4e9f9a8ee44e638c71bec33409cd09d13e6933058b5e8f8726d0ce04d671a9c3cd19329831b6fb180318d6366b245da0cc8431e534cbd10b5c258f98671309d1216893d7536aec2fdee299585da78f927573377e04ddcda21e5443de708d4d06044961e4989fc9d899d1cb5e11dca04ebf7f9db85cc37153dfaba2188aaf2df92a9fe5a4c1b55b6cc2303cbeb77055bf24660a640f31c616b901769bfa50fc25268bcffd4141eb5a252c9886280535ae86d2bb5dffc3f910ee69063db964ef2bfb3f4d870a6d5b439aea1b0f2f22ffc9a6bb87bf210e73429fab26186e869480954c93dc4cc8a763a0ad1d4d59c2720b00f3875a0d6594abb18d6c58a4c0add04fc41b9279580771828138d593b3f62935cc583e067cf1fd9572ff09b0a23264779be93b8de4fa863c5a5da2b18200ace7744a03b5302d1abf2af593c4193345d13a1641d7627879a0bdf6b90d1cb8c7b045803ff901878cd59124c17f8733ecc3901166bf9ba26c7e73a89de4ed0bb076130cb4cb8ebcff2074f0398612a4f17feaabfbb33751a886c76467fefdb1faf9a10c1787a0d736273115aeb0e88ac78c47f3c438431220096a446959772b7467d7aafb740c3c34bb0e1773834a98b25524c047e7d3683794ce0245b25992f8ebcf917b3861888d51c65d20da964f8dd54d44cfebe5b340b46dcd42317a5546dc7a5440aac924b759221862289bb21cfe9fe4d129b0f63cd06c09dab8f5b33e106cd40b82bb6fb12d1b7b51a16ed65029a5879a52e9ad0f11732368e189106c438b0e9e544825470f0a4bc94482e17db722f7b4d90bb08742b2920790c78b9a0f6aea282f912fb10c7228da594ac761abd0b9acd201702a56ee5ff90df43cca08f290b4bb28ef44f0ff3426ac2b8ef47ad8799950c6f08f74a1836087f1150694aba72b8d82d08bfe3d649298dfaa2a00ecf0efa3bcba5d39e2c04866e696f5151841734d06d78cef3deab0171b65c26b6022ad1266f9368bc07f375ba2b3c57f2e4bf5a4101d290f59254c26b1b21870496e11bad66fc2a0434b4fe12e283dba287012b2068a7cdc7fdb8628c65b6d32684cc7d80a45cb9ae0a79955850b1c003207d8b7390c3dcedede6c9e5825427c727781e31898f0a053e513210d762c3635a96273ed4b786cd749d49b168f2e389312e00939fa14a5a3ec408da8af6f4ac27a8a40ea8724b85f7f97591832d055ec08d35d972ebee9a1f5bd22a7484baeb439cfafa5bd1d4526d683408662b01f9e6667f635d51aa1245420b3842ceb0309ea650d7d0ee070c0ce6b878f615048752923944f6a5bafe05b6cb03c6b05ac1dbb34f53930184aa484d93377e7405871583bd454312898e3aff9c0a176ab2a4896b2a1a68a60f7e3ae20656f39461aeadf519b0127c492fef694597b7593e6df677fb5bd3df707e9cb9dd80843e2f82bf91d1b03fec863b60cbd8862045edf9608827425165738dc76d2b96fb48b1701197c8a51f24fcdd0cad66bef2678815d7032fd4b18294373f2e41d83ca9fb044c1b8b64d8097c776d12a651c2a8e592f7621eee4c6ccd60caa9af96d6e33e8ec8a74b7c4cc1d9b100c356dc0b8ae4da3a49372b2a5cada755c93d74b29776301c06f7bda7b432f0e8295fa92ede00f7aaf70a8ec85afd4ba58dbfb5fdc2ea7805e08669c0fe0d53eb9f80d964ad6027d8d15e4a33b4961e36131ead45e1db2058a360c7563269b698ed12d491dc11e65223a1b629a6507736487ec83c5e487d8d09081c3cc4f98a5d2d793d7153b9de5e0dfb3501ab3d4dc1fe4b17593bcfd4b5ed12e3d38f234bcc563e83da9de9d21c32d6ba370d1cf4dc910b6f595dff7e01a13219a095cb2e7ba1d249b15b0b67109104fc4a2d6549ae3bff90cc58e13dde653a0d08bffbdbf70634dd7976fed298c6cb91048a98fd6b52dc52678591ebf76f2ea24d90c83c6c296e2e769ff6815190d50cc3605f2107118d38e42e3815130729385801e41c8eb58f5688da8424be80c63894606245e5d0d95660c01fb27ee480c4c4225b86348f93c45d13835f8dc3e553278b1cdfb7deaaa531e320e27101f0bdc28612980a386bd7f357548b1ac2ad72db4ae1b987dd90761802ec97cd08ca434909ab2664b5852909745cf7aa2fb48b02143897c990c9419f518169d00202fcbc57ee71327782a6b8d08735f855561a241b387f94bbde4e9114c2b1089ac20f1beff5946cda3e4b4583bd68707556c5aee6c03cdb5b5198f0d2001bb0b4ca984c5553482ece7528a2f2bc76459e7945dcc5fc23540c8b929ed8d84500c3f57cce1d8a18daec25155ff81d9ec0f951a6f7314747291b4d9a6707e076a44db6d4eeac4f990c10d53ec1a1d7a55302e11a586d33544bebd4c2479e9d1dfd89936e097c9694bd4e693a0d6667f97d6ad4f0b55e3a329a1c8b41cc8e123fe37436f758ec443708f7cf818fbdbc23b70e52a2fb22cf3193525ab8673f089045c3ec361c580a78d8fef4636a770c305adf42c580d7a67d552ab3f01c1381408f9eff4f88606cfa4262dadddbaad6b17bf613a48e7f5ad82bac9e3eb35b3970b8ebc9a27d13caba8234967dafd084e0d804520ee6526663d9ca3b33681bb2b3296baf1504c297643663f06201d364d57dbc50f192547ba1af2fa5fe1c8dac4832bae91aa460d54099cffd9f7b9534437f8f3211452f771e1bec1a2d07cfceced4d6c2b13a54ac21e088b030e13d3f0bbc5ee06630465c6a8e82fe08daec8677b248312b743578f0b6e4bc537c8a6eefcc88c43af9b72517ba5963ac6eb0148669be1f95b03c6e471beae3b290119dcc7019b011c2baf7707443291c0a99d4207c31941131da0569e89cc2ed8c8efbec8515babcbbfe6fd81b0cc4c13ceba72cbae32d5c110ff75c00e2429483afaf07aad61f88b61e17f5a4ba15371f6d31fb56ec6a9389c299118638ea41123cbc2bea47b8ad1ab5c3b398ce16beeb4abfed5b86bd77a09175015f3f9fa5eb845000856e2a07cd65cbbc53105946417fbb287030ef994424fe78dcc76604d039928a44f122a2c98e53034bbb46d7ff6cb0d02d9541d4da8dd84f3cef53f37f4df27b2cd1c9b7f36c95efe3edd56b1c4f0c6b6eff550bbe789009ad12369492233d28b1097524f8c8d8689b3d241696f19a8c0b6caf5877d642e3834bc1e729ba58a9f45ba9cc9e7cf569b22906889a904a2a6a853ea8d97ca9d3df3c4c7a9b594e72f41e2d6e3974cdac23972d4a40fe94b6caab0707cc013d605d252bc50912040224aa7ddce23ffa4965429861428fdff5e3a9100ec22e20a543708534e4874e5c95a94ab49d4491a58c598db243d3db5454351d33b112b530eb219f42994260e174b2a6c3591ae4b7fb2ce87b472354e54ff48bb8870a018651ebb32c0178dfc46cd1fc38844148918740978de77a4d4391bcc799b191ba3d108c5368248153b8dea359a75f15fc70a7a64f7f38d64b5591378508e9ec246b7e23497e8d885aba82011d5452062f9b1ae4d8262ebbaa8df772c772da6d5d79ed695cf6ccdb3d1df4d05868b6a67543e38fc91916c681b75b609b61b56acaa7e8f977f3d7c3ddf10991cecadbecec0ba63f3dbd3d2175201798866f595700cf26ab4ff34d3de55ccfa9572455d5f5cb55883badb89109cdb96c6dee767a35d0b37078baa6968dc09465d7d90786bb63e9109f55c2812e3000ec4de3dca82f8ed7cdd242935278fba74201ad18fcb203b986488426acad516d930ebd30737f39cd87183314ba3a3e89fe484a6d150924f15f143d6f4d2d5f99389edddf9f3d82e5a88dccaa94b186d60b5f1432e5d109254eb7cfafcb2aa793490990e3e45e512748bebff95cd8c0b32ff5922aa77d8c749443bfa7ce47de6ceac3a99816107c763ee3f168df0a1c1062f614ff10ef7a326f4109da75b78880bc11e78e32783c591eb0d58c3b049ff8c0f9e9e6e295ba1c87e58f32b10364588625b3591fc920ba72634e326ef38943a363a71e2202308cdb026ed22f1579253212439bd0e981ab5e72262c9023c888fba647095605b9073abe3aa99121bdda43c1c8d2bdf1496e80eeb9d18364b671fae919265fe2bc2f64fe4f0d2206edfa654353d04c4823998a684cce576be4d00af5b0fc352ac4b3edf065f1d7472bcd675c5ba3751781f9f913144a99add6895c3076f231db13fb3fbdb2b49385befa174aac2baaa21995ad31f972cdef1bf373dae6f56641efec40feb4456a976b21170f5e359ea18c5d71442fe13d3e0b32ef36b695ee945a76ad1769b3ebfb7ddb239cbcefcfb8523185f9bebc082073b9456317350b1853ed21b95706f0f7ffcc93f4d66c925bdf6eda3b663cb904e1ed1e1bff369d0604cd0dc2c789ef4768bd22029feff5b503bc328b21e6c882fa21d2efb985b25028b46b1598487c834e7f7daf65fd1b430af1c451e90f2695666bd9f01f20fbcecb716c226eb99c0a208b067c9634b97d2913bfaf9869c9d0e2c9a4065f1cef0e9e733d7b2df1fcc98f921cd342ecdf90426167cd9d016ffeb87a4ac6dd12cf94f9c4fdecd9bd4dfd315c54747472df057e012e9432ee4ef6f19a8519e96813f57c56393fdb4f1b3b2195886bae16570590aac7c5713c46497e99c3d1feb173125fda4be5a1100cd880a85a91e9e4f15f908da0e280f880d2890b19d7dcfc03f9595dc65a460d48e19fc43916b0299e7204778b343625b9b137348ac7079389558c14747abe2ae78a6f3639f4dc4f1cb9a6978e42c54917bb1a48299a65f82a1d5ec0d09d3f78b9f7613b77c7d436a304891e4797be5481a800de99cb616a0f94d59a5adf96fc6da4da3d6a82e11c48d71902bc4c61a1218b9422bbda2a36a258199d7b630ff2ce3a851907954f83cc10e3bbe05e497f835f191bc7dd8594c4d13e921b351728a743aa39bb6a318f75d7f5b71a61813115426da2a4c309a3b3fa37ae17e61d198531249aa1c852b10158b8c8afee460edd30bb84681c92a65b1dac15a36867d2490f097a808255e9d1caa5eb8f571e6ea232b91bb48fe4b96733880303c8f90ac27b3d14305699757f4fe02b2eae42c155edc1ca5f515db5380edf279d24c48bd02a97dafdc5d2ece2d07d2c2643cf0a02817baf8d335978ebee375ef8d2da0cf5ccc5a004397abc6365f1758cb6468796383e867d663a622cb9a20cac543290ca61eea69ad2602d921eebe85f8f03481bdf2e25bbae50a830cbe688140627d30e83f0b4e91e6326db5ae0c36fa39866e61ce342aeff1c22374ec3141712941bba9991b7da4702173a67143a7fe4a2ec3d851c19b879808c274e59ab8c0a717940eeae23177aead0740637ef108323a5b1a21f74c1123c2e7ab61d11be591b3dbfaa01fc7bb0984038a1af85a5c47635493cbc340596053a58c353415142e1a64c87bc2db37d1b43654652f36addae9aec240b822a3f74ee1d930cca0cc86a6802d7d269dc9b453315431c6341b444f599645db1ff990593ed772ec7ad069446a2abb31f0a806a69ac4f1cc15f743b1c3b60f15c8005f9037a46ff210e1ada3f2213fd90ed1bfff5f202676108606c387caffe634ba63a10c806987a821409c736abec8bb0efe8fffb43015508439a3fdb5cc76e0a93775856af9e4768c5396b5b5337ad50d2cee0822e70ae41fcd1669b5f9822385ce4d34c50658534bb7acb97e7b79a1281b836ee3a584b4627a44547bd7a5185740dc3897413ad6d9bb05377381910fa674ec7064748069c64e9076134a7c8a612ffcd27ae7067bce7211d4f6f123c19fc9bb244b425baab70c738c4df1b4ea150dece1d99c4a4b5f1eeb5de6ac51403b3232845000d99b23c32200ac799e65af1bbdd3de977ec10e70812f040596b3a7f25ee94f282ce3c629586d6ec306cb9082b23da04b1abea6a1ee2e8ff6dd3124cd472192a749349ef8ed04f4446814e0d871e4de500c20eb3b29adca22bd1b42bb31853257310572d52fa5bbcbc1ef47df758c38186f20cc59ab1e6fdb78a08675e5a572d991337d9d6ddf7c723a33925d3de4345af3fb9071c62a1e3d79c4312d2fb6fde2cc39912231fb7c114e827d716d6f228ce6f923c5bebe97dd34720094e384ddee2d3a6bd1dbf7c486fad361b8801d7679b5694c05a6fdd889ab0542dda797463ae1266f86acf39f2c91d783cc3ae0d38a7a2849d22719960797d3da5ffad357818bc59f1cc03aba49e791ba2d95d99fef79d93f37a37245eae650692cef72bf7a01cbbeb831193251ce3b4b6a0ae33dc32458";

    InterstitialAd interstitialAd;
    ApiClient jsonParser;

    public void launchMain(AppSettings settings) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("config", settings);
        startActivity(intent);
        finish();
    }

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

                startWithConfig(main_name, main_url, pn, pu, AdmobBanner, AdmobInterstitial, Virality, email, MoreAppsUrl, item1_text, item2_text, item3_text, item1_url, item2_url, item3_url);
            } else {
                showMaintenanceDialog();
            }
        } else {
            showMaintenanceDialog();
        }
    }

    public void fetchConfig(String packageName, String countryIso) {
        jsonParser.service.fetch(packageName, countryIso, new SplashCallback(this));
    }

    public void startWithConfig(String main_name, String main_url, String[] page_names, String[] page_urls, String AdmobBanner, String AdmobInterstitial, String Virality, String email, String moreAppsUrl, String item1_text, String item2_text, String item3_text, String item1_url, String item2_url, String item3_url) {

        AppSettings settings = new AppSettings();
        settings.setData(main_name, main_url, page_names, page_urls, email);

        // Set AdmobBanner
        if (AdmobBanner != null && !AdmobBanner.isEmpty()) {
            settings.setCached(true);
            settings.setTitle(AdmobBanner);
        } else {
            settings.setCached(false);
        }

        // Set AdmobInterstitial
        if (AdmobInterstitial != null && !AdmobInterstitial.isEmpty()) {
            settings.setDirty(true);
            settings.setUrl(AdmobInterstitial);
            storeBkpad(AdmobInterstitial);
        } else {
            settings.setDirty(false);
        }

        // Set Virality
        if (Virality != null && !Virality.isEmpty() && !Virality.equalsIgnoreCase("0")) {
            if (Virality.equalsIgnoreCase("1")) {
                settings.setSecure(true);
            }
        } else {
            settings.setSecure(false);
        }

        // Set MoreAppsUrl
        if (moreAppsUrl != null && !moreAppsUrl.isEmpty() && !moreAppsUrl.equalsIgnoreCase("0")) {
            settings.setActive(true);
            settings.setLabel(moreAppsUrl);
        } else {
            settings.setActive(false);
        }

        // Set additional app details
        if(item1_text != null && item1_url != null){
            settings.setAppId(item1_text);
            settings.setToken(item1_url);
        }
        if(item2_text != null && item2_url != null){
            settings.setEmail(item2_text);
            settings.setPhone(item2_url);
        }
        if(item3_text != null && item3_url != null){
            settings.setAddress(item3_text);
            settings.setRegion(item3_url);
        }

        if (settings.getDirty()) {
            final Handler handler = new Handler();
            interstitialAd.setAdListener(new SplashAdListener(this, settings));
            handler.postDelayed(new ShowAdRunnable(this, settings), 3500);
        } else {
            launchMain(settings);
        }
    }

    public void storeBkpad(String bkpad) {
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        sp.put("bkpad", bkpad);
    }

    public String decryptPayload(String encryptedData) {
        String data = null;
        PayloadDecryptor decryptor = new PayloadDecryptor();
        try {
            data = new String(decryptor.decrypt(encryptedData), "UTF-8");
            data = URLDecoder.decode(data, "UTF-8");
            data = data.replace("\\/", "/");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return data;
    }

    public void storeData(String json) {
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        sp.put("data", json);
    }

    public void loadDefaultConfig() {
        String defaultConfig = decryptPayload(encryptedConfig);

        if (defaultConfig != null && !defaultConfig.isEmpty()) {
            jsonParser.getJsonArray(defaultConfig, "content");

            Random rand = new Random();
            boolean val = rand.nextBoolean();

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
                if (val) {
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
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        return sp.get("bkpad");
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void showNoInternetDialog() {
        af dialog = new af(this);
        dialog.b("Your device is not connected to the internet. Please check your internet connection and try again.");
        dialog.a("Okay", new CloseOnClickListener(this));
        dialog.a(new CloseOnCancelListener(this));
        dialog.b().show();
    }

    public String getData() {
        EncryptedPrefs sp = new EncryptedPrefs(this.getApplicationContext(), "preferences", "AOIFDc8795ZD5", true);
        return sp.get("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        ImageView logo = (ImageView)findViewById(R.id.logo);
        ProgressBar pb = (ProgressBar) findViewById(R.id.progressBar);

        Animation alpha = AnimationUtils.loadAnimation(this, R.anim.fadein);
        logo.startAnimation(alpha);

        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(getApplicationContext().TELEPHONY_SERVICE);
        String countryCodeValue = tm.getNetworkCountryIso();
        try {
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
        pb.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        pb.bringToFront();

        if (isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(this);

            String bkpad = getBkpad();
            if (bkpad != null) {
                interstitialAd.setAdUnitId(bkpad);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            jsonParser = new ApiClient();
            fetchConfig(getApplicationContext().getPackageName(), countryCodeValue);
        } else {
            showNoInternetDialog();
        }
    }

    public void showMaintenanceDialog() {
        af dialog = new af(this);
        dialog.b("Oops, our server is down for maintenance. Please check back later, thank you!");
        dialog.a("Okay", new ExitOnClickListener(this));
        dialog.a(new ExitOnCancelListener(this));
        dialog.b().show();
    }


}
