/*
 * Downloads an APK on a new background thread into the app's external files folder, or into
 * internal storage when that folder is unavailable. It then hands the file to the system installer
 * on the UI thread. If the response is not 200, or any exception is thrown during the download, a
 * short toast appears on the UI thread instead. The call returns at once and gives the caller no
 * result or callback.
 */
package com.melverex.kanglishop.downapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包并打开系统安装界面
 */
public class InstallUtils {

    public static void updateApk(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getExternalFilesDir returns null when shared storage is unavailable, which
                    // is why the code falls back to internal files.
                    File dir = activity.getExternalFilesDir(null);
                    if (dir == null) {
                        dir = activity.getFilesDir();
                    }
                    // The file name is the URL's last path segment, so a URL ending in /app/v2.apk
                    // saves as v2.apk. An earlier file with the same name is overwritten.
                    final File file = new File(dir, Uri.parse(url).getLastPathSegment());
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Any status other than 200 becomes an exception, so the catch block shows the
                    // failure toast.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new Exception("HTTP " + conn.getResponseCode());
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int len;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream. Only
                    // len bytes of each chunk are written, because the last read is usually short.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    // The installer is started only after the whole file is written and the
                    // streams are closed, and it runs on the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // from Android 7 a file:// Uri in an intent throws; before it the installer takes only file://
                            Uri uri = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file)
                                    : FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            activity.startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
