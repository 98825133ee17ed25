/*
 * A shop item as parsed from the server: its id and title, a double price and an int score, its
 * pictures, its shipping terms, two links, and sales and stock counts. Every field has only a
 * getter. The nested PicsrcEntity gives each picture's URL together with its width and height, so
 * a view can size an image before it loads.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * isPost 1 means free shipping; otherwise freight is charged.
 */
public class GoodsBean implements Serializable {
    private String goodsId;
    private String title;
    /**
     * price and freight are doubles, so decimal amounts may not be exact.
     */
    private double price;
    private int score;
    private List<PicsrcEntity> picsrc;
    private int isPost;
    private double freight;
    private String pageLink;
    private String shareLink;
    private int sales;
    private int stockCount;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public int getScore() {
        return score;
    }

    public List<PicsrcEntity> getPicsrc() {
        return picsrc;
    }

    public int getIsPost() {
        return isPost;
    }

    public double getFreight() {
        return freight;
    }

    public String getPageLink() {
        return pageLink;
    }

    public String getShareLink() {
        return shareLink;
    }

    public int getSales() {
        return sales;
    }

    public int getStockCount() {
        return stockCount;
    }

    /**
     * One picture of the item, with its URL and its width and height as ints.
     */
    public static class PicsrcEntity implements Serializable {
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
