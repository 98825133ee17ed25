/*
 * Pairs the confirmed GoodsBean with the AddressBean it is delivered to, storing both by reference
 * behind plain accessors.
 */
package cn.selnoza.rzrb.bean;

import java.io.Serializable;

/**
 * 确认购买商品后的结果
 */

public class SureGoodsResult implements Serializable {
    private GoodsBean goods;
    private AddressBean receive;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public AddressBean getReceive() {
        return receive;
    }

    public void setReceive(AddressBean receive) {
        this.receive = receive;
    }

}
