/*
 * Builds ad-wall query parameters and sends them to WallConfig.requestUrl through WallAdRequest,
 * using four load variants that differ only in which fields they set. Each variant hands its
 * parameters to sendRequest. sendRequest starts a database lookup of click ids for the unit on a
 * CommonTaskLoader worker and, at the same time, a 90-second timer on mainHandler. Whichever side
 * finishes first attaches any ids found as ttc_ids and sends. The two sides share per-request
 * Boolean flags in stateFlags so that the other side does not send again. release stops queued
 * lookups and clears everything pending on mainHandler.
 */
package com.mobvista.msdk.appwall.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mobvista.msdk.appwall.WallConfig;
import com.mobvista.msdk.appwall.data.net.WallAdRequest;
import com.mobvista.msdk.appwall.data.net.WallResponseHandler;
import com.mobvista.msdk.appwall.entity.Tab;
import com.mobvista.msdk.base.common.net.CommonAsyncHttpRequest;
import com.mobvista.msdk.base.common.net.CommonRequestParams;
import com.mobvista.msdk.base.common.task.CommonTask;
import com.mobvista.msdk.base.common.task.CommonTaskLoader;
import com.mobvista.msdk.base.controller.MVSDKContext;
import com.mobvista.msdk.base.db.CampaignClickDao;
import com.mobvista.msdk.base.db.CommonSDKDBHelper;
import com.mobvista.msdk.base.utils.CommonMD5;
import com.mobvista.msdk.base.utils.CommonUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;

/**
 * Wall 请求依赖Controller类
 */
public class WallRequestController {

    public static final String TAG = WallRequestController.class.getSimpleName();

    /**
     * Passed to WallAdRequest, the database helper and the task loader; when it is null,
     * sendRequest returns without sending anything.
     */
    Context context;

    /**
     * 任务的执行Loader
     */
    CommonTaskLoader taskLoader;

    /**
     * Fetched lazily inside the lookup task, so the first lookup obtains it on the worker thread
     * and later requests reuse it.
     */
    CommonSDKDBHelper dbHelper;

    /**
     * {uuid + unitID + "_" + ttc : boolean} => send ttc flag <br>
     * {uuid + unitID + "_" + post : boolean} => complete post request
     */
    Map<String, Boolean> stateFlags = new ConcurrentHashMap<>();

    /**
     * 定时器任务
     */
    private CommonTask timeoutTask;

    /**
     * 主线程
     */
    Handler mainHandler;

    /**
     * 构造函数
     *
     * @param context
     */
    public WallRequestController(Context context) {
        this.context = context;
        // Handler() needs a Looper on the current thread. Callbacks run on the thread that built
        // this object when it has a Looper, otherwise on the main thread.
        if (Looper.myLooper() == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        } else {
            mainHandler = new Handler();
        }
    }

    /**
     * 分页加载
     *
     * @param page    分类
     * @param unitId  unit id
     * @param diff    offset
     * @param tab     Tab对象
     * @param handler Handler对象
     */
    public void load(final int page, final String unitId, final int diff, Tab tab, WallResponseHandler handler) {
        // Delegates with no excluded ids and request type "1", so the request carries req_type=1
        // and no exclude_ids field.
        load(page, unitId, diff, null, tab, handler, "1");
    }

