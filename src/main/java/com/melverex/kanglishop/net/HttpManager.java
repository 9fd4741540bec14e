/*
 * Singleton wrapper around one OkHttpClient with 30-second connect and read timeouts, used for GET
 * requests with URL-encoded query parameters and POST requests carrying a JSON envelope. Each
 * request is enqueued asynchronously, and its GetBack or PostBack callback reposts the outcome to
 * the main looper. There, unless the supplied context is a finishing Activity, it calls finishBack
 * and then dataBack or errorBack with the caller's order value. That order number passes through
 * unchanged so one callback object can tell several requests apart. Only the GET methods check
 * connectivity first and attach the device headers from addHeaders.
 */
package com.melverex.kanglishop.net;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.melverex.kanglishop.util.LogUtils;
import com.melverex.kanglishop.util.ToastUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http处理
 */

public class HttpManager {
    /**
     * Runtime class name, used as the log tag.
     */
    protected final String TAG = this.getClass().getName();
    private OkHttpClient client;
    /**
     * Created lazily by getInstance and then shared, so every request goes through one client and
     * its connection pool.
     */
    private static HttpManager instance;
    private final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Private so instances come only from getInstance; 30 * 1000 ms gives 30 seconds for each
     * timeout.
     */
    private HttpManager() {
        // 初始化客户端
        client = new OkHttpClient.Builder()
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .build();
    }

    public static HttpManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both passed the outer check from each creating one.
        if (null == instance) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * @param context   context
     * @param actionUrl 接口
     * @param paramsMap 参数
     * @param get       请求数据
     */
    public void doGet(Context context, String actionUrl, HashMap<String, String> paramsMap, GetCallBack get,int order) {
        // With no usable network only a toast appears and the callback is never invoked, so
        // finishBack does not run either.
        if (!isNetworkAvailable(context)) {
            ToastUtils.showToast(context, "当前网络不可用");
            return;
        }
        StringBuilder tempParams = new StringBuilder();
        try {
            //处理参数
            int pos = 0;
            // Pairs are joined in HashMap iteration order, not insertion order; pos places "&"
            // only between pairs, e.g. {a=1, b=x y} yields a=1&b=x+y in either order.
            for (String key : paramsMap.keySet()) {
                if (pos > 0) {
                    tempParams.append("&");
                }
                // Only the value is URL-encoded, and keys go in as they are; a null value makes
                // URLEncoder throw, and the catch below leaves the request unsent and the callback
                // uncalled.
                tempParams.append(String.format("%s=%s", key, URLEncoder.encode(paramsMap.get(key), "utf-8")));
                pos++;
            }
            // E.g. action "user/login" with query "a=1" becomes base_url/user/login?a=1; an empty
            // map still leaves a trailing "?".
            String requestUrl = String.format("%s/%s?%s", BaseUrl.base_url, actionUrl, tempParams.toString());
            // 只记录接口地址，参数中可能含有密码
            Log.i("aaa","提交的请求===》"+BaseUrl.base_url+"/"+actionUrl);
            //创建一个请求
            Request request = addHeaders().url(requestUrl).build();
            //创建一个Call
            // 执行请求
            client.newCall(request).enqueue(new GetBack(context, get,order));
        } catch (Exception e) {// 错误
            // Any exception while building ends here: it is only logged, and no callback is made.
            LogUtils.d(TAG, "get Exception请求异常");
        }
    }
    /**
     * @param context context
     * @param baseUrl 完整接口地址
     * @param paramsMap 参数
     * @param get       请求数据
     */
    public void doGet2(Context context, String baseUrl, HashMap<String, String> paramsMap, GetCallBack get,int order) {
        if (!isNetworkAvailable(context)) {
            ToastUtils.showToast(context, "当前网络不可用");
            return;
        }
        StringBuilder tempParams = new StringBuilder();
        try {
            //处理参数
            int pos = 0;
            for (String key : paramsMap.keySet()) {
                if (pos > 0) {
                    tempParams.append("&");
                }
                tempParams.append(String.format("%s=%s", key, URLEncoder.encode(paramsMap.get(key), "utf-8")));
                pos++;
            }
            // Unlike doGet, baseUrl is used as the complete address, with no BaseUrl prefix and no
            // log line.
            String requestUrl = String.format("%s?%s", baseUrl, tempParams.toString());
            //创建一个请求
            Request request = addHeaders().url(requestUrl).build();
            //创建一个Call
            // 执行请求
            client.newCall(request).enqueue(new GetBack(context, get,order));
        } catch (Exception e) {// 错误
            LogUtils.d(TAG, "get Exception请求异常");
        }
    }

