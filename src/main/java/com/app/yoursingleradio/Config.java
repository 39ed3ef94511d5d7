package com.app.yoursingleradio;

/**
 * Build-time settings read statically across the app. The final primitive and String fields are
 * compile-time constants, so Java inlines them into the classes that use them, and changing one
 * means recompiling those callers too; ADMIN_PANEL_URL and URL_IMAGE_EQUIPE are the exceptions,
 * set once when this class loads. The site and social URLs below are not final and can be
 * reassigned at runtime.
 */
public class Config {

    //ENABLE_ADMIN_PANEL
    public static final boolean  ENABLE_ADMIN_PANEL = true;
    /**
     * Must end with a slash. Callers append endpoint paths such as ApiRadio.php?get_equipe=true
     * directly, with no separator of their own. The system property admin.panel.url, when set,
     * takes its place, e.g. to point the app at a stand-in on this machine.
     */
    public static final String ADMIN_PANEL_URL = System.getProperty("admin.panel.url", "https://www.app.radio.example/");

    //AUDIO_RADIO
    public static final String RADIO_STREAM_URL = "http://203.0.113.10:8193/stream";

    //URL_IMAGE_BG
    public static final String URL_IMAGE_BG = "https://www.app.radio.example/upload/radio_bg/";

    //URL_IMAGE_RADIO
    public static final String URL_IMAGE_RADIO = "https://www.app.radio.example/upload/";

    //URL_IMAGE_MENU
    public static final String URL_IMAGE_MENU = "https://www.app.radio.example/upload/icone_menu/";

    //URL_IMAGE_EQUIPE
    public static final String URL_IMAGE_EQUIPE = ADMIN_PANEL_URL + "upload/img_equipe/";

    //SITE_URL
    public static String SITE_URL = "https:///";

    //YOUTUBE_URL
    public static String YOUTUBE_URL = "http:///";

    //FACEBOOK_URL
    public static String FACEBOOK_URL = "https://www.facebook.com/";

    //INSTAGRAM_URL
    public static String INSTAGRAM_URL = "https://www.instagram.com/";

    //TWITTER_URL
    public static String TWITTER_URL = "https://twitter.com/";

    //WHATSAPP URL
    public static String WHATSAPP_URL = "http://api.whatsapp.com";

    //POLITICA URL
    public static String POLITICA_URL = "https://privacy.example/politica-de-privacidade-2/";

    //TV URL
    public static String TV_URL = "http://tv.example";

    //ENABLE_AUTO_PLAY
    public static final boolean  ENABLE_AUTO_PLAY = true;

    //ENABLE_SOCIAL_MENU
    public static final boolean  ENABLE_SOCIAL_MENU = true;

    //ENABLE_ALBUM_ART
    public static final boolean  ENABLE_ALBUM_ART = true;

    // ALBUM ART CORNER RADIUS
    public static final int ALBUM_ART_CORNER_RADIUS = 0;

    // ALBUM ART BORDER WIDTH
    public static final int ALBUM_ART_BORDER_WIDTH = 2;

    //ENABLE_CIRCULAR_IMAGE_ALBUM_ART
    public static final boolean  ENABLE_CIRCULAR_IMAGE_ALBUM_ART = true;

    //ENABLE_CIRCULAR_IMAGE
    public static final boolean  ENABLE_CIRCULAR_IMAGE = false;

    // RADIUS
    public static final int RADIUS = 0;

    // BORDER WIDTH
    public static final int BORDER_WIDTH = 0;

    //ENABLE_CIRCULAR_LOGO_ALBUM_ART
    public static final boolean  ENABLE_CIRCULAR_LOGO_ALBUM_ART = false;

    // LOGO CORNER RADIUS
    public static final int LOGO_CORNER_RADIUS = 0;

    // LOGO BORDER WIDTH
    public static final int LOGO_BORDER_WIDTH = 0;

    //ENABLE_ADMOB_NATIVE_AD_ON_CLOSE_DIALOG
    public static final boolean  ENABLE_ADMOB_NATIVE_AD_ON_CLOSE_DIALOG = false;

    // SPLASH SCREEN DURATION MILLI SECOND 1000 = 1 second
    public static final int SPLASH_SCREEN_DURATION = 2 * 1000;

    //ENABLE_ADMOB_BANNER_ADS
    public static final boolean ENABLE_ADMOB_BANNER_ADS = false;

    //ENABLE_ADMOB_INTERSTITIAL_ADS_ON_DRAWER_SELECTION
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ADS_ON_DRAWER_SELECTION = false;

    //ENABLE_ADMOB_INTERSTITIAL_ON_PLAY
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ON_PLAY = false;

    //ADMOB_INTERSTITIAL_ON_PLAY_INTERVAL
    public static final int ADMOB_INTERSTITIAL_ON_PLAY_INTERVAL = 3;

}
