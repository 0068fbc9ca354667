/*
 * One class acts as the callback for several unrelated library interfaces. It picks its behaviour
 * from the integer kind it was built with and casts target to the type that branch expects. The
 * interface methods cover returning a component, filling a deferred native component, caching App
 * Check tokens, deleting crash reports and remote config files, running store jobs, backing off
 * token refreshes, and forwarding picked or committed content. A target whose type does not match
 * the branch throws ClassCastException at the first cast. No state is kept besides the two
 * constructor values.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.canhub.cropper.CropImageIntentChooser
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.internal.DefaultAppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.appcheck.interop.AppCheckTokenListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.json.JSONException

/**
 * kind is read only inside create, the two then methods and execute. Every other override ignores
 * it, so for those the type of target alone decides what happens.
 */
class DispatchingCallback(

    private val kind: Int,
    private val target: Any,
) : ComponentFactory<Any?>,
    InputConnectionCompat.OnCommitContentListener,
    ActivityResultCallback<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    SuccessContinuation<Any?, Any?>,
    OnFailureListener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?> {
    /**
     * Both branches return target unchanged, so the container is never used and every kind yields
     * the same object.
     */
    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            0 -> target
            else -> target
        }
    }

    /**
     * kind is not read here. Whatever the provider yields is stored in the proxy's
     * availableNativeComponent, and a non-null value of another type throws at the cast.
     */
    override fun handle(provider: Provider<Any?>) {
        val proxy = target as CrashlyticsNativeComponentDeferredProxy
        Logger.getLogger().canLog(Log.DEBUG)
        proxy.availableNativeComponent.set(provider.get() as CrashlyticsNativeComponent?)
    }

    /**
     * For kind 6, the new App Check token is cached and its refresh time recomputed before the
     * token is passed on. For any other kind, param is ignored and target is returned as an
     * already completed FetchResponse task.
     */
    override fun then(param: Any?): Task<Any?> {
        when (kind) {
            6 -> {
                val appCheck = target as DefaultFirebaseAppCheck
                val token = param as AppCheckToken
                // TaskRunnable with kind 5 and this token is queued on the background executor,
                // while the in-memory cache is written right away on the calling thread.
                appCheck.backgroundExecutor.execute(TaskRunnable(5, appCheck, token))
                appCheck.cachedToken = token
                val tokenRefreshManager = appCheck.tokenRefreshManager
                // A token of another type is rebuilt from its raw token, so the refresh math below
                // can read its times.
                val defaultToken = if (token !is DefaultAppCheckToken) {
                    DefaultAppCheckToken.constructFromRawToken(token.token)
                } else token
                // Refresh at the middle of the token's validity plus five minutes, but at least a minute before it ends
                tokenRefreshManager.nextRefreshTimeMillis = defaultToken.issuedAtMillis + (defaultToken.expiresInMillis * 0.5).toLong() + 300000L
                // Example: a validity of 3,600,000 gives the issue time + 2,100,000, which is kept.
                // 480,000 gives + 540,000, which is past the end (+ 480,000), so it becomes
                // + 420,000. The clamp applies only past the end.
                if (tokenRefreshManager.nextRefreshTimeMillis > (defaultToken.issuedAtMillis + defaultToken.expiresInMillis)) {
                    tokenRefreshManager.nextRefreshTimeMillis = (defaultToken.issuedAtMillis + defaultToken.expiresInMillis) - 60000L
                }
                // Both listener lists are notified only after the cache and refresh time are set,
                // so a listener that reads them sees the new values.
                val it: Iterator<FirebaseAppCheck.AppCheckListener> = appCheck.appCheckListenerList.iterator()
                while (it.hasNext()) {
                    it.next().onAppCheckTokenChanged()
                }
                Preconditions.checkNotNull(token)
                val it2: Iterator<AppCheckTokenListener> = appCheck.appCheckTokenListenerList.iterator()
                while (it2.hasNext()) {
                    it2.next().onAppCheckTokenChanged()
                }
                // The same token becomes the task's result, so later continuations in the chain
                // receive it.
                return Tasks.forResult(token)
            }
            else -> {
                val response = target as ConfigFetchHandler.FetchResponse
                return Tasks.forResult(response)
            }
        }
    }

    /**
     * The value returned here becomes the continuation's result. Kind 9 reports whether the task
     * succeeded and removes the report file, kind 10 only releases a latch, and other kinds finish
     * a remote config activation.
     */
    override fun then(param: Task<Any?>): Any? {
        when (kind) {
            9 -> {
                val coordinator = target as SessionReportingCoordinator
                // Returns true whenever the task succeeded. A failed file delete only changes the
                // log level from DEBUG to WARN.
                return if (param.isSuccessful()) {
                    val reportWithSessionId = param.result as CrashlyticsReportWithSessionId?
                    val logger = Logger.getLogger()
                    // A successful task with a null result throws here at the !! before any file
                    // is touched.
                    reportWithSessionId!!.sessionId
                    logger.canLog(Log.DEBUG)
                    val reportFile = reportWithSessionId.reportFile
                    val deleted = reportFile!!.delete()
                    reportFile.path
                    if (deleted) {
                        logger.canLog(Log.DEBUG)
                    } else {
                        logger.canLog(Log.WARN)
                    }
                    true
                } else {
                    val logger = Logger.getLogger()
                    param.exception
                    logger.canLog(Log.WARN)
                    false
                }
            }
            10 -> {
                // The task's outcome is not checked, so success and failure both count the latch
                // down, and a thread waiting on it wakes once the count reaches zero.
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                val frc = target as FirebaseRemoteConfig
                // On success, the cached task is reset and the stored file deleted, each under its
                // own lock. The result is true even when it is null or when the ABT update throws
                // JSONException or AbtException; both are swallowed.
                if (param.isSuccessful()) {
                    val configCacheClient = frc.activatedConfigsCache
                    // The cache lock is held only for the swap to a completed null task. The file
                    // delete then takes the storage client's lock on its own, so the two locks are
                    // never held together.
                    synchronized(configCacheClient!!) {
                        configCacheClient.cachedContainerTask = Tasks.forResult(null)
                    }
                    val storageClient = configCacheClient.storageClient
                    synchronized(storageClient) {
                        storageClient!!.context.deleteFile(storageClient.fileName)
                    }
                    if (param.result != null) {
                        val abtExperiments = (param.result as ConfigContainer).abtExperiments
                        // The ABT update is skipped when there is no A/B testing.
                        if (frc.firebaseAbt != null) {
                            try {
                                val experimentInfoMaps =
                                    FirebaseRemoteConfig.toExperimentInfoMaps(abtExperiments)
                                frc.firebaseAbt!!.replaceAllExperiments(experimentInfoMaps)
                            } catch (ignored: JSONException) {
                            } catch (ignored: AbtException) {
                            }
                        }
                    }
                    return true
                }
                return false
            }
        }
    }

    /**
     * Body of a SynchronizationGuard critical section. Kind 2 returns the result of cleanUp and
     * kind 4 returns the loaded metrics, while kind 3 and the default branch return null after
     * their side effect.
     */
    override fun execute(): Any? {
        return when (kind) {
            2 -> {
                (target as EventStore).cleanUp()
            }
            3 -> {
                (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                null
            }
            4 -> {
                (target as ClientHealthMetricsStore).loadClientMetrics()
            }
            else -> {
                val workInitializer = target as WorkInitializer
                // Each active context is scheduled with the attempt number 1.
                for (context in workInitializer.store.loadActiveContexts()) {
                    workInitializer.scheduler.schedule(context, 1)
                }
                null
            }
        }
    }

    /**
     * kind is not read here. The refresher is cancelled first, then a DelayedTask with kind 1 is
     * scheduled after the new delay and its future kept in refreshFuture. Because the grown delay
     * is stored on the refresher, each later failure backs off further.
     */
    override fun onFailure(e: Exception) {
        val refresher = target as DefaultTokenRefresher?
        refresher!!.cancel()
        // Backoff in seconds: the first failure (delay -1) waits 30 s. Later failures double it,
        // 30, 60, 120, 240, 480, then stay at 960 (16 min).
        refresher.delayAfterFailureSeconds =
            if (refresher.delayAfterFailureSeconds == -1L) 30 else if (refresher.delayAfterFailureSeconds * 2 < 16 * 60) refresher.delayAfterFailureSeconds * 2 else 16 * 60
        refresher.refreshFuture =
            refresher.scheduledExecutorService.schedule(
                DelayedTask(refresher, 1),
                refresher.delayAfterFailureSeconds,
                TimeUnit.SECONDS
            )
    }

    override fun onActivityResult(value: Any?) {
        // This bare cast smart-casts target for the lines below and throws at once if target is of
        // another type.
        target as CropImageIntentChooser
        val result = value as ActivityResult?
        if (result!!.resultCode == Activity.RESULT_OK) {
            // If the returned intent carries no Uri, the camera's Uri is used instead. A null
            // result throws.
            val uri = result.data?.data ?: target.cameraUri
            target.callback.onSuccess(uri)
        } else {
            target.callback.onCancelled()
        }
    }

    /**
     * The keyboard's content Uri, description, link Uri and extras are wrapped into a
     * ContentInfoCompat marked as coming from the input method and offered to the target view.
     * performReceiveContent returns the part left unconsumed, so true means the view took all of
     * it. The flags argument is not read.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?):
            Boolean {
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }
}
