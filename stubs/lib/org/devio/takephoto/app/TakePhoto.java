// Stand-in for TakePhoto's TakePhoto interface (org.devio.takephoto), not served here: the two pick requests the app makes.
package org.devio.takephoto.app;

import android.net.Uri;

public interface TakePhoto {
    void onPickFromGallery();

    void onPickFromCapture(Uri outUri);
}
