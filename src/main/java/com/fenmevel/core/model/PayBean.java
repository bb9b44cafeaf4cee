/*
 * Immutable pair handed to MWChannels.pay beside YLPayParams: both values are set once in the
 * constructor and only read back, with no check for null or format.
 */
package com.fenmevel.core.model;

/**
 * What the channel's pay gets beside the params: money in fen as text and the game's order number.
 */
public class PayBean {

    private final String money;
    private final String out_trade_no;

    public PayBean(String money, String out_trade_no) {
        this.money = money;
        this.out_trade_no = out_trade_no;
    }

    public String getMoney() {
        return money;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
