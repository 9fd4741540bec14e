/*
 * Lets the user rate a purchased item and write a review. The goods and order ids come from the
 * Intent extras, and the rating bar updates mRating. On submit, the ids, the text and the score
 * are checked, the request is sent with the user's id, and the reply is handled in dataBack under
 * order 1.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class EvaluateActivity extends BaseActivity {

    /**
     * Extra keys that callers must put in the Bundle; without both ids the screen refuses to
     * submit.
     */
    public static final String GOODS_ID = "evaluate_goods_id";
    public static final String ORDER_ID = "evaluate_order_id";

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.ratbar_score)
    RatingBar ratbarScore;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_click_commit)
    TextView tvClickCommit;

    private String goodsId = "";
    private String orderId = "";

    /**
     * Starts at 5, so a submit without touching the bar sends the top score.
     */
    private int mRating = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("评价");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString gives null for a missing key, which the TextUtils.isEmpty check in
            // onClickCommit treats like an empty id.
            orderId = bundle.getString(ORDER_ID);
            goodsId = bundle.getString(GOODS_ID);
        }
        ratbarScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // The cast truncates, so 3.5 becomes 3 and 0.5 becomes 0, which the check in
                // onClickCommit then rejects.
                mRating = (int) rating;
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_click_commit)
    public void onClickCommit() {
        // The ids are checked first, then the text and then the score, and only the first failure
        // is shown.
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(orderId)) {
            showToast("商品信息获取失败，请重试");
            return;
        }
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价");
            return;
        }
        if (mRating < 1) {
            showToast("请打分");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The customer id is read from the stored user info; a missing or logged-out user would
        // fail here.
        paramsMap.put("id", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("note", content);
        paramsMap.put("level", "" + mRating);
        paramsMap.put("orderId", orderId);
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).evaluate(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String response, int order) {
        super.dataBack(response, order);
        // Empty replies are ignored and leave the form unchanged.
        if (TextUtils.isEmpty(response))
            return;
        if (order == 1) {
            RequestResultBean resultBean = JSONObject.parseObject(response, RequestResultBean.class);
            // A server rejection shows the server's message and keeps the text for another try.
            if (!resultBean.isSuccess()) {
                showToast(resultBean.getMsg());
                return;
            }
            showToast("提交成功");
            // After success only the text box is cleared; the screen stays open and the rating is
            // kept.
            edtContent.setText("");
        }
    }
}
