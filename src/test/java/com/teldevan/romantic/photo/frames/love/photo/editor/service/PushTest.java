/*
 * Sends push bodies through MyFirebaseMessagingServiceApi and checks what follows: which screen
 * opens, whether the named image is downloaded and decoded, and what is broadcast. The outcome
 * depends on the body's first word and on which activity seems to be in front. Before each test a
 * local HTTP server serves a small PNG, and RemoteConfigValues points the image base URL at it, so
 * the service's download is real but stays on this machine. Static state in RemoteConfigValues,
 * SplashActivity and CommonMethods outlives a test, so serveAnImage resets it each time. inFront
 * fakes the foreground screen, push delivers a body and drains the main looper, and opened pops
 * the next started activity.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.teldevan.romantic.photo.frames.love.photo.editor.R;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.GenerateActivity;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.NotifyResult;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.PremiumScreen;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.ResultScreen;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.SplashActivity;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.RemoteConfigValues;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MyFirebaseMessagingServiceApi service = Robolectric.setupService(MyFirebaseMessagingServiceApi.class);
    private HttpServer imageServer;

    /** Serves /photo.png on this machine; any other name is missing. */
    @Before
    public void serveAnImage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, which the base URL below reads back from
        // getAddress.
        imageServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        imageServer.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/photo.png");
            // A length of -1 tells HttpServer there is no body, so any path but /photo.png gets an
            // empty 404.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            exchange.getResponseBody().write(found ? png.toByteArray() : new byte[0]);
            exchange.close();
        });
        imageServer.start();

        // A fresh config object drops flags such as showPurchaseFlg that an earlier test set.
        RemoteConfigValues.instance = new RemoteConfigValues();
        RemoteConfigValues.instance.imageBaseUrl = "http://127.0.0.1:" + imageServer.getAddress().getPort() + "/";
        // With an empty list every image name is unseen; one test adds a name to show the other
        // case.
        SplashActivity.imageNameList = new ArrayList();
        // These are cleared so each test can tell whether its push decoded an image or left an
        // earlier one in place.
        CommonMethods.instance.decodedImage = null;
        CommonMethods.instance.imageReady = false;
    }

    @After
    public void stopServer() {
        imageServer.stop(0);
    }

    private void inFront(Class<?> screen) {
        // The shadow ActivityManager then reports a single task topped by screen. Tests that skip
        // this call leave the task list empty, which is how the background case is reached.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, screen);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    private void push(String body) {
        service.onMessageReceived(new RemoteMessage(body, Map.of()));
        // Work the service posts to the main thread, such as starting or finishing an activity,
        // runs only when the looper is idled, so this has to happen before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent opened() {
        // Pops the next recorded startActivity intent, or gives null when none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void generatingScreenGetsTheImageOnTheResultScreen() {
        ActivityController<GenerateActivity> generating = Robolectric.buildActivity(GenerateActivity.class).setup();
        inFront(GenerateActivity.class);
        push("Your photo is ready: photo.png");

        assertTrue(CommonMethods.instance.imageReady);
        Intent result = opened();
        // The download succeeded with GenerateActivity in front, so the result screen opens and
        // the generating screen closes.
        assertEquals(ResultScreen.class.getName(), result.getComponent().getClassName());
        assertTrue(generating.get().isFinishing());
        ImageView shown = Robolectric.buildActivity(ResultScreen.class, result).setup().get().findViewById(R.id.result_image);
        // ResultScreen shows the very bitmap the service decoded, the same instance.
        assertSame(CommonMethods.instance.decodedImage, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void purchasePromptOpensThePremiumScreen() {
        // With this flag on, the same successful push goes to PremiumScreen instead, tagged as
        // coming from the service.
        RemoteConfigValues.instance.showPurchaseFlg = true;
        inFront(GenerateActivity.class);
        push("Ready: photo.png");

        Intent premium = opened();
        assertEquals(PremiumScreen.class.getName(), premium.getComponent().getClassName());
        assertEquals("fcmService", Robolectric.buildActivity(PremiumScreen.class, premium).setup().get().fromScreen);
    }

    @Test
    public void abortedBodyOnlyBroadcastsTheName() {
        List<String> names = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                names.add(intent.getStringExtra("image_name"));
            }
        }, new IntentFilter("aborted_notification"));
        ActivityController<GenerateActivity> generating = Robolectric.buildActivity(GenerateActivity.class).setup();
        inFront(GenerateActivity.class);
        // An Aborted body downloads nothing. It only broadcasts the name locally and closes the
        // generating screen.
        push("Aborted: photo.png");

        assertEquals(List.of("photo.png"), names);
        assertTrue(generating.get().isFinishing());
        assertNull(opened());
        assertFalse(CommonMethods.instance.imageReady);
    }

    @Test
    public void inTheBackgroundANewNameOpensNotifyResultAndAKnownOneNothing() {
        // With no foreground task set, an unseen name still downloads the image and opens
        // NotifyResult.
        push("Ready: photo.png");
        assertEquals(NotifyResult.class.getName(), opened().getComponent().getClassName());
        assertNotNull(CommonMethods.instance.decodedImage);

        // A name already in the splash list counts as seen, so this push opens nothing.
        SplashActivity.imageNameList.add("known.png");
        push("Ready: known.png");
        assertNull(opened());
    }

    @Test
    public void missingImageKeepsThePreviousOne() {
        Bitmap previous = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        CommonMethods.instance.decodedImage = previous;
        inFront(GenerateActivity.class);
        // The server answers 404 for this name, so the earlier bitmap stays and nothing is marked
        // ready.
        push("Ready: missing.png");
        assertSame(previous, CommonMethods.instance.decodedImage);
        assertFalse(CommonMethods.instance.imageReady);
    }
}
