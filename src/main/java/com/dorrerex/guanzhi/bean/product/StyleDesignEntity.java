/*
 * Holds a titled group of choices. The child list holds ChildBean entries, each with an id, title,
 * picture and selection flag. setChild keeps the list reference it is given, so later edits to
 * that list are visible through getChild.
 */
package com.dorrerex.guanzhi.bean.product;

import java.util.List;

/**
 * 款式设计
 */
public class StyleDesignEntity {
    private String title;
    /**
     * Null until setChild is called, so callers iterating it must check for null.
     */
    private List<ChildBean> child;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * One selectable choice in the group.
     */
    public static class ChildBean {
        private String id;
        private String title;
        private String pic;
        /**
         * Each child keeps its own flag. Nothing here keeps only one child selected, so several
         * children can be true at once.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
