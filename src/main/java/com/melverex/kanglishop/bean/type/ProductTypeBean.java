/*
 * Forms a tree with three levels. Only the innermost ChidlrenTypeBean leaves carry an int id and
 * an image; the upper two levels have just a name and a child list. The type screen shows the top
 * names in one pane and, for the chosen one, its groups and their leaves in the other.
 */
package com.melverex.kanglishop.bean.type;

import com.melverex.kanglishop.bean.home.RequestResultBean;

import java.util.List;

// Reply to typeList: top types, their groups, the groups' child types.
public class ProductTypeBean extends RequestResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;
        /**
         * Uses the same chidlrenType key as the level below but holds a different element type.
         * The X suffix only keeps the two class names apart.
         */
        private List<ChidlrenTypeBeanX> chidlrenType;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<ChidlrenTypeBeanX> getChidlrenType() { return chidlrenType; }
        public void setChidlrenType(List<ChidlrenTypeBeanX> chidlrenType) { this.chidlrenType = chidlrenType; }

        public static class ChidlrenTypeBeanX {
            private String name;
            private List<ChidlrenTypeBean> chidlrenType;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<ChidlrenTypeBean> getChidlrenType() { return chidlrenType; }
            public void setChidlrenType(List<ChidlrenTypeBean> chidlrenType) { this.chidlrenType = chidlrenType; }

            public static class ChidlrenTypeBean {
                /**
                 * The only numeric id in the tree. Callers turn it into text with + "" before
                 * putting it in an intent.
                 */
                private int id;
                private String name;
                private String img;

                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
            }
        }
    }
}
