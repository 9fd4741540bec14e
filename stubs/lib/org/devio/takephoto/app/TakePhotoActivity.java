// Stand-in for TakePhoto's TakePhotoActivity (org.devio.takephoto), not served here: picks through the system picker and camera intents.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TakePhotoActivity extends FragmentActivity {
    private static final int REQUEST_GALLERY = 1001;
    private static final int REQUEST_CAPTURE = 1002;
    private Uri captureUri;

    public TakePhoto getTakePhoto() {
        return new TakePhoto() {
            @Override
            public void onPickFromGallery() {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
            }

            @Override
            public void onPickFromCapture(Uri outUri) {
                captureUri = outUri;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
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
            Uri uri = data.getData();
            path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        } else {
            takeFail(new TResult(null), "没有获取到图片");
            return;
        }
        takeSuccess(new TResult(new TImage(path)));
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
