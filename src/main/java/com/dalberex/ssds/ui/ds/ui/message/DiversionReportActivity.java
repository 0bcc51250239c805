/*
 * Downloads a PDF report from a URL passed in the intent and then offers it through the system
 * share sheet. A tap on the download button starts a background thread that fetches the file over
 * HttpURLConnection and writes it into the download directory. The thread reports back to the main
 * thread through the handler: 0x101 shows the loading layout, 0x102 hides it and shares the
 * finished file, and 0x103 shows a server-error toast. onDestroy drops any messages still queued,
 * so none are handled after the screen is gone.
 */
package com.dalberex.ssds.ui.ds.ui.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.dalberex.ssds.common.util.FileFactory;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;

/***
 * 立体改运方案文件下载界面
 */
public class DiversionReportActivity extends MainBaseActivity implements View.OnClickListener {

    private TextView downloadButton;
    private Toolbar toolbar;
    private LinearLayout loadingLayout;
    /**
     * Both values come from intent extras. fileName may be empty, in which case a dated default
     * name is built.
     */
    private String reportUrl,fileName;
    /**
     * Used as the Context for toasts and for the download path from inside the handler and the
     * worker thread.
     */
    private DiversionReportActivity activity;
    /**
     * True while a download thread is running, so a second tap does not start another one.
     */
    private volatile boolean downloading;


    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent only after an HTTP 200 response, just before the body is read.
                case 0x101:
                    loadingLayout.setVisibility(View.VISIBLE);
                    break;
                case 0x102:
                    loadingLayout.setVisibility(View.GONE);
                    File file = (File) msg.obj;
                    // The file is shared only if it exists on disk, and only after the worker has
                    // closed its output stream.
                    if (file != null && file.exists()) {
                        shareFile(file);
                    }
                    break;
                // The loading layout may be showing if reading the body failed, so it is hidden here.
                case 0x103:
                    loadingLayout.setVisibility(View.GONE);
                    Toaster.show(activity,"服务器错误！！！");
                    break;
                default:
                    break;
            }
        }
    };

    private static final int REQUEST_CODE = 0x65;
    private static final String TAG = DiversionReportActivity.class.getName();


    /**
     * Adds no extras. The caller must set EXTRA_ORDER_LUCKY_REPORT, or reportUrl stays null and
     * the download button does nothing.
     */
    public static Intent actionView(Context context) {
        return new Intent(context, DiversionReportActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ds_activity_diversion_report);
        reportUrl = getIntent().getStringExtra("EXTRA_ORDER_LUCKY_REPORT");
        fileName = getIntent().getStringExtra("EXTRA_ORDER_LUCKY_REPORT_FILE_NAME");
        activity = this;
        initView();
        initEvent();
    }


    /***
     * 初始化控件
     */
    private void initView() {
        toolbar = findViewById(R.id.appToolbar);
        TextView titleView = findViewById(R.id.appToolbarTitle);
        downloadButton = findViewById(R.id.tv_download_file);
        loadingLayout = findViewById(R.id.ll_loading);
        titleView.setText(getResources().getString(R.string.tv_diversion_report));
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // Stays hidden until a 0x101 message arrives.
        loadingLayout.setVisibility(View.GONE);
    }

    /***
     * 初始化事件
     */
    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        downloadButton.setOnClickListener(this);
    }

    /***
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_download_file) {
            downloadReport();
        }
    }

    /***
     * 下载文件方法
     */
    private void downloadReport() {
        // With no URL, no thread is started and nothing visible happens.
        if (TextUtils.isEmpty(reportUrl)) {
            return;
        }
        if (downloading) {
            return;
        }
        downloading = true;
        // Network I/O must stay off the main thread on Android, so the whole request runs here.
        new Thread(new Runnable() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                FileOutputStream fileOutputStream = null;
                InputStream inputStream = null;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(reportUrl).openConnection();
                    httpURLConnection.setRequestMethod("GET"); //设置请求方法
                    httpURLConnection.setConnectTimeout(5000); //连接时间
                    httpURLConnection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9"); //要请求的语言
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip, deflate, br"); //请求支持压缩的格式
                    httpURLConnection.setRequestProperty("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
                    httpURLConnection.setRequestProperty("ucer_agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.0.0 Safari/537.36");
                    httpURLConnection.setRequestProperty("Connection", "Keep-Alive"); //保持连接
                    // setRequestProperty replaces an earlier value for the same key, so the
                    // request is sent with Accept-Encoding: identity, not the gzip list set above.
                    httpURLConnection.setRequestProperty("Accept-Encoding", "identity"); //不使用压缩
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setDoOutput(false);
                    httpURLConnection.connect();
                    long currTime = System.currentTimeMillis();
                    // Uses hyphens instead of colons in the time, so the default name is built
                    // only from file-name-friendly characters.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm");
                    String dateStr = simpleDateFormat.format(currTime);
                    String reportFileName;
                    if(TextUtils.isEmpty(fileName)){
                        reportFileName = "立体改运方案-" + dateStr + ".pdf";
                    } else {
                        reportFileName =  fileName;
                    }
                    // Example: a fileName of "report" becomes "report.pdf", while "a.pdf" is kept
                    // as is.
                    if(!reportFileName.endsWith(".pdf")){
                        reportFileName +=".pdf";
                    }
                    File reportFile = new File(FileFactory.getDownloadPath(activity) + reportFileName);
                    reportFile.deleteOnExit();
                    // The output file is created before the response code is read, so an empty
                    // file is briefly created even when the server answers with an error.
                    fileOutputStream = new FileOutputStream(reportFile);
                    final int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // Used only for logging; it is -1 when the server sends no length.
                        long contentLength = httpURLConnection.getContentLength();
                        Log.i(TAG, "下载文件大小：" + contentLength);
                        Message readyMessage = Message.obtain();
                        readyMessage.what = 0x101;
                        readyMessage.obj = "";
                        handler.sendMessage(readyMessage);
                        inputStream = httpURLConnection.getInputStream();
                        final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                        byte[] inputBytes = new byte[1024];
                        int inputLen = 0;
                        int total = 0;
                        // Each read fills up to 1024 bytes and exactly inputLen bytes are written.
                        // For example, a 2500-byte body is written as 1024, 1024 and 452, leaving
                        // total at 2500.
                        while (bufferedInputStream != null && (inputLen = bufferedInputStream.read(inputBytes)) != -1) {
                            total += inputLen;
                            fileOutputStream.write(inputBytes, 0, inputLen);
                            Log.i(TAG, "当前下载大小：" + total);
                            fileOutputStream.flush();
                        }
                        fileOutputStream.close();
                        inputStream.close();
                        bufferedInputStream.close();
                        // Sent after the streams are closed, so the file is complete by the time
                        // shareFile reads it.
                        Message sendMessage = Message.obtain();
                        sendMessage.what = 0x102;
                        sendMessage.obj = reportFile;
                        handler.sendMessage(sendMessage);
                    } else {
                        fileOutputStream.close();
                        reportFile.delete();
                        Message errorMessage = Message.obtain();
                        errorMessage.what = 0x103;
                        // The file is attached, but the handler only shows a toast for this
                        // message.
                        errorMessage.obj = reportFile;
                        handler.sendMessage(errorMessage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0x103);
                } finally {
                    closeQuietly(fileOutputStream);
                    closeQuietly(inputStream);
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    downloading = false;
                }
            }
        }).start();
    }


    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /***
     * 分享文件方法，由于7.0及其以上需要内容提供者 FileProvider ，所以做了版本的比较
     * @param file 分享文件
     */
    private void shareFile(File file) {
        Intent shareIntent = new Intent();
        // The grant flags let the app chosen in the share sheet open a content URI for this file.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);// 设置分享行为
        Uri contentUri = null;
        // A FileProvider URI is used only when both the target SDK and the device are at Android
        // 7.0 or later; otherwise a plain file URI is shared.
        if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            contentUri = FileProvider.getUriForFile(this, Skeleton.component().appNavigator().getAppId() + ".fileprovider", file);
        } else {
            contentUri = Uri.fromFile(new File(file.getPath()));
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The wildcard type lets any app that accepts a stream appear in the chooser, not only PDF
        // handlers.
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "分享到："));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every queued message so that a download finishing late cannot show, hide or share
        // anything for this screen. The worker thread itself is not stopped.
        handler.removeCallbacksAndMessages(null);
    }


}