    /**
     * POST请求，参数JSON格式
     *
     * @param context
     * @param requestUrl 接口
     * @param requestJson  JSON参数
     * @param iPost      结果回调地址
     */
    public void doPost(Context context, String requestUrl, JSONObject requestJson, PostCallBack iPost,int order) {
        // The caller's JSON is turned into a string and stored as the data of a PostReqMessage
        // tagged with channel android; that envelope, not requestJson itself, becomes the body.
        PostReqMessage reqMessage = new PostReqMessage();
        reqMessage.setChannel("android");
        reqMessage.setData(requestJson.toString());
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, reqMessage.getReqMessage().toString());
        //创建一个请求
        Request request = new Request.Builder().url(requestUrl).post(body).build();
        //创建一个Call
        synchronized (HttpManager.class){
            // 执行请求
            client.newCall(request).enqueue(new PostBack(context, iPost,order));
        }
    }

    /**
     * Same envelope as the PostCallBack overload, but the reply goes through GetBack as raw text,
     * so a failure reaches errorBack as a fixed message instead of an empty JSON object.
     */
    public void doPost(Context context, String requestUrl, JSONObject requestJson, GetCallBack iPost,int order) {
        PostReqMessage reqMessage = new PostReqMessage();
        reqMessage.setChannel("android");
        reqMessage.setData(requestJson.toString());
        //创建RequestBody
        RequestBody body = RequestBody.create(JSON, reqMessage.getReqMessage().toString());
        // 只记录接口地址，请求体中可能含有密码
        Log.i("aaa","请求的url+====》》"+requestUrl);
        //创建一个请求
        Request request = new Request.Builder().url(requestUrl).post(body).build();
        //创建一个Call
        synchronized (HttpManager.class){
            // 执行请求
            client.newCall(request).enqueue(new GetBack(context, iPost,order));
        }
    }

    /**
     * 获取软件头信息
     *
     * @return 头信息
     */
    private Request.Builder addHeaders() {
        // Builds a fresh builder on each call; every GET gets these five headers, with the device
        // model and Android release read from Build.
        return new Request.Builder()
                .addHeader("Connection", "keep-alive")
                .addHeader("platform", "2")
                .addHeader("phoneModel", android.os.Build.MODEL)
                .addHeader("systemVersion", android.os.Build.VERSION.RELEASE)
                .addHeader("appVersion", "3.2.0");
    }

    /**
     * Callback for the PostCallBack overload; it parses the body into an org.json JSONObject
     * before delivery.
     */
    private class PostBack implements Callback {
        private Context mContext;
        private PostCallBack mIPost;
        private int mOrder;

        PostBack(Context context, PostCallBack iPost,int order) {
            mContext = context;
            mIPost = iPost;
            mOrder = order;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A null callback drops the result without posting anything to the main thread.
            if (mIPost == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing(mContext)) {
                        mIPost.finishBack();
                        // The error payload is always "{}", the text of an empty JSONObject; the
                        // IOException itself is not passed on.
                        mIPost.errorBack(new JSONObject().toString(),mOrder);
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (mIPost == null) {
                return;
            }
            // The body is read here on OkHttp's worker thread because string() blocks on the
            // network; only the finished String is handed to the main looper.
            ResponseBody responseBody = response.body();
            String temRespData = null;
            //数据
            if (responseBody != null) {
                try {
                    temRespData = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(temRespData)) {
                    temRespData = temRespData.trim();
                }
            }
            final String finalRespData = temRespData;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    JSONObject json = null;
                    try {
                        // Empty text and text that is not JSON both give null, so dataBack can
                        // receive null.
                        json = TextUtils.isEmpty(finalRespData) ? null : new JSONObject(finalRespData);
                    } catch (JSONException e) {
                        LogUtils.d(TAG, "----");
                    }
                    if (!isFinishing(mContext)) {
                        mIPost.finishBack();
                        mIPost.dataBack(json,mOrder);
                    }
                }
            });
        }
    }

    /**
     * Callback for GETs and for the GetCallBack POST; it delivers the raw body text.
     */
    private class GetBack implements Callback {
        private Context mContext;
        private GetCallBack mGet;
        private int mOrder;

        GetBack(Context context,GetCallBack get,int order) {
            mContext = context;
            mGet = get;
            mOrder=order;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // The IOException detail is replaced by a fixed message, and finishBack runs before
            // errorBack.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing(mContext)) {
                        mGet.finishBack();
                        mGet.errorBack("网络请求异常",mOrder);
                    }
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) {
            String temRespData = null;
            try {
                // If the body fails to read, temRespData stays null and becomes "" below, so
                // dataBack gets an empty string; HTTP error statuses still arrive here as
                // responses, not failures.
                temRespData = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            final String result = temRespData != null ? temRespData : "";
            new Handler(Looper.getMainLooper()).post(new Runnable(){
                @Override
                public void run() {
                    if (!isFinishing(mContext)) {
                        mGet.finishBack();
                        Log.i("aaa","请求：====》result===>"+result);
                        mGet.dataBack(result,mOrder);
                    }
                }
            });
        }
    }

    /**
     * Only an Activity can count as finishing; a null or non-Activity context always lets the
     * callback run.
     */
    private boolean isFinishing(Context context) {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity != null && activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 网络是否正常
     *
     * @param context context
     * @return 网络是否正常
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        // Going through the application context means any Context works, including an Activity
        // that is finishing.
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
            // True when an active network exists and reports isAvailable; whether the server is
            // reachable is not tested.
            return !(networkinfo == null || !networkinfo.isAvailable());
        }
    }

}