    /**
     * 加载接口
     *
     * @param page      分类
     * @param unitId    unit id
     * @param diff      offset
     * @param installed excluded ids
     * @param tab       Tab对象
     */
    public void load(final int page, final String unitId, final int diff, final String installed, final Tab tab,
                     final WallResponseHandler responseHandler, final String appType) {
        // A new sender per call; this same instance is captured by both sending paths in
        // sendRequest.
        final WallAdRequest requestSender = new WallAdRequest(context);
        CommonRequestParams rp = new CommonRequestParams();
        rp.add("app_id", MVSDKContext.getInstance().getAppId());
        rp.add("unit_id", unitId);
        rp.add("category", "" + page);
        rp.add("req_type", appType);
        // ad_num and tnum come from the Tab, so tab must not be null or this line throws a
        // NullPointerException.
        rp.add("ad_num", "" + tab.getAqn());
        rp.add("tnum", "" + tab.getAcn());
        // The signature is the MD5 of the app id and app key joined without a separator, e.g. id
        // "123" and key "abc" give the MD5 of "123abc"; every load variant builds the same sign.
        rp.add("sign",
                CommonMD5.getMD5(MVSDKContext.getInstance().getAppId() + MVSDKContext.getInstance().getAppKey()));
        rp.add("ping_mode", "1");
        rp.add("only_impression", "1");
        // TextUtils.isEmpty treats null and "" alike, so both leave exclude_ids out.
        if (!TextUtils.isEmpty(installed)) {
            rp.add("exclude_ids", installed);
        }
        JSONArray jsonArray = new JSONArray();
        // Stored campaign ids are copied into a JSON array as longs; install_ids is added only
        // when at least one id exists, since an empty array fails the length check below.
        List<Long> campaignIds = MVSDKContext.getInstance().getCampaignIds();
        if (campaignIds != null && campaignIds.size() > 0) {
            for (Long id : campaignIds) {
                jsonArray.put(id.longValue());
            }
        }
        if (jsonArray.length() > 0) {
            rp.add("install_ids", CommonUtil.getExOrInsIds(jsonArray));
        }
        // diff is sent as the paging offset only when it is zero or more, e.g. 0 sends offset=0
        // while -1 omits the field.
        if (diff > -1) {
            rp.add("offset", "" + diff);
        }

        rp.add("ad_type", "3");
        // Nothing is sent synchronously here; the request leaves later from a runnable on
        // mainHandler's thread.
        sendRequest(unitId, requestSender, rp, responseHandler);
    }

    /**
     * 加载接口(adSourceID查询广告)
     *
     * @param unitId        unit id
     * @param adsourceId    ad source id
     * @param responseHandler Handler对象
     */
    public void load(final String unitId, final int adsourceId, WallResponseHandler responseHandler) {
        // Asks for a single ad from one ad source; unlike the paged load it sends no category,
        // req_type or tab counts.
        final WallAdRequest requestSender = new WallAdRequest(context);
        CommonRequestParams rp = new CommonRequestParams();
        rp.add("app_id", MVSDKContext.getInstance().getAppId());
        rp.add("unit_id", unitId);
        rp.add("ad_source_id", "" + adsourceId);
        rp.add("sign",
                CommonMD5.getMD5(MVSDKContext.getInstance().getAppId() + MVSDKContext.getInstance().getAppKey()));
        rp.add("ad_num", "1");
        rp.add("ping_mode", "1");
        rp.add("ad_type", "3");
        sendRequest(unitId, requestSender, rp, responseHandler);
    }

    /**
     * 获取一个广告加载接口
     *
     * @param unitId          unit id
     * @param responseHandler Handler对象
     */
    public void load(final String unitId, WallResponseHandler responseHandler) {
        // Same as the ad-source variant but without ad_source_id, requesting one ad for the unit.
        final WallAdRequest requestSender = new WallAdRequest(context);
        CommonRequestParams rp = new CommonRequestParams();
        rp.add("app_id", MVSDKContext.getInstance().getAppId());
        rp.add("unit_id", unitId);
        rp.add("sign",
                CommonMD5.getMD5(MVSDKContext.getInstance().getAppId() + MVSDKContext.getInstance().getAppKey()));
        rp.add("ad_num", "1");
        rp.add("ping_mode", "1");
        rp.add("ad_type", "3");
        sendRequest(unitId, requestSender, rp, responseHandler);
    }

