/*
 * Robolectric tests of remote ad configuration and device info. They feed JSON strings to
 * DeviceInfoCollector.applyRemoteConfig and check what lands in Prefs and PreferenceStore. They
 * also check which config AdConfig.selectConfig picks by id, how AdConfig.setSampleRate reacts to
 * the stored sampling settings, and which values buildDeviceInfo writes into its JSON.
 */
package com.brasadex.took.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    Context c = RuntimeEnvironment.getApplication();
    DeviceInfoCollector d = new DeviceInfoCollector();

    /**
     * AdConfig keeps configs, current and sampleRate in static fields, which persist across test
     * methods, so each test starts from this reset.
     */
    @Before
    public void reset() {
        AdConfig.configs.clear();
        AdConfig.current = null;
        AdConfig.sampleRate = 0;
    }

    @Test
    public void remoteConfigStoredAndSelected() {
        // With XsfkQ set to '0' nothing is stored and no config is parsed, as the two asserts
        // below show.
        d.applyRemoteConfig(c, "{XsfkQ:'0',hPv:'GzG',PdXzjQ:[{OA:'z'}]}");
        assertNull(Prefs.get(c, "hPv", null));
        assertTrue(AdConfig.configs.isEmpty());
        // With XsfkQ set to '1' the payload is applied: top-level string and numeric keys are
        // stored, and each object in PdXzjQ becomes a config keyed by OA. Config 'a' sets every
        // field and 'b' sets only its id.
        d.applyRemoteConfig(c, "{XsfkQ:'1',HJci:'h',XEAXTnd:'12',PdXzjQ:[{OA:'a',KZXVvQi:1,WE:2,"
                + "eOBbgom:3,NsZfNZd:4,rxEewwbAp:5,ORyEqP:6,xTyeojyyz:7,PFG:'n',omC:'t',kUWOaCh:'u',"
                + "CsK:'y',rce:'f',hF:'s',ht:'p',hRa:'c',wFt:8,GRXsi:9,mjnYoZ:10,rUthyQ:11,qAGe:12,"
                + "ygXk:13,MS:14,IP:15,ev:true,UMzZHw:true,PsnDwFqs:true,XQGWXQHl:true,CkJcuvVS:true},"
                + "{OA:'b'}]}");
        assertEquals("h", PreferenceStore.get(c, "HJci", null));
        assertEquals(12, Prefs.get(c, "XEAXTnd", null));
        // configs is emptied first, so selectConfig has to rebuild the list from what
        // applyRemoteConfig stored.
        AdConfig.configs.clear();
        AdConfig.selectConfig(c, "a");
        AdConfig a = AdConfig.current;
        assertEquals("a 1 2 3 4 5 6 7 n t u y f s p c 8 9 10 11 12 13 14 15 truetruetruetruetrue",
                a.id + " " + a.priority + " " + a.weight + " " + a.retryCount + " " + a.cacheSeconds
                + " " + a.timeoutMs + " " + a.maxPerPage + " " + a.maxPages + " " + a.name + " "
                + a.title + " " + a.url + " " + a.type + " " + a.format + " " + a.size + " "
                + a.position + " " + a.category + " " + a.width + " " + a.height + " "
                + a.expiryTime + " " + a.loadTime + " " + a.startTime + " " + a.endTime + " "
                + a.minInterval + " " + a.maxInterval + " " + a.enabled + a.cacheable + a.preload
                + a.trackable + a.secure);
        // Config 'b' sets only its id, so the expected string shows the other fields' defaults:
        // priority 0, weight 50, retry 2, cache 240, timeout 1000, 10 per page, 20 pages, empty
        // name, expiry 0 and disabled.
        AdConfig.selectConfig(c, "b");
        a = AdConfig.current;
        assertEquals("b 0 50 2 240 1000 10 20  0 false", a.id + " " + a.priority + " " + a.weight
                + " " + a.retryCount + " " + a.cacheSeconds + " " + a.timeoutMs + " " + a.maxPerPage
                + " " + a.maxPages + " " + a.name + " " + a.expiryTime + " " + a.enabled);
        // An id that is not in the stored list leaves current null.
        AdConfig.selectConfig(c, "x");
        assertNull(AdConfig.current);
    }

    @Test
    public void sampleRate() {
        // With mode 'GzG' and percentage 100 the rate 5 is accepted. Once the mode is changed to
        // 'G', the call with 7 leaves the rate at 5.
        d.applyRemoteConfig(c, "{XsfkQ:'1',hPv:'GzG',oOr:100}");
        AdConfig.setSampleRate(c, 5);
        assertEquals(5, AdConfig.sampleRate);
        d.applyRemoteConfig(c, "{XsfkQ:'1',hPv:'G'}");
        AdConfig.setSampleRate(c, 7);
        assertEquals(5, AdConfig.sampleRate);
    }

    @Test
    public void deviceInfo() throws Exception {
        ShadowBuild.setBrand("B");
        ShadowBuild.setModel("M");
        ShadowBuild.setVersionRelease("9");
        ConnectivityManager n = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's network info has no type name of its own.
        ReflectionHelpers.setField(n.getActiveNetworkInfo(), "mTypeName", "WIFI");
        // The keys are read in a fixed order and each value is followed by a space, so the
        // expected string ends in one. Besides the shadowed brand, model, release and network
        // type, it holds fixed values, the package name and the default locale.
        JSONObject j = new JSONObject(d.buildDeviceInfo(c));
        String s = "";
        for (String k : "AcfvSPG qKDrVPkvh sVDiSY YaosI LlFPpj WIMVEchfP SbpKo ysDzf gfqFQz rbj HK".split(" ")) {
            s += j.get(k) + " ";
        }
        assertEquals("5.0.0 1 1.0 " + c.getPackageName() + " " + Locale.getDefault().getLanguage() + " "
                + Locale.getDefault() + " B M 9 WIFI 9687 ", s);
        // With no active network, the network-type key is present and holds an empty string.
        shadowOf(n).setActiveNetworkInfo(null);
        assertEquals("", new JSONObject(d.buildDeviceInfo(c)).get("rbj"));
    }
}
