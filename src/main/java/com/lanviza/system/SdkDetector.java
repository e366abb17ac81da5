/*
 * Detects which third-party SDKs and frameworks are present by trying to load known classes from
 * each with Class.forName, recording a short label for every class that loads. All work happens in
 * the constructor, so the lookups run once per instance and getDetectedSdks only returns the
 * result. Several classes share a label, and labels go into a set, so one label means at least one
 * of its classes loaded. For example, if both Unity player classes load, "unity" is stored once.
 */
package com.lanviza.system;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Checks for availability of well known SDKs and frameworks.
 */
public class SdkDetector {

    /**
     * Holds labels, not class names; as a HashSet it has no defined order.
     */
    private final Set<String> detectedSdks = new HashSet<String>();

    public SdkDetector() {
        // 80 is only an initial capacity, not a limit on entries.
        Map<String, String> sdkMapping = new HashMap<String, String>(80);
        sdkMapping.put("com.flurry.android.FlurryAgent", "flurry");
        sdkMapping.put("com.flurry.android.FlurryAds", "flurry-ads");
        sdkMapping.put("com.facebook.LoginActivity", "facebook");
        sdkMapping.put("com.facebook.android.FbDialog", "facebook");
        sdkMapping.put("com.crittercism.app.Crittercism", "crittercism");
        sdkMapping.put("net.hockeyapp.android.UpdateActivity", "hockeyapp");
        sdkMapping.put("roboguice.activity.RoboActivity", "roboguice");
        sdkMapping.put("com.unity3d.player.UnityPlayer","unity");
        sdkMapping.put("com.unity3d.player.UnityPlayerProxyActivity","unity");
        sdkMapping.put("com.adobe.air.AndroidActivityWrapper", "adobe-air");
        sdkMapping.put("com.ansca.corona.CoronaActivity", "corona");
        sdkMapping.put("org.cocos2dx.lib.Cocos2dxActivity", "cocos2dx");
        sdkMapping.put("com.ironsource.mobilcore.MobileCore", "mobilecore");
        sdkMapping.put("com.applovin.sdk.AppLovinSdk", "applovin");
        sdkMapping.put("org.fmod.FMODAudioDevice", "fmod");
        sdkMapping.put("com.appbrain.AppBrain", "appbrain");
        sdkMapping.put("com.appbrain.AppBrainActivity", "appbrain");
        sdkMapping.put("org.andengine.ui.activity.BaseActivity", "andengine");
        sdkMapping.put("com.mongodb.Mongo", "mongodb");
        sdkMapping.put("com.tapjoy.TapjoyConnect", "tapjoy");
        sdkMapping.put("com.urbanairship.UAirship", "urbanairship");
        sdkMapping.put("com.zong.android.engine.ui.ZongUI", "zong");
        sdkMapping.put("com.admob.android.ads.AdView", "admob");
        sdkMapping.put("com.chartboost.sdk.Chartboost", "chartboost");
        sdkMapping.put("androidx.fragment.app.Fragment", "supportv4");
        sdkMapping.put("androidx.viewpager.widget.PagerAdapter", "supportv4");
        sdkMapping.put("com.uservoice.uservoicesdk.UserVoice", "uservoice");
        sdkMapping.put("com.crashlytics.android.Crashlytics", "crashlytics");
        sdkMapping.put("com.mixpanel.android.mpmetrics.MixpanelAPI", "mixpanel");
        sdkMapping.put("com.gryphonet.appright.AppRight", "appright");
        sdkMapping.put("com.droidwatcher.nativehandler.NativeDebuggerService", "droidwatcher");
        sdkMapping.put("org.acra.ACRA", "acra");
        sdkMapping.put("com.actionbarsherlock.app.SherlockListActivity", "actionbar-sherlock");
        sdkMapping.put("com.mobileapptracker.MobileAppTracker", "mobile-app-tracker");
        sdkMapping.put("org.videolan.libvlc.LibVLC", "libvlc");
        sdkMapping.put("org.msgpack.MessagePack", "msgpack");
        sdkMapping.put("com.testflightapp.lib.TestFlight", "testflight");
        sdkMapping.put("butterknife.ButterKnife", "butterknife");
        sdkMapping.put("retrofit.RequestBuilder", "retrofit");
        sdkMapping.put("uk.co.senab.photoview.PhotoView", "photoview");
        sdkMapping.put("com.newrelic.agent.android.NewRelic", "new-relic");
        sdkMapping.put("com.google.android.apps.analytics.GoogleAnalyticsTracker", "google-analytics");
        sdkMapping.put("com.google.android.apps.analytics.AnalyticsReceiver", "google-analytics");
        sdkMapping.put("Lcom/google/android/gms/maps/GoogleMap;", "google-maps");
        sdkMapping.put("com.appsee.Appsee", "appsee");
        // put with an existing key replaces its value, so this repeat of the Crashlytics key
        // leaves one entry with the same label.
        sdkMapping.put("com.crashlytics.android.Crashlytics", "crashlytics");
        sdkMapping.put("io.fabric.sdk.android.Fabric", "fabric");
        sdkMapping.put("io.intercom.android.sdk.Intercom", "intercom");
        sdkMapping.put("com.adobe.fre.FREExtension", "adobe-air");
        sdkMapping.put("org.appcelerator.kroll.KrollModule", "titanium");
        sdkMapping.put("com.localytics.android.Localytics", "localytics");
        sdkMapping.put("com.google.firebase.FirebaseApp","firebase");
        sdkMapping.put("org.apache.cordova.CordovaPlugin","cordova");
        // The SDK's own class is listed too, so its presence shows up as lanviza-sdk.
        sdkMapping.put("com.lanviza.LanviZa","lanviza-sdk");
        sdkMapping.put("com.tns.ManualInstrumentation","nativescript");
        sdkMapping.put("io.ionic.keyboard.IonicKeyboard","ionic");
        sdkMapping.put("com.facebook.react.ReactActivity","react-native");
        sdkMapping.put("mono.MonoRuntimeProvider","xamarin");
        sdkMapping.put("io.flutter.view.FlutterView","flutter");
        sdkMapping.put("com.amazon.lumberyard.LumberyardActivity","lumberyard");
        sdkMapping.put("com.lanviza.flutter.LanvizaFlutterPlugin", "lanviza-flutter-plugin");
        sdkMapping.put("com.lanviza.modules.crash.NativeCrashHandler", "lanviza-android-ndk");

        // HashMap iteration order is unspecified, but the outcome does not depend on it because
        // every hit just adds to a set.
        for (Map.Entry<String, String> e : sdkMapping.entrySet()) {
            // Catching Throwable below covers ClassNotFoundException and also linkage or
            // initializer errors, so a class that exists but fails to load or initialize counts as
            // absent.
            try {
                // The one-argument Class.forName also initializes the class, so a found class's
                // static initializers run here, on whatever thread builds the detector.
                Class.forName(e.getKey());
                // Reached only when forName returns, so a label is recorded only for a class that
                // loaded and initialized.
                detectedSdks.add(e.getValue());
            } catch (Throwable t) {
                continue;
            }
        }
    }

    /**
     * Returns the field itself rather than a copy, so callers that modify it change the detector's
     * result.
     */
    public Set<String> getDetectedSdks() {
        return detectedSdks;
    }
}