    /**
     * 加载接口 --- feeds
     *
     * @param unitId        unit id
     * @param adsourceId    ad source id
     * @param responseHandler Handler 对象
     */
    public void loadFead(final String unitId, final int adsourceId, WallResponseHandler responseHandler) {
        // Uses the two-argument WallAdRequest constructor and differs from the ad-source load by
        // req_type "2" and ad_type "42".
        final WallAdRequest requestSender = new WallAdRequest(context, 3);
        CommonRequestParams rp = new CommonRequestParams();
        rp.add("app_id", MVSDKContext.getInstance().getAppId());
        rp.add("unit_id", unitId);
        rp.add("req_type", "2");
        rp.add("ad_source_id", "" + adsourceId);
        rp.add("sign",
                CommonMD5.getMD5(MVSDKContext.getInstance().getAppId() + MVSDKContext.getInstance().getAppKey()));
        rp.add("ad_num", "1");
        rp.add("ping_mode", "1");
        rp.add("ad_type", "42");
        sendRequest(unitId, requestSender, rp, responseHandler);
    }

    /**
     * Races a database lookup of ttc ids against a 90-second timeout. The two sides coordinate
     * through the "ttc" and "post" flags, so whichever side sends first makes the other skip.
     * Flags are keyed by a random per-request UUID plus unitId, so each request has its own flags.
     */
    private void sendRequest(final String unitId, final WallAdRequest requestSender,
                             final CommonRequestParams rp, final WallResponseHandler responseHandler) {
        if (context != null) {
            // Each call gets its own random UUID, so concurrent requests for the same unitId keep
            // separate flags. A key is the UUID string, then unitId, then "_ttc" or "_post", and
            // both flags start false.
            UUID uuid = UUID.randomUUID();
            if (uuid == null) {
                stateFlags.put(unitId + "_" + "ttc", false);
                stateFlags.put(unitId + "_" + "post", false);
            } else {
                stateFlags.put(uuid + unitId + "_" + "ttc", false);
                stateFlags.put(uuid + unitId + "_" + "post", false);
            }
            final UUID uuid2 = uuid;
            // Holds the ids found by the lookup; it is written on the worker thread and read on
            // mainHandler's thread, and the AtomicReference makes the written value visible to the
            // reader.
            final AtomicReference<String> requestTtcIds = new AtomicReference<>();
            final CommonTask loadTask = new CommonTask() {
                @Override
                public void runTask() {
                    if (dbHelper == null) {
                        dbHelper = CommonSDKDBHelper.getInstance(context);
                    }
                    CampaignClickDao campaignClickDao = CampaignClickDao.getInstance(dbHelper);
                    // Expired click records are removed before querying, so they cannot appear in
                    // ttc_ids.
                    campaignClickDao.cleanExpire();
                    // This runs on the loader's worker thread. The ids are kept per request.
                    requestTtcIds.set(campaignClickDao.queryPreClickAvoidRepetition(unitId));
                    // The ttc flag is set only if its key still exists; once the timeout has
                    // removed the key, a late lookup does not put it back.
                    if (stateFlags != null && !stateFlags.isEmpty()) {
                        if (uuid2 == null) {
                            if (stateFlags.containsKey(unitId + "_" + "ttc")) {
                                stateFlags.put(unitId + "_" + "ttc", true);
                            }
                        } else {
                            if (stateFlags.containsKey(uuid2 + unitId + "_" + "ttc")) {
                                stateFlags.put(uuid2 + unitId + "_" + "ttc", true);
                            }
                        }
                    }
                }

                @Override
                public void pauseTask(boolean isShutdown) {
                }

                @Override
                public void cancelTask() {
                }
            };
            // Kept in a field so release can tell whether any timer was posted; each call replaces
            // the previous reference.
            timeoutTask = new CommonTask() {
                @Override
                public void runTask() {
                    // The timeout only reads and removes the ttc flag. If the lookup already set
                    // it to true, the lookup path owns the send and nothing happens here.
                    // Otherwise the request goes out now with whatever ids are already present.
                    boolean hasSendTTC = false;
                    if (stateFlags != null && !stateFlags.isEmpty()) {
                        if (stateFlags.containsKey(unitId + "_" + "ttc")) {
                            hasSendTTC = stateFlags.get(unitId + "_" + "ttc");
                            stateFlags.remove(unitId + "_" + "ttc");
                        }
                        if (stateFlags.containsKey(uuid2 + unitId + "_" + "ttc")) {
                            hasSendTTC = stateFlags.get(uuid2 + unitId + "_" + "ttc");
                            stateFlags.remove(uuid2 + unitId + "_" + "ttc");
                        }
                    }
                    if (!hasSendTTC) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Setting post to true tells the lookup's FINISH runnable that the
                                // request has already gone out. Both runnables run on
                                // mainHandler's thread, so they cannot interleave.
                                if (stateFlags != null && !stateFlags.isEmpty()) {
                                    if (stateFlags.containsKey(unitId + "_" + "post")) {
                                        stateFlags.put(unitId + "_" + "post", true);
                                    }
                                    if (stateFlags.containsKey(uuid2 + unitId + "_" + "post")) {
                                        stateFlags.put(uuid2 + unitId + "_" + "post", true);
                                    }
                                }
                                if (!TextUtils.isEmpty(requestTtcIds.get())) {
                                    rp.add("ttc_ids", requestTtcIds.get());
                                }
                                // Asks the loader to drop the lookup, since this request no longer
                                // waits for its ids.
                                if (taskLoader != null) {
                                    taskLoader.removeTask(loadTask);
                                }
                                requestSender.get(WallConfig.requestUrl, rp, responseHandler);
                            }
                        });
                    }
                }

                @Override
                public void pauseTask(boolean isShutdown) {
                }

                @Override
                public void cancelTask() {
                }
            };
            // 90000 ms is the 90-second limit, and the timer runs on mainHandler's thread.
            mainHandler.postDelayed(timeoutTask, 90000);
            CommonTask.onStateChangeListener l = new CommonTask.onStateChangeListener() {
                @Override
                public void onstateChanged(CommonTask.State curState) {
                    // Only the FINISH state leads to a send; other states are ignored.
                    if (curState == CommonTask.State.FINISH) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(requestTtcIds.get())) {
                                    rp.add("ttc_ids", requestTtcIds.get());
                                }
                                // Despite its name, this local holds the post flag. True means the
                                // timeout path already sent, so this path only removes the key and
                                // stops.
                                boolean hasSendTTC = false;
                                if (stateFlags != null && !stateFlags.isEmpty()) {
                                    if (stateFlags.containsKey(unitId + "_" + "post")) {
                                        hasSendTTC = stateFlags.get(unitId + "_" + "post");
                                        stateFlags.remove(unitId + "_" + "post");
                                    }
                                    if (stateFlags.containsKey(uuid2 + unitId + "_" + "post")) {
                                        hasSendTTC = stateFlags.get(uuid2 + unitId + "_" + "post");
                                        stateFlags.remove(uuid2 + unitId + "_" + "post");
                                    }
                                }
                                if (!hasSendTTC) {
                                    requestSender.get(WallConfig.requestUrl, rp, responseHandler);
                                }
                            }
                        });
                    }
                }
            };
            // The loader is created lazily and recreated after release has set it to null.
            if (taskLoader == null) {
                taskLoader = new CommonTaskLoader(context);
            }
            if (taskLoader != null) {
                // The listener l receives the lookup's state changes and drives the normal send
                // path.
                taskLoader.run(loadTask, l);
            }
        }
    }

    /**
     * 资源释放
     *
     */
    public void release() {
        // Stops queued lookups and removes pending timeouts so they cannot send after release.
        if (taskLoader != null) {
            taskLoader.stopAll();
            // Setting the loader to null makes the next sendRequest build a fresh one.
            taskLoader = null;
        }
        if (timeoutTask != null) {
            // Passing null removes every pending callback and message on mainHandler. That
            // includes all timers and any posted send runnables, not only the latest timeoutTask.
            mainHandler.removeCallbacksAndMessages(null);
        }
        CommonAsyncHttpRequest.clearTaskLoaderMap();
    }

}
