/*
 * Downloads one or more images in the background, saves each one to the gallery, and reports
 * progress to MaterialActivity through the "save_to_picture" broadcast. onStartCommand reads
 * either a list of URLs or a single URL from the intent, completes each address through the app
 * navigator, and starts one DownloadThread per image. Each thread broadcasts DOWNLOAD when it gets
 * an HTTP 200, decodes and saves the bitmap, and decrements the shared pendingCount. The thread
 * that brings the count to zero posts the success toast through the handler, clears threads,
 * broadcasts NETWORK_ERROR=2 and stops the service. An IOException in any thread broadcasts
 * NETWORK_ERROR=2 and stops the service.
 */
package com.dalberex.ssds.ui.ds.ui.partner.material;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.dalberex.ssds.common.util.ZXingUtils;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动服务保存图片
 */
public class DownloadImageService extends Service {

    /**
     * Null when the caller sent only PICTURE_URL, which sends onStartCommand down the single-image
     * path.
     */
    private List<String> pictureUrls;
    private String pictureUrl;
    /**
     * Number of downloads not yet saved. It is shared by every DownloadThread and set before any
     * of them starts, so an early finisher cannot reach zero before the others are counted.
     */
    private int pendingCount = 0;
    /**
     * Non-null while a multi-image batch is running, and onStartCommand ignores new requests until
     * the last successful thread sets it back to null. The single-image path never assigns it.
     */
    private Thread[] threads = null;
    /**
     * These keys and the action must equal the copies declared in MaterialAdapter and
     * MaterialActivity, or the extras and broadcasts will not match.
     */
    private static final String EXTRA_PICTURE_URLS = "PICTURE_URLS";
    private static final String EXTRA_PICTURE_URL = "PICTURE_URL";
    private static final String ACTION_SAVE_PICTURE = "save_to_picture";
    private static final String EXTRA_NETWORK_ERROR = "NETWORK_ERROR";
    private static final String EXTRA_DOWNLOAD = "DOWNLOAD";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //保存成功
            if (msg.what == 0X111) {
                Toaster.show(getApplicationContext(),"保存成功");
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //获取服务传递过来的参数
        pictureUrls = new ArrayList<>();
        // The unchecked cast yields null when no PICTURE_URLS extra was sent, replacing the empty
        // list created just above.
        pictureUrls = (List<String>) intent.getSerializableExtra(EXTRA_PICTURE_URLS);
        pictureUrl = intent.getExtras().getString(EXTRA_PICTURE_URL);
        //如果当前容器中无线程
        if (threads == null) {
            //下载多张图片
            if(pictureUrls != null && pictureUrls.size()>0 ){
                // One thread slot per URL. For example, three URLs give threads of length 3 and
                // pendingCount 3, so the third save to finish triggers completion.
                threads = new Thread[pictureUrls.size()];
                pendingCount = pictureUrls.size();
                for (int i = 0; i < pictureUrls.size(); i++) {
                    String pic = pictureUrls.get(i);
                    //补全地址
                    String completePic = Skeleton.component().appNavigator().getCompleteImageUrl(pic);
                    //开始下载
                    threads[i] = new DownloadThread(getApplicationContext(), completePic);
                    threads[i].start();
                }
            }else{
                //下载单张图片
                pendingCount = 1;
                String pic = pictureUrl;
                //补全地址
                String completePic = Skeleton.component().appNavigator().getCompleteImageUrl(pic);
                //开始下载
                DownloadThread downloadThread = new DownloadThread(getApplicationContext(), completePic);
                // DownloadThread is itself a Thread, but here it is used as a Runnable, so run()
                // executes on the wrapping thread.
                new Thread(downloadThread).start();
            }


        }


        // START_NOT_STICKY keeps the system from restarting the service with a null intent, which
        // onStartCommand would dereference.
        return START_NOT_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through startService.
        return null;
    }


    /**
     * 下载图片线程
     */
    public class DownloadThread extends Thread {

        /**
         * Already completed by getCompleteImageUrl before the thread is built.
         */
        private String url;
        private Context context;

        public DownloadThread(Context context, String url) {
            this.context = context;
            this.url = url;
        }


        @Override
        public void run() {
            super.run();
            // This locks the thread object itself, so each thread takes its own monitor; it does
            // not order one thread against another.
            synchronized (this) {

                // The same intent is reused for the start broadcast and the final one, so the
                // final broadcast also carries DOWNLOAD=1.
                Intent intent = new Intent();
                intent.setAction(ACTION_SAVE_PICTURE);

                HttpURLConnection conn = null;
                try {
                    URL urlObject = new URL(url);
                    conn = (HttpURLConnection) urlObject.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setDoInput(true);
                    conn.setDoOutput(false);
                    conn.setConnectTimeout(5000);
                    // Any status other than 200 skips the save and is handled as a failure below.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // With no NETWORK_ERROR extra, the receiver reads it as 0 and shows the
                        // loading view.
                        intent.putExtra(EXTRA_DOWNLOAD, 1);
                        context.sendBroadcast(intent);

                        InputStream inputStream = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // Both callbacks are empty, so the outcome of the save does not change the
                        // flow; the image is counted as done once this call returns.
                        ZXingUtils.saveImageToGallery(context, bitmap, new ZXingUtils.onVoidFinish() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onFailure() {
                            }
                        });

                        inputStream.close();
                        boolean finished;
                        synchronized (DownloadImageService.this) {
                            finished = --pendingCount == 0;
                        }

                        if (finished) {
                            Message message = Message.obtain();
                            message.what = 0X111;
                            handler.sendMessage(message);
                            // Clearing threads lets the next onStartCommand start a new batch.
                            threads = null;

                            // The receiver hides the loading view for any non-zero NETWORK_ERROR,
                            // so 2 marks the end of a batch here as well as a failure below.
                            intent.putExtra(EXTRA_NETWORK_ERROR, 2);
                            context.sendBroadcast(intent);

                            stopSelf();
                        }
                    } else {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failure in one thread hides the loading view and stops the service even
                    // when other images are still pending.
                    intent.putExtra(EXTRA_NETWORK_ERROR, 2);
                    context.sendBroadcast(intent);
                    stopSelf();
                } finally {
                    if (conn != null) {
                        // Runs on every path, including the non-200 and exception cases.
                        conn.disconnect();
                    }
                }

            }
        }
    }
}
