/*
 * Exercises small task and helper classes by building each object directly and asserting on what
 * it leaves behind: a report screenshot, a WebView load, a static change counter, calls seen by a
 * fake analytics service, a metadata map, a request loader built from a registry setting, and
 * fixed lookup arrays. The tests share the application context.
 */
package com.brasadex.took.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.WebView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pngCompressAndHtmlLoader() {
        ScreenshotReporter owner = new ScreenshotReporter();
        // A 3 by 2 bitmap is encoded and then decoded back, so matching width and height show that
        // the stored bytes form a real image and are not only a tagged blob.
        new PngCompressTask(owner, Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)).run();
        ImageBlob shot = ScreenshotReporter.getReport(owner).screenshot;
        Bitmap back = BitmapFactory.decodeByteArray(shot.bytes, 0, shot.bytes.length);
        assertEquals(List.of(3, 2, "image/png", 1), List.of(back.getWidth(), back.getHeight(), shot.mimeType, shot.kind));
        WebView webView = new WebView(app);
        new HtmlLoaderTask(new WebViewHost(webView), "<p>hi</p>").run();
        ShadowWebView.LoadData load = shadowOf(webView).getLastLoadData();
        assertEquals(List.of("<p>hi</p>", "text/html", "UTF-8"), List.of(load.data, load.mimeType, load.encoding));
    }

    @Test
    public void contentWatcher() {
        Uri watched = Uri.parse("content://watched/a");
        new ContentWatcher(app, watched);
        // The count is static and other tests may already have changed it, so both checks compare
        // against the value read here.
        int before = ContentState.getChangeCount();
        app.getContentResolver().notifyChange(Uri.parse("content://other/a"), null);
        assertEquals(before, ContentState.getChangeCount());
        app.getContentResolver().notifyChange(watched, null);
        assertEquals(before + 1, ContentState.getChangeCount());
    }

    @Test
    public void analyticsTasks() {
        final List<Object> got = new ArrayList<>();
        // The fake service appends every argument in call order, so the final list shows the order
        // of the two tasks and each value they passed, including the unwrapped property value and
        // the task's own timestamp.
        AnalyticsClient client = new AnalyticsClient(new AnalyticsService() {
            public void setDataCollectionEnabled(boolean on) {
                got.add(on);
            }

            public void setUserProperty(String origin, String name, RemoteObject v, boolean flag, long time) {
                got.addAll(List.of(origin, name, RemoteObjectWrapper.unwrap(v), flag, time));
            }
        });
        new DataCollectionTask(client, false).run();
        UserPropertyTask task = new UserPropertyTask(client, "app", "color", 5, true);
        task.run();
        assertEquals(List.of(false, "app", "color", 5, true, task.timestamp), got);
    }

    @Test
    public void metadataApplierAndBundleProvider() {
        MetadataTarget target = new MetadataTarget();
        MetadataValue value = new MetadataValue();
        MetadataApplier applier = new MetadataApplier("k", value);
        assertSame(target, applier.apply(target));
        assertSame(value, target.get("k"));
        // Any argument that is not a MetadataTarget must fail with ClassCastException instead of
        // being ignored.
        assertThrows(ClassCastException.class, () -> applier.apply("other"));
        assertTrue(new BundleProvider().provideBundle(app).get().isEmpty());
    }

    @Test
    public void adsCacheHolder() {
        Setting<String> setting = Settings.requestLoaderSetting;
        SettingsRegistry registry = SettingsRegistry.getInstance();
        ClientInfo info = new ClientInfo();
        assertEquals(setting.defaultValue, new AdsCacheHolder(app, info).requestLoader.cacheKey);
        try {
            registry.set(setting, "stored");
            // The ContextWrapper checks that the loader is given the application context, not the
            // wrapper. Changing the setting afterwards checks that the key was read once, at
            // construction.
            RequestLoader loader = new AdsCacheHolder(new ContextWrapper(app), info).requestLoader;
            registry.set(setting, "later");
            assertEquals(List.of("stored", app, info), List.of(loader.cacheKey, loader.context, loader.clientInfo));
        } finally {
            // The registry is a shared singleton, so the default is restored in finally even when
            // an assertion fails, keeping "stored" and "later" out of other tests.
            registry.set(setting, setting.defaultValue);
        }
    }

    @Test
    public void enumSwitchMaps() {
        assertArrayEquals(new int[] {1, 2, 3, 4}, EnumSwitchMaps.$SwitchMap$com$meg$took$mm$AdErrorCode);
        assertArrayEquals(new int[] {3, 2, 1}, EnumSwitchMaps.$SwitchMap$com$meg$took$mm$Gender);
    }
}
