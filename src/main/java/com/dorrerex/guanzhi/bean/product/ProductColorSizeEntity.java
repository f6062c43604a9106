/*
 * Plain holder for stock data laid out two ways: colors, each with its sizes, and sizes, each with
 * its colors. ColorsBean and SizesBeanX have the same shape (id, title, sum and a nested list),
 * and their inner entries have only title and store. The setters keep the list reference they are
 * given, so later changes to that list show through the getters. Nothing here checks that the two
 * layouts agree.
 */
package com.dorrerex.guanzhi.bean.product;

import java.util.List;

/**
 * 商品颜色尺码库存
 */
public class ProductColorSizeEntity {
    /**
     * Top-level list grouped by color; null until setColors is called.
     */
    private List<ColorsBean> colors;
    /**
     * Top-level list grouped by size, the same shape as colors with the roles swapped; null until
     * set.
     */
    private List<SizesBeanX> sizes;

    public List<ColorsBean> getColors() {
        return colors;
    }

    public void setColors(List<ColorsBean> colors) {
        this.colors = colors;
    }

    public List<SizesBeanX> getSizes() {
        return sizes;
    }

    public void setSizes(List<SizesBeanX> sizes) {
        this.sizes = sizes;
    }

    /**
     * One color entry whose sizes list holds the per-size title and store values under this color.
     */
    public static class ColorsBean {
        private String id;
        private String title;
        /**
         * Held as a String, so any arithmetic needs parsing first and must handle null or
         * non-numeric text.
         */
        private String sum;
        private List<SizesBean> sizes;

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

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public List<SizesBean> getSizes() {
            return sizes;
        }

        public void setSizes(List<SizesBean> sizes) {
            this.sizes = sizes;
        }

        /**
         * Innermost entry for one size under a color; only title and store, with no id.
         */
        public static class SizesBean {
            private String title;
            /**
             * Held as a String like sum; no parsing or range check happens here.
             */
            private String store;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStore() {
                return store;
            }

            public void setStore(String store) {
                this.store = store;
            }
        }
    }
    /**
     * One size entry, the mirror of ColorsBean, with a nested colors list of ColorsBeanX.
     */
    public static class SizesBeanX {
        private String id;
        private String title;
        private String sum;
        private List<ColorsBeanX> colors;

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

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public List<ColorsBeanX> getColors() {
            return colors;
        }

        public void setColors(List<ColorsBeanX> colors) {
            this.colors = colors;
        }

        /**
         * Innermost entry for one color under a size; the same two String fields as SizesBean.
         */
        public static class ColorsBeanX {
            private String title;
            private String store;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStore() {
                return store;
            }

            public void setStore(String store) {
                this.store = store;
            }
        }
    }
}
