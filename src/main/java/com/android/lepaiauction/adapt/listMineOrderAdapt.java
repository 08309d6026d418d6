/*
 * Binds the member's auction order rows and lets live-auction rows be redrawn after binding. Rows
 * with item type 3 show the live block, and their holder is stored under the row's id. A caller
 * then fills update beans by id through setUpdateBean or getUpdateBean, picks one with
 * setCurrentId and calls notifyUsernameDataAndRemove to rewrite that holder's bidder and price
 * without a rebind. All other rows are drawn by order code into the settled or promised block, and
 * the id given to setMid decides whether the action button and winning background show.
 */
package com.android.lepaiauction.adapt;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.lepaiauction.R;
import com.android.lepaiauction.model.auction.AuctionOrderListData;
import com.android.lepaiauction.model.auction.UpdateAuctionBean;
import com.android.lepaiauction.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class listMineOrderAdapt extends BaseQuickAdapter<AuctionOrderListData.DataBean.ListBean, MyOrderUserViewHolder> {

    /**
     * Latest live-auction update for each auction id, read only by notifyUsernameDataAndRemove;
     * setUpdateBean stores the caller's map itself, so puts the caller makes to that map later are
     * seen here too.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * The holder that shows each live auction's id. Every bind drops the holder's earlier id, so a
     * holder that RecyclerView binds to another row no longer gets that id's updates.
     */
    private HashMap<String, MyOrderUserViewHolder> myViewHolderList = new HashMap<>();
    /**
     * Auction id whose row notifyUsernameDataAndRemove redraws; it is null until setCurrentId is
     * called.
     */
    private String id;
    /**
     * Member id compared with each settled row's mid in convert; while it is still empty, any row
     * whose mid is not empty has its action button and winning background hidden.
     */
    private String Mid = "";

    public listMineOrderAdapt(int layoutResId, List<AuctionOrderListData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public HashMap<String, UpdateAuctionBean> getUpdateBean() {
        return updateBean;
    }

    public void setUpdateBean(HashMap<String, UpdateAuctionBean> updateBean) {
        this.updateBean = updateBean;
    }

    /**
     * The update map must hold an entry for this id whenever a holder is stored under it, because
     * notifyUsernameDataAndRemove reads that entry's price without a null check.
     */
    public void setCurrentId(String currentid) {
        this.id = currentid;
    }

    /**
     * convert reads this for every settled row, so rows bound before the call keep their old
     * button and background until they are bound again.
     */
    public void setMid(String Mid) {
        this.Mid = Mid;
    }

    /**
     * Redraws one live row in place: only if the current id still has a stored holder, and only if
     * its update price is above zero, are the bidder name and a two-decimal price written, so a
     * price of 12.5 shows as 当前价: ￥12.50. A price of zero or below leaves the row as it was.
     */
    public void notifyUsernameDataAndRemove() {
        if (myViewHolderList.containsKey(id)) {
            if (updateBean.get(id).getPrice()>0) {
                myViewHolderList.get(id).getBid_people().setText(updateBean.get(id).getUsername());
                //涉及到钱的地方 直接进行格式化
                DecimalFormat df = new DecimalFormat("0.00");
                String CNY = df.format(updateBean.get(id).getPrice());
                myViewHolderList.get(id).getAuctioning_price().setText("当前价: ￥" + CNY);
            }
        }
    }

    @Override
    protected void convert(MyOrderUserViewHolder holder, AuctionOrderListData.DataBean.ListBean mineChoujiangdata) {
        myViewHolderList.values().remove(holder);
        if (mineChoujiangdata.getAuctioning_itemType() == 3) {
            //竞拍中的东西
            myViewHolderList.put(mineChoujiangdata.getId(), holder);
            ObjectUtils.photo2(mContext,mineChoujiangdata.getAuctioning_thumb(), holder.getView(R.id.item_list_mine_dingdang_img));
            holder.setTime_position(holder.getLayoutPosition());
            // Only the live block is shown, and the settled and promised blocks are hidden, so a
            // reused holder carries no leftover row.
            holder.setVisible(R.id.auctioning_ll, true);
            holder.setVisible(R.id.auction_ll, false);
            holder.setVisible(R.id.promised_ll, false);
            holder.setText(R.id.marking_price, mineChoujiangdata.getMarket_price());
            // The live price comes as text and is shown with exactly two decimals, so 99.5 becomes
            // 99.50; only the number is written here, while notifyUsernameDataAndRemove adds a
            // 当前价: ￥ prefix. Text that is not a number makes parseDouble throw
            // NumberFormatException, which ends the bind.
            String price_CNY =mineChoujiangdata.getAuctioning_price();
            Double cny = Double.parseDouble(price_CNY);
            DecimalFormat df = new DecimalFormat("0.00");
            String CNY = df.format(cny);
            holder.setText(R.id.auctioning_price, CNY);
            holder.setText(R.id.bid_people,mineChoujiangdata.getAuctioning_username());
        }else{
            // Every branch sets the visibility of the three layout blocks itself, because a reused
            // holder would otherwise keep the previous row's blocks. Only case 9 hides the bid count.
            holder.setVisible(R.id.bid_number2_ll, true);
            // The order code picks how a settled row is drawn. Codes 1, 2, 4 and 5 show the
            // settled block with a button labelled for that state. Code 9 shows the block without
            // button or bid count. Code 10 shows only the promised block. Any other code shows the
            // settled block and leaves the button's visibility and label untouched.
            switch (mineChoujiangdata.getOrder_code()) {
                case 1: {
                    //待领取
                    holder.setVisible(R.id.auctioning_ll, false);
                    holder.setVisible(R.id.promised_ll, false);
                    holder.setVisible(R.id.auction_ll, true);
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext,mineChoujiangdata.getThumb(), v);
                    // c_time is read as seconds since the epoch in text form. It is parsed as an
                    // int, so at most 2147483647, then multiplied by the long 1000L, so the
                    // product is computed in long and cannot overflow. For example, 1600000000
                    // becomes 1600000000000 ms, formatted in the device's default time zone.
                    long millis = Integer.parseInt(mineChoujiangdata.getC_time()) * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
                    String text = format.format(millis);
                    ((TextView) holder.getView(R.id.turnover_time)).setText(text);
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());
                    // The saving is 100 minus the price as a percent of the market price: a price
                    // of 30 and a market price of 200 give 15, so 85.00% is shown. The .00 pattern
                    // forces no integer digit, so a saving of 0.5 prints as .50%. A market price
                    // of 0 makes the float division give infinity or NaN rather than throw.
                    float price = Float.parseFloat(mineChoujiangdata.getPrice());
                    float marketPrice = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent = (price / marketPrice) * 100;
                    float savepercent = 100 - percent;
                    DecimalFormat df = new DecimalFormat(".00");
                    String aishang_savepercent = df.format(savepercent);
                    holder.setText(R.id.save_percent, aishang_savepercent + "%");
                    // The button is made visible again here because code 9 or the member check
                    // below may have hidden it on a reused holder.
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    holder.setText(R.id.waiting_topay_tv, "去领取");

                    break;
                }
                // This case sets the same fields and saving math as case 1, as do cases 4 and 5;
                // only the button label differs.
                case 2: {
                    //待付款
                    holder.setVisible(R.id.auctioning_ll, false);
                    holder.setVisible(R.id.promised_ll, false);
                    holder.setVisible(R.id.auction_ll, true);
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext,mineChoujiangdata.getThumb(), v);
                    long millis = Integer.parseInt(mineChoujiangdata.getC_time()) * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
                    String text = format.format(millis);
                    ((TextView) holder.getView(R.id.turnover_time)).setText(text);
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());
                    float price = Float.parseFloat(mineChoujiangdata.getPrice());
                    float marketPrice = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent = (price / marketPrice) * 100;
                    float savepercent = 100 - percent;
                    DecimalFormat df = new DecimalFormat(".00");
                    String aishang_savepercent = df.format(savepercent);
                    holder.setText(R.id.save_percent, aishang_savepercent + "%");
                    holder.setText(R.id.waiting_topay_tv, "去支付");
                    break;
                }
                case 4: {
                    //待收货
                    holder.setVisible(R.id.auctioning_ll, false);
                    holder.setVisible(R.id.promised_ll, false);
                    holder.setVisible(R.id.auction_ll, true);
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v);
                    long millis = Integer.parseInt(mineChoujiangdata.getC_time()) * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
                    String text = format.format(millis);
                    ((TextView) holder.getView(R.id.turnover_time)).setText(text);
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());
                    float price = Float.parseFloat(mineChoujiangdata.getPrice());
                    float marketPrice = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent = (price / marketPrice) * 100;
                    float savepercent = 100 - percent;
                    DecimalFormat df = new DecimalFormat(".00");
                    String aishang_savepercent = df.format(savepercent);
                    holder.setText(R.id.save_percent, aishang_savepercent + "%");
                    holder.setText(R.id.waiting_topay_tv, "确认收货");
                    break;
                }
                case 5: {
                    //已完成
                    holder.setVisible(R.id.auctioning_ll, false);
                    holder.setVisible(R.id.promised_ll, false);
                    holder.setVisible(R.id.auction_ll, true);
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext,mineChoujiangdata.getThumb(), v);
                    int c_time = Integer.parseInt(mineChoujiangdata.getC_time());
                    long millis = c_time * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
                    String text = format.format(millis);
                    ((TextView) holder.getView(R.id.turnover_time)).setText(text);
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());
                    float price = Float.parseFloat(mineChoujiangdata.getPrice());
                    float marketPrice = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent = (price / marketPrice) * 100;
                    float savepercent = 100 - percent;
                    DecimalFormat df = new DecimalFormat(".00");
                    String aishang_savepercent = df.format(savepercent);
                    holder.setText(R.id.save_percent, aishang_savepercent + "%");
                    //已完成 写成去晒单
                    holder.setText(R.id.waiting_topay_tv, "去晒单");
                    break;
                }
                case 9: {
                    //未中标
                    holder.setVisible(R.id.auctioning_ll, false);
                    holder.setVisible(R.id.promised_ll, false);
                    holder.setVisible(R.id.auction_ll, true);
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext,mineChoujiangdata.getThumb(), v);
                    int c_time = Integer.parseInt(mineChoujiangdata.getC_time());
                    long millis = c_time * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
                    String text = format.format(millis);
                    ((TextView) holder.getView(R.id.turnover_time)).setText(text);
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    holder.setVisible(R.id.bid_number2_ll, false);
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());
                    // No prices are parsed for this code, so the saving is a fixed 0% and a price
                    // that is not a number cannot fail the bind.
                    holder.setText(R.id.save_percent, "0%");
                    // The button stays hidden whatever the member check below decides, since that
                    // check only ever hides it.
                    holder.setVisible(R.id.waiting_topay_tv, false);
                    break;
                }

                case 10: {
                    //已承诺
                    holder.setVisible(R.id.auctioning_ll, false);
                    // Only the promised block shows, with its own image and time views; the
                    // settled block's price, bid and saving views keep whatever they held.
                    holder.setVisible(R.id.promised_ll, true);
                    holder.setVisible(R.id.auction_ll, false);
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img3);
                    ObjectUtils.photo2(mContext,mineChoujiangdata.getThumb(), v);
                    long millis = Integer.parseInt(mineChoujiangdata.getC_time()) * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
                    String text = format.format(millis);
                    ((TextView) holder.getView(R.id.turnover_time1)).setText(text);
                    break;
                }
                // Unlike codes 1, 2, 4 and 5, this branch leaves the button's visibility and label
                // as they were, so only the member check below can change them.
                default: {
                    holder.setVisible(R.id.auctioning_ll, false);
                    holder.setVisible(R.id.promised_ll, false);
                    holder.setVisible(R.id.auction_ll, true);
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v);
                    long millis = Integer.parseInt(mineChoujiangdata.getC_time()) * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定义格式，不显示毫秒
                    String text = format.format(millis);
                    ((TextView) holder.getView(R.id.turnover_time)).setText(text);
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());
                    float price = Float.parseFloat(mineChoujiangdata.getPrice());
                    float marketPrice = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent = (price / marketPrice) * 100;
                    float savepercent = 100 - percent;
                    DecimalFormat df = new DecimalFormat(".00");
                    String aishang_savepercent = df.format(savepercent);
                    holder.setText(R.id.save_percent, aishang_savepercent + "%");
                    break;
                }
            }
            // This runs after the switch, so it has the last word on the button. A row whose mid
            // differs from the member's, including a null mid, loses both the button and the
            // winning background. A matching row shows the background and keeps whatever the
            // switch set on the button.
            if (!Mid.equals(mineChoujiangdata.getMid())) {
                holder.setVisible(R.id.waiting_topay_tv, false);
                holder.setVisible(R.id.item_list_mine_dingdang_winning_bg, false);
            } else {
                holder.setVisible(R.id.item_list_mine_dingdang_winning_bg, true);
            }
        }

        // Both child click listeners are added on every bind, in both branches, whether or not
        // these views are visible; the adapter's item-child click listener receives the taps.
        holder.addOnClickListener(R.id.waiting_topay_tv);
        holder.addOnClickListener(R.id.go_on_auctioning_ll );
    }

}
