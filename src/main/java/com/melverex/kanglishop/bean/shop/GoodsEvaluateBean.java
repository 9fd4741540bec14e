/*
 * Holds one evaluation-list reply: the inherited result fields plus a list of entries, each with a
 * name, an image, a float level, a creation time kept as text and a note.
 */
package com.melverex.kanglishop.bean.shop;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to evaluateList.
public class GoodsEvaluateBean extends RequestResultBean {
    /**
     * Stays null when the reply has no data key, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;
        private String img;
        /**
         * A float, so a fractional level such as 4.5 keeps its fraction through parsing.
         */
        private float level;
        private String create_time;
        private String note;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public float getLevel() { return level; }
        public void setLevel(float level) { this.level = level; }
        public String getCreate_time() { return create_time; }
        public void setCreate_time(String create_time) { this.create_time = create_time; }
        public String getNote() { return note; }
        public void setNote(String note) { this.note = note; }
    }
}
