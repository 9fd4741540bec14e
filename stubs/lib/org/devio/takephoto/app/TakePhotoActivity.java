// Stand-in for TakePhoto's TakePhotoActivity (org.devio.takephoto), not served here: picks through the system picker and camera intents.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TakePhotoActivity extends FragmentActivity {
    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_CAPTURE = 1002;
    private Uri captureUri;

    public TakePhoto getTakePhoto() {
        // Each call makes a new TakePhoto that starts the intent at once, while the library's
        // getTakePhoto keeps a single instance and checks the needed permissions before picking.
        return new TakePhoto() {
            @Override
            public void onPickFromGallery() {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
            }

            @Override
            public void onPickFromCapture(Uri outUri) {
                captureUri = outUri;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(TakePhotoActivity.this,
                        getPackageName() + ".fileprovider", new File(outUri.getPath())));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAPTURE);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            takeCancel();
            return;
        }
        String path;
        if (requestCode == REQUEST_CAPTURE) {
            path = captureUri.getPath();
        } else if (data != null && data.getData() != null) {
            path = localPath(data.getData());
        } else {
            path = null;
        }
        if (path == null) {
            takeFail(new TResult(null), "没有获取到图片");
            return;
        }
        takeSuccess(new TResult(new TImage(path)));
    }

    /** A file path for the picked image: a content Uri is copied into the cache first. */
    private String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
