/*
 * Pins what the app's callback classes do to library objects. DispatchingCallback, DelayedTask,
 * ActivityResultHandler and SourcePickerListener are each built from a case number and a target;
 * each test runs one case against a real target and then asserts on the target's fields. The same
 * number means different work on different targets, so every case is tested together with the kind
 * of object it is given. The areas covered are Firebase components, App Check tokens and their
 * refresh, Remote Config activation, Crashlytics report sending, datatransport upkeep, the image
 * cropper's source choice, keyboard content and two CommonMethods helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageIntentChooser;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultAppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentInstanceProvider;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.ComponentTask;
import com.google.firebase.components.LazySet;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.components.RestrictedComponentContainer;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.HomeScreen;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void componentsAreMadeProvidedCollectedAndTold() {
        ComponentRuntime runtime = new ComponentRuntime();
        Component<Object> component = new Component<>(container -> container);
        // The factory returns the container it is handed, so get exposes the
        // RestrictedComponentContainer that the provider builds around the component and the
        // runtime.
        RestrictedComponentContainer container = (RestrictedComponentContainer) new ComponentInstanceProvider(runtime, component).get();
        assertSame(component, container.component);
        assertSame(runtime, container.delegate);
        Object made = new Object();
        // Case 0, used as a factory, hands back its target unchanged.
        assertSame(made, new ComponentInstanceProvider(runtime, new Component<>(new DispatchingCallback(0, made))).get());

        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy();
        CrashlyticsNativeComponent nativeComponent = new CrashlyticsNativeComponent() {};
        Provider<Object> provider = () -> nativeComponent;
        // The optional provider starts empty; case 0 on the proxy is its handler, which runs when
        // a real provider arrives.
        OptionalProvider<Object> optional = new OptionalProvider<>(new DispatchingCallback(0, proxy), OptionalProvider.NOT_PROVIDED);
        // Case 0 sets the provider, which fills the optional and passes the native component on to
        // the proxy through the handler.
        new ComponentTask(0, optional, provider).run();
        assertSame(nativeComponent, optional.get());
        assertSame(nativeComponent, proxy.availableNativeComponent.get());
        // An OptionalProvider takes a provider only once; a second one throws.
        assertThrows(IllegalStateException.class, () -> new ComponentTask(0, optional, provider).run());

        LazySet<Object> set = new LazySet<>();
        // Before actualSet exists, case 1 only queues the provider.
        new ComponentTask(1, set, provider).run();
        assertTrue(set.providers.contains(provider));
        // Once actualSet exists, the value of a new provider goes straight into it.
        set.actualSet = new HashSet<>();
        new ComponentTask(1, set, provider).run();
        assertTrue(set.actualSet.contains(nativeComponent));

        List<Object> told = new ArrayList<>();
        EventHandler<String> handler = event -> told.add(event.payload);
        // Case 2 publishes the event, and the handler receives its payload.
        new ComponentTask(2, Map.entry(handler, "subscriber"), new Event<>("changed")).run();
        assertEquals(List.of("changed"), told);
    }

    /**
     * Builds a three-part token whose header and signature are fixed. Only the middle part,
     * unpadded URL-safe Base64 of {"iat":…,"exp":…} in seconds, matters to the refresh test;
     * jwt(100, 580) is issued at 100 s and expires at 580 s.
     */
    private static String jwt(long issuedAt, long expires) {
        String claims = "{\"iat\":" + issuedAt + ",\"exp\":" + expires + "}";
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return "e30." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }

    @Test
    public void appCheckTokenIsStoredScheduledAnnouncedAndShownOnHome() throws Exception {
        DefaultFirebaseAppCheck appCheck = (DefaultFirebaseAppCheck) FirebaseAppCheck.getInstance();
        int[] told = new int[2];
        appCheck.appCheckListenerList.add(() -> told[0]++);
        appCheck.appCheckTokenListenerList.add(() -> told[1]++);
        DefaultAppCheckToken token = new DefaultAppCheckToken("token-1", 1000, 3_600_000);
        // Case 6 on App Check takes a new token: it caches and stores the token, schedules the
        // next refresh, tells each listener list once and resolves to the same token.
        Task<Object> resolved = new DispatchingCallback(6, appCheck).then((Object) token);

        assertSame(token, resolved.getResult());
        assertSame(token, appCheck.cachedToken);
        assertSame(token, appCheck.storedToken);
        // The expected refresh time is 1000 plus half of 3,600,000 plus 300,000 (five minutes),
        // which is 2,101,000 ms.
        assertEquals(1000 + 1_800_000 + 300_000, appCheck.tokenRefreshManager.nextRefreshTimeMillis);
        assertEquals(1, told[0]);
        assertEquals(1, told[1]);
        Robolectric.setupActivity(HomeScreen.class);
        // HomeScreen shows the cached token's text through CommonMethods.instance.buttonText.
        assertEquals("token-1", CommonMethods.instance.buttonText);

        AppCheckToken raw = new AppCheckToken() {
            @Override
            public String getToken() {
                return jwt(100, 580);
            }
        };
        new DispatchingCallback(6, appCheck).then((Object) raw);
        // Times here come from the claims in seconds. Half the 480 s life plus five minutes would
        // give 640,000 ms, which is after the 580,000 ms expiry, so the expected refresh is one
        // minute before expiry: 100,000 + 480,000 − 60,000 = 520,000.
        assertEquals(100_000 + 480_000 - 60_000, appCheck.tokenRefreshManager.nextRefreshTimeMillis);
        // App Check is one process-wide instance, so the cached token is cleared for later tests.
        appCheck.cachedToken = null;
    }

    @Test
    public void failedRefreshBacksOffUpToSixteenMinutesAndRetries() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // The executor runs App Check's callbacks on the calling thread.
        DefaultTokenRefresher refresher = new DefaultTokenRefresher(new DefaultFirebaseAppCheck(Runnable::run), scheduler);
        DispatchingCallback onFailure = new DispatchingCallback(0, refresher);
        List<Long> backoffs = new ArrayList<>();
        // Each failure doubles the wait from 30 s until it reaches 960 s, sixteen minutes, where
        // it stays: 30, 60, 120, 240, 480, 960, 960.
        for (int i = 0; i < 7; i++) {
            onFailure.onFailure(new Exception("no token"));
            backoffs.add(refresher.delayAfterFailureSeconds);
        }
        assertEquals(List.of(30L, 60L, 120L, 240L, 480L, 960L, 960L), backoffs);
        // The retry after the last failure is already scheduled about 960 s out.
        assertTrue(refresher.refreshFuture.getDelay(TimeUnit.SECONDS) > 900);

        refresher.delayAfterFailureSeconds = 30;
        // Running the scheduled retry (case 1) moves the back-off one step, from 30 to 60 s.
        new DelayedTask(refresher, 1).run();
        assertEquals(60, refresher.delayAfterFailureSeconds);
        // Cancels the pending retry so that the executor thread does not outlive the test.
        scheduler.shutdownNow();
    }

    @Test
    public void remoteConfigFetchResolvesAndActivateClearsTheCacheAndUpdatesExperiments() throws Exception {
        ConfigFetchHandler.FetchResponse response = new ConfigFetchHandler.FetchResponse();
        // Case 7 on a fetch response ignores the container it is given and resolves to the
        // response itself.
        assertSame(response, new DispatchingCallback(7, response).then((Object) new ConfigContainer(new JSONArray())).getResult());

        // An empty activate file (mode 0 is private) lets the test show that activation deletes
        // it.
        context.openFileOutput("activate.json", 0).close();
        ConfigCacheClient cache = new ConfigCacheClient(new ConfigStorageClient(context, "activate.json"));
        cache.cachedContainerTask = Tasks.forResult(new ConfigContainer(new JSONArray()));
        FirebaseABTesting abTesting = new FirebaseABTesting();
        DispatchingCallback activate = new DispatchingCallback(7, new FirebaseRemoteConfig(abTesting, cache));
        JSONArray experiments = new JSONArray("[{\"experimentId\":\"e1\",\"variantId\":\"v2\"}]");

        // A successful fetched container is activated: the result is true, the cache is emptied,
        // the stored file is removed and the container's experiments replace AB testing's list.
        assertEquals(true, activate.then(Tasks.forResult((Object) new ConfigContainer(experiments))));
        assertNull(cache.cachedContainerTask.getResult());
        assertFalse(context.getFileStreamPath("activate.json").exists());
        assertEquals("v2", abTesting.experiments.get(0).get("variantId"));

        // An entry without experimentId is not applied, though activation still reports true.
        assertEquals(true, activate.then(Tasks.forResult((Object) new ConfigContainer(new JSONArray("[{\"variantId\":\"v3\"}]")))));
        assertEquals("v2", abTesting.experiments.get(0).get("variantId"));
        // A failed fetch task activates nothing and gives false.
        assertEquals(false, activate.then(Tasks.forException(new Exception("fetch failed"))));
    }

    @Test
    public void sentCrashReportIsDeletedAndTheLatchCountsDown() throws Exception {
        File report = File.createTempFile("report", ".json");
        DispatchingCallback sent = new DispatchingCallback(9, new SessionReportingCoordinator());
        // Case 9 on the coordinator: a sent report's file is deleted and the result is true, while
        // a failed send gives false.
        assertEquals(true, sent.then(Tasks.forResult((Object) new CrashlyticsReportWithSessionId("session", report))));
        assertFalse(report.exists());
        assertEquals(false, sent.then(Tasks.forException(new Exception("not sent"))));

        CountDownLatch latch = new CountDownLatch(1);
        // Case 10 counts the latch down when given a completed task.
        new DispatchingCallback(10, latch).then(Tasks.forResult(null));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void datatransportSectionsCleanResetLoadAndSchedule() {
        EventStore store = new EventStore();
        // Case 2 on the store is expected to return 1. Scheduling later sees only "pending", so
        // the event with value 1 is the one removed.
        store.events.put("expired", new ArrayList<>(List.of(1L)));
        store.events.put("pending", new ArrayList<>(List.of(Long.MAX_VALUE)));
        assertEquals(1, new DispatchingCallback(2, store).execute());

        ClientHealthMetricsStore metrics = new ClientHealthMetricsStore();
        metrics.dropped.put("too_old", 3L);
        // Case 4 reads the dropped-event counts, keyed by reason.
        assertEquals(Map.of("too_old", 3L), new DispatchingCallback(4, metrics).execute());
        // Case 3 on the uploader clears those counts and returns nothing.
        assertNull(new DispatchingCallback(3, new Uploader(metrics)).execute());
        assertTrue(metrics.dropped.isEmpty());

        WorkScheduler scheduler = new WorkScheduler();
        // Case 1 on the initializer schedules each entry that still holds events, once each;
        // "pending" is the only such entry left.
        assertNull(new DispatchingCallback(1, new WorkInitializer(store, scheduler)).execute());
        assertEquals(Map.of("pending", 1), scheduler.scheduled);
    }

    @Test
    public void cropSourcePickedCapturedOrCancelled() {
        Uri picked = Uri.parse("content://media/picked.jpg");
        Uri camera = Uri.parse("file:///cache/camera.jpg");
        CropImageActivity cropper = Robolectric.setupActivity(CropImageActivity.class);
        CropImageIntentChooser chooser = new CropImageIntentChooser(cropper, camera);

        // Case 0 on the chooser: an OK result with data takes the picked URI and loads it into the
        // crop view.
        new DispatchingCallback(0, chooser).onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent().setData(picked)));
        assertSame(picked, cropper.cropImageUri);
        assertSame(picked, cropper.cropImageView.imageUri);
        // An OK result without data falls back to the camera URI given to the chooser.
        new DispatchingCallback(0, chooser).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertSame(camera, cropper.cropImageUri);

        cropper.latestTmpUri = camera;
        cropper.cropImageUri = null;
        // ActivityResultHandler case 1 handles a camera capture: success takes latestTmpUri, and
        // failure finishes the activity.
        new ActivityResultHandler(cropper, 1).onActivityResult(true);
        assertSame(camera, cropper.cropImageUri);
        new ActivityResultHandler(cropper, 1).onActivityResult(false);
        assertTrue(cropper.isFinishing());

        CropImageActivity cancelled = Robolectric.setupActivity(CropImageActivity.class);
        // Cancelling the chooser finishes the cropper even when it has no camera URI.
        new DispatchingCallback(0, new CropImageIntentChooser(cancelled, null)).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertTrue(cancelled.isFinishing());

        List<CropImageActivity.Source> opened = new ArrayList<>();
        SourcePickerListener picker = new SourcePickerListener(source -> {
            opened.add(source);
            return kotlin.Unit.INSTANCE;
        });
        // Item 0 opens the camera and item 1 the gallery; the dialog passed in may be null.
        picker.onClick(null, 0);
        picker.onClick(null, 1);
        assertEquals(List.of(CropImageActivity.Source.CAMERA, CropImageActivity.Source.GALLERY), opened);
    }

    @Test
    public void keyboardContentIsCommittedIntoTheView() {
        View view = new View(context);
        List<ContentInfoCompat> received = new ArrayList<>();
        // Returning null tells ViewCompat that the whole payload was consumed.
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Uri image = Uri.parse("content://keyboard/sticker.png");
        InputContentInfoCompat content = new InputContentInfoCompat(image, new ClipDescription("sticker", new String[] {"image/png"}), null);

        // Case 0 on a view commits keyboard content. It turns the content into a ContentInfoCompat
        // whose source is the input method, hands that to the view's receive listener, and returns
        // true when the content was taken.
        assertTrue(new DispatchingCallback(0, view).onCommitContent(content, 0, null));
        assertEquals(image, received.get(0).getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.get(0).getSource());
    }
    @Test
    public void categoryUrlsAreReadAndAnalyticsEventsRecorded() {
        String urls = "{\"casual\":{\"store\":[\"https://a/1.png\",\"https://a/2.png\"]}}";
        assertEquals(List.of("https://a/1.png", "https://a/2.png"), CommonMethods.parseCategoryUrls(urls, "casual"));
        // A missing category, an empty string and broken JSON all give an empty list rather than
        // an exception.
        assertTrue(CommonMethods.parseCategoryUrls(urls, "swap").isEmpty());
        assertTrue(CommonMethods.parseCategoryUrls("", "casual").isEmpty());
        assertTrue(CommonMethods.parseCategoryUrls("{casual", "casual").isEmpty());

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // The event is logged under the given name, with the last argument recorded as
        // content_type.
        CommonMethods.logAnalyticsEvent(analytics, new Bundle(), "save_clicked", "Button");
        Pair<String, Bundle> event = analytics.events.get(analytics.events.size() - 1);
        assertEquals("save_clicked", event.first);
        assertEquals("Button", event.second.getString("content_type"));
    }
}
