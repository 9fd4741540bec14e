package com.melverex.kanglishop.bean.my;

import android.graphics.Bitmap;

// One photo tile of the trade-join form; id -999 is the add tile.
public class BusinessImgBean {

    private int id;
    private String imgPath;
    private Bitmap bitmap;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getImgPath() { return imgPath; }
    public void setImgPath(String imgPath) { this.imgPath = imgPath; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
