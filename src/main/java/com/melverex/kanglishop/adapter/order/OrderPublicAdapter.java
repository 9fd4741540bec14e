/*
 * Builds the order list, one row per order, with a nested list of its goods, the order number,
 * item count, shipping fee, total and a status-dependent set of action buttons. Each bind looks up
 * the seven button views and stores them in fields and in a list that showTvFormStatus then reads
 * to decide which buttons show, so those fields must be set before that call. Each button forwards
 * its row's order bean to a matching handler on the owning OrderBranchFragment, which the
 * constructor also uses for the context.
 */
package com.melverex.kanglishop.adapter.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.AbsBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.fragment.OrderBranchFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderPublicAdapter extends AbsBaseAdapter<OrderShopBean.DataBean> {


    /**
     * Replaced with a new child adapter on every bind, so the field only holds the most recently
     * bound row's adapter.
     */
    OrderPublicChildAdapter mChildAdapter;
    /**
     * Receives every button click and supplies the adapter's context.
     */
    OrderBranchFragment mFragment;

    public OrderPublicAdapter(OrderBranchFragment fragment) {
        super(fragment.getContext(), R.layout.item_order_branch);
        mFragment = fragment;
    }

    /**
     * Overwritten on each bind with the views of the row being filled; showTvFormStatus compares
     * list entries against these to choose visibility.
     */
    TextView mTvClickCancel;
    TextView mTvClickDetail;
    TextView mTvClickExpress;
    TextView mTvClickAgain;
    TextView mTvClickPayment;
    TextView mTvClickSure;
    TextView mTvClickEvaluate;

    /**
     * Rebuilt on each bind in a fixed order: cancel, detail, express, again, payment, sure,
     * evaluate.
     */
    List<TextView> tvList = null;

    @Override
    protected void onFillComponentData(ViewHolder holder, final OrderShopBean.DataBean bean, int position) {
        TextView mTvOrderNum = (TextView) holder.getComponentById(R.id.tv_order_num);
        final TextView mTvStatus = (TextView) holder.getComponentById(R.id.tv_status);
        ListView mLvChild = (ListView) holder.getComponentById(R.id.lv_child);
        TextView mTvExpressPrice = (TextView) holder.getComponentById(R.id.tv_express_price);
        TextView mTvNumber = (TextView) holder.getComponentById(R.id.tv_number);
        TextView mTvSumPrice = (TextView) holder.getComponentById(R.id.tv_sum_price);

        // 子适配器
        mChildAdapter = new OrderPublicChildAdapter(getContext());
        mChildAdapter.setListData(bean.getOrderDetail());
        mLvChild.setAdapter(mChildAdapter);

        // 操作按钮
        mTvClickCancel = (TextView) holder.getComponentById(R.id.tv_click_cancel);
        mTvClickDetail = (TextView) holder.getComponentById(R.id.tv_click_detail);
        mTvClickExpress = (TextView) holder.getComponentById(R.id.tv_click_express);
        mTvClickAgain = (TextView) holder.getComponentById(R.id.tv_click_again);
        mTvClickPayment = (TextView) holder.getComponentById(R.id.tv_click_payment);
        mTvClickSure = (TextView) holder.getComponentById(R.id.tv_click_sure);
        mTvClickEvaluate = (TextView) holder.getComponentById(R.id.tv_click_evaluate);

        // A new list on each bind, so it only holds the buttons of the row being filled.
        tvList = new ArrayList<>();
        tvList.add(mTvClickCancel);
        tvList.add(mTvClickDetail);
        tvList.add(mTvClickExpress);
        tvList.add(mTvClickAgain);
        tvList.add(mTvClickPayment);
        tvList.add(mTvClickSure);
        tvList.add(mTvClickEvaluate);

        mTvOrderNum.setText(bean.getNumber());
        // Counts order detail entries, not the sum of their quantities: two entries with
        // quantities 3 and 1 show 共2件.
        mTvNumber.setText("共"+bean.getOrderDetail().size()+"件");
        mTvExpressPrice.setText(bean.getSend_money());
        mTvSumPrice.setText("¥" + bean.getTotal_money());

        // Must run after the button fields and list above are assigned, since it reads them to
        // pick the visible buttons.
        showTvFormStatus(bean.getStatus(), mTvStatus);

        // Each listener captures the final bean, so a tap acts on the order shown in that row even
        // after the fields move on to other rows.
        mTvClickCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickCancelOrder(bean);
            }
        });
        mTvClickDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickDetailOrder(bean);
            }
        });
        mTvClickExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickLookExpress(bean);
            }
        });
        mTvClickAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickBuyAgain(bean);
            }
        });
        mTvClickPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickPayOrder(bean);
            }
        });
        mTvClickSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickSureOrder(bean);
            }
        });
        mTvClickEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.onClickEvaluate(bean);
            }
        });
    }

    /**
     * Statuses 0 to 3 each set the status text and show exactly two action buttons, hiding the
     * rest. Any other status hides all buttons and clears the status text.
     */
    private void showTvFormStatus(int status, TextView mTvStatus) {
        // The status comes straight from the bean; for example, status 1 shows cancel and detail
        // and hides the other five buttons.
        switch (status) {
            case 0:
                // 待付款
                mTvStatus.setText("待付款");
                // A null entry stops the loop, leaving that button and later ones with whatever
                // visibility they had; every case repeats this check.
                for (TextView tv : tvList) {
                    if (tv == null)
                        break;
                    // 取消订单, 付款
                    if (tv.equals(mTvClickCancel) || tv.equals(mTvClickPayment)) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }

                break;
            case 1:
                // 待发货
                mTvStatus.setText("待发货");
                for (TextView tv : tvList) {
                    if (tv == null)
                        break;
                    // 取消订单, 详情
                    if (tv.equals(mTvClickCancel) || tv.equals(mTvClickDetail)) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                // 待收货
                mTvStatus.setText("待收货");
                for (TextView tv : tvList) {
                    if (tv == null)
                        break;
                    // 物流信息, 确认收货
                    if (tv.equals(mTvClickExpress) || tv.equals(mTvClickSure)) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                // 待评价
                mTvStatus.setText("待评价");
                for (TextView tv : tvList) {
                    if (tv == null)
                        break;
                    // 重新购买, 评价
                    if (tv.equals(mTvClickAgain) || tv.equals(mTvClickEvaluate)) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                // 默认隐藏全部按钮
                mTvStatus.setText("");
                for (TextView tv : tvList) {
                    if (tv == null)
                        break;
                    tv.setVisibility(View.GONE);
                }
                break;
        }
    }
}
