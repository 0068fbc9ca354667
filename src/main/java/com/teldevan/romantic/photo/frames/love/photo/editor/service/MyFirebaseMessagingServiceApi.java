/*
 * Receives push notifications about image generation and turns them into in-app navigation. The
 * text after the last colon in the notification body is taken as the image name, and a body
 * containing "Aborted" is rebroadcast locally as aborted_notification. Otherwise, if the generate
 * screen is on top, the image is downloaded into CommonMethods.instance. The premium or result
 * screen then opens, followed by a broadcast telling listeners to finish processing. If neither
 * the save nor the result screen is on top and the name is not already in
 * SplashActivity.imageNameList, the image is downloaded the same way and the notify screen opens.
 */
package com.teldevan.romantic.photo.frames.love.photo.editor.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.GenerateActivity;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.NotifyResult;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.PremiumScreen;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.ResultScreen;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.SaveScreen;
import com.teldevan.romantic.photo.frames.love.photo.editor.faceswapai.SplashActivity;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.CommonMethods;
import com.teldevan.romantic.photo.frames.love.photo.editor.utils.RemoteConfigValues;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringConcat;

public class MyFirebaseMessagingServiceApi extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);

    }

    /**
     * Compares the class name of the top activity in the most recent task with the given class. It
     * returns false when the activity manager is unavailable or no task is reported.
     */
    public final boolean isActivityForeground(Class<?> activityClass) {
        ActivityManager am = (ActivityManager) getSystemService(Activity.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                return taskInfo.get(0).topActivity.getClassName().equals(activityClass.getName());
            }
        }
        return false;
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody()!= null) {
            String notificationBody = remoteMessage.getNotification().getBody();
            // Example: the body "Done: pic_1.png" splits into two parts and yields "pic_1.png"; a
            // body with no colon yields the whole body, trimmed.
            String[] parts = notificationBody.split(":");
            String extractedString = parts[parts.length - 1].trim();
            // The check looks at the whole body, so the word anywhere in it sends the message down
            // the aborted path.
            if(notificationBody.contains("Aborted")){
                Intent intent = new Intent("aborted_notification");
                intent.putExtra("image_name", extractedString);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            else {
                // The body ends with the generated image name, appended to the configured base URL.

                // This is For the Generate Screen Save
                if (isActivityForeground(GenerateActivity.class)) {
                    RemoteConfigValues values = RemoteConfigValues.instance;
                    // A missing config or base URL falls back to an empty prefix, so the image
                    // name alone is used as the link.
                    String baseUrl = (values != null && values.imageBaseUrl != null) ? values.imageBaseUrl : "";
                    String imgLink = StringConcat.concat(baseUrl, extractedString);
                    try {
                        // The download runs synchronously inside onMessageReceived, which the
                        // messaging library calls off the main thread.
                        URL url = new URL(imgLink);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        // Only the connect timeout is set; no read timeout is set here.
                        connection.setConnectTimeout(5000);
                        // The bitmap is stored and imageReady set only on HTTP 200; other
                        // responses leave the previous image in place.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream inputStream = connection.getInputStream();
                            CommonMethods commonMethods = CommonMethods.instance;
                            if (commonMethods != null) {
                                commonMethods.decodedImage = BitmapFactory.decodeStream(inputStream);
                                commonMethods.imageReady = true;
                            }
                            inputStream.close();
                        }
                        connection.disconnect();

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed fetch ends the wait as aborted instead of opening a stale result.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("aborted_notification").putExtra("image_name", extractedString));
                        return;
                    }

                    // Users who are shown the purchase prompt but have not purchased go to the
                    // premium screen with a fromScreen extra of fcmService; all others go straight
                    // to the result screen.
                    RemoteConfigValues values1 = RemoteConfigValues.instance;
                    if (values1 != null && values1.showPurchaseFlg && !values1.purchaseFlg) {
                        Intent resultIntent = new Intent(getApplicationContext(), PremiumScreen.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        resultIntent.putExtra("fromScreen", "fcmService");
                        startActivity(resultIntent);

                        // Both branches send the finish-processing broadcast after starting the
                        // next screen.
                        Intent intent = new Intent("com.example.ACTION_FINISH_PROCESSING");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                    } else {
                        Intent resultIntent = new Intent(getApplicationContext(), ResultScreen.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(resultIntent);

                        Intent intent = new Intent("com.example.ACTION_FINISH_PROCESSING");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }

                } else if (!isActivityForeground(SaveScreen.class) && !isActivityForeground(ResultScreen.class)) {
                    // Names already in the list are skipped, so a notification for a known image
                    // opens nothing; a null list also skips.
                    ArrayList imageNames = SplashActivity.imageNameList;
                    if (imageNames != null && !imageNames.contains(extractedString)) {
                        RemoteConfigValues values = RemoteConfigValues.instance;
                        String baseUrl = (values != null && values.imageBaseUrl != null) ? values.imageBaseUrl : "";
                        String imgLink = StringConcat.concat(baseUrl, extractedString);
                        try {
                            URL url = new URL(imgLink);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setConnectTimeout(5000);
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                InputStream inputStream = connection.getInputStream();
                                CommonMethods commonMethods = CommonMethods.instance;
                                if (commonMethods != null) {
                                    commonMethods.decodedImage = BitmapFactory.decodeStream(inputStream);
                                    commonMethods.imageReady = true;
                                }
                                inputStream.close();
                            }
                            connection.disconnect();

                        } catch (IOException e) {
                            // Unlike the generate-screen path, a failed download here returns
                            // without sending an abort broadcast.
                            e.printStackTrace();
                            return;
                        }

                        // Reached for any response code that did not throw; when it was not 200,
                        // CommonMethods keeps whatever image it held before.
                        Intent resultIntent = new Intent(getApplicationContext(), NotifyResult.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(resultIntent);
                    }
                }
            }
        }
    }

}
